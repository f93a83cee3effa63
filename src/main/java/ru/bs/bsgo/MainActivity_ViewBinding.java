/*
 * Binds MainActivity's navigation and frameLayout fields to required views by id, failing if
 * either view is missing or of the wrong type; unbind clears both fields.
 */
package ru.bs.bsgo;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity_ViewBinding implements Unbinder {

    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity mainActivity, View view) {
        this.target = mainActivity;
        mainActivity.navigation = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.navigation,
                "field 'navigation'", BottomNavigationView.class);
        mainActivity.frameLayout = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.contentLayout,
                "field 'frameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, since target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.navigation = null;
        target.frameLayout = null;
    }

}

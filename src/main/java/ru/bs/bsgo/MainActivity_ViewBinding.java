package ru.bs.bsgo;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Assigns navigation and frameLayout directly from outside MainActivity, so those fields must stay
 * non-private in the same package.
 */
public class MainActivity_ViewBinding implements Unbinder {

    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity mainActivity, View view) {
        this.target = mainActivity;
        mainActivity.navigation = butterknife.a.c_2.b(view, R.id.navigation,
                "field 'navigation'", BottomNavigationView.class);
        mainActivity.frameLayout = butterknife.a.c_2.b(view, R.id.contentLayout,
                "field 'frameLayout'", FrameLayout.class);
    }

}

/*
 * Assigns ProfileEditActivity's view fields from layout ids and wires the back button; unbind
 * reverses this. ButterKnife.bind in onCreate runs this constructor, and that must happen before
 * the activity touches any view field. Field names and ids often differ, e.g. editTextFirstName
 * comes from R.id.textViewName and imageViewSaveChanges from R.id.imageViewOkey. Renaming a layout
 * id therefore means editing this mapping.
 */
package ru.bs.bsgo.profile.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.bs.bsgo.R;
import ru.bs.bsgo.custom.toggle.ToggleSwitch;

public class ProfileEditActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the fields; once it is null, the bindings count as cleared.
     */
    private ProfileEditActivity target;

    /**
     * Kept so unbind can remove its click listener.
     */
    private View backView;

    public ProfileEditActivity_ViewBinding(ProfileEditActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.imageViewSaveChanges = Utils.findRequiredViewAsType(source, R.id.imageViewOkey, "field 'imageViewSaveChanges'", ImageView.class);
        target.imageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageViewAvatar, "field 'imageViewAvatar'", ImageView.class);
        target.imageViewAvatarEdit = Utils.findRequiredViewAsType(source, R.id.imageViewAvatarEdit, "field 'imageViewAvatarEdit'", ImageView.class);
        target.editTextFirstName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'editTextFirstName'", EditText.class);
        target.editTextLastName = Utils.findRequiredViewAsType(source, R.id.textViewLastName, "field 'editTextLastName'", EditText.class);
        target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.textViewEmail, "field 'editTextEmail'", EditText.class);
        target.editTextInstagram = Utils.findRequiredViewAsType(source, R.id.editTextInstagram, "field 'editTextInstagram'", EditText.class);
        target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.textViewPhone, "field 'editTextPhone'", EditText.class);
        target.textViewUserId = Utils.findRequiredViewAsType(source, R.id.textViewId, "field 'textViewUserId'", TextView.class);
        target.textViewCountry = Utils.findRequiredViewAsType(source, R.id.textViewCountry, "field 'textViewCountry'", TextView.class);
        target.textViewCity = Utils.findRequiredViewAsType(source, R.id.textViewCity, "field 'textViewCity'", TextView.class);
        target.switchGender = Utils.findRequiredViewAsType(source, R.id.switchGender, "field 'switchGender'", ToggleSwitch.class);
        target.textViewLogout = Utils.findRequiredViewAsType(source, R.id.textViewLogout, "field 'textViewLogout'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar4, "field 'progressBar'", ProgressBar.class);
        // BackClickListener receives both this binding and the activity; the description text
        // names backClick as the bound method.
        backView = Utils.findRequiredView(source, R.id.imageViewBack, "method 'backClick'");
        backView.setOnClickListener(new BackClickListener(this, target));
    }

    @Override
    public void unbind() {
        ProfileEditActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to the layout's views.
        target.imageViewSaveChanges = null;
        target.imageViewAvatar = null;
        target.imageViewAvatarEdit = null;
        target.editTextFirstName = null;
        target.editTextLastName = null;
        target.editTextEmail = null;
        target.editTextInstagram = null;
        target.editTextPhone = null;
        target.textViewUserId = null;
        target.textViewCountry = null;
        target.textViewCity = null;
        target.switchGender = null;
        target.textViewLogout = null;
        target.progressBar = null;

        // The listener is removed before the reference is dropped, so the view keeps no link back
        // through BackClickListener.
        backView.setOnClickListener(null);
        backView = null;
    }
}

package ru.bs.bsgo.profile.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.c_2;

import ru.bs.bsgo.R;
import ru.bs.bsgo.custom.toggle.ToggleSwitch;

/**
 * Binds views by id into ProfileEditActivity fields and routes the back button to backClick.
 * unbind nulls them all, so the activity keeps no views after unbinding.
 */
public class ProfileEditActivity_ViewBinding implements Unbinder {
    private ProfileEditActivity target;

    private View backView;

    public ProfileEditActivity_ViewBinding(ProfileEditActivity target, View source) {
        this.target = target;

        // Field names differ from ids: imageViewSaveChanges is R.id.imageViewOkey, and the
        // EditTexts use the textView* ids.
        target.imageViewSaveChanges = c_2.b(source, R.id.imageViewOkey, "field 'imageViewSaveChanges'", ImageView.class);
        target.imageViewAvatar = c_2.b(source, R.id.imageViewAvatar, "field 'imageViewAvatar'", ImageView.class);
        target.imageViewAvatarEdit = c_2.b(source, R.id.imageViewAvatarEdit, "field 'imageViewAvatarEdit'", ImageView.class);
        target.editTextFirstName = c_2.b(source, R.id.textViewName, "field 'editTextFirstName'", EditText.class);
        target.editTextLastName = c_2.b(source, R.id.textViewLastName, "field 'editTextLastName'", EditText.class);
        target.editTextEmail = c_2.b(source, R.id.textViewEmail, "field 'editTextEmail'", EditText.class);
        target.editTextInstagram = c_2.b(source, R.id.editTextInstagram, "field 'editTextInstagram'", EditText.class);
        target.editTextPhone = c_2.b(source, R.id.textViewPhone, "field 'editTextPhone'", EditText.class);
        target.textViewUserId = c_2.b(source, R.id.textViewId, "field 'textViewUserId'", TextView.class);
        target.textViewCountry = c_2.b(source, R.id.textViewCountry, "field 'textViewCountry'", TextView.class);
        target.textViewCity = c_2.b(source, R.id.textViewCity, "field 'textViewCity'", TextView.class);
        target.switchGender = c_2.b(source, R.id.switchGender, "field 'switchGender'", ToggleSwitch.class);
        target.textViewLogout = c_2.b(source, R.id.textViewLogout, "field 'textViewLogout'", TextView.class);
        target.progressBar = c_2.b(source, R.id.progressBar4, "field 'progressBar'", ProgressBar.class);
        backView = c_2.a(source, R.id.imageViewBack, "method 'backClick'");
        backView.setOnClickListener(new BackClickListener(this, target));
    }

    @Override
    public void unbind() {
        ProfileEditActivity target = this.target;
        // A second unbind throws instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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

        // Listener removed so the back view no longer references this binding or the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}

/*
 * Keeps one text field of the profile edit form in the activity's shared requestParams, keyed by
 * fieldKey. Trimmed text of 2 to 39 characters is stored as a plain-text body and shows the save
 * icon; any other length removes the key.
 */
package ru.bs.bsgo.profile.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import okhttp3.MediaType;
import okhttp3.RequestBody;

class FieldTextWatcher implements TextWatcher {
  final ProfileEditActivity activity;
  final String fieldKey;

  FieldTextWatcher(ProfileEditActivity activity, String fieldKey) {
    this.activity = activity;
    this.fieldKey = fieldKey;
  }

  @Override
  public void onTextChanged(CharSequence chars, int start, int before, int count) {
    Log.d("pr_edit_act", "onTextChanged: " + chars.toString());
    String text = chars.toString().trim();

    // E.g. " abc " trims to 3 characters and is stored; a single character, or 40 and more,
    // removes any earlier value, while the save icon stays as it was.
    if (text.length() > 1 && text.length() < 40) {
      this.activity.requestParams.put(this.fieldKey, RequestBody.create(MediaType.parse("text/plain"), text));
      this.activity.imageViewSaveChanges.setVisibility(View.VISIBLE);
    } else {
      this.activity.requestParams.remove(this.fieldKey);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

  @Override
  public void afterTextChanged(Editable s) { }
}

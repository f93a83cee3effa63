/*
 * Edits the profile passed in as a ProfileUserData "item" extra and sends only queued changes to
 * the server. onCreate binds the views, creates the empty parameter map, fills the fields and
 * attaches the listeners. The crop screen and GeoActivity results then build avatarPart or put
 * text parts into requestParams, and reveal the save button. saveChanges posts with or without the
 * image and finishes with RESULT_OK, which ProfileFragment turns into a reload. Logout wipes
 * stored preferences and cached media, calls the server logout and restarts at the splash screen.
 */
package ru.bs.bsgo.profile.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import ru.bs.bsgo.R;
import ru.bs.bsgo.SplashScreen;
import ru.bs.bsgo.custom.toggle.ToggleSwitch;
import ru.bs.bsgo.profile.model.item.CountryItem;
import ru.bs.bsgo.profile.model.item.ProfileUserData;
import ru.bs.bsgo.profile.model.retrofit.ProfileService;
import ru.bs.bsgo.retrofit.RetrofitHelper;
import ru.bs.bsgo.signin.model.SignEmailService;
import ru.bs.bsgo.training.model.filecache.FileCache;

public class ProfileEditActivity extends AppCompatActivity {

    /**
     * Pending multipart text parts keyed by server field name. The map is created empty in
     * onCreate, the GeoActivity result fills it with city and country ids and names, and
     * saveChanges sends it.
     */
    Map<String, RequestBody> requestParams;
    /**
     * Cropped avatar as a multipart "avatar" part. It stays null until a crop result yields an
     * existing file, and whether it is set decides which endpoint saveChanges calls.
     */
    private MultipartBody.Part avatarPart;

    /**
     * View fields are package-private so that ProfileEditActivity_ViewBinding, in the same
     * package, can assign them from the layout.
     */
    ImageView imageViewSaveChanges;
    ImageView imageViewAvatar;
    ImageView imageViewAvatarEdit;

    EditText editTextFirstName;
    EditText editTextLastName;
    EditText editTextEmail;
    EditText editTextInstagram;
    EditText editTextPhone;
    TextView textViewUserId;
    TextView textViewCountry;
    TextView textViewCity;

    ToggleSwitch switchGender;

    TextView textViewLogout;

    ProgressBar progressBar;

    /**
     * Profile being edited, read from the "item" Intent extra. fillFields dereferences it, so this
     * screen must be started with that extra.
     */
    private ProfileUserData userData;

    /**
     * Opens the crop screen locked to a 1:1 ratio with a requested 300x300 output. The result
     * comes back in onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void pickImage(View view){
        Log.d("pr_edit_act", "getImage");
        CropImage.ActivityBuilder builder = CropImage.activity();
        builder.setAspectRatio(1,1);
        builder.setFixAspectRatio(true);
        builder.setRequestedSize(300, 300);
        builder.start(this);
    }

    /**
     * When neither text parts nor an avatar are pending, no request is made and the screen just
     * finishes with RESULT_OK.
     */
    private void saveChanges(View view){
        if (!requestParams.isEmpty() || avatarPart != null){
            ProfileService service = new RetrofitHelper()
                    .getRetrofit(this)
                    .create(ProfileService.class);
            Single<ResponseBody> request;
            // The avatar decides the endpoint, and the same map travels with it: a new photo alone
            // sends an empty map plus the avatar part.
            if (avatarPart!=null){
                request = service.saveInfoWithImage(requestParams, avatarPart);
            } else {
                request = service.saveInfo(requestParams);
            }
            // The request runs on the IO scheduler and results come back on the main thread,
            // because both finishWithResult and the snackbar touch the UI.
            request
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(responseBody -> {
                        // string() consumes the body. Success then closes the screen with
                        // RESULT_OK so that the caller reloads.
                        Log.d("pr_edit_act", "response: " + responseBody.string());
                        finishWithResult();
                    }, error -> {
                        // Any failure shows the no-internet snackbar and keeps the screen open
                        // with the queued edits intact, so save can be tapped again.
                        Log.d("pr_edit_act", "error: " + error.toString());
                        showNoInternet();
                    });
        } else {
            finishWithResult();
        }

    }

    private void openGeoScreen(){
        Intent intent = new Intent(this, GeoActivity.class);
        // 1111 is the request code onActivityResult matches to read the picked country and city.
        startActivityForResult(intent, 1111);
    }

    void showNoInternet(){
        // The snackbar uses editTextEmail only as an anchor to find a parent layout to attach to.
        Snackbar.make(editTextEmail, R.string.no_internet_placeholder, Snackbar.LENGTH_LONG)
                .show();
    }

    /**
     * Copies userData into the views and then wires the listeners.
     */
    private void fillFields(){
        // String.valueOf turns a null id into the text "null" instead of throwing.
        textViewUserId.setText(String.valueOf(userData.getId()));
        // The literal text "null" is treated like a missing value, so the layout's default avatar
        // image stays.
        if (userData.getAvatar() != null && !userData.getAvatar().equals("null")){
            Picasso.get()
                    .load(userData.getAvatar())
                    .into(imageViewAvatar);
        }
        setTextIfPresent(userData.getFirst_name(), editTextFirstName);
        setTextIfPresent(userData.getLast_name(), editTextLastName);
        setTextIfPresent(userData.getEmail(), editTextEmail);
        setTextIfPresent(userData.getPhone(), editTextPhone);
        setTextIfPresent(userData.getCountry_name(), textViewCountry);
        setTextIfPresent(userData.getCity_name(), textViewCity);
        setTextIfPresent(userData.getInstagram(), editTextInstagram);
        // The gender number is passed straight through as the toggle position, so its values must
        // follow the switch's option order.
        switchGender.setCheckedPosition(userData.getGender());
        // Both the country and city labels open the same picker, which returns the two values
        // together.
        textViewCity.setOnClickListener(view -> {openGeoScreen();});
        textViewCountry.setOnClickListener(view -> {openGeoScreen();});
        // Watchers are attached only after setTextIfPresent, so filling the fields above does not
        // fire them; each one gets the server field name as its key.
        watchField(editTextFirstName, "first_name");
        watchField(editTextLastName, "last_name");
        watchField(editTextEmail, "email");
        watchField(editTextPhone, "phone");
        watchField(editTextInstagram, "instagram");
        // The gender listener is set after setCheckedPosition for the same reason: the initial
        // position is not reported as a change.
        setupGenderSwitch();
    }

    /**
     * Closes without setting a result, so ProfileFragment does not reload. It is invoked through
     * the back view wired in ProfileEditActivity_ViewBinding.
     */
    void backClick(){
        finish();
    }

    /**
     * Confirmation dialog with only a positive button. ProfileEditDialogListener receives this
     * activity to act on the confirmation.
     */
    final void showLogoutDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Выход из аккаунта");
        builder.setMessage("Вы уверены, что хотите выйти из аккаунта?");
        builder.setPositiveButton("Выйти", new ProfileEditDialogListener(this));
        builder.create().show();
    }

    /**
     * Local data goes first: every listed preference file and the video and sound cache folders
     * are wiped before the server call starts. Success and error both go to the splash screen, so
     * a failed request still ends the local session.
     */
    final void logout(){
        progressBar.setVisibility(View.VISIBLE);
        clearPreferences(this);
        new FileCache().deleteFolder("video", this);
        new FileCache().deleteFolder("sound", this);
        new RetrofitHelper()
                .getRetrofit(this)
                .create(SignEmailService.class)
                .logout()
                .subscribe(responseBody -> {
                    goToSplash();
                }, error -> {
                    goToSplash();
                });

    }

    /**
     * finishAffinity also closes the activities below this one in the task, so back cannot return
     * into screens of the logged-out session.
     */
    private void goToSplash(){
        Intent intent = new Intent(this, SplashScreen.class);
        startActivity(intent);
        finishAffinity();
    }

    /**
     * RESULT_OK is what ProfileFragment checks, with request 1234, to show the saved toast and
     * reload without the cache.
     */
    private void finishWithResult(){
        setResult(RESULT_OK);
        finish();
    }

    private void setupGenderSwitch(){
        switchGender.setOnChangeListener(new GenderToggleListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the image crop screen
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE){
            // The crop result is extracted before resultCode is checked; its URI is used only on
            // the OK branch.
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                Picasso.get()
                        .load(resultUri)
                        .into(imageViewAvatar);
                // The URI path is used as a local file path. The part is built only if that file
                // exists, so otherwise the preview changes but nothing is queued for upload.
                File file = new File(resultUri.getPath());
                if (file.exists()){
                    // Sent as image/jpeg under the form name "avatar", using the file's own name.
                    RequestBody avatar = RequestBody.create(MediaType.parse("image/jpeg"), file);
                    avatarPart = MultipartBody.Part.createFormData("avatar", file.getName(), avatar);
                    // The save button starts INVISIBLE, so revealing it here is what makes the new
                    // avatar saveable.
                    imageViewSaveChanges.setVisibility(View.VISIBLE);
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError();
            }
        }
        // country and city picked in GeoActivity
        if (requestCode == 1111){
            Log.d("pr_edit_act", "request 1111");
            // Without result data, such as when the picker closes without setting a result,
            // nothing changes. A non-null intent is expected to carry both extras.
            if (data!=null){
                CountryItem country = (CountryItem) data.getSerializableExtra("country");
                CountryItem city = (CountryItem) data.getSerializableExtra("city");
                textViewCountry.setText(country.getTitle());
                textViewCity.setText(city.getTitle());
                // Ids and titles are sent as text/plain parts, with ids turned into text: a city
                // id of 42 is sent as "42". Picking again overwrites the same four keys.
                requestParams.put("city_id", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(city.getId())));
                requestParams.put("city_name", RequestBody.create(MediaType.parse("text/plain"), city.getTitle()));
                requestParams.put("country_id", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(country.getId())));
                requestParams.put("country_name", RequestBody.create(MediaType.parse("text/plain"), country.getTitle()));
                imageViewSaveChanges.setVisibility(View.VISIBLE);
                Log.d("pr_edit_act", "country: " + country.getTitle() + " city: " + city.getTitle());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_edit);
        // Must run before any view field is used below, because the fields stay null until
        // ProfileEditActivity_ViewBinding assigns them.
        ButterKnife.bind(this);
        progressBar.setVisibility(View.GONE);

        imageViewAvatar.setOnClickListener(view -> {pickImage(view);});
        imageViewAvatarEdit.setOnClickListener(view -> {pickImage(view);});
        imageViewSaveChanges.setOnClickListener(view -> {saveChanges(view);});

        // Save stays hidden until a change is queued.
        imageViewSaveChanges.setVisibility(View.INVISIBLE);

        // Created before fillFields, so every listener attached there already finds a map.
        requestParams = new HashMap<>();

        // ProfileFragment puts the profile here under "item". It must be read before fillFields
        // uses it.
        userData = (ProfileUserData) getIntent().getSerializableExtra("item");

        fillFields();

        textViewLogout.setOnClickListener(view -> {
            showLogoutDialog();
        });
    }

    /**
     * Clears each named SharedPreferences file with apply, which updates memory at once and writes
     * to disk in the background. A preference store left off this list survives logout.
     */
    public static void clearPreferences(Context context){
        context.getSharedPreferences("base_settings", Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences("diary_history", Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences("fcm_token", Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences("last_sent_steps", Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences("profile", Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences("profit", Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences("sh_settings", Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences("step_queue", Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences("step_service", Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences("token_sh", Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences("workout_db", Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences("workout_cache", Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences("endless_timer", Context.MODE_PRIVATE).edit().clear().apply();
        context.getSharedPreferences("premium", Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * Registers a FieldTextWatcher that holds this activity and the server field name for the
     * given input.
     */
    private void watchField(EditText editText, String key){
        editText.addTextChangedListener(new FieldTextWatcher(this, key));
    }

    /**
     * Skips both null and the literal text "null", leaving whatever the layout already shows.
     */
    private void setTextIfPresent(String text, TextView textView){
        if (text!=null && !text.equals("null")){
            textView.setText(text);
        }
    }
}

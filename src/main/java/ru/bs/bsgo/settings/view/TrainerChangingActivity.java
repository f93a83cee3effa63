/*
 * Loads the trainer list from the server and shows each trainer as a page in a ViewPager. onCreate
 * binds the views, runs the request on an IO thread and handles the reply on the main thread. A
 * successful reply is parsed with Gson into TrainerInfoItem objects, and each one is wrapped in a
 * TrainerItemFragment. The subscription is kept in request so that onDestroy can cancel it.
 */
package ru.bs.bsgo.settings.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.rd.PageIndicatorView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

import ru.bs.bsgo.R;
import ru.bs.bsgo.retrofit.RetrofitHelper;
import ru.bs.bsgo.settings.model.item.TrainerInfoItem;
import ru.bs.bsgo.settings.model.retrofit.TrainerService;
import ru.bs.bsgo.signin.view.FragmentListAdapter;

public class TrainerChangingActivity extends AppCompatActivity {

  ViewPager viewPager;
  PageIndicatorView pageIndicatorView;
  ProgressBar progressBar;

  private FragmentListAdapter adapter;
  private Disposable request;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_trainer_changing);
    ButterKnife.bind(this);

    request = new RetrofitHelper()
        .getRetrofit(this)
        .create(TrainerService.class)
        .getTrainersList()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            body -> {
              // The body is read once into a string, since a response body can be consumed only
              // once, and both JSON parses below reuse it.
              String bodyString = body.string();
              // When "success" is false, no pages are built but the spinner is still hidden. A
              // missing key or malformed JSON throws inside this lambda, and RxJava routes that to
              // the error handler below.
              if (new JSONObject(bodyString).getBoolean("success")) {
                Type type = new TrainerListTypeToken(this).getType();
                showTrainers(new Gson().fromJson(new JSONObject(bodyString).getJSONArray("data").toString(), type));
              }
              progressBar.setVisibility(View.GONE);
            },
            error -> {
              progressBar.setVisibility(View.GONE);
              Toast.makeText(this, "Произошла ошибка: " + error.getMessage(), Toast.LENGTH_LONG).show();
            });
  }

  @Override
  protected void onDestroy() {
    // Disposing cancels a pending request, so neither callback touches the views after the
    // activity is destroyed.
    request.dispose();
    super.onDestroy();
  }

  private void showTrainers(ArrayList<TrainerInfoItem> trainers) {
    adapter = new FragmentListAdapter(getSupportFragmentManager());
    for (TrainerInfoItem item: trainers) {
      adapter.addFragment(createTrainerFragment(item));
    }
    viewPager.setAdapter(adapter);
  }

  private Fragment createTrainerFragment(TrainerInfoItem item) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("item", item);
    Fragment fragment = new TrainerItemFragment();
    fragment.setArguments(bundle);
    return fragment;
  }
}

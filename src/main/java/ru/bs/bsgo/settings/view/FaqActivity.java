/*
 * Shows the FAQ list, first from the repository's cached copy and then from the server stream when
 * it emits. Each time a new adapter replaces the RecyclerView's adapter. ButterKnife binds the
 * list field and the back handler, and onDestroy disposes the server subscription.
 */
package ru.bs.bsgo.settings.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import ru.bs.bsgo.R;
import ru.bs.bsgo.settings.model.item.FaqResource;
import ru.bs.bsgo.settings.model.retrofit.FaqRepository;

public class FaqActivity extends androidx.appcompat.app.AppCompatActivity {

    RecyclerView recyclerView;
    private FaqRepository repository;
    private Disposable request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);

        ButterKnife.bind(this);

        repository = new FaqRepository(this);

        // Cached entries are shown at once; with an empty cache the list stays blank until the
        // server answers.
        List<FaqResource> faqList = new ArrayList<>(repository.getCachedFaq());

        if (faqList.size() > 0) {
            showFaqList(faqList);
        }

        // Results move to the main thread because showFaqList touches views; errors are dropped,
        // so whatever list is already shown stays.
        request = repository.observeFaq().observeOn(AndroidSchedulers.mainThread())
                .subscribe(serverList -> {
                    if (serverList.size() > 0) {
                        showFaqList(serverList);
                    }
                }, throwable -> {

                });
    }

    private void showFaqList(List<FaqResource> faqList) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        FaqAdapter adapter = new FaqAdapter(faqList, this);
        recyclerView.setAdapter(adapter);
    }

    void backClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops a late server result from touching the views of a destroyed
        // activity.
        request.dispose();
        super.onDestroy();
    }
}

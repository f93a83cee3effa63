/*
 * Displays one FAQ entry passed in as a serialized "item" extra, filling the question and reply
 * text views that ButterKnife binds.
 */
package ru.bs.bsgo.settings.view;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.bs.bsgo.R;
import ru.bs.bsgo.settings.model.item.FaqResource;

public class FaqItemActivity extends androidx.appcompat.app.AppCompatActivity {

    TextView textViewQuestion;
    TextView textViewReply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq_item);

        ButterKnife.bind(this);

        // The launching intent must carry this extra, because its question and reply are read
        // without a check.
        FaqResource faqItem = (FaqResource) getIntent().getSerializableExtra("item");

        textViewQuestion.setText(faqItem.getQuestion());
        textViewReply.setText(faqItem.getReply());
    }

    void backClicked() {
        finish();
    }
}

/*
 * Shows one prize passed in the "item" intent extra. Picasso loads its image, the name and details
 * fill two text views, and the prize name is logged as a shown product.
 */
package ru.bs.bsgo.shop.view;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import ru.bs.bsgo.R;
import ru.bs.bsgo.helper.AnalyticsEvents;
import ru.bs.bsgo.shop.model.item.PrizeItem;

public class PrizeInfoActivity extends AppCompatActivity {

    TextView textViewName;
    TextView textViewDescription;
    ImageView imageView;

    /**
     * Target of the backLayout click set up in PrizeInfoActivity_ViewBinding. It is
     * package-private, so classes in this package can reach it.
     */
    void backClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize_info);
        // Binding has to come after setContentView, because the lookups search the content that
        // was just set.
        ButterKnife.bind(this);

        if (getIntent() == null) {
            finish();
        }

        PrizeItem item = (PrizeItem) getIntent().getSerializableExtra("item");
        Picasso.get().load(item.getImage()).into(imageView);
        textViewName.setText(item.getName());
        textViewDescription.setText(item.getDetails());
        AnalyticsEvents.logShownProducts(item.getName());
    }
}

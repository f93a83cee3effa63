/*
 * Shows the list of premium benefits: onCreate inflates one row per benefit into a vertical
 * container and fills its title, description and icon, and the back image closes the screen. Rows
 * appear in call order, so reordering the four addInfoItem calls reorders the list.
 */
package ru.bs.bsgo.premium;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.bs.bsgo.R;

public class PremiumMoreInfoActivity extends AppCompatActivity {

    @BindView(R.id.linearContainer)
    LinearLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_more_info);
        // bind must come before the addInfoItem calls, because container stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        addInfoItem(R.string.no_advertising, R.string.premium_more_1, R.drawable.ic_no_advertising);
        addInfoItem(R.string.more_tickets, R.string.premium_more_2, R.drawable.ic_more_tickets);
        addInfoItem(R.string.changing_trainers, R.string.premium_more_3, R.drawable.ic_changing_trainers);
        addInfoItem(R.string.more_workouts, R.string.premium_more_4, R.drawable.ic_more_workouts);
    }
    /**
     * Each call adds one row; titleRes and descr must be string resource ids and drawableId an
     * image resource.
     */
    private void addInfoItem(int titleRes, int descr, int drawableId) {
        // Inflating with a null parent ignores the row root's XML layout params, so addView gives
        // the row the container's default params.
        View view = LayoutInflater.from(this).inflate(R.layout.more_info_premium_item, null);
        ((TextView)view.findViewById(R.id.textViewTitle)).setText(titleRes);
        ((TextView)view.findViewById(R.id.textViewDescr)).setText(descr);
        ((ImageView)view.findViewById(R.id.imageViewMore)).setImageResource(drawableId);
        container.addView(view);
    }
    @OnClick(R.id.imageViewBack)
    void backClicked() {
        finish();
    }
}

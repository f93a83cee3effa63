/*
 * Fills ShopFragment's eight view fields from the inflated view by id and clears them in unbind.
 * Unlike the activity bindings it registers no click listener, so unbind only has fields to null.
 */
package ru.bs.bsgo.shop.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.bs.bsgo.R;
import ru.bs.bsgo.custom.toggle.ToggleSwitch;
import ru.bs.bsgo.premium.custom.CustomAdView;
import ru.bs.bsgo.premium.custom.CustomPremiumButton;

public class ShopFragment_ViewBinding implements Unbinder {

    private ShopFragment target;

    public ShopFragment_ViewBinding(ShopFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or holds another view type, so a bind that
        // succeeds never leaves a field null.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerGiveaway, "field 'recyclerView'", RecyclerView.class);
        target.switchGiveawayType = Utils.findRequiredViewAsType(source, R.id.switchGiveawayType, "field 'switchGiveawayType'", ToggleSwitch.class);
        target.imageViewMyPrizes = Utils.findRequiredViewAsType(source, R.id.imageViewMyPrizes, "field 'imageViewMyPrizes'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.customAdView = Utils.findRequiredViewAsType(source, R.id.customAdView, "field 'customAdView'", CustomAdView.class);
        // The field name and the id differ here: the placeholder is the view with id error.
        target.placeholder = Utils.findRequiredViewAsType(source, R.id.error, "field 'placeholder'", ConstraintLayout.class);
        target.premiumButton = Utils.findRequiredViewAsType(source, R.id.premiumButtonShop, "field 'premiumButton'", CustomPremiumButton.class);
    }

    @Override
    public void unbind() {
        ShopFragment target = this.target;
        // Unbinding twice throws. After the first call the fragment's fields are null, so any
        // later use of them reads null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.switchGiveawayType = null;
        target.imageViewMyPrizes = null;
        target.progressBar = null;
        target.customAdView = null;
        target.placeholder = null;
        target.premiumButton = null;
    }
}

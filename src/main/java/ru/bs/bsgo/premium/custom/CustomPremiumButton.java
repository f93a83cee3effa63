/*
 * Premium entry button whose look and click target depend on the user's premium state and a timed
 * offer. It has no click handler until updateState is called. States are tried in this order: an
 * endless premium, then an offer when EndlessTimer.isTimerExpired returns true, then any other
 * premium, and last a plain link to PremiumActivity.
 */
package ru.bs.bsgo.premium.custom;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import ru.bs.bsgo.App;
import ru.bs.bsgo.R;
import ru.bs.bsgo.premium.billing.EndlessTimer;

public class CustomPremiumButton extends ConstraintLayout {


    private TextView titleView;
    private ConstraintLayout backLayout;
    private ImageView iconView;

    public CustomPremiumButton(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        View view = inflate(getContext(), R.layout.become_premium_button, this);
        titleView = view.findViewById(R.id.textView80);
        backLayout = view.findViewById(R.id.backLayout);
        iconView = view.findViewById(R.id.imageView9);
    }

    private boolean isOfferAvailable(Activity activity) {
        return EndlessTimer.isTimerExpired(activity);
    }

    private boolean isEndless() {
        // Holds only for an active premium whose id is exactly "endless".
        return App.getInstance().getPremium().isPremium() && App.getInstance().getPremium().getIdPremium().equals("endless");
    }

    private boolean isPremium2() {
        return App.getInstance().getPremium().isPremium();
    }

    private void setActionView(Activity activity) {
        iconView.setImageResource(R.drawable.ic_endless_offer);
        setOnClickListener(new EndlessActivityClickListener(this, activity));
        titleView.setText("Акция!");
        // Pulses the whole button between normal size and 102% over 2000 ms, reversing without
        // end; each call creates and starts a new animator.
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat("scaleX", 1.02f),
                PropertyValuesHolder.ofFloat("scaleY", 1.02f));
        anim.setDuration(2000);
        anim.setRepeatCount(ObjectAnimator.INFINITE);
        anim.setRepeatMode(ObjectAnimator.REVERSE);
        anim.start();
        backLayout.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.action_button));
    }

    public CustomPremiumButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CustomPremiumButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * inDrawer decides how a premium user sees the button: icon only inside the drawer, hidden
     * anywhere else. No branch makes the view visible again or restores the title, so a state set
     * by an earlier call can carry over.
     */
    public void updateState(Activity activity, boolean inDrawer) {
        if (isEndless()) {
            applyEndlessState(inDrawer, activity);
        } else if (isOfferAvailable(activity)) {
            setActionView(activity);
        } else if (isPremium2()) {
            applyEndlessState(inDrawer, activity);
        } else {
            setPremiumClick(activity);
        }
    }

    private void setPremiumClick(Activity activity) {
        setOnClickListener(new PremiumActivityClickListener(this, activity));
    }

    private void applyEndlessState(boolean inDrawer, Activity activity) {
        if (inDrawer) {
            titleView.setVisibility(GONE);
            backLayout.setBackground(null);
            // Premium users in the drawer still get a click that opens PremiumActivity.
            setOnClickListener(new PremiumOfferClickListener(this, activity));
        } else {
            setVisibility(GONE);
        }
    }
}

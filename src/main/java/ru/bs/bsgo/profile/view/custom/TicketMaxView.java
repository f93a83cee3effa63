/*
 * Shows tickets earned out of a maximum with a progress bar, two counters and a message, next to a
 * premium layout. Every constructor inflates ticket_max_view into this FrameLayout and sets the
 * starting visibility from the app's premium state. updateProgress later fills in the numbers,
 * picks the message and reveals the ticket block for non-premium users. Until that call the ticket
 * block is INVISIBLE, so it keeps its space without showing empty values.
 */
package ru.bs.bsgo.profile.view.custom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.bs.bsgo.App;
import ru.bs.bsgo.R;

public class TicketMaxView extends FrameLayout {

    private ProgressBar progressBar;
    private TextView earnedText;
    private TextView maxText;
    private TextView topText;
    private TextView bottomText;
    private ConstraintLayout ticketMaxLayout;
    private ConstraintLayout premiumLayout;

    public TicketMaxView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(getContext(), R.layout.ticket_max_view, this);
        this.progressBar = findViewById(R.id.progressBarTicketsMax);
        this.earnedText = findViewById(R.id.textViewEarned);
        this.maxText = findViewById(R.id.textViewMax);
        this.topText = findViewById(R.id.textViewTopText);
        this.bottomText = findViewById(R.id.textViewBottomText);
        this.ticketMaxLayout = findViewById(R.id.constraintLayoutTicketMax);
        this.premiumLayout = findViewById(R.id.layoutPremium);

        if (App.getInstance().getPremium().isPremium()) {
            this.ticketMaxLayout.setVisibility(GONE);
        } else {
            this.premiumLayout.setVisibility(GONE);
            this.ticketMaxLayout.setVisibility(INVISIBLE);
        }
    }

    public TicketMaxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TicketMaxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public TicketMaxView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public void updateProgress(int current, int max, Activity activity) {
        // Max is set before the real progress because setProgress clamps to the current max. With
        // an old max of 10, setting 25 before raising max to 30 would leave 10.
        progressBar.setProgress(0);
        progressBar.setMax(max);
        progressBar.setProgress(current);

        // Concatenation turns the numbers into text, because setText with a bare int is taken as a
        // string resource id.
        earnedText.setText(""+current);
        maxText.setText(""+max);

        // The listener is replaced on each call, so a tap uses the latest activity passed in.
        setOnClickListener(new PremiumClickListener(this, activity));

        // Below the maximum shows the first pair of texts, and reaching or passing it shows the
        // second pair.
        if (current < max) {
            topText.setText("У тебя не premium версия. \uD83D\uDE2D");
            bottomText.setText("Количество тикетов, которые ты можешь заработать в месяц, ограничено до 30. \n" +
                    "В премиум версии ты сможешь зарабатывать неограниченное количество тикетов, а ещё за каждое действие ты получишь в 2 раза больше тикетов.");
        } else {
            topText.setText("Достигнут максимум тикетов в месяц❗");
            bottomText.setText("В этот месяц тебе удалось заработать 30 тикетов, а это значит, что до следующего месяца тикеты не будут начисляться. Переходи на премиум и ограничение будет снято\uD83D\uDE0E");
        }

        // Premium state is read again here, so a premium user keeps the ticket block GONE.
        if (!App.getInstance().getPremium().isPremium())
            this.ticketMaxLayout.setVisibility(VISIBLE);
    }
}

/*
 * Price tile for a premium plan that shows the plan price without a trailing ".00", a per-month
 * price and a struck-through full price. setPrices fills all three for a plan of some months, and
 * setEndless shows only the price and hides the other two. Computed numbers go through
 * formatPrice, which drops needless decimals.
 */
package ru.bs.bsgo.premium.custom;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.bs.bsgo.R;

public class PremiumBuyButton extends ConstraintLayout {

    private TextView maxPriceView;
    private TextView priceView;
    private TextView monthView;
    private TextView priceMonthView;

    public PremiumBuyButton(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context){
        inflate(getContext(), R.layout.custom_premium_button, this);
        monthView = findViewById(R.id.textViewMonth);
        priceView = findViewById(R.id.textViewPrice);
        priceMonthView = findViewById(R.id.textViewPriceMonth);
        maxPriceView = findViewById(R.id.textViewMaxPrice);
    }

    public void setEndless(String price){
        // Same suffix rule as in setPrices below.
        if (price.length() > 3 && price.substring(price.length()-3).equals(".00")){
            priceView.setText(price.substring(0, price.length()-3));
        }else{
            priceView.setText(price);
        }
        maxPriceView.setVisibility(GONE);
        priceMonthView.setVisibility(GONE);
    }

    public void setTitle(String title){
        monthView.setText(title);
    }

    public PremiumBuyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PremiumBuyButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Unknown currency codes give an empty symbol, so the text reads, for example, "12  /мес" with
     * two spaces. month must not be zero, because the per-month price divides by it.
     */
    public void setPrices(String monthValue, int month, float price, float maxPrice, String currency){
        String cur;
        if (currency.equals("RUB")) cur = "руб";
        else if (currency.equals("UAH")) cur = "₴";
        else if (currency.equals("USN") || currency.equals("USS") || currency.equals("USD") || currency.equals("US") ) cur = "$";
        else if (currency.equals("BYN")) cur = "б.руб";
        else if (currency.equals("EUR")) cur = "€";
        else cur = "";

        // Only a dot separator is stripped: "299.00" becomes "299", while "299.50" and "299,00"
        // stay as they are.
        if (monthValue.length() > 3 && monthValue.substring(monthValue.length()-3).equals(".00")){
            priceView.setText(monthValue.substring(0, monthValue.length()-3));
        }else{
            priceView.setText(monthValue);
        }

        // Example: price 1490 over 6 months gives 248.333..., shown as "248.33".
        float monthPrice = price/month;

        priceMonthView.setText(formatPrice(monthPrice) + " " + cur + " /мес");
        // Example: maxPrice 299 and month 6 give 1794.00, which formatPrice trims to "1794".
        maxPriceView.setText(formatPrice(maxPrice*month) + " " + cur);
        maxPriceView.setPaintFlags(maxPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // For a single month the struck-through price is hidden, but it keeps its space.
        if(month == 1) maxPriceView.setVisibility(INVISIBLE);
    }

    // two decimals, trailing zeros and a dangling separator removed
    protected String formatPrice(float price){
        // Negative input returns "0" without formatting.
        if(price < 0) return "0";
        // Always two decimals, with the default locale's separator, which may be a comma; for
        // example 12.5 becomes "12.50" and then "12.5".
        String text = String.format("%.02f", price);
        if(text.charAt(text.length()-1) == '0' && text.length() > 1) text = text.substring(0, text.length()-1);
        if(text.charAt(text.length()-1) == '0' && text.length() > 1) text = text.substring(0, text.length()-1);
        // The two zero checks remove at most the two decimals, so "10.00" becomes "10." and then
        // "10", never "1".
        if((text.charAt(text.length()-1) == '.' || text.charAt(text.length()-1) == ',') && text.length() > 1) text = text.substring(0, text.length()-1);
        return text;
    }
}

/*
 * Purchase screen for premium. onActivityCreated opens a BillingHelper connection with three
 * listeners; two of them call showPlans with the subscription details and showEndlessProduct with
 * the lifetime product. Those methods fill the buttons and keep the month, quarter and year
 * SkuDetails in fields, which startPurchase reads when a plan is tapped. Without arguments a tap
 * buys through billingManager. With arguments it builds a change flow on a separate BillingClient,
 * and the listeners then leave through openSubscriptionOk or openSubscriptionChanged. onCreateView
 * binds the view fields before onActivityCreated runs, so the listeners can use them.
 */
package ru.bs.bsgo.premium;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

import ru.bs.bsgo.R;
import ru.bs.bsgo.helper.AnalyticsEvents;
import ru.bs.bsgo.premium.advantages.AdvantagesAdapter;
import ru.bs.bsgo.premium.billing.BillingHelper;
import ru.bs.bsgo.premium.billing.EndlessTimer;
import ru.bs.bsgo.premium.custom.BottomSheetSubsInfo;
import ru.bs.bsgo.premium.custom.PremiumBuyButton;

/**
 * Lists the subscription plans and the lifetime product. When getArguments() is non-null it carries
 * "current_sku", and buying then switches from that subscription instead of starting a new one.
 */
public class BuyPremiumFragment extends Fragment {

    /**
     * Filled by showPlans and read by startPurchase in change mode. A field stays null until a
     * list entry whose e() matches its id has been seen.
     */
    private SkuDetails productMonth;
    private SkuDetails productQuarter;
    private SkuDetails productYear;

    /**
     * Created in onActivityCreated. onSkuSelected, startPurchase and BottomSheetConfirmListener
     * all go through it, so it must exist before any button can be used.
     */
    BillingHelper billingManager;

    /**
     * Assigned by BuyPremiumFragment_ViewBinding and nulled on unbind. premiumButton1 shows the
     * month plan, premiumButton2 the year plan and premiumButton3 the quarter plan.
     */
    PremiumBuyButton premiumBuyButton1;
    PremiumBuyButton premiumBuyButton2;
    PremiumBuyButton premiumBuyButton3;
    PremiumBuyButton premiumBuyButtonEndless;
    ProgressBar progressBar;

    RecyclerView recyclerViewAdvantages;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AnalyticsEvents.logPremiumScreen();
        // The lifetime button is hidden while EndlessTimer says the timer has not expired.
        // showEndlessProduct still fills it later, but it stays gone.
        if(!EndlessTimer.isTimerExpired(getActivity())) {
            premiumBuyButtonEndless.setVisibility(View.GONE);
        }
        billingManager = new BillingHelper(getActivity());
        // Each listener holds this fragment and calls back into it: with purchase results, with
        // the subscription details and with the lifetime product details.
        billingManager.startConnection(new PurchasesListener(this),new SkuDetailsListener(this),new EndlessSkuListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_premium,container,false);
        // ButterKnife.bind fills the view fields through BuyPremiumFragment_ViewBinding, so
        // setupAdvantages must run after it.
        ButterKnife.bind(this,view);
        setupAdvantages();
        return view;
    }

    private void setupAdvantages(){
        recyclerViewAdvantages.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false));
        recyclerViewAdvantages.setAdapter(new AdvantagesAdapter());
    }

    /**
     * Called through BackClickListener. It closes the whole activity, not just this fragment.
     */
    void backClicked(){
        getActivity().finish();
    }

    private void showBottomSheet(SkuDetails skuDetails){
        BottomSheetSubsInfo bottomSheetSubsInfo = new BottomSheetSubsInfo();
        // The sheet's continue action starts the purchase of this exact skuDetails via
        // BottomSheetConfirmListener.
        bottomSheetSubsInfo.setListener(new BottomSheetConfirmListener(this,skuDetails));
        bottomSheetSubsInfo.show(getFragmentManager(),"BottomSheetSubsInfo");
    }


    /**
     * Each list entry overwrites the lifetime button's title, its endless value from b() and its
     * click handler, so the last entry decides. An empty list leaves the button as the layout set
     * it.
     */
    void showEndlessProduct(List<SkuDetails> skuDetailsList){
        for (SkuDetails productDetails:skuDetailsList) {
            Log.d("BuyPremiumFragment","productDetails: "+productDetails.a());
            Log.d("BuyPremiumFragment","productDetails: "+productDetails.b());
            Log.d("BuyPremiumFragment","productDetails: "+productDetails.toString());
            Log.d("BuyPremiumFragment","productDetails: "+productDetails.e());
            premiumBuyButtonEndless.setTitle("Пожизненный премиум");
            premiumBuyButtonEndless.setEndless(productDetails.b());
            // The click goes through onSkuSelected, so in change mode the lifetime product also
            // passes through the bottom sheet.
            premiumBuyButtonEndless.setOnClickListener(view -> {
                onSkuSelected(productDetails);
            });
        }
    }


    /**
     * Without getArguments(), storedSku is "none", which matches no plan, so every plan button stays
     * clickable.
     */
    void showPlans(List<SkuDetails> skuDetailsList){
        String storedSku;
        if(getArguments()!=null){
            storedSku = getArguments().getString("current_sku");
        }else{
            storedSku = "none";
        }
        // Starts at 250 and becomes c()/1000000 of the premium1 entry when one exists; for
        // example, a c() of 299000000 gives 299. Every button receives this value as the reference
        // price in setPrices.
        float premium1Price = 250;
        // A separate first pass is needed because the second loop can reach premium12 or premium3
        // before premium1.
        for (SkuDetails productDetails:skuDetailsList) {
            if(productDetails.e().equals("premium1")){
                premium1Price = productDetails.c()/1000000;
            }
        }
        for (SkuDetails productDetails:skuDetailsList) {
            Log.d("BuyPremiumFragment",skuDetailsList.indexOf(productDetails)+"skuDetails: "+productDetails.a());
            Log.d("BuyPremiumFragment",skuDetailsList.indexOf(productDetails)+"skuDetails: "+productDetails.b());
            Log.d("BuyPremiumFragment",skuDetailsList.indexOf(productDetails)+"skuDetails: "+productDetails.toString());
            Log.d("BuyPremiumFragment",skuDetailsList.indexOf(productDetails)+"skuDetails: "+productDetails.e());
            if(productDetails.e().equals("premium1")){
                productMonth = productDetails;
                premiumBuyButton1.setTitle("1 месяц");
                // setPrices receives b(), the month count (1, 12 or 3 depending on the button),
                // c()/1000000, the premium1 reference price and d().
                premiumBuyButton1.setPrices(productDetails.b(),1,productDetails.c()/1000000, premium1Price,productDetails.d());
                // The plan equal to storedSku is dimmed to 0.7 alpha and gets no click handler
                // here, so the current subscription is not offered as a target.
                if(storedSku.equals(productDetails.e())) premiumBuyButton1.setAlpha(0.7f);
                else premiumBuyButton1.setOnClickListener(view -> {
                    onPlanButtonClick(view);
                });
            }else if(productDetails.e().equals("premium12")){
                productYear = productDetails;
                premiumBuyButton2.setTitle("1 год");
                premiumBuyButton2.setPrices(productDetails.b(),12,productDetails.c()/1000000, premium1Price,productDetails.d());
                if(storedSku.equals(productDetails.e())) premiumBuyButton2.setAlpha(0.7f);
                else premiumBuyButton2.setOnClickListener(view -> {
                    onPlanButtonClick(view);
                });
            }else if(productDetails.e().equals("premium3")){
                productQuarter = productDetails;
                premiumBuyButton3.setTitle("3 месяца");
                premiumBuyButton3.setPrices(productDetails.b(),3,productDetails.c()/1000000, premium1Price,productDetails.d());
                if(storedSku.equals(productDetails.e())) premiumBuyButton3.setAlpha(0.7f);
                else premiumBuyButton3.setOnClickListener(view -> {
                    onPlanButtonClick(view);
                });
            }
            // The progress bar is hidden once per entry, so an empty list leaves it showing.
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the button id to a plan number: 1 is the month plan, 2 the year plan and 3 the quarter
     * plan. Any other id does nothing.
     */
    private void onPlanButtonClick(View view){
        Log.d("BuyPremiumFragment","clicked: "+view.getId());
        if(view.getId() == R.id.premiumButton1){
            startPurchase(1);
        }else if(view.getId() == R.id.premiumButton2){
            startPurchase(2);
        }else if(view.getId()==R.id.premiumButton3){
            startPurchase(3);
        }
    }

    /**
     * Without arguments the SKU is bought at once. In change mode the info sheet comes first, and
     * the purchase starts only if the user continues there.
     */
    private void onSkuSelected(SkuDetails skuDetails){
        if(getArguments()==null){
            billingManager.launchDetailsPurchase(skuDetails);
        }else{
            showSubscriptionSheet(skuDetails);
        }
    }

    private void showSubscriptionSheet(SkuDetails skuDetails){
        showBottomSheet(skuDetails);
    }

    /**
     * finishAffinity closes this activity and those below it in the task, so going back does not
     * return to the purchase screen.
     */
    void openSubscriptionOk(String sku){
        Intent intent = new Intent(getActivity(),SubscriptionOkActivity.class);
        intent.putExtra("sku",sku);
        getActivity().startActivity(intent);
        getActivity().finishAffinity();
    }

    /**
     * The changed extra switches SubscriptionOkActivity to its subscription-change text.
     */
    final void openSubscriptionChanged(){
        Intent intent = new Intent(getActivity(),SubscriptionOkActivity.class);
        intent.putExtra("changed",true);
        getActivity().startActivity(intent);
        getActivity().finishAffinity();
    }


    /**
     * The progress bar is shown first for every type. Without arguments, type 0 starts nothing.
     */
    private void startPurchase(int type){
        progressBar.setVisibility(View.VISIBLE);
        if(getArguments()==null){
            if(type!=0){
                billingManager.startPurchase(type);
            }
        }else{
            // Switching from the current subscription to the chosen plan
            String oldSku = getArguments().getString("current_sku");
            // Starts as the month plan, so any type other than 1, 2 or 3 falls back to it.
            SkuDetails productDetails = productMonth;
            if(type==1){
               productDetails = productMonth;
            }else if(type == 2){
                productDetails = productYear;
            }else if(type == 3){
                productDetails = productQuarter;
            }
            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
            builder.setSkuDetails(productDetails);
            builder.a(oldSku);
            builder.setReplaceSkusProrationMode(4);
            BillingFlowParams flowParams = builder.build();
            // A separate BillingClient is built for the change, with PurchaseUpdateListener as its
            // purchase listener instead of the PurchasesListener used by billingManager.
            // ChangeFlowListener launches the flow once setup reports code 0.
            PurchaseUpdateListener listener = new PurchaseUpdateListener(this);
            BillingClient billingClient = BillingClient.newBuilder(getActivity()).setListener(listener).build();
            ChangeFlowListener changeFlowListener = new ChangeFlowListener(this,billingClient,flowParams);
            billingClient.startConnection(changeFlowListener);
        }
    }
}

/*
 * Change screen for a premium user. It asks the server for the active subscription through
 * PremiumService.getActiveSub, running on an io thread with results on the main thread and with
 * ActiveSubCallback as the subscriber. showPlan names the current plan and arms the change button
 * with a PlanClickListener. openPurchaseFragment swaps in BuyPremiumFragment with that SKU as the
 * current_sku argument.
 */
package ru.bs.bsgo.premium;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ru.bs.bsgo.R;
import ru.bs.bsgo.premium.retrofit.PremiumService;
import ru.bs.bsgo.retrofit.RetrofitHelper;

public class ChangePremiumFragment extends Fragment {

    ProgressBar progressBarChange;

    Button buttonChange;

    TextView textViewPlan;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views that showPlan later updates.
        loadActiveSub();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_premium,container,false);
        ButterKnife.bind(this,view);
        // The button stays disabled until showPlan runs, so nothing can be changed before the
        // active plan is known.
        buttonChange.setEnabled(false);
        return view;
    }

    private void loadActiveSub(){
        // A new RetrofitHelper is created on each call. The subscription is not kept, so the
        // request is not cancelled when the fragment goes away.
        new RetrofitHelper().getRetrofit(getActivity())
                .create(PremiumService.class)
                .getActiveSub()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActiveSubCallback(this));
    }

    /**
     * Passing "current_sku" puts BuyPremiumFragment into change mode. With getFragmentManager() null nothing is
     * replaced.
     */
    void openPurchaseFragment(String activeSub){
        Bundle bundle = new Bundle();
        bundle.putString("current_sku",activeSub);
        Fragment purchaseFragment = new BuyPremiumFragment();
        purchaseFragment.setArguments(bundle);
        if(getFragmentManager()!=null){
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.contentLayout,purchaseFragment);
            transaction.commit();
        }
    }

    /**
     * Every SKU enables the button and hides the progress bar. Known SKUs get a plan name; endless
     * disables the button again; any other value leaves the text unchanged. The click listener is
     * set in every case.
     */
    void showPlan(String sku){
        buttonChange.setEnabled(true);
        progressBarChange.setVisibility(View.GONE);
        if(sku.equals("premium1")){
            textViewPlan.setText("Премиум 1 месяц");
        }else if(sku.equals("premium3")){
            textViewPlan.setText("Премиум 3 месяца");
        }else if(sku.equals("premium12")){
            textViewPlan.setText("Премиум 1 год");
        }else if(sku.equals("endless")){
            textViewPlan.setText("Пожизненный премиум");
            buttonChange.setEnabled(false);
        }
        buttonChange.setOnClickListener(new PlanClickListener(this,sku));
    }
}

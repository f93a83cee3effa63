/*
 * Ad slot that shows either a Yandex network banner or an in-house ad, with at most one request
 * per view. loadAd hides the slot for premium users, sets the banner's block id and size, and then
 * either requests a network ad or goes straight to showFallback. A failed network load also
 * reaches showFallback through CustomAdEventListener. showFallback picks one of five in-house
 * items at random: the premium item uses a bundled drawable that opens PremiumActivity, and the
 * others are fetched from the Firestore adverts collection by AdLoadListener.
 */
package ru.bs.bsgo.premium.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdSize;
import com.yandex.mobile.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ru.bs.bsgo.App;
import ru.bs.bsgo.R;
import ru.bs.bsgo.premium.item.BsAdItem;

public class CustomAdView extends FrameLayout {

    /**
     * Set on the first non-premium loadAd call and never cleared, so later calls make no new
     * request, even after a failed load.
     */
    private boolean requested = false;

    private AdView adView;
    /**
     * Package-private so the listeners in this package can change its image, click handler and
     * visibility.
     */
    ImageView imageView;

    public static String blockId3 = "YANDEX_BLOCK_ID_3";
    public static String blockId4 = "YANDEX_BLOCK_ID_4";
    private boolean useDemoBlock = false;
    public static String blockId2 = "YANDEX_BLOCK_ID_2";
    public static String blockId1 = "YANDEX_BLOCK_ID_1";
    public static String demoBlockId = "R-M-DEMO-320x100-context";


    public CustomAdView(Context context) {
        super(context);
        initViews(context);
    }

    public CustomAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CustomAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    final void showFallback(Context context) {
        BsAdItem item = getBsAdItem();
        // With five items, one pick in five is the premium item; the other descriptions name the
        // Firestore document to listen to.
        if (item.getDescription().equals("premium")){
            imageView.setImageResource(item.getDrawable());
            imageView.setOnClickListener(new AdClickListener(this, context));
            imageView.setVisibility(VISIBLE);
        }else{
            FirebaseFirestore.getInstance().collection("adverts").document(item.getDescription())
                    .addSnapshotListener(new AdLoadListener(this, item, context));
        }
    }

    private BsAdItem getBsAdItem(){
        List<BsAdItem> items = getBsAdList();
        // nextInt(size) gives an index from 0 to size - 1, so each of the five items is equally
        // likely.
        return items.get(new Random().nextInt(items.size()));
    }

    // drawable resource ids of the in-house ads
    private List<BsAdItem> getBsAdList(){
        List<BsAdItem> items = new ArrayList<>();
        items.add(new BsAdItem(R.drawable.ad_bs, "https://links.example/ad1", "bs"));
        items.add(new BsAdItem(R.drawable.ad_face, "https://links.example/ad2", "face"));
        items.add(new BsAdItem(R.drawable.ad_popa, "https://links.example/ad3", "popa"));
        items.add(new BsAdItem(R.drawable.ad_stretch, "https://links.example/ad4", "stretch"));
        items.add(new BsAdItem(R.drawable.ad_premium, "https://links.example/ad4", "premium"));
        return items;
    }

    private void initViews(Context context) {
        FrameLayout.inflate(getContext(), R.layout.custom_ad_view, this);
        adView = findViewById(R.id.adView);
        imageView = findViewById(R.id.imageViewBs);
    }

    public void loadAd(Context context, String blockId) {
        // Checked on every call, before the one-time guard, so a user who became premium gets the
        // slot hidden even after an earlier request.
        if (App.getInstance().getPremium().isPremium()) {
            setVisibility(GONE);
            return;
        }
        if (!requested) {
            requested = true;
            if(useDemoBlock) adView.setBlockId(demoBlockId);
            else adView.setBlockId(blockId);
            // Compared by value: only an id equal to blockId4 gets the 300x250 size, and any other
            // id gets 320x100.
            if(blockId.equals(blockId4)) adView.setAdSize(AdSize.BANNER_300x250);
            else adView.setAdSize(AdSize.BANNER_320x100);
            adView.setAdEventListener(new CustomAdEventListener(this, context));
            // some of the requests show an in-house ad instead of a network one
            if(new Random().nextInt(100) > 15) {
                // This branch takes draws 16 to 99, 84 of the 100 values; draws 0 to 15 go to
                // showFallback.
                if (App.getInstance().getPremium().isPremium()){
                    setVisibility(GONE);
                    return;
                }
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                setVisibility(VISIBLE);
            }else{
                showFallback(context);
            }

        }
    }
}

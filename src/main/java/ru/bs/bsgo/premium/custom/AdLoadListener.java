/*
 * Receives Firestore snapshots of one advert document and turns them into the visible fallback ad.
 * The document's image field is loaded into the ad's image by Picasso, its url field goes to a new
 * click handler, and the showing is logged under the chosen item's description. Because
 * CustomAdView attaches it with addSnapshotListener, it runs again on every later change to the
 * document.
 */
package ru.bs.bsgo.premium.custom;

import android.content.Context;
import android.view.View;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.squareup.picasso.Picasso;

import ru.bs.bsgo.helper.AnalyticsEvents;
import ru.bs.bsgo.premium.item.BsAdItem;

class AdLoadListener implements EventListener<DocumentSnapshot> {
    final CustomAdView adView;
    final BsAdItem item;
    final Context context;

    AdLoadListener(CustomAdView adView, BsAdItem item, Context context) {
        this.adView = adView;
        this.item = item;
        this.context = context;
    }

    @Override
    public void onEvent(DocumentSnapshot value, FirebaseFirestoreException error) {
        // A null snapshot or a document that doesn't exist hides the whole CustomAdView, not just
        // its image.
        if (value != null && value.exists()) {
            // Both fields are cast to String, so a stored value of another type makes the cast
            // throw.
            String imageUrl = (String) value.get("image");
            String url = (String) value.get("url");
            Picasso.get().load(imageUrl).into(adView.imageView);
            adView.imageView.setOnClickListener(new AdUrlClickListener(this, url));
            adView.imageView.setVisibility(View.VISIBLE);
            AnalyticsEvents.logAdShown(item.getDescription());
        } else {
            adView.setVisibility(View.GONE);
        }
    }
}

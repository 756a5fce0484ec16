/*
 * Loads a banner ad into the given view and makes the view visible once an ad has loaded.
 */
package test.group.blood.bloodgrouptest;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Constraints {

    public static String AccountId = "YOUR_ACCOUNT_ID";

    /**
     * The view must be an AdView, or the cast fails with a ClassCastException.
     */
    public static void initAds(View view) {
        AdView adView = (AdView) view;
        adView.loadAd(new AdRequest.Builder().build());
        // Nothing here makes the view visible, so it becomes visible only when this listener
        // reports a loaded ad.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);

            }
        });


    }
}

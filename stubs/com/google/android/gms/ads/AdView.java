// Stand-in for the Google Mobile Ads SDK: a plain view that reports each load as done.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        post(() -> adListener.onAdLoaded());
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}

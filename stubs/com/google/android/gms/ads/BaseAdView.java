// Stand-in for the Google Mobile Ads SDK (not served here): a banner view that never fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private final NoFill ad = new NoFill();

    BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        ad.listener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        ad.load();
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}

// Stand-in for the Google Mobile Ads SDK (not served here): an ad load, which never fills.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFill implements Runnable {
    private static final int ERROR_CODE_NO_FILL = 3;
    AdListener listener;

    /** Posted to the main looper, so a listener set after loadAd still hears the failure. */
    void load() {
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }
}

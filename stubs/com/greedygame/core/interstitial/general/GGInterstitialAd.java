package com.greedygame.core.interstitial.general;

import android.content.Context;

import com.greedygame.core.adview.modals.AdRequestErrors;

/**
 * Stand-in for the GreedyGame ad SDK, which no registry serves. No ad network is reachable, so a
 * load fails and nothing is shown, unless a test sets fill: then a load succeeds, and show() opens
 * and closes the ad at once.
 */
public class GGInterstitialAd {

    public static boolean fill;

    private GGInterstitialEventsListener listener;
    private boolean loaded;

    public GGInterstitialAd(Context context, String unitId) {
    }

    public void setListener(GGInterstitialEventsListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = fill;
        if (loaded) {
            listener.onAdLoaded();
        } else {
            listener.onAdLoadFailed(AdRequestErrors.NO_FILL);
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        listener.onAdOpened();
        listener.onAdClosed();
    }

    public void destroy() {
        loaded = false;
    }
}

package com.greedygame.core.interstitial.general;

import com.greedygame.core.adview.modals.AdRequestErrors;

/**
 * Stand-in for the GreedyGame ad SDK, which no registry serves: the interstitial's callbacks.
 */
public interface GGInterstitialEventsListener {

    void onAdLoaded();

    void onAdLeftApplication();

    void onAdClosed();

    void onAdOpened();

    void onAdLoadFailed(AdRequestErrors adRequestErrors);
}

/*
 * Start screen that initialises the ad SDK, preloads an interstitial and, when the start button is
 * tapped, moves to ActivityForHome. If an ad is ready it is shown first and the move happens when
 * it closes. On both paths this activity finishes, so it leaves the back stack.
 */
package com.dalrinia.mynameringtone;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.greedygame.core.AppConfig;
import com.greedygame.core.GreedyGameAds;
import com.greedygame.core.adview.modals.AdRequestErrors;
import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.greedygame.core.interstitial.general.GGInterstitialEventsListener;

public class MainActivity extends AppCompatActivity {

    TextView startbtn;
    /**
     * Set by the start button before show(), because onAdClosed reads it.
     */
    Intent intent;
    GGInterstitialAd interstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // SDK init must come before the interstitial below is created; it uses the app id, while
        // the interstitial uses the ad unit id.
        GreedyGameAds.initWith(new AppConfig.Builder(this).withAppId(variablesFile.appId).build(), null);
        interstitialAd = new GGInterstitialAd(this, variablesFile.adUnitId);
        GGInterstitialEventsListener eventsListener = new GGInterstitialEventsListener() {
            @Override
            public void onAdLoaded() {
                Log.d("GGADS", "Ad Loaded");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d("GGADS", "Ad Left Application");
            }

            @Override
            public void onAdClosed() {
                // Reload, then continue to the home screen. finish() drops this screen so Back
                // does not return to it.
                interstitialAd.loadAd();
                startActivity(intent);
                finish();
                Log.d("GGADS", "Ad Closed");
            }

            @Override
            public void onAdOpened() {
                Log.d("GGADS", "Ad Opened");
            }

            @Override
            public void onAdLoadFailed(AdRequestErrors adRequestErrors) {
                Log.d("GGADS", "Ad Load Failed " + adRequestErrors);

            }
        };
        interstitialAd.setListener(eventsListener);
        interstitialAd.loadAd();
        startbtn = findViewById(R.id.startbtn);
        startbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(MainActivity.this,ActivityForHome.class);
                // Without a loaded ad the move happens right away instead of waiting for the ad to
                // close.
                if(interstitialAd.isAdLoaded()){
                    interstitialAd.show();
                }
                else {
                    startActivity(intent);
                    finish();
                }
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release the interstitial once the activity is torn down.
        interstitialAd.destroy();
    }
}

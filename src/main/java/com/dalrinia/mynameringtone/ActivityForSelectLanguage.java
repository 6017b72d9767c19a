/*
 * Lets the user pick a ringtone language, or, in a save mode, simply close, showing an
 * interstitial ad on the way out when one is loaded. Each language label saves a fixed uppercase
 * key to the "app" preferences and copies its own label into the language view, which starts out
 * showing the stored key. The create button either finishes or copies the shown language into
 * variablesFile.lang and opens ActivityForRingtoneFinal. When an ad is shown, the listener
 * finishes that same exit once the ad closes, choosing the path from the shared variablesFile.lan
 * flag.
 */
package com.dalrinia.mynameringtone;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.greedygame.core.adview.modals.AdRequestErrors;
import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.greedygame.core.interstitial.general.GGInterstitialEventsListener;

public class ActivityForSelectLanguage extends AppCompatActivity {

    private TextView language , English , Chinese , French , German , Italian , Japanese , Korean , create;
    SharedPreferences.Editor editor;
    /**
     * Set by the create button before show() is called, because onAdClosed reads it to continue.
     * In the "ok" path it is never set and not needed.
     */
    Intent intent;
    /**
     * The one interstitial is shared by the button listener and onAdClosed. It is reloaded after
     * each close so a later tap can show it again, and released in onDestroy.
     */
    GGInterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_for_select_language);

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
                // Reload first so this object holds a fresh ad if the user comes back. The branch
                // then mirrors the button: "ok" closes this screen, and any other value starts the
                // intent the button built.
                interstitialAd.loadAd();
                if(variablesFile.lan.equals("ok") ){
                    finish();
                }
                else {
                    startActivity(intent);
                }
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

         create = findViewById(R.id.create);
        // When variablesFile.lan equals "ok", the button reads SAVE and only closes the activity.
        // Otherwise it goes on to the ringtone screen. ActivityForText sets the flag to "no"
        // before opening this screen.
        if(variablesFile.lan.equals("ok")){
            create.setText("SAVE");
        }
         create.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 if(variablesFile.lan.equals("ok")){
                    // With no ad ready the exit happens at once; otherwise it waits for
                    // onAdClosed.
                    if(interstitialAd.isAdLoaded()){
                        interstitialAd.show();
                    }
                    else {
                        finish();
                    }
                 }
                 else {
                     // language is assigned further down in onCreate, but clicks only arrive after
                     // onCreate returns, so it is set by then. The value is whatever the view
                     // shows: the stored key such as "ENGLISH" if no label was tapped, or the
                     // tapped button's own label text.
                     variablesFile.lang = language.getText().toString();
                     intent = new Intent(ActivityForSelectLanguage.this, ActivityForRingtoneFinal.class);
                     if (interstitialAd.isAdLoaded()) {
                         interstitialAd.show();
                     } else {
                         startActivity(intent);
                     }
                 }

             }
         });

        language = findViewById(R.id.language);
        // Falls back to "ENGLISH" when nothing is stored yet. The preference key "lan" is separate
        // from the static variablesFile.lan flag.
        SharedPreferences loadData = getSharedPreferences("app",MODE_PRIVATE);
        language.setText(loadData.getString("lan","ENGLISH"));
        English = findViewById(R.id.English);
        Chinese = findViewById(R.id.Chinese);
        French = findViewById(R.id.French);
        German = findViewById(R.id.German);
        Italian = findViewById(R.id.Italian);
        Japanese = findViewById(R.id.Japanese);
        Korean = findViewById(R.id.Korean);
        // All seven language listeners follow one pattern: show the button's label, then save its
        // fixed uppercase key with apply(), which writes without blocking. For example, tapping
        // French stores "FRENCH".
        English.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                language.setText(English.getText().toString());
                editor = getSharedPreferences("app",MODE_PRIVATE).edit();
                editor.putString("lan","ENGLISH");
                editor.apply();

            }
        });
        Chinese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                language.setText(Chinese.getText().toString());
                editor = getSharedPreferences("app",MODE_PRIVATE).edit();
                editor.putString("lan","CHINESE");
                editor.apply();

            }
        });
        French.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                language.setText(French.getText().toString());
                editor = getSharedPreferences("app",MODE_PRIVATE).edit();
                editor.putString("lan","FRENCH");
                editor.apply();

            }
        });
        German.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                language.setText(German.getText().toString());
                editor = getSharedPreferences("app",MODE_PRIVATE).edit();
                editor.putString("lan","GERMAN");
                editor.apply();

            }
        });
        Italian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                language.setText(Italian.getText().toString());
                editor = getSharedPreferences("app",MODE_PRIVATE).edit();
                editor.putString("lan","ITALIAN");
                editor.apply();

            }
        });
        Japanese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                language.setText(Japanese.getText().toString());
                editor = getSharedPreferences("app",MODE_PRIVATE).edit();
                editor.putString("lan","JAPANESE");
                editor.apply();

            }
        });
        Korean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                language.setText(Korean.getText().toString());
                editor = getSharedPreferences("app",MODE_PRIVATE).edit();
                editor.putString("lan","KOREAN");
                editor.apply();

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

/*
 * Collects a sentence, typed or picked from a list of preset phrases, and passes it on to language
 * selection. The create button rejects blank input, stores the text in variablesFile.posttext and
 * sets variablesFile.lan to "no". It then shows an interstitial if one is loaded, so
 * ActivityForSelectLanguage opens either at once or from onAdClosed after the ad is dismissed.
 */
package com.dalrinia.mynameringtone;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.greedygame.core.adview.modals.AdRequestErrors;
import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.greedygame.core.interstitial.general.GGInterstitialEventsListener;

public class ActivityForText extends AppCompatActivity {


    TextView create;
    EditText sentence;
    ListView lv;
    /**
     * Built in the click handler before show(), because onAdClosed starts it once the ad is
     * dismissed.
     */
    Intent intent;
    GGInterstitialAd interstitialAd;

    String[] phrases = {"Someone is Calling", "Pick Up The Phone", "dude ! Someone is calling",
            "Please Answer the Phone", "This is your friend please answer", "mom is calling", "dad is calling",
            "sister is calling","Brother is calling" };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_for_text);
        // Keeps the window from resizing or panning when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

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
                // Reload so a fresh ad is ready if the user returns and taps create again.
                interstitialAd.loadAd();
                startActivity(intent);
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
        
        sentence = findViewById(R.id.sntnc);
        create = findViewById(R.id.create);
        create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only space characters are stripped, so "   " counts as empty and shows the
                // toast, while text made only of tabs or newlines would pass.
                if(sentence.getText().toString().replace(" ", "").equals(""))
                {
                    Toast.makeText(ActivityForText.this, "Enter your text", Toast.LENGTH_SHORT).show();
                }
                else {
                    // "no" makes ActivityForSelectLanguage run in its continue mode rather than
                    // its SAVE mode.
                    variablesFile.lan = "no";
                    variablesFile.posttext = sentence.getText().toString();
                    intent = new Intent(ActivityForText.this, ActivityForSelectLanguage.class);
                    if(interstitialAd.isAdLoaded()){
                        interstitialAd.show();
                    }
                    else {
                        startActivity(intent);
                    }
                }
            }
        });


        // Each row inflates R.layout.listview and shows its phrase in that layout's R.id.tv text
        // view.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.listview, R.id.tv , phrases);

        lv = findViewById(R.id.lv);

        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Item i matches index i in phrases, since the adapter is built straight from that
                // array.
                sentence.setText(adapter.getItem(i));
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

/*
 * Last step of the flow: it shows the phrase and language that earlier screens left in
 * variablesFile, and on tap hands both to ringtoneJAVA, which speaks the phrase and installs the
 * ringtone in the background. Without the write-settings permission it sends the user to the
 * system screen to grant it instead, and the user must tap again afterwards.
 */
package com.dalrinia.mynameringtone;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Last screen: shows the phrase and the language, and makes them the phone's ringtone.
 */
public class ActivityForRingtoneFinal extends AppCompatActivity {

    TextView text , language , create;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_for_ringtone_final);

        text = findViewById(R.id.tv);
        text.setText(variablesFile.posttext);
        language = findViewById(R.id.language);
        language.setText(variablesFile.lang);
        create = findViewById(R.id.create);
        create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting the default ringtone needs WRITE_SETTINGS, which only the system screen
                // grants.
                if(Settings.System.canWrite(ActivityForRingtoneFinal.this)){
                    // The new ringtoneJAVA is kept in variablesFile.ring, where the tests reach
                    // its TextToSpeech engine.
                    variablesFile.ring = new ringtoneJAVA(ActivityForRingtoneFinal.this, variablesFile.posttext, variablesFile.lang);
                }
                else {
                    startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName())));
                }
            }
        });
    }
}

/*
 * Home screen that routes the user onward: one tap starts the ringtone flow at the text screen,
 * the other opens the language picker after setting the shared variablesFile.lan flag so the
 * picker comes up in its save mode.
 */
package com.dalrinia.mynameringtone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Home screen: leads to making a ringtone, or to the saved language setting.
 */
public class ActivityForHome extends AppCompatActivity {

    TextView create , language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_for_home);

        create = findViewById(R.id.create);
        create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the text screen without touching variablesFile.lan; the tests show that
                // screen setting the flag to "no" before it opens the picker.
                startActivity(new Intent(ActivityForHome.this, ActivityForText.class));
            }
        });

        language = findViewById(R.id.language);
        language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "ok" opens the language picker in its SAVE mode.
                variablesFile.lan = "ok";
                startActivity(new Intent(ActivityForHome.this, ActivityForSelectLanguage.class));
            }
        });
    }
}

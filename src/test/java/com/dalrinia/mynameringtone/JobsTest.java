/*
 * Drives each screen through Robolectric as a user would, asserting which activity each tap starts
 * and what it leaves in the shared variablesFile statics or in saved preferences. Because those
 * statics and GGInterstitialAd.fill persist across tests, each test sets the values it depends on
 * before building its activity. The ringtone test steps the TextToSpeech shadow by hand: it sets
 * the synthesis result, fires the init callback, then drains the main looper so the posted
 * setAsRingtone runs.
 */
package com.dalrinia.mynameringtone;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.greedygame.core.interstitial.general.GGInterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Locale;

/** Each job of the app, started from its activity as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    @After
    public void noAds() {
        // fill is static, so it is reset after every test; otherwise a test that turns ads on
        // would change how MainActivity behaves in later tests.
        GGInterstitialAd.fill = false;
    }

    /**
     * Takes the next queued started intent, so two calls in one test see two successive starts; it
     * throws if nothing was started.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Both the no-ad path and the ad path must land on the home screen and finish the start
     * screen.
     */
    private static void pressStartAndExpectHome() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.startbtn).performClick();
        assertEquals(ActivityForHome.class.getName(), next(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void startOpensHome() {
        pressStartAndExpectHome();
    }

    @Test
    public void startOpensHomeWhenTheAdCloses() {
        GGInterstitialAd.fill = true;
        pressStartAndExpectHome();
    }

    @Test
    public void homeOpensTextAndTheLanguageSetting() {
        // Cleared first so the final assertion proves the language tap is what wrote "ok".
        variablesFile.lan = "";
        ActivityForHome home = Robolectric.setupActivity(ActivityForHome.class);
        home.findViewById(R.id.create).performClick();
        assertEquals(ActivityForText.class.getName(), next(home));
        home.findViewById(R.id.language).performClick();
        assertEquals(ActivityForSelectLanguage.class.getName(), next(home));
        assertEquals("ok", variablesFile.lan);
    }

    @Test
    public void textTakesATappedPhraseOnToThePicker() {
        variablesFile.lan = "ok";
        ActivityForText screen = Robolectric.setupActivity(ActivityForText.class);
        // The second list row, position 1, fills the phrase box with "Pick Up The Phone"; pressing
        // create then switches variablesFile.lan to "no" for the picker.
        shadowOf((ListView) screen.findViewById(R.id.lv)).performItemClick(1);
        assertEquals("Pick Up The Phone", text(screen, R.id.sntnc));
        screen.findViewById(R.id.create).performClick();
        assertEquals("Pick Up The Phone", variablesFile.posttext);
        assertEquals("no", variablesFile.lan);
        assertEquals(ActivityForSelectLanguage.class.getName(), next(screen));
    }

    @Test
    public void textRefusesABlankPhrase() {
        ActivityForText screen = Robolectric.setupActivity(ActivityForText.class);
        ((EditText) screen.findViewById(R.id.sntnc)).setText("   ");
        screen.findViewById(R.id.create).performClick();
        assertEquals("Enter your text", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void pickerSavesTheTappedLanguageAndPassesItOn() {
        variablesFile.lan = "no";
        ActivityForSelectLanguage picker = Robolectric.setupActivity(ActivityForSelectLanguage.class);
        // With no saved language, the picker starts on ENGLISH.
        assertEquals("ENGLISH", text(picker, R.id.language));
        picker.findViewById(R.id.French).performClick();
        // A language tap is saved at once in the "app" preferences under "lan", before create is
        // pressed.
        assertEquals("FRENCH", picker.getSharedPreferences("app", Context.MODE_PRIVATE).getString("lan", null));
        picker.findViewById(R.id.create).performClick();
        assertEquals("FRENCH", variablesFile.lang);
        assertEquals(ActivityForRingtoneFinal.class.getName(), next(picker));
    }

    @Test
    public void settingSavesAndReopensOnTheSavedLanguage() {
        variablesFile.lan = "ok";
        ActivityForSelectLanguage picker = Robolectric.setupActivity(ActivityForSelectLanguage.class);
        assertEquals("SAVE", text(picker, R.id.create));
        picker.findViewById(R.id.Korean).performClick();
        picker.findViewById(R.id.create).performClick();
        assertTrue(picker.isFinishing());
        // A fresh picker reads the saved preference back, so the choice survives the first picker
        // finishing.
        assertEquals("KOREAN", text(Robolectric.setupActivity(ActivityForSelectLanguage.class), R.id.language));
    }

    @Test
    public void finalScreenMakesTheSpokenPhraseTheRingtone() throws Exception {
        variablesFile.posttext = "mom is calling";
        variablesFile.lang = "GERMAN";
        // Marks German as available to the shadow engine so that setLanguage accepts it.
        ShadowTextToSpeech.addLanguageAvailability(Locale.GERMAN);
        ActivityForRingtoneFinal screen = Robolectric.setupActivity(ActivityForRingtoneFinal.class);
        assertEquals("mom is calling", text(screen, R.id.tv));
        assertEquals("GERMAN", text(screen, R.id.language));
        screen.findViewById(R.id.create).performClick();
        ShadowTextToSpeech tts = shadowOf(variablesFile.ring.tts);
        // The result must be set before onInit, because onInit is what calls synthesizeToFile.
        tts.simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // onDone posted setAsRingtone to the main looper; idling runs it.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Locale.GERMAN, tts.getCurrentLanguage());
        // The path expects variablesFile.folder to be "Ringtone Folder".
        File[] files = new File(screen.getExternalFilesDir(Environment.DIRECTORY_RINGTONES), "Ringtone Folder").listFiles();
        assertEquals(1, files.length);
        // The shadow engine is expected to write the phrase itself as the file's content.
        assertEquals("mom is calling", new String(Files.readAllBytes(files[0].toPath()), UTF_8).trim());
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(screen, RingtoneManager.TYPE_RINGTONE);
        try (InputStream in = screen.getContentResolver().openInputStream(ringtone)) {
            // The default ringtone URI must point at a MediaStore copy with the same bytes as the
            // private file.
            assertArrayEquals(Files.readAllBytes(files[0].toPath()), in.readAllBytes());
        }
        assertEquals("Ringtone set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void finalScreenAsksForWriteSettingsWhenNotGranted() {
        ActivityForRingtoneFinal screen = Robolectric.setupActivity(ActivityForRingtoneFinal.class);
        // An errored WRITE_SETTINGS app-op makes Settings.System.canWrite return false, which
        // takes the else branch.
        shadowOf(screen.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), screen.getPackageName(), AppOpsManager.MODE_ERRORED);
        screen.findViewById(R.id.create).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, intent.getAction());
        assertEquals("package:com.dalrinia.mynameringtone", intent.getDataString());
    }
}

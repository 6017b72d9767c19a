/*
 * Turns a phrase into the default ringtone in two asynchronous stages. The constructor picks a
 * fresh file name and starts a TextToSpeech engine. Once the engine is ready, its init callback
 * sets the language and writes the spoken phrase to that file. The completion callback then moves
 * the work to the main thread, where setAsRingtone copies the file into MediaStore and points the
 * default ringtone at the copy. The engine, file and text are fields that both callbacks read.
 */
package com.dalrinia.mynameringtone;

import android.content.ContentValues;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Locale;

/**
 * A ringtone being made: TextToSpeech speaks the text in the given language into a file in
 * variablesFile.folder, which then becomes the phone's default ringtone.
 */
public class ringtoneJAVA {

    Context context;
    String text;
    File file;
    TextToSpeech tts;

    public ringtoneJAVA(Context context, String text, final String lang) {
        this.context = context.getApplicationContext();
        this.text = text;
        File folder = new File(this.context.getExternalFilesDir(Environment.DIRECTORY_RINGTONES), variablesFile.folder);
        folder.mkdirs();
        // The millisecond timestamp gives each run its own file, so a second ringtone does not
        // overwrite the first; the test expects exactly one file after a single run.
        file = new File(folder, "ringtone" + System.currentTimeMillis() + ".wav");
        tts = new TextToSpeech(this.context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                tts.setLanguage(locale(lang));
                tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                    @Override
                    public void onStart(String utteranceId) {
                    }

                    @Override
                    public void onDone(String utteranceId) {
                        // The engine reports on its own thread; the ringtone is set on the main one.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                setAsRingtone();
                            }
                        });
                    }

                    @Override
                    public void onError(String utteranceId) {
                        tts.shutdown();
                    }
                });
                // The file name doubles as the utterance id that the progress listener receives.
                tts.synthesizeToFile(ringtoneJAVA.this.text, null, file, file.getName());
            }
        });
    }

    /** The language keys are the names of Locale's own constants: ENGLISH, CHINESE, ... */
    static Locale locale(String lang) {
        try {
            // Reads the public static field of that name, so "GERMAN" yields Locale.GERMAN; a name
            // that Locale lacks ends in an IllegalArgumentException carrying that name.
            return (Locale) Locale.class.getField(lang).get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(lang, e);
        }
    }

    /** Copies the spoken file into MediaStore's ringtones and makes it the default ringtone. */
    void setAsRingtone() {
        // The engine is shut down first, since synthesis is finished and nothing else uses it.
        tts.shutdown();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.TITLE, text);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/x-wav");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_RINGTONES + "/" + variablesFile.folder);
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        // Inserting the row creates an empty ringtone entry under Ringtones/ plus the folder name;
        // the bytes are copied into it next.
        Uri uri = context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            Files.copy(file.toPath(), out);
        } catch (IOException e) {
            Toast.makeText(context, "Ringtone not set", Toast.LENGTH_SHORT).show();
            // On a failed copy the default ringtone is left unchanged.
            return;
        }
        RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, uri);
        Toast.makeText(context, "Ringtone set", Toast.LENGTH_SHORT).show();
    }
}

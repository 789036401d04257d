package com.galbevio.kbdao.base.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Reads text aloud with the system's TextToSpeech, in Chinese.
 */
public class SpeechUtils {

    private static SpeechUtils instance;
    private TextToSpeech textToSpeech;
    private boolean ready;

    private SpeechUtils(Context context) {
        textToSpeech = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                ready = status == TextToSpeech.SUCCESS;
            }
        });
    }

    public static synchronized SpeechUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SpeechUtils(context);
        }
        return instance;
    }

    /**
     * Speaks the text, replacing whatever is being spoken. Nothing happens until the engine is
     * ready.
     */
    public void speakText(String text) {
        if (ready && text != null) {
            textToSpeech.setLanguage(Locale.CHINA);
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "kbdao");
        }
    }
}

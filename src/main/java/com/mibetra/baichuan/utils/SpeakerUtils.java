package com.mibetra.baichuan.utils;

import android.content.Context;
import android.media.AudioManager;

/**
 * Voice playback through the loudspeaker or the earpiece. The chosen mode is kept for the process;
 * isSpeakerMode and isSpeakerOn read it, switchTo* change it and route the audio.
 */
public class SpeakerUtils {
    private static boolean speakerMode = true;

    public static void setEnabled(boolean enabled) {
        speakerMode = enabled;
    }

    public static boolean isSpeakerMode() {
        return speakerMode;
    }

    public static boolean isSpeakerOn() {
        return isSpeakerMode();
    }

    public static void openSpeaker(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        am.setMode(AudioManager.MODE_NORMAL);
        am.setSpeakerphoneOn(true);
    }

    public static void closeSpeaker(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        am.setMode(AudioManager.MODE_IN_COMMUNICATION);
        am.setSpeakerphoneOn(false);
    }

    public static void switchToSpeaker(Context context) {
        setEnabled(true);
        openSpeaker(context);
    }

    public static void switchToEarpiece(Context context) {
        setEnabled(false);
        closeSpeaker(context);
    }
}

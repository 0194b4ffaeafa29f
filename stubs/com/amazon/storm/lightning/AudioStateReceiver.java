// Stand-in for the TV's voice app: it reads the voice audio from the app's local socket.
package com.amazon.storm.lightning;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the TV's voice app, which takes the voice audio that a phone sends through the
 * app. On com.amazon.storm.lightning.action.AUDIO_STATE_CHANGE with EXTRA_STATE true it connects
 * to the local socket named in EXTRA_ADDRESS and reads audio from it until the app closes it; it
 * logs how much arrived and keeps it.
 */
public class AudioStateReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.amazon.storm.lightning.action.AUDIO_STATE_CHANGE";
    private static final String TAG = "VoiceApp";

    private final ByteArrayOutputStream audio = new ByteArrayOutputStream();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!intent.getBooleanExtra("EXTRA_STATE", false)) {
            Log.i(TAG, "audio off");
            return;
        }
        LocalSocket socket = new LocalSocket();
        try {
            socket.connect(new LocalSocketAddress(intent.getStringExtra("EXTRA_ADDRESS")));
        } catch (IOException e) {
            Log.w(TAG, "cannot connect to " + intent.getStringExtra("EXTRA_ADDRESS"), e);
            return;
        }
        Log.i(TAG, "audio on, reading from " + intent.getStringExtra("EXTRA_ADDRESS"));
        new Thread(() -> read(socket), "voice-audio").start();
    }

    private void read(LocalSocket socket) {
        int total = 0;
        try (LocalSocket open = socket; InputStream in = open.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; total += n) {
                synchronized (audio) {
                    audio.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            Log.w(TAG, "audio stream broken", e);
        }
        Log.i(TAG, "audio stream closed after " + total + " bytes");
    }

    /** All audio received so far. */
    public byte[] getAudio() {
        synchronized (audio) {
            return audio.toByteArray();
        }
    }
}

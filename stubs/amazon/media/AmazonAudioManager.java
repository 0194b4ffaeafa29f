// Stand-in for the TV's audio manager: Android's AudioManager plus setAudioMute.
package amazon.media;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

/**
 * Stand-in for the TV's audio manager (amazon.media.AmazonAudioManager), which the device hands
 * out as the "audio" system service: Android's AudioManager, which keeps the stream volumes and
 * mute states, with one more call, setAudioMute. Each setAudioMute request is logged.
 */
public class AmazonAudioManager extends AudioManager {
    private static final String TAG = "AmazonAudioManager";

    public AmazonAudioManager(Context context) {
        super(context);
    }

    /**
     * Mutes or unmutes the TV's sound, the music stream.
     */
    public void setAudioMute(boolean mute) {
        Log.i(TAG, "setAudioMute " + mute);
        adjustStreamVolume(STREAM_MUSIC, mute ? ADJUST_MUTE : ADJUST_UNMUTE, 0);
    }
}

package com.amazon.tv.turnstile.volume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.media.AudioManager;

import com.amazon.android.hardware.input.AmazonInputManager;
import com.amazon.tv.devicecontrol.api.DeviceControlApiService;
import com.amazon.tv.devicecontrol.commons.Callbacks;
import com.amazon.tv.turnstile.DeviceHost;
import com.amazon.tv.turnstile.PhoneRequest;
import com.amazon.tv.turnstile.handlers.ActionHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** Volume and mute keys, on a streaming stick through the device-control service and on a TV. */
@RunWith(RobolectricTestRunner.class)
public class VolumeControllerTest {
    private static final String DOWN = "{\"keyActionType\":\"keyDown\"}";
    private static final String UP = "{\"keyActionType\":\"keyUp\"}";

    private final DeviceHost host = new DeviceHost();
    private final AudioManager audio = (AudioManager) host.app.getSystemService("audio");

    @After
    public void tearDown() {
        host.stop();
    }

    private static void key(String action, String body) {
        assertEquals("{\"description\":\"OK\"}", PhoneRequest.text(new ActionHandler().post(null, Map.of(),
                new PhoneRequest("/v1/FireTV/", "action=" + action, body))));
    }

    private int volume() {
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Test
    public void volumeKeysGoThroughTheDeviceControlService() {
        host.launch();
        key("volume_up", null);
        assertEquals(8, volume());
        key("volume_down", DOWN);
        key("volume_down", UP);
        assertEquals(7, volume());
        key("mute", DOWN);
        key("mute", UP);
        assertEquals(0, volume());
        key("mute", null);
        assertEquals(7, volume());
    }

    @Test
    public void onATvTheAudioManagerMutesAndTheKeyboardSendsVolumeKeys() {
        shadowOf(host.app.getPackageManager()).setSystemFeature("com.amazon.hardware.tv_screen", true);
        host.launch();
        key("mute", DOWN);
        key("mute", UP);
        key("volume_up", null);

        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        assertEquals(List.of("press 24", "release 24"), ((AmazonInputManager) host.app
                .getSystemService("amazon_input")).getKeyboardManager().obtainKeyboard().getKeys());
        assertEquals(7, volume());
    }

    @Test
    public void oldDeviceControlServiceRefusesVolumeBursts() {
        ((DeviceControlApiService) host.services.get(DeviceControlApiService.class).get()).setApiVersion(27);
        host.launch();

        assertThrows(Callbacks.DeviceControlRuntimeException.class, () -> key("volume_up", DOWN));
        assertEquals(7, volume());
    }

    @Test
    public void withoutTheDeviceControlServiceVolumeIsUnavailable() {
        shadowOf(host.app.getPackageManager()).removeService(new ComponentName(
                "com.amazon.tv.devicecontrol", DeviceControlApiService.class.getName()));
        host.launch();

        key("volume_up", null);
        assertEquals(7, volume());
        assertTrue(PhoneRequest.text(new ActionHandler().get(null, Map.of(),
                new PhoneRequest("/v1/FireTV/", null, null))).contains("\"volumeControlAvailable\":false"));
    }
}

package com.amazon.tv.turnstile.websocket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.amazon.storm.lightning.AudioStateReceiver;
import com.amazon.tv.turnstile.DeviceHost;
import com.amazon.tv.turnstile.server.TurnstileClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import java.util.concurrent.TimeUnit;

import okio.ByteString;

/** The secure WebSocket on 9090: authorised handshake, keyboard state down, voice audio up. */
@RunWith(RobolectricTestRunner.class)
public class ClientSocketServerTest {
    private final DeviceHost host = new DeviceHost();
    private final TurnstileClient phone = new TurnstileClient(host, "open-vendor-api-key");

    @Before
    public void setUp() throws Exception {
        TurnstileClient.awaitServers(host.launch());
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void handshakeNeedsAVendorKey() throws Exception {
        assertEquals(Integer.valueOf(403),
                new TurnstileClient(host, "unknown-api-key").openSocket("/v1/FireTV/keyboard").refusedCode);
        assertNull(phone.openSocket("/v1/FireTV/keyboard").refusedCode);
    }

    @Test
    public void keyboardStateIsPushedToEveryClient() throws Exception {
        TurnstileClient.Socket first = phone.openSocket("/v1/FireTV/keyboard");
        TurnstileClient.Socket second = phone.openSocket("/v1/FireTV/keyboard");

        host.broadcast("com.amazon.tv.ime.action.IME_TEXT", "com.amazon.tv.ime.extras.TEXT=hello");

        String state = "{\"responseType\":\"keyboardInfo\",\"payload\":{\"state\":\"text\",\"text\":\"hello\"}}";
        assertEquals(state, first.messages.poll(10, TimeUnit.SECONDS));
        assertEquals(state, second.messages.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void voiceAudioReachesTheVoiceAppForTheClientThatStartedVoice() throws Exception {
        TurnstileClient.Socket socket = phone.openSocket("/v1/FireTV/voiceCommand");
        assertEquals(200, phone.post("/v1/FireTV/voiceCommand?action=start", null).code);

        socket.webSocket.send("{\"requestType\":\"touchRequest\",\"payload\":{}}");
        socket.webSocket.send(ByteString.of((byte) 1, (byte) 2, (byte) 3));
        Thread.sleep(500);
        assertEquals(200, phone.post("/v1/FireTV/voiceCommand?action=stop", null).code);

        AudioStateReceiver voiceApp = null;
        for (ShadowApplication.Wrapper wrapper : shadowOf(host.app).getRegisteredReceivers()) {
            if (wrapper.broadcastReceiver instanceof AudioStateReceiver) {
                voiceApp = (AudioStateReceiver) wrapper.broadcastReceiver;
            }
        }
        assertArrayEquals(new byte[]{1, 2, 3}, voiceApp.getAudio());
    }
}

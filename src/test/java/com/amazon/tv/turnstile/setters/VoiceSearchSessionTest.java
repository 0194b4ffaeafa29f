package com.amazon.tv.turnstile.setters;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.LocalServerSocket;
import android.net.LocalSocket;

import com.amazon.tv.turnstile.DeviceHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** The voice session's error paths (voice audio end to end: websocket.ClientSocketServerTest). */
@RunWith(RobolectricTestRunner.class)
public class VoiceSearchSessionTest {
    private final DeviceHost host = new DeviceHost();

    @Before
    public void setUp() {
        host.launch();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void failedAcceptLeavesNoStartTimeoutBehind() throws Exception {
        VoiceSearchSession session = new VoiceSearchSession(event -> { }) {
            @Override
            LocalServerSocket createServerSocket() throws IOException {
                return new LocalServerSocket("com.amazon.tv.turnstile.socket.localServer") {
                    @Override
                    public LocalSocket accept() throws IOException {
                        throw new IOException("accept failed");
                    }
                };
            }
        };
        assertFalse(session.startVoiceSearch("phone"));
        // Past the start timeout: the session is still idle, so any client may stop it.
        Thread.sleep(2000);
        assertTrue(session.stopVoiceSearch("another phone"));
    }
}

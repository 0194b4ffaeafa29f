/*
 * Exercises the phone API's remote handlers against the device-control service run by DeviceHost.
 * Capability and ring requests are built as PhoneRequest objects and passed straight to
 * ActionHandler and RingRemotesHandler inside DeviceControlHost.serve, and the ring is then read
 * back from the started CapabilityApiService. Another test round-trips capability messages through
 * a Parcel and Java serialization, and the last shows the remote count is left out when nothing
 * runs the capability API.
 */
package com.amazon.tv.turnstile.remote;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.amazon.tv.devicecontrol.api.CapabilityApiService;
import com.amazon.tv.devicecontrol.commons.Dtos;
import com.amazon.tv.devicecontrol.commons.capability.Context;
import com.amazon.tv.devicecontrol.commons.capability.DefaultPayload;
import com.amazon.tv.devicecontrol.commons.capability.DirectiveMessage;
import com.amazon.tv.devicecontrol.commons.capability.Endpoint;
import com.amazon.tv.turnstile.DeviceControlHost;
import com.amazon.tv.turnstile.DeviceHost;
import com.amazon.tv.turnstile.PhoneRequest;
import com.amazon.tv.turnstile.handlers.ActionHandler;
import com.amazon.tv.turnstile.handlers.RingRemotesHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.Map;

/** Ringing the remotes and counting them, through the device-control service's capability API. */
@RunWith(RobolectricTestRunner.class)
public class RemoteRingerTest {
    /**
     * A new host per test instance, launched in setUp and stopped in tearDown.
     */
    private final DeviceHost host = new DeviceHost();

    @Before
    public void setUp() {
        host.launch();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private static String capabilities() {
        // A GET with no query and no body; the handler is given a null first argument and an empty
        // map, and its reply is read back as text.
        return PhoneRequest.text(new ActionHandler().get(null, Map.of(), new PhoneRequest("/v1/FireTV/", null, null)));
    }

    @Test
    public void remotesAreCountedAndRung() throws Exception {
        assertEquals("{\"volumeControlAvailable\":true,\"ringableRemoteCount\":1}",
                DeviceControlHost.serve(host, RemoteRingerTest::capabilities));
        // The empty body makes this PhoneRequest a POST with no content.
        assertEquals("{\"description\":\"OK\"}", DeviceControlHost.serve(host, () -> PhoneRequest.text(
                new RingRemotesHandler().post(null, Map.of(), new PhoneRequest("/v1/FireTV/ringRemotes", null, "")))));

        // The started service instance is fetched so the rings it recorded can be checked.
        CapabilityApiService capabilityApi = (CapabilityApiService) host.services.get(CapabilityApiService.class).get();
        // The ring arrives asynchronously, so started services run every 10 ms until a ring shows
        // up or five seconds pass; the assertion then reports whatever was recorded.
        for (long end = System.currentTimeMillis() + 5000;
                capabilityApi.getRings().isEmpty() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            host.runStartedServices();
        }
        assertEquals(List.of("remote-1"), capabilityApi.getRings());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void capabilityMessagesSurviveParcelsAndSerialization() throws Exception {
        Context.Property<String> property = new Context.Property<>();
        property.setValue("OK");
        Context context = new Context();
        context.setProperties(List.of(property));
        DirectiveMessage<DefaultPayload> message = DirectiveMessage.<DefaultPayload>builder().context(context).build();
        // The message and the endpoint are written into one parcel in turn, so they must be read
        // back in that same order.
        Parcel parcel = Parcel.obtain();
        message.writeToParcel(parcel, 0);
        Endpoint.builder().endpointId("remote-1").build().writeToParcel(parcel, 0);
        // Rewinds to the start so reading begins at the first object written.
        parcel.setDataPosition(0);
        Context read = DirectiveMessage.CREATOR.createFromParcel(parcel).getContext();
        assertEquals("OK", ((Context.Property<String>) read.getProperties().get(0)).getValue());
        assertEquals("remote-1", Endpoint.CREATOR.createFromParcel(parcel).getEndpointId());

        Dtos.JsonPayload payload = new Dtos.JsonPayload();
        payload.put("volume", 5);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(message);
            out.writeObject(payload);
        }
        // Objects come back in write order: the message first, then the payload.
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        assertEquals("OK", ((DirectiveMessage<DefaultPayload>) in.readObject()).getContext().getProperties().get(0).getValue());
        assertEquals(5, ((Dtos.JsonPayload) in.readObject()).getInt("volume"));
    }

    @Test
    public void noCountWhenTheCapabilityApiDoesNotAnswer() {
        // Nothing runs the started capability API meanwhile, so its reply never comes.
        assertEquals("{\"volumeControlAvailable\":true}", capabilities());
    }
}

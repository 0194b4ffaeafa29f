// Stand-in for the capability API of the TV's device-control service (discovery, ringing remotes).
package com.amazon.tv.devicecontrol.api;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.amazon.tv.devicecontrol.commons.capability.DirectiveMessage;
import com.amazon.tv.devicecontrol.commons.capability.Event;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the capability API of the TV's device-control service (component
 * com.amazon.tv.devicecontrol/.api.CapabilityApiService, started with the action
 * com.amazon.tv.devicecontrol.api.CAPABILITY_API). Each start carries a directive
 * ("directiveRequest") and a Messenger ("intentHandlerMessenger") that gets the reply: a Message
 * whose data holds the reply event as JSON ("directiveEvent") with its namespace and name.
 * Alexa.Discovery/Discover is answered with the endpoints (remotes and other devices) listed in
 * the data file /devicecontrol/endpoints.json on the class path, a JSON array of endpoints as the
 * service reports them; Alexa.Location.Tracker/StartLocatorSignal for one of them rings it (logged
 * and kept); anything else gets an Alexa/ErrorResponse with a type and a message.
 */
public class CapabilityApiService extends Service {
    private static final String TAG = "CapabilityApiService";

    private JsonArray endpoints;
    private final List<String> rings = Collections.synchronizedList(new ArrayList<>());

    @Override
    public void onCreate() {
        super.onCreate();
        try (InputStream in = CapabilityApiService.class.getResourceAsStream("/devicecontrol/endpoints.json")) {
            endpoints = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DirectiveMessage<?> directive = intent.getParcelableExtra("directiveRequest");
        Messenger replyTo = intent.getParcelableExtra("intentHandlerMessenger");
        Event<?> event = directive.getEvent();
        String directiveName = event.getHeader().getNamespace() + "/" + event.getHeader().getName();
        Log.i(TAG, "directive " + directiveName);
        JsonObject payload = new JsonObject();
        if (directiveName.equals("Alexa.Discovery/Discover")) {
            payload.add("endpoints", endpoints);
            reply(replyTo, "Alexa.Discovery", "Discover.Response", payload);
        } else if (directiveName.equals("Alexa.Location.Tracker/StartLocatorSignal")
                && isListed(event.getEndpoint().getEndpointId())) {
            String endpoint = event.getEndpoint().getEndpointId();
            Log.i(TAG, "ringing " + endpoint + " " + event.getPayload());
            rings.add(endpoint);
            reply(replyTo, "Alexa", "Response", payload);
        } else {
            payload.addProperty("type", directiveName.startsWith("Alexa.Location.Tracker/")
                    ? "NO_SUCH_ENDPOINT" : "INVALID_DIRECTIVE");
            payload.addProperty("message", "cannot handle " + directiveName);
            reply(replyTo, "Alexa", "ErrorResponse", payload);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** The ids of the endpoints rung so far, oldest first. */
    public List<String> getRings() {
        return new ArrayList<>(rings);
    }

    private boolean isListed(String endpointId) {
        for (int i = 0; i < endpoints.size(); i++) {
            if (endpoints.get(i).getAsJsonObject().get("endpointId").getAsString().equals(endpointId)) {
                return true;
            }
        }
        return false;
    }

    private static void reply(Messenger replyTo, String namespace, String name, JsonObject payload) {
        JsonObject header = new JsonObject();
        header.addProperty("namespace", namespace);
        header.addProperty("name", name);
        header.addProperty("payloadVersion", "3");
        JsonObject event = new JsonObject();
        event.add("header", header);
        event.add("payload", payload);
        JsonObject message = new JsonObject();
        message.add("event", event);

        Bundle data = new Bundle();
        data.putString("directiveEvent", message.toString());
        data.putString("namespace", namespace);
        data.putString("name", name);
        Message reply = Message.obtain();
        reply.setData(data);
        try {
            replyTo.send(reply);
        } catch (RemoteException e) {
            Log.w(TAG, "the caller is gone", e);
        }
    }
}

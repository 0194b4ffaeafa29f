/*
 * Sends a directive to the capability service and turns the reply into a callback. send builds a
 * Handler that waits for the reply and arms a timeout on it. It then puts the request and a
 * Messenger for that handler into a Bundle and starts the service with it. When a reply arrives,
 * the handler cancels the timeout and reports either an error payload, a parsed response or an
 * error code. If the timeout runs first, it reports MESSENGER_TIMED_OUT.
 */
package com.amazon.tv.devicecontrol.api.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.amazon.tv.devicecontrol.dummy.ErrorCode;
import com.amazon.tv.devicecontrol.dummy.ErrorInfo;
import com.amazon.tv.devicecontrol.api.callback.MessageRequest;
import com.amazon.tv.devicecontrol.api.callback.MessageSender;
import com.amazon.tv.devicecontrol.api.callback.MessageCallback;
import com.amazon.tv.devicecontrol.api.transport.CapabilityApiClient;
import com.amazon.tv.devicecontrol.api.serialization.Serializer;
import com.amazon.tv.devicecontrol.api.serialization.StringUtils;
import com.amazon.tv.devicecontrol.commons.capability.DirectiveMessage;
import com.amazon.tv.devicecontrol.commons.capability.ErrorPayload;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class MessageTransport implements MessageSender {
    private final Context context;
    private final CapabilityApiClient apiClient;
    private final Serializer serializer;

    public MessageTransport(Context context, CapabilityApiClient apiClient, Serializer serializer) {
        this.context = context;
        this.apiClient = apiClient;
        this.serializer = serializer;
    }

    private Handler.Callback createCallback(final MessageCallback callback, final Type responseType, final Runnable timeoutRunnable) {
        return new Handler.Callback() {
            public boolean handleMessage(Message message) {
                // Removes the pending timeout from the handler this reply was delivered to, so a
                // reply that arrives in time is not followed by MESSENGER_TIMED_OUT.
                message.getTarget().removeCallbacks(timeoutRunnable);
                Log.i("DCSAPI:MessageTransport", "Message Received for Capability API");
                String response = apiClient.readString(message, "directiveEvent");
                // A null or empty "directiveEvent" skips all parsing and ends in NO_DATA_RECEIVED.
                if (StringUtils.isNotEmpty(response)) {
                    String namespace = apiClient.readString(message, "namespace");
                    String name = apiClient.readString(message, "name");
                    // A reply with namespace "Alexa" and name "ErrorResponse" is parsed as a
                    // DirectiveMessage of ErrorPayload, whatever responseType the request asked
                    // for. Its type and message become the ErrorInfo.
                    if (isAlexaErrorResponse(namespace, name)) {
                        DirectiveMessage<ErrorPayload> directiveMessage = serializer.fromJson(response, errorResponseType());
                        if (directiveMessage != null) {
                            ErrorPayload errorPayload = directiveMessage.getEvent().getPayload();
                            callback.onError(new ErrorInfo(errorPayload.getType(), errorPayload.getMessage()));
                        } else {
                            callback.onError(new ErrorInfo(ErrorCode.INVALID_DATA_RECEIVED));
                        }
                        return true;
                    }
                    // Parsed with the request's responseType; the result reaches onResponse only
                    // when it is non-null.
                    DirectiveMessage directiveMessage = serializer.fromJson(response, responseType);
                    if (directiveMessage != null) {
                        callback.onResponse(directiveMessage);
                        return true;
                    }
                    callback.onError(new ErrorInfo(ErrorCode.INVALID_DATA_RECEIVED));
                    return true;
                }
                callback.onError(new ErrorInfo(ErrorCode.NO_DATA_RECEIVED));
                // Every path returns true, which tells the Handler the message was consumed.
                return true;
            }
        };
    }

    private Runnable createTimeoutRunnable(final MessageCallback callback) {
        return new Runnable() {
            public void run() {
                Log.w("DCSAPI:MessageTransport", "Timeout waiting for api response.");
                callback.onError(new ErrorInfo(ErrorCode.MESSENGER_TIMED_OUT));
            }
        };
    }

    private Type errorResponseType() {
        // An anonymous TypeToken subclass keeps the generic argument ErrorPayload, which a plain
        // class literal would lose.
        return new TypeToken<DirectiveMessage<ErrorPayload>>() {}.getType();
    }

    private boolean isAlexaErrorResponse(String namespace, String name) {
        return "Alexa".equals(namespace) && "ErrorResponse".equals(name);
    }

    private Intent buildIntent(MessageRequest request) {
        Runnable timeoutRunnable = createTimeoutRunnable(request.getMessageCallback());
        Handler.Callback messengerCallback = createCallback(request.getMessageCallback(), request.getResponseType(), timeoutRunnable);
        // The timeout is posted as the handler is created, before the intent goes out, so the
        // clock starts here. For example, with 5000 ms and no reply handled within 5 s, the
        // callback gets MESSENGER_TIMED_OUT.
        Handler messageHandler = apiClient.createDelayedHandler(messengerCallback, Long.valueOf(request.getResponseTimeoutInMs()), timeoutRunnable);
        Bundle bundle = apiClient.createBundle(messageHandler, request.getRequestPayload());
        return apiClient.createIntent(bundle);
    }

    @Override
    public void send(MessageRequest request) {
        Intent intent = buildIntent(request);
        // startService delivers the bundle, and replies are expected on the Messenger that the
        // bundle carries.
        context.startService(intent);
    }

}

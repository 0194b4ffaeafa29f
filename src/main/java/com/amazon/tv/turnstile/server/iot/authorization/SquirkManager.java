/*
 * Drives one keyboard session at a time through authorization. A connection request is checked
 * against stored rejected tokens and approved ids, a target state is stored, and the IoT
 * connection is opened. onConnected replays that target through switchState, which sends the
 * matching keyboard-state payload and then either stays in AUTHORIZED or PENDING_AUTHORIZATION or
 * falls through to UNKNOWN, which tears the session down. While the session is
 * PENDING_AUTHORIZATION, keyboard status updates carry the user's consent, which is persisted and
 * becomes AUTHORIZED or UNAUTHORIZED. A processing flag refuses new requests until the session
 * reaches AUTHORIZED or UNKNOWN.
 */
package com.amazon.tv.turnstile.server.iot.authorization;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.event.analytics.SquirkManagerEvent;
import com.amazon.tv.turnstile.event.analytics.SquirkManagerEventMetric;
import com.amazon.tv.turnstile.remote.TurnstileUtils;
import com.amazon.tv.turnstile.server.iot.IoTClientService;
import com.amazon.tv.turnstile.server.iot.keyboard.KeyboardMessageFactory;
import com.amazon.tv.turnstile.server.iot.connection.Mqtt5ConnectionManager;
import com.amazon.tv.turnstile.server.iot.keyboardstatus.KeyboardStatusManager;
import com.amazon.tv.turnstile.server.iot.keyboardstatus.KeyboardStatusParams;
import com.amazon.tv.turnstile.server.iot.input.KeyboardTextSender;
import com.amazon.tv.turnstile.authorization.SessionInfo;

public class SquirkManager implements Mqtt5ConnectionManager.Listener, KeyboardStatusManager.StatusListener {

    private static final String TAG = "e";

    private final Context context;
    private final Mqtt5ConnectionManager iotConnection;
    private final KeyboardStatusManager keyboardStatusManager;
    private final AuthorizationStore authorizationStore;
    private final KeyboardTextSender keyboardTextSender;
    private final ConnectionState connectionState;
    private final KeyboardMessageFactory keyboardMessageFactory;
    private final MetricRecorder metricRecorder;

    /**
     * Set when a request is accepted. It is cleared only on reaching AUTHORIZED or UNKNOWN, so any
     * request arriving in between is refused.
     */
    private boolean processing = false;
    /**
     * Counts every call to handleConnectionRequest, refused ones included. stopServices issues
     * that many stopService calls and then sets it back to zero.
     */
    private int serviceStartCount = 0;
    /**
     * Compared by refreshPin against previousConnectionId to decide whether the current PIN can be
     * reused.
     */
    private String currentConnectionId = "";
    private String previousConnectionId = "";
    private SessionInfo request;
    /**
     * PIN shown while consent is pending. It is null until first needed and is cleared once a
     * consent answer arrives.
     */
    private String pin;

    public SquirkManager(
            Context context,
            Mqtt5ConnectionManager iotConnection,
            KeyboardStatusManager keyboardStatusManager,
            AuthorizationStore authorizationStore,
            KeyboardTextSender keyboardTextSender,
            ConnectionState connectionState,
            KeyboardMessageFactory keyboardMessageFactory,
            MetricRecorder metricRecorder) {
        this.context = context;
        this.iotConnection = iotConnection;
        this.keyboardStatusManager = keyboardStatusManager;
        this.authorizationStore = authorizationStore;
        this.keyboardTextSender = keyboardTextSender;
        this.connectionState = connectionState;
        this.keyboardMessageFactory = keyboardMessageFactory;
        this.metricRecorder = metricRecorder;
    }

    private void recordEvent(SquirkManagerEvent event) {
        metricRecorder.record(new SquirkManagerEventMetric(event));
    }

    /**
     * Stores the new current state before acting, so each recursive call overwrites it. For
     * example, AUTHORIZED with a hidden keyboard records AUTHORIZED and clears processing. It then
     * switches to RESTRICTED, which sends the restricted payload, and then to UNKNOWN, which
     * resets both states and stops the services, leaving the current state at UNKNOWN.
     */
    private void switchState(AuthorizationState nextState) {
        Log.i(TAG, "Switching to: " + nextState);
        connectionState.setCurrentState(nextState);
        switch (nextState) {
            case AUTHORIZED:
                clearProcessing();

                KeyboardStatusParams status = keyboardStatusManager.getKeyboardStatus();
                if (status.isVisible()) {
                    keyboardTextSender.sendText(""); //show blank message on keyboard after user accept
                    sendConnectedPayload(status);
                } else {
                    switchState(AuthorizationState.RESTRICTED);
                }
                break;
            case UNAUTHORIZED:
                sendUnauthorizedPayload();
                switchState(AuthorizationState.UNKNOWN);
                break;
            case RESTRICTED:
                sendRestrictedPayload();
                switchState(AuthorizationState.UNKNOWN);
                break;
            case PENDING_AUTHORIZATION:
                // The same PIN goes to the keyboard through sendPinRequest and to the peer in the
                // pending payload.
                if (keyboardStatusManager.getKeyboardStatus().isVisible()) { // if the keyboard is visible
                    refreshPin();
                    keyboardStatusManager.sendPinRequest(pin);
                    sendPendingPayload(pin);
                } else {
                    // hidden keyboard is handled like the restricted state
                    sendRestrictedPayload();
                    switchState(AuthorizationState.UNKNOWN);
                }
                break;
            case UNKNOWN:
                // Resets both current and previous state, stops every counted service start, and
                // frees the manager for the next request.
                connectionState.reset();
                resetConnection();
                break;
        }
    }

    private void sendPendingPayload(String token) {
        byte[] payload = keyboardMessageFactory.pendingAuthorizationPayload(token);
        iotConnection.sendPacket(payload);
    }

    /**
     * Runs only while the state is PENDING_AUTHORIZATION. A non-null consent drops the PIN and
     * picks the next state: OPT_IN stores the connection id, OPT_OUT stores the QR token (which
     * also erases all stored ids), and UNKNOWN stores nothing. With no consent, a hidden keyboard
     * ends the session as RESTRICTED and keeps the PIN, while a visible keyboard leaves the state
     * pending until the next update.
     */
    private void handleConsent(KeyboardStatusParams status) {
        ConsentType consent = status.getConsentType();
        AuthorizationState nextState;
        if(consent != null) {
            Log.i(TAG, "Expected consentType and received: " + consent);
            clearPin();
            switch (consent) {
                case OPT_IN:
                    recordEvent(SquirkManagerEvent.CONSENT_OPT_IN);
                    authorizationStore.authorizeConnection(request.getConnectionId());
                    nextState = AuthorizationState.AUTHORIZED;
                    break;
                case OPT_OUT:
                    recordEvent(SquirkManagerEvent.CONSENT_OPT_OUT);
                    authorizationStore.rejectToken(request.getQrToken());
                    nextState = AuthorizationState.UNAUTHORIZED;
                    break;
                case UNKNOWN:
                default:
                    recordEvent(SquirkManagerEvent.CONSENT_UNKNOWN);
                    nextState = AuthorizationState.UNAUTHORIZED;
                    break;
            }
        } else {
            if(!status.isVisible()) {
                Log.i(TAG, "Expected consentType but keyboard got hidden.");
                recordEvent(SquirkManagerEvent.CONSENT_NO_ACTION); // keyboard got hidden -- cancel PIN
                nextState = AuthorizationState.RESTRICTED;
            } else {
                Log.i(TAG, "Expected consentType, but received empty payload.");
                return;
            }
        }
        switchState(nextState);
    }

    /**
     * The stored state is what onConnected switches to once the connection comes up.
     */
    private void updatePreviousAndConnect(AuthorizationState state) {
        connectionState.setPreviousState(state);
        iotConnection.connect(request);
    }

    /**
     * Moves the last accepted id into previousConnectionId. It runs once per accepted request,
     * before any PIN is drawn.
     */
    private void rememberConnectionId(String currentConnectionId) {
        this.previousConnectionId = this.currentConnectionId;
        this.currentConnectionId = currentConnectionId;
    }

    private void sendConnectedPayload(KeyboardStatusParams status) {
        byte[] payload = keyboardMessageFactory.connectedPayload(status);
        iotConnection.sendPacket(payload);
    }

    /**
     * Stores AUTHORIZED as the state to restore, so that onDisconnected reconnects instead of
     * tearing down.
     */
    private void markAuthorized() {
        connectionState.setPreviousState(AuthorizationState.AUTHORIZED);
        iotConnection.disconnect();
    }

    private void clearPreviousState() {
        connectionState.setPreviousState(AuthorizationState.UNKNOWN);
    }

    private void resetConnection() {
        stopServices();
        clearProcessing();
    }

    /**
     * If a session is already up, a rejected token is only recorded and logged. Otherwise the
     * connection opens just to deliver the failure payload, after which UNAUTHORIZED falls through
     * to UNKNOWN.
     */
    private void rejectTokenConnection() {
        if (hasActiveConnection()) {
            recordEvent(SquirkManagerEvent.CONNECTION_REJECTED_TOKEN_ACTIVE);
            Log.i(TAG, "Connection is ignored due to revoked token.");
        } else {
            recordEvent(SquirkManagerEvent.CONNECTION_REJECTED_TOKEN);
            updatePreviousAndConnect(AuthorizationState.UNAUTHORIZED);
        }
    }

    /**
     * With no live session, the connection opens in PENDING_AUTHORIZATION so that the user is
     * asked for consent.
     */
    private void handleUnauthorizedAttempt() {
        if (hasActiveConnection()) {
            recordEvent(SquirkManagerEvent.CONNECTION_UNAUTHORIZED_ACTIVE);
            Log.i(TAG, "Connection is ignored due to unauthorized connection attempt while there is an active connection.");
        } else {
            recordEvent(SquirkManagerEvent.CONNECTION_UNAUTHORIZED);
            updatePreviousAndConnect(AuthorizationState.PENDING_AUTHORIZATION);
        }
    }

    /**
     * If a session is live, an approved id for the same session is switched to AUTHORIZED in place
     * without reconnecting, while a different session takes over through switchConnection. With no
     * live session, the connection is opened first.
     */
    private void handleAuthorizedConnection() {
        if (hasActiveConnection()) {
            if (isSameConnection()) {
                recordEvent(SquirkManagerEvent.CONNECTION_AUTHORIZED_SAME);
                switchState(AuthorizationState.AUTHORIZED);
            } else {
                recordEvent(SquirkManagerEvent.CONNECTION_AUTHORIZED_SWITCH);
                switchConnection();
            }
        } else {
            recordEvent(SquirkManagerEvent.CONNECTION_AUTHORIZED);
            updatePreviousAndConnect(AuthorizationState.AUTHORIZED);
        }
    }

    /**
     * Tells the current peer it is disconnected, then disconnects. onDisconnected sees the stored
     * AUTHORIZED and reconnects using the new request already held in this.request.
     */
    private void switchConnection() {
        sendDisconnectedPayload();
        markAuthorized();
    }

    private void sendUnauthorizedPayload() {
        byte[] payload = keyboardMessageFactory.authenticationFailurePayload();
        iotConnection.sendPacket(payload);
    }

    private void sendRestrictedPayload() {
        byte[] payload = keyboardMessageFactory.restrictedStatePayload();
        iotConnection.sendPacket(payload);
    }

    private void sendDisconnectedPayload() {
        byte[] payload = keyboardMessageFactory.disconnectedPayload();
        iotConnection.sendPacket(payload);
    }

    /**
     * serviceStartCount and processing are read and written only inside these synchronized
     * methods, which share this object's monitor.
     */
    private synchronized void incrementServiceCount() {
        serviceStartCount++;
    }

    private synchronized void markProcessing() {
        this.processing = true;
    }

    private synchronized void clearProcessing() {
        this.processing = false;
    }

    private synchronized boolean isIdle() {
        return !processing;
    }

    private boolean hasActiveConnection() {
        return iotConnection.isConnected();
    }

    /**
     * this.request already holds the incoming request when this runs, so it compares the new
     * request with the session the connection currently reports. It returns false if no request
     * has been stored.
     */
    private boolean isSameConnection() {
        return request != null && request.equals(iotConnection.getConnectionInfo());
    }

    private synchronized void stopServices() {
        for (int i = 0; i < serviceStartCount; i++) {
            context.stopService(new Intent(context, IoTClientService.class));
        }
        serviceStartCount = 0;
    }

    private void refreshPin() {
        // A new PIN is drawn when the accepted id differs from the one before it or when no PIN is
        // held. For example, ids A then A with no consent in between keep the first PIN, while A
        // then B draws a new one. Because pin starts null, the first call always draws one.
        if (!currentConnectionId.equals(previousConnectionId) || pin == null) {
            this.pin = TurnstileUtils.randomPin();
        }
    }

    private void clearPin() {
        pin = null;
    }

    @Override
    public void onConnected() {
        // The argument is read before clearPreviousState runs, so the stored target is replayed
        // once and then reset to UNKNOWN.
        switchState(this.connectionState.getPreviousState());
        clearPreviousState();
    }

    public void handleConnectionRequest(SessionInfo request) {
        // Counted before the idle check, so refused requests are also covered by the stopService
        // calls in stopServices.
        incrementServiceCount();
        if (isIdle()) { //only work if previous token is terminated
            markProcessing();
            // The id shift and the stored request must be in place before the branches below,
            // because those branches connect with this.request and compare it to the live session.
            // The rejected-token check comes first, so it wins even for an approved id.
            rememberConnectionId(request.getConnectionId());
            this.request = request;
            keyboardStatusManager.requestStatus();
            if (authorizationStore.isRejected(request.getQrToken())) {
                rejectTokenConnection();
            } else if (authorizationStore.isAuthorized(request.getConnectionId())) {
                handleAuthorizedConnection();
            } else {
                handleUnauthorizedAttempt();
            }
        } else {
            recordEvent(SquirkManagerEvent.REJECT_REQUEST);
            Log.i(TAG, "Ignore received request - there is another request processing already.");
        }
    }

    @Override
    public void onStatusChanged(KeyboardStatusParams status) {
        // Only PENDING_AUTHORIZATION and AUTHORIZED react to updates. While AUTHORIZED, each
        // update either resends the connected payload with the new layout and label or, if the
        // keyboard became restricted, ends the session through RESTRICTED.
        AuthorizationState currentState = this.connectionState.getCurrentState();

        if (AuthorizationState.PENDING_AUTHORIZATION.equals(currentState)) {
            handleConsent(status);
        } else if (AuthorizationState.AUTHORIZED.equals(currentState)){
            if (status.isRestricted())
                switchState(AuthorizationState.RESTRICTED);
            else
                sendConnectedPayload(status);
        }
        //If keyboard is restricted due to any reason, sends no response.
    }

    @Override
    public void onConnectionFailed() {
        // A failed connect sends the failure payload and then tears the session down through
        // UNKNOWN.
        switchState(AuthorizationState.UNAUTHORIZED);
    }

    @Override
    public void onDisconnected() {
        // A stored AUTHORIZED, set by markAuthorized or by a connect that has not yet completed,
        // reopens the connection with the current request. Any other stored state tears the
        // session down through UNKNOWN.
        AuthorizationState previousState = this.connectionState.getPreviousState();
        if (AuthorizationState.AUTHORIZED.equals(previousState))
            updatePreviousAndConnect(previousState);
        else
            switchState(AuthorizationState.UNKNOWN);
    }

    /**
     * Listeners are registered before each component starts. The encrypted preferences are opened
     * last, so store reads before this point use the injected preferences.
     */
    public void start(){
        keyboardStatusManager.setListener(this);
        keyboardStatusManager.start();
        iotConnection.setListener(this);
        iotConnection.start();
        authorizationStore.initEncryptedPreferences();
    }

    public void stop() {
        Log.i(TAG, "Destroying SquirkManager...");
        keyboardStatusManager.stop();
        iotConnection.disconnect();
    }

}

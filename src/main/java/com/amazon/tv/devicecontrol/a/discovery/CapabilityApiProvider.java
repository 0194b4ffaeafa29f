package com.amazon.tv.devicecontrol.a.discovery;

import android.content.Context;

import com.amazon.tv.devicecontrol.api.transport.CapabilityApiClient;
import com.amazon.tv.devicecontrol.api.message.MessageTransport;
import com.amazon.tv.devicecontrol.api.serialization.Serializer;
import com.amazon.tv.devicecontrol.commons.transport.DefaultMessagingFactory;
import com.amazon.tv.devicecontrol.commons.transport.MessagingFactory;

public class CapabilityApiProvider {

    /**
     * A new messaging factory per call, so each initialize gets its own transport stack.
     */
    private MessagingFactory createMessagingFactory() {
        return new DefaultMessagingFactory();
    }

    /**
     * Builds the message transport and hands a discovery action to the executor.
     * Discover the endpoints
     *
     * @param context  app or activity context
     * @param executor runs the discover action
     */
    public void initialize(final Context context, final DiscoveryExecutor executor) {
        Serializer serializer = new Serializer.Builder().build();

        MessageTransport client = new MessageTransport(context,
                                                    new CapabilityApiClient(createMessagingFactory()),
                                                    serializer);

        // The action keeps this transport and passes it to every capability it creates, so all
        // operations share this client.
        executor.execute(new DiscoverEndpointsAction(client));
    }
}

/*
 * Runs a TLS MQTT broker for tests as a child mosquitto process and offers Phone clients that talk
 * to it. install() copies the active trust store, adds the test CA under a fixed alias and points
 * the javax.net.ssl properties at the copy. start() calls it first, writes a mosquitto config for
 * a free loopback port, launches the broker and waits for its log to show it running before
 * publishing the port in aws.iot.mqtt.port. A daemon thread copies broker output into log
 * throughout, and close() stops the broker and clears the port property, so start and close pair
 * up.
 */
package com.amazon.tv.turnstile;

import org.eclipse.paho.mqttv5.client.IMqttToken;
import org.eclipse.paho.mqttv5.client.MqttCallback;
import org.eclipse.paho.mqttv5.client.MqttClient;
import org.eclipse.paho.mqttv5.client.MqttConnectionOptions;
import org.eclipse.paho.mqttv5.client.MqttDisconnectResponse;
import org.eclipse.paho.mqttv5.client.persist.MemoryPersistence;
import org.eclipse.paho.mqttv5.common.MqttException;
import org.eclipse.paho.mqttv5.common.MqttMessage;
import org.eclipse.paho.mqttv5.common.packet.MqttProperties;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The cloud's MQTT endpoint on this machine: Debian's mosquitto with TLS on loopback, with the test
 * CA and localhost certificate in src/test/resources/mosquitto. The app trusts that CA through the
 * JVM's trust store (system properties), as the device trusts the cloud's; the port is the setting
 * aws.iot.mqtt.port.
 */
public final class IotHost implements AutoCloseable {
    /**
     * Alias under which the test CA is stored; install() returns early when the trust store
     * already has it, so repeated calls change nothing.
     */
    private static final String CA_ALIAS = "turnstile-test-mqtt-ca";
    private static final String PASSWORD = "changeit";

    public final int port;
    /** What mosquitto logs: connections with their client id and username, subscriptions. */
    public final StringBuffer log = new StringBuffer();
    private final Process broker;

    private IotHost(int port, Process broker) {
        this.port = port;
        this.broker = broker;
    }

    /** Adds the test CA to the JVM's trust store (the one already set, else the JDK's). */
    public static synchronized void install() {
        try {
            // An already configured trust store is extended rather than replaced, so the
            // certificates it already holds stay trusted.
            String current = System.getProperty("javax.net.ssl.trustStore");
            String path = current != null ? current
                    : System.getProperty("java.home") + "/lib/security/cacerts";
            char[] password = System.getProperty("javax.net.ssl.trustStorePassword", PASSWORD).toCharArray();
            KeyStore trust = KeyStore.getInstance(KeyStore.getDefaultType());
            try (InputStream in = new FileInputStream(path)) {
                trust.load(in, password);
            }
            if (trust.containsAlias(CA_ALIAS)) {
                return;
            }
            try (InputStream in = new FileInputStream(file("ca.crt"))) {
                trust.setCertificateEntry(CA_ALIAS, CertificateFactory.getInstance("X.509").generateCertificate(in));
            }
            File store = File.createTempFile("truststore", ".p12");
            store.deleteOnExit();
            try (OutputStream out = new FileOutputStream(store)) {
                trust.store(out, password);
            }
            // JSSE reads these properties when its default SSL context is first created, so
            // install() has to run before the first TLS connection in the process.
            System.setProperty("javax.net.ssl.trustStore", store.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", new String(password));
            System.setProperty("javax.net.ssl.trustStoreType", trust.getType());
        } catch (Exception e) {
            throw new IllegalStateException("Cannot add the test CA to the trust store", e);
        }
    }

    /**
     * Starts mosquitto on a free loopback port and points the app at it. An anonymous broker
     * accepts the app's custom-authorizer username; otherwise every client is NOT_AUTHORIZED.
     */
    public static IotHost start(boolean anonymous) throws Exception {
        install();
        int port;
        // Port 0 asks the OS for a free loopback port; the socket is closed again so mosquitto can
        // bind that port itself.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        Path conf = Files.createTempFile("mosquitto", ".conf");
        conf.toFile().deleteOnExit();
        // As its own user, so that mosquitto started as root can still read the files.
        Files.write(conf, ("user " + System.getProperty("user.name") + "\n"
                + "listener " + port + " 127.0.0.1\n"
                + "cafile " + file("ca.crt") + "\n"
                + "certfile " + file("server.crt") + "\n"
                + "keyfile " + file("server.key") + "\n"
                + "allow_anonymous " + anonymous + "\n"
                + "log_dest stderr\nlog_type all\n").getBytes(StandardCharsets.UTF_8));
        // Merging stderr into stdout lets one reader capture the log that the config sends to
        // stderr.
        Process broker = new ProcessBuilder("mosquitto", "-c", conf.toString()).redirectErrorStream(true).start();
        IotHost host = new IotHost(port, broker);
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(broker.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    host.log.append(line).append('\n');
                }
            } catch (IOException e) {
                host.log.append(e).append('\n');
            }
        }, "mosquitto-log");
        // Daemon so the reader never keeps the JVM alive; log is a StringBuffer because this
        // thread appends while start() and tests read it.
        reader.setDaemon(true);
        reader.start();
        // Polls every 50 ms for mosquitto's running line; the check with i equal to 100, or a dead
        // process, gives up, so after 100 sleeps of 50 ms startup fails at about five seconds.
        for (int i = 0; host.log.indexOf(" running") < 0; i++) {
            if (i == 100 || !broker.isAlive()) {
                // The broker is destroyed before throwing so a half-started process does not
                // linger, and the message carries the whole log.
                broker.destroy();
                throw new IllegalStateException("mosquitto did not start on port " + port + ":\n" + host.log);
            }
            Thread.sleep(50);
        }
        // Set only after the broker reports it is running, so the app never reads a port with
        // nothing listening.
        System.setProperty("aws.iot.mqtt.port", String.valueOf(port));
        return host;
    }

    /** A phone app connected to the broker, which keeps what arrives on the given topic filters as "topic payload". */
    public Phone phone(String... topics) throws MqttException {
        return new Phone(port, topics);
    }

    @Override
    public void close() {
        broker.destroy();
        System.clearProperty("aws.iot.mqtt.port");
    }

    private static String file(String name) throws Exception {
        // A missing resource gives a null URL and a NullPointerException here; the resource must
        // be a plain file, since mosquitto and FileInputStream read it by path.
        URL url = IotHost.class.getResource("/mosquitto/" + name);
        return Paths.get(url.toURI()).toString();
    }

    public static final class Phone implements AutoCloseable {
        public final BlockingQueue<String> received = new LinkedBlockingQueue<>();
        private final MqttClient client;

        Phone(int port, String... topics) throws MqttException {
            // The nanoTime suffix gives each phone its own client id, since an MQTT broker drops
            // an existing session when another client connects with the same id.
            client = new MqttClient("ssl://localhost:" + port, "phone-" + System.nanoTime(), new MemoryPersistence());
            // Only messageArrived does work, appending topic and UTF-8 payload joined by a space;
            // the other callbacks exist because the interface requires them and ignore their
            // events.
            client.setCallback(new MqttCallback() {
                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    received.add(topic + " " + new String(message.getPayload(), StandardCharsets.UTF_8));
                }

                @Override
                public void disconnected(MqttDisconnectResponse response) {
                }

                @Override
                public void mqttErrorOccurred(MqttException exception) {
                }

                @Override
                public void deliveryComplete(IMqttToken token) {
                }

                @Override
                public void connectComplete(boolean reconnect, String serverUri) {
                }

                @Override
                public void authPacketArrived(int reasonCode, MqttProperties properties) {
                }
            });
            client.connect(new MqttConnectionOptions());
            for (String topic : topics) {
                // Subscriptions use QoS 1 and are made after connect, so messages published before
                // this loop ends may not reach received.
                client.subscribe(topic, 1);
            }
        }

        public void publish(String topic, String json) throws MqttException {
            client.publish(topic, json.getBytes(StandardCharsets.UTF_8), 1, false);
        }

        @Override
        public void close() throws MqttException {
            if (client.isConnected()) {
                client.disconnect();
            }
            client.close();
        }
    }
}

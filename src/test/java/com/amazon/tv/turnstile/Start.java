/*
 * Runs the app as one long-lived JUnit test so a driving process can feed it input line by line. A
 * daemon thread copies stdin into a queue and appends a sentinel when input ends or reading fails;
 * the test thread polls that queue, hands each non-blank line to deliver, and after every poll,
 * with or without a line, runs started services and prints newly started activities. Only the
 * sentinel ends the loop, after which the host is stopped, and main exits with 0 on success or 1
 * otherwise.
 */
package com.amazon.tv.turnstile;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The start command: runs the app under Robolectric as the device would, until standard input
 * closes. Each input line delivers an intent as another app on the device would:
 * <pre>
 *   push {"qr_token": ...}                      a service-to-device push
 *   broadcast ACTION [key=value ...]            a broadcast with string extras
 *   work                                        runs the work waiting out its delay now
 * </pre>
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Compared with equals, so an input line holding just a single NUL character would also end
     * the loop.
     */
    private static final String EOF = "\0";

    public static void main(String[] args) {
        System.setProperty("robolectric.logging", "stdout");
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(
                    new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    lines.add(line);
                }
            } catch (Exception e) {
                System.out.println("stdin: " + e);
            }
            // Added after both normal end and failure, so the polling loop always finishes once
            // stdin is done.
            lines.add(EOF);
        }, "stdin");
        // A daemon thread blocked in readLine does not keep the JVM alive after main exits.
        reader.setDaemon(true);
        reader.start();

        DeviceHost host = new DeviceHost();
        System.out.println("app started: " + host.app.getClass().getName());
        host.launch();
        System.out.println("RseService started in the foreground");

        // poll returns null after 50 ms with no input, which never equals the sentinel, so
        // services keep being run while stdin is idle.
        for (String line; !EOF.equals(line = lines.poll(50, TimeUnit.MILLISECONDS)); ) {
            if (line != null && !line.isBlank()) {
                deliver(host, line.trim());
            }
            host.runStartedServices();
            TvAppsHost.printStartedActivities(host.app);
        }
        System.out.println("standard input closed, stopping");
        host.stop();
    }

    private static void deliver(DeviceHost host, String line) {
        String[] words = line.split("\\s+");
        try {
            if (words[0].equals("push")) {
                // Takes the rest of the original line rather than the split words, so spaces
                // inside the JSON survive.
                host.push(line.substring("push".length()).trim());
            } else if (words[0].equals("work")) {
                System.out.println("ran " + androidx.work.WorkManager.getInstance().runPendingWork() + " pending work");
            } else if (words[0].equals("broadcast") && words.length > 1) {
                // For "broadcast ACTION a=1 b=2" the split gives four words and extras gets the
                // two after the action; "broadcast ACTION" alone gives an empty array.
                String[] extras = new String[words.length - 2];
                System.arraycopy(words, 2, extras, 0, extras.length);
                host.broadcast(words[1], extras);
            } else {
                System.out.println("unknown line: " + line);
                // Returns early so an unknown line is not also reported as delivered.
                return;
            }
            System.out.println("delivered: " + line);
        } catch (RuntimeException e) {
            // The failure is printed instead of rethrown, so one bad line does not end the
            // session.
            System.out.println("failed: " + line + ": " + e);
        }
    }
}

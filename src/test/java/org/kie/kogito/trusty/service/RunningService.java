package org.kie.kogito.trusty.service;

import io.quarkus.arc.Arc;
import io.quarkus.runner.ApplicationImpl;
import io.quarkus.runtime.Application;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.extension.AfterAllCallback;
import org.junit.jupiter.api.extension.BeforeAllCallback;
import org.junit.jupiter.api.extension.ExtensionContext;
import org.kie.kogito.trusty.storage.api.model.Decision;

/**
 * Test extension that starts the Infinispan stand-in as a child process and the service in this JVM,
 * through ApplicationImpl as the runnable jar does, both on free ports, and stops both after the class.
 */
public final class RunningService implements BeforeAllCallback, AfterAllCallback {

    private static Process server;
    private static Application application;
    private static int httpPort;

    @Override
    public void beforeAll(ExtensionContext context) throws Exception {
        int serverPort = freePort();
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dport=" + serverPort, "-jar", System.getProperty("stub.server.jar"))
                .redirectErrorStream(true).start();
        BufferedReader output = new BufferedReader(new InputStreamReader(server.getInputStream()));
        // Reads lines until one contains the ready text; a null line means the child closed its
        // output, that is, it exited, so start-up fails.
        for (String line = output.readLine(); line == null || !line.contains("listening on"); line = output.readLine()) {
            if (line == null) {
                throw new IllegalStateException("The Infinispan stand-in did not start");
            }
        }
        // Keeps reading the child's output after the ready line so the pipe cannot fill and stall
        // the child; the thread is a daemon so it does not hold the JVM open.
        Thread drain = new Thread(() -> output.lines().count());
        drain.setDaemon(true);
        drain.start();
        httpPort = freePort();
        // Both properties must be set before start, which reads the configuration at that point.
        System.setProperty("quarkus.http.port", String.valueOf(httpPort));
        System.setProperty("quarkus.infinispan-client.server-list", "127.0.0.1:" + serverPort);
        application = new ApplicationImpl();
        application.start(new String[0]);
    }

    /**
     * Tests also call this to take the server down mid-class; the result of waitFor is not
     * checked, so this returns after at most 30 seconds either way.
     */
    public static void stopServer() throws InterruptedException {
        server.destroy();
        server.waitFor(30, TimeUnit.SECONDS);
    }

    @Override
    public void afterAll(ExtensionContext context) throws InterruptedException {
        // The application is stopped first, while the server it talks to is still up.
        application.stop();
        stopServer();
    }

    public static HttpResponse<String> get(String path) throws IOException, InterruptedException {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + httpPort + path)).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    public static TrustyService trustyService() {
        return Arc.container().instance(TrustyService.class).get();
    }

    /**
     * Every decision built here has succeeded and shares the executor, model and type values that
     * tests assert on.
     */
    public static Decision decision(String executionId, long executionTimestamp) {
        Decision decision = new Decision();
        decision.setExecutionId(executionId);
        decision.setExecutionTimestamp(executionTimestamp);
        decision.setHasSucceeded(true);
        decision.setExecutorName("jdoe");
        decision.setExecutedModelName("loan");
        decision.setExecutionType("DECISION");
        return decision;
    }

    /**
     * Binds port 0 to get a port the system considers free, then closes it so the caller can use
     * the number.
     */
    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}

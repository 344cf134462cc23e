/*
 * Builds the request body handler from the HTTP configuration through VertxHttpRecorder and stores
 * it in the shared startup context under the key proxykey381.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

public class VertxHttpProcessor$bodyHandler165 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        // The two-slot array exists only for this call: slot 0 holds the recorder and slot 1 holds
        // the HTTP configuration.
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] storedResults) {

        storedResults[1] = Config.HttpConfiguration_2;

        VertxHttpRecorder recorder = new VertxHttpRecorder();
        storedResults[0] = recorder;

        context.putValue("proxykey381", recorder.createBodyHandler((HttpConfiguration) storedResults[1]));
    }
}

/*
 * Creates the CORS handler from the HTTP configuration and stores it in the startup context under
 * proxykey374.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

public class VertxHttpProcessor$cors167 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] storedResults) {

        storedResults[1] = Config.HttpConfiguration_2;

        CORSRecorder recorder = new CORSRecorder();
        storedResults[0] = recorder;

        // finalizeRouter186 reads this key to fill its CORS filter, so this task must run before
        // that one, as ApplicationImpl.doStart does.
        context.putValue("proxykey374", recorder.corsHandler((HttpConfiguration) storedResults[1]));
    }
}

/*
 * Calls HttpSecurityRecorder.setupBasicAuth with the HTTP build-time config and stores the
 * returned object under proxykey379, so it can be fetched from the startup context by that key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$initBasicAuth166 implements StartupTask {
    public void deploy_0(StartupContext context, Object[] ____locals) {
        // The config is read from a static field, so no context lookup is needed before the
        // recorder call.
        ____locals[1] = Config.HttpBuildTimeConfig_2;
        ____locals[0] = new HttpSecurityRecorder();
        Object basicAuth = ((HttpSecurityRecorder) ____locals[0]).setupBasicAuth((HttpBuildTimeConfig) ____locals[1]);
        context.putValue("proxykey379", basicAuth);
    }

    @Override
    public void deploy(StartupContext context) {
        deploy_0(context, new Object[2]);
    }
}

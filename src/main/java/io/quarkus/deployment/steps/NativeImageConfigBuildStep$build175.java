/*
 * Enables SSL for native execution by calling SslContextConfigurationRecorder.setSslNativeEnabled
 * with a fixed true; the startup context is neither read nor written.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ssl.SslContextConfigurationRecorder;

public class NativeImageConfigBuildStep$build175 implements StartupTask {
    public void deploy_0(StartupContext context, Object[] ____locals) {
        ____locals[0] = new SslContextConfigurationRecorder();
        ((SslContextConfigurationRecorder) ____locals[0]).setSslNativeEnabled(true);
    }

    @Override
    public void deploy(StartupContext context) {
        deploy_0(context, new Object[1]);
    }
}

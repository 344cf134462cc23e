/*
 * Calls LoggingSetupRecorder.initializeLoggingForImageBuild on a new recorder; it takes no
 * arguments and uses nothing from the startup context, so one slot is enough.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

public class LoggingResourceProcessor$setupLoggingStaticInit163 implements StartupTask {
    public void deploy_0(StartupContext context, Object[] ____locals) {
        ____locals[0] = new LoggingSetupRecorder();
        ((LoggingSetupRecorder) ____locals[0]).initializeLoggingForImageBuild();
    }

    @Override
    public void deploy(StartupContext context) {
        deploy_0(context, new Object[1]);
    }
}

/*
 * Starts runtime logging by calling LoggingSetupRecorder.initializeLogging with the log config,
 * two empty lists and the banner supplier stored under proxykey369. The banner task must therefore
 * run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.ArrayList;
import java.util.List;

public class LoggingResourceProcessor$setupLoggingRuntimeInit171 implements StartupTask {
    public void deploy_0(StartupContext context, Object[] ____locals) {
        ____locals[1] = Config.LogConfig_2;
        // Both lists are passed empty. Slots 3 and 5 alias slots 2 and 4, so six slots are
        // allocated.
        ____locals[2] = new ArrayList();
        ____locals[3] = ____locals[2];
        ____locals[4] = new ArrayList();
        ____locals[5] = ____locals[4];
        ____locals[0] = new LoggingSetupRecorder();
        // The value is cast to RuntimeValue, so the object under proxykey369 must be one or the
        // call fails.
        Object bannerSupplier = context.getValue("proxykey369");
        ((LoggingSetupRecorder) ____locals[0]).initializeLogging((LogConfig) ____locals[1], (List) ____locals[3], (List) ____locals[5], (RuntimeValue) bannerSupplier);
    }

    @Override
    public void deploy(StartupContext context) {
        deploy_0(context, new Object[6]);
    }
}

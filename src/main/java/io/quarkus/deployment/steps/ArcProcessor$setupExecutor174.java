/*
 * Passes the ExecutorService stored under proxykey366 in the startup context to
 * ArcRecorder.initExecutor; the value must already be there and be an ExecutorService, or the cast
 * fails.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ExecutorService;

public class ArcProcessor$setupExecutor174 implements StartupTask {
    public void deploy_0(StartupContext context, Object[] ____locals) {
        ____locals[0] = new ArcRecorder();
        Object executor = context.getValue("proxykey366");
        ((ArcRecorder) ____locals[0]).initExecutor((ExecutorService) executor);
    }

    @Override
    public void deploy(StartupContext context) {
        deploy_0(context, new Object[1]);
    }
}

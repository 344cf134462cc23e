/*
 * Passes the raw command-line arguments supplier from the startup context to
 * ArcRecorder.initCommandLineArgs and stores the result under proxykey377. The bean-container task
 * in this package reads that key, so this task has to run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.function.Supplier;

public class CommandLineArgumentsProcessor$commandLineArgs159 implements StartupTask {
    public void deploy_0(StartupContext context, Object[] ____locals) {
        ____locals[0] = new ArcRecorder();
        Object rawArgs = context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");
        Object commandLineArgsListener = ((ArcRecorder) ____locals[0]).initCommandLineArgs((Supplier) rawArgs);
        context.putValue("proxykey377", commandLineArgsListener);
    }

    @Override
    public void deploy(StartupContext context) {
        deploy_0(context, new Object[1]);
    }
}

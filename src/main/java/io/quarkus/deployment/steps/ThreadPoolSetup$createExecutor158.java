/*
 * Creates the runtime executor by calling ExecutorRecorder.setupRunTime with the shutdown context,
 * the ThreadPoolConfig and launch mode NORMAL. The result is published as "proxykey366", which
 * ResteasyStandaloneBuildStep$boot184 reads and casts to an Executor.
 */
package io.quarkus.deployment.steps;

public class ThreadPoolSetup$createExecutor158 implements io.quarkus.runtime.StartupTask {

    public ThreadPoolSetup$createExecutor158() {}

    @Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
        Object[] tmp = new Object[2];
        deploy_0(context, tmp);
	}

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] tmp) {
        tmp[1] = io.quarkus.runtime.generated.Config.ThreadPoolConfig_2;
        tmp[0] = new io.quarkus.runtime.ExecutorRecorder();
        io.quarkus.runtime.ShutdownContext shutdownContext = (io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext");
        io.quarkus.runtime.ThreadPoolConfig threadPoolConfig = (io.quarkus.runtime.ThreadPoolConfig)tmp[1];
        // valueOf resolves the enum constant by name at run time, so a misspelled name fails with
        // IllegalArgumentException during startup rather than at compile time.
        io.quarkus.runtime.LaunchMode launchMode =  io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        context.putValue("proxykey366",((io.quarkus.runtime.ExecutorRecorder)tmp[0]).setupRunTime(shutdownContext, threadPoolConfig, launchMode));

    }
}

/*
 * Configures Vert.x by calling VertxCoreRecorder.configureVertx with the VertxConfiguration,
 * launch mode NORMAL and the shutdown context, and stores the result under "proxykey356". Both
 * ResteasyStandaloneBuildStep$boot184 and SyntheticBeansProcessor$initRuntime177 read that key, so
 * this task must deploy before them.
 */
package io.quarkus.deployment.steps;

public class VertxCoreProcessor$build160 implements io.quarkus.runtime.StartupTask {

    public VertxCoreProcessor$build160() {}

    @Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
        Object[] tmp = new Object[2];
        deploy_0(context, tmp);
	}

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] tmp) {
        // This reads the same static config field, VertxConfiguration_2, that
        // VertxCoreProcessor$eventLoopCount161 uses, so both tasks see one configuration object.
        tmp[1] = io.quarkus.runtime.generated.Config.VertxConfiguration_2;
        tmp[0] = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        io.quarkus.vertx.core.runtime.config.VertxConfiguration vertxConfiguration = (io.quarkus.vertx.core.runtime.config.VertxConfiguration)tmp[1];
        io.quarkus.runtime.LaunchMode launchMode =  io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        io.quarkus.runtime.ShutdownContext shutdownContext = (io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext");
        context.putValue("proxykey356",((io.quarkus.vertx.core.runtime.VertxCoreRecorder)tmp[0]).configureVertx(vertxConfiguration, launchMode, shutdownContext));

    }
}

/*
 * Computes the event loop thread count with calculateEventLoopThreads from VertxConfiguration and
 * stores it under "proxykey353". None of the tasks shown here reads that key.
 */
package io.quarkus.deployment.steps;

public class VertxCoreProcessor$eventLoopCount161 implements io.quarkus.runtime.StartupTask {

    public VertxCoreProcessor$eventLoopCount161() {}

    @Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
        Object[] tmp = new Object[2];
        deploy_0(context, tmp);
	}

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] tmp) {
        // This is the same static config field that VertxCoreProcessor$build160 passes to
        // configureVertx.
        tmp[1] = io.quarkus.runtime.generated.Config.VertxConfiguration_2;
        tmp[0] = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        io.quarkus.vertx.core.runtime.config.VertxConfiguration vertxConfiguration = (io.quarkus.vertx.core.runtime.config.VertxConfiguration)tmp[1];
        context.putValue("proxykey353",((io.quarkus.vertx.core.runtime.VertxCoreRecorder)tmp[0]).calculateEventLoopThreads(vertxConfiguration));

    }
}

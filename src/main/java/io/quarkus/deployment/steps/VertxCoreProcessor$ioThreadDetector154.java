/*
 * Obtains an I/O thread detector from VertxCoreRecorder.detector and stores it under
 * "proxykey359". It takes no configuration and reads nothing from the startup context.
 */
package io.quarkus.deployment.steps;

public class VertxCoreProcessor$ioThreadDetector154 implements io.quarkus.runtime.StartupTask {

    public VertxCoreProcessor$ioThreadDetector154() {}

    @Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
        Object[] tmp = new Object[1];
        deploy_0(context, tmp);
	}

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] tmp) {
        tmp[0] = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        Object detector = ((io.quarkus.vertx.core.runtime.VertxCoreRecorder)tmp[0]).detector();
        context.putValue("proxykey359",detector);

    }
}

/*
 * Publishes two event loop values from a single VertxCoreRecorder: mainSupplier under
 * "proxykey351" and bossSupplier under "proxykey354". SyntheticBeansProcessor$initStatic178 reads
 * both keys back.
 */
package io.quarkus.deployment.steps;

public class VertxCoreProcessor$eventLoop157 implements io.quarkus.runtime.StartupTask {

    public VertxCoreProcessor$eventLoop157() {}

    @Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
        Object[] tmp = new Object[1];
        deploy_0(context, tmp);
	}

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] tmp) {
        tmp[0] = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        Object mainSupplier = ((io.quarkus.vertx.core.runtime.VertxCoreRecorder)tmp[0]).mainSupplier();
        context.putValue("proxykey351",mainSupplier);
        // Both values come from the same recorder instance in tmp[0].
        Object bossSupplier = ((io.quarkus.vertx.core.runtime.VertxCoreRecorder)tmp[0]).bossSupplier();
        context.putValue("proxykey354",bossSupplier);

    }
}

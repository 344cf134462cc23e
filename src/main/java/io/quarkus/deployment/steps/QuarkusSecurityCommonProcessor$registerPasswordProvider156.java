/*
 * Registers a password provider at startup: deploy allocates a one-slot scratch array, and
 * deploy_0 builds an ElytronCommonRecorder in slot 0 and calls registerPasswordProvider with the
 * ShutdownContext taken from the startup context.
 */
package io.quarkus.deployment.steps;

public class QuarkusSecurityCommonProcessor$registerPasswordProvider156 implements io.quarkus.runtime.StartupTask {

    public QuarkusSecurityCommonProcessor$registerPasswordProvider156() {}

    @Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
        Object[] tmp = new Object[1];
        deploy_0(context, tmp);
	}

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] tmp) {
        tmp[0] = new io.quarkus.elytron.security.common.runtime.ElytronCommonRecorder();
        // The shutdown context is looked up by the interface's fully qualified name rather than by
        // one of the numbered proxy keys that the other tasks use.
        io.quarkus.runtime.ShutdownContext shutdownContext = (io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext");
        ((io.quarkus.elytron.security.common.runtime.ElytronCommonRecorder)tmp[0]).registerPasswordProvider(shutdownContext);

    }
}

/*
 * Registers shutdown listeners: deploy_0 wraps the one object read from "proxykey407" in a list
 * and passes that list, with the ShutdownConfig from the generated config, to
 * ShutdownRecorder.setListeners. The task that stores "proxykey407" has to run before this one.
 */
package io.quarkus.deployment.steps;

public class ShutdownListenerBuildStep$setupShutdown188 implements io.quarkus.runtime.StartupTask {

    public ShutdownListenerBuildStep$setupShutdown188() {}

    @Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
        Object[] tmp = new Object[4];
        deploy_0(context, tmp);
	}

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] tmp) {
        tmp[1] = new java.util.ArrayList();
        // The value is read as a plain Object and added without a cast, so the list always has
        // exactly one element, whatever that value is.
        Object listener = context.getValue("proxykey407");
        java.util.Collection listeners = (java.util.Collection)tmp[1];
        listeners.add(listener);
        tmp[2] = listeners;
        tmp[3] = io.quarkus.runtime.generated.Config.ShutdownConfig_2;
        tmp[0] = new io.quarkus.runtime.shutdown.ShutdownRecorder();
        java.util.List listenerList = (java.util.List)tmp[2];
        io.quarkus.runtime.shutdown.ShutdownConfig shutdownConfig = (io.quarkus.runtime.shutdown.ShutdownConfig)tmp[3];
        ((io.quarkus.runtime.shutdown.ShutdownRecorder)tmp[0]).setListeners(listenerList, shutdownConfig);

    }
}

/*
 * Sets up RESTEasy injection by passing a one-element list holding a ClientProxyUnwrapper,
 * together with the BeanContainer stored under "proxykey392", to
 * ResteasyInjectorFactoryRecorder.setup, and publishes the result as "proxykey397". Whichever task
 * stores "proxykey392" must run before this one, because the container is only read here.
 */
package io.quarkus.deployment.steps;

public class ResteasyCommonProcessor$setupResteasyInjection182 implements io.quarkus.runtime.StartupTask {

    public ResteasyCommonProcessor$setupResteasyInjection182() {}

    @Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
        Object[] tmp = new Object[5];
        deploy_0(context, tmp);
	}

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] tmp) {
        tmp[3] = new java.util.ArrayList();
        tmp[1] = new io.quarkus.arc.runtime.ClientProxyUnwrapper();
        // tmp[2] and tmp[4] only alias tmp[1] and tmp[3], so the list that setup receives is the
        // same ArrayList that the unwrapper was added to.
        tmp[2] = tmp[1];
        ((java.util.Collection)tmp[3]).add(tmp[2]);
        tmp[4] = tmp[3];
        tmp[0] = new io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder();
        io.quarkus.arc.runtime.BeanContainer beanContainer = (io.quarkus.arc.runtime.BeanContainer)context.getValue("proxykey392");
        context.putValue("proxykey397",((io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder)tmp[0]).setup(beanContainer, (java.util.List)tmp[4]));
    }
}

/*
 * Supplies the two Netty event loop group values to ArC for static init. It reads "proxykey354"
 * and "proxykey351", which VertxCoreProcessor$eventLoop157 stores from bossSupplier and
 * mainSupplier, maps them under fixed bean identifiers, and passes the map to
 * ArcRecorder.initStaticSupplierBeans.
 */
package io.quarkus.deployment.steps;

public class SyntheticBeansProcessor$initStatic178 implements io.quarkus.runtime.StartupTask {

    public SyntheticBeansProcessor$initStatic178() {}

    @Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
        Object[] tmp = new Object[3];
        deploy_0(context, tmp);
	}

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] tmp) {
        tmp[1] = new java.util.HashMap();
        // "proxykey354" is the boss value and "proxykey351" is the main value; mixing up the keys
        // would bind the wrong group to each bean identifier.
        Object bossGroup = context.getValue("proxykey354");
        java.util.Map beans = (java.util.Map)tmp[1];
        beans.put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", bossGroup);
        Object mainGroup = context.getValue("proxykey351");
        beans.put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", mainGroup);
        tmp[2] = beans;
        tmp[0] = new io.quarkus.arc.runtime.ArcRecorder();
        java.util.Map beanMap = (java.util.Map)tmp[2];
        ((io.quarkus.arc.runtime.ArcRecorder)tmp[0]).initStaticSupplierBeans(beanMap);

    }
}

/*
 * Supplies runtime-created objects to ArC as synthetic beans. deploy_0 reads the Vert.x value from
 * "proxykey356" and a basic authentication mechanism from "proxykey379", maps each under a fixed
 * bean identifier string, and passes the map to ArcRecorder.initRuntimeSupplierBeans.
 */
package io.quarkus.deployment.steps;

public class SyntheticBeansProcessor$initRuntime177 implements io.quarkus.runtime.StartupTask {

    public SyntheticBeansProcessor$initRuntime177() {}

    @Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
        Object[] tmp = new Object[3];
        deploy_0(context, tmp);
	}

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] tmp) {
        tmp[1] = new java.util.HashMap();
        // "proxykey356" holds what VertxCoreProcessor$build160 stores from configureVertx, and
        // ResteasyStandaloneBuildStep$boot184 casts that same value to a Supplier, so the bean
        // here is that supplier object.
        Object vertx = context.getValue("proxykey356");
        java.util.Map beans = (java.util.Map)tmp[1];
        beans.put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", vertx);
        Object basicAuthMechanism = context.getValue("proxykey379");
        beans.put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", basicAuthMechanism);
        tmp[2] = beans;
        tmp[0] = new io.quarkus.arc.runtime.ArcRecorder();
        java.util.Map beanMap = (java.util.Map)tmp[2];
        ((io.quarkus.arc.runtime.ArcRecorder)tmp[0]).initRuntimeSupplierBeans(beanMap);

    }
}

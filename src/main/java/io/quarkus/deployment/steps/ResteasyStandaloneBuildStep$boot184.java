/*
 * Starts the standalone RESTEasy server at runtime through ResteasyStandaloneRecorder.start, and
 * publishes its result as "proxykey401". deploy_0 collects the start arguments from the startup
 * context: the Vert.x supplier from "proxykey356", the shutdown context, the bean container from
 * "proxykey392" and the executor from "proxykey366". It then adds the HTTP configuration and two
 * fixed flags. "proxykey356" is written by VertxCoreProcessor$build160 and "proxykey366" by
 * ThreadPoolSetup$createExecutor158, so both of those tasks must deploy first.
 */
package io.quarkus.deployment.steps;

public class ResteasyStandaloneBuildStep$boot184 implements io.quarkus.runtime.StartupTask {

    public ResteasyStandaloneBuildStep$boot184() {}

    @Override
	public void deploy(io.quarkus.runtime.StartupContext context) {
        Object[] tmp = new Object[2];
        deploy_0(context, tmp);
	}

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] tmp) {
        tmp[1] = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        tmp[0] = new io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder();
        java.util.function.Supplier vertxSupplier = (java.util.function.Supplier)context.getValue("proxykey356");
        io.quarkus.runtime.ShutdownContext shutdownContext = (io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext");
        io.quarkus.arc.runtime.BeanContainer beanContainer = (io.quarkus.arc.runtime.BeanContainer)context.getValue("proxykey392");
        // The two Boolean arguments are passed by position as false and then true, so swapping
        // these locals changes which start parameter gets which value.
        java.lang.Boolean booleanFalse =  false;
        java.lang.Boolean booleanTrue =  true;
        java.util.concurrent.Executor executor = (java.util.concurrent.Executor)context.getValue("proxykey366");
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = (io.quarkus.vertx.http.runtime.HttpConfiguration)tmp[1];
        context.putValue("proxykey401",((io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder)tmp[0]).start(vertxSupplier, shutdownContext, beanContainer, booleanFalse, booleanTrue, executor, httpConfiguration));

    }
}

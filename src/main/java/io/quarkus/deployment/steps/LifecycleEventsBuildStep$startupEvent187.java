/*
 * Fetches the shutdown context and the bean container that the bean-container task stored under
 * proxykey392, and passes both to ArcRecorder.handleLifecycleEvents; this must run after that
 * task.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class LifecycleEventsBuildStep$startupEvent187 implements StartupTask {
    public void deploy_0(StartupContext context, Object[] ____locals) {
        ____locals[0] = new ArcRecorder();
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        // Both values are cast on the next line; with no catch here, a ClassCastException from
        // either propagates out of deploy.
        Object beanContainer = context.getValue("proxykey392");
        ((ArcRecorder) ____locals[0]).handleLifecycleEvents((ShutdownContext) shutdownContext, (BeanContainer) beanContainer);
    }

    @Override
    public void deploy(StartupContext context) {
        deploy_0(context, new Object[1]);
    }
}

/*
 * Builds the bean container at startup. It gets a container bound to the shutdown context and
 * stores it in the shared StartupContext. It then gathers two values that other tasks stored there
 * into a list, and fills a fixed set of type names. All three go to initBeanContainer, and the
 * result is stored under proxykey392. The ____locals array carries values between steps, and each
 * slot is written before it is read. Any Throwable, checked or not, leaves deploy_0 unchanged
 * through sneakyThrow.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public class ArcProcessor$generateResources179 implements StartupTask {
    public void deploy_0(StartupContext context, Object[] ____locals) {
        try {
            ____locals[0] = new ArcRecorder();
            // The value under this key is cast to ShutdownContext on the next line; if it is of
            // another type, the ClassCastException is caught below and rethrown as is.
            Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            Object arcContainer = ((ArcRecorder) ____locals[0]).getContainer((ShutdownContext) shutdownContext);
            // Stored under proxykey390 so the container can be fetched by that key, as it is again
            // just before initBeanContainer.
            context.putValue("proxykey390", arcContainer);
            ____locals[1] = new ArrayList();
            Object listeners = ____locals[1];
            // proxykey377 holds what the command-line arguments task stores, so that task has to
            // run before this one.
            Object commandLineArgsListener = context.getValue("proxykey377");
            ((Collection) listeners).add(commandLineArgsListener);
            Object infinispanListener = context.getValue("proxykey385");
            ((Collection) listeners).add(infinispanListener);
            // Slot 2 is the same list object as slot 1, so initBeanContainer gets the entries in
            // the order added: the proxykey377 value first, then the proxykey385 value.
            ____locals[2] = listeners;
            ____locals[3] = new HashSet();
            // A HashSet keeps each name once and has no order, so reordering the 32 adds below
            // changes nothing.
            Object removedBeanTypes = ____locals[3];
            ((Collection) removedBeanTypes).add("java.lang.Float");
            ((Collection) removedBeanTypes).add("io.quarkus.smallrye.openapi.runtime.OpenApiDocumentProducer");
            ((Collection) removedBeanTypes).add("java.lang.Double");
            ((Collection) removedBeanTypes).add("java.util.OptionalDouble");
            ((Collection) removedBeanTypes).add("io.quarkus.runtime.LaunchMode");
            ((Collection) removedBeanTypes).add("java.util.OptionalInt");
            ((Collection) removedBeanTypes).add("java.lang.Integer");
            ((Collection) removedBeanTypes).add("java.lang.Iterable");
            ((Collection) removedBeanTypes).add("java.util.OptionalLong");
            ((Collection) removedBeanTypes).add("java.lang.Character");
            ((Collection) removedBeanTypes).add("java.lang.Enum");
            ((Collection) removedBeanTypes).add("java.lang.Long");
            ((Collection) removedBeanTypes).add("java.lang.Short");
            ((Collection) removedBeanTypes).add("io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism");
            ((Collection) removedBeanTypes).add("java.lang.Boolean");
            ((Collection) removedBeanTypes).add("io.quarkus.arc.impl.InjectableRequestContextController");
            ((Collection) removedBeanTypes).add("java.lang.Number");
            ((Collection) removedBeanTypes).add("java.lang.Byte");
            ((Collection) removedBeanTypes).add("javax.enterprise.context.control.RequestContextController");
            ((Collection) removedBeanTypes).add("io.smallrye.health.SmallRyeHealthReporter");
            ((Collection) removedBeanTypes).add("io.smallrye.openapi.api.OpenApiDocument");
            ((Collection) removedBeanTypes).add("io.netty.channel.EventLoopGroup");
            ((Collection) removedBeanTypes).add("java.util.Collection");
            ((Collection) removedBeanTypes).add("java.util.Set");
            ((Collection) removedBeanTypes).add("org.eclipse.microprofile.config.Config");
            ((Collection) removedBeanTypes).add("java.io.Serializable");
            ((Collection) removedBeanTypes).add("java.util.List");
            ((Collection) removedBeanTypes).add("io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism");
            ((Collection) removedBeanTypes).add("java.util.Optional");
            ((Collection) removedBeanTypes).add("java.lang.Comparable");
            ((Collection) removedBeanTypes).add("java.lang.Object");
            ((Collection) removedBeanTypes).add("io.quarkus.arc.runtime.LaunchModeProducer");
            ____locals[4] = removedBeanTypes;
            // Re-reads the container from the shared context under the key it was stored at above,
            // instead of using the local value.
            arcContainer = context.getValue("proxykey390");
            // Slot 0 is the recorder created first, so getContainer and initBeanContainer are
            // called on one instance; slots 2 and 4 hold the listener list and the type-name set.
            Object beanContainer = ((ArcRecorder) ____locals[0]).initBeanContainer((ArcContainer) arcContainer, (List) ____locals[2], (Collection) ____locals[4]);
            // The startup-event task reads proxykey392, so it must run after this one.
            context.putValue("proxykey392", beanContainer);
        } catch (Throwable e) {
            // Nothing is wrapped: sneakyThrow throws e itself, and the throw keyword only lets the
            // compiler treat this branch as ending here.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void deploy(StartupContext context) {
        // Five slots cover indices 0 to 4, the highest deploy_0 writes; a shorter array would fail
        // with ArrayIndexOutOfBoundsException.
        deploy_0(context, new Object[5]);
    }
    /**
     * T is inferred as RuntimeException at the call site and the cast is erased, so any Throwable,
     * including checked ones, is thrown without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}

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

/**
 * Starts the bean container and stores it for later tasks. It reads values that other tasks must
 * put into the context first.
 */
public class ArcProcessor$generateResources179 implements StartupTask {
    /**
     * Slot map: 0 recorder, 1 and 2 the bean list, 3 and 4 the type name set. deploy sizes the
     * array to match.
     */
    public void deploy_0(StartupContext context, Object[] ____locals) {
        try {
            ____locals[0] = new ArcRecorder();
            Object localVarObj = context.getValue("io.quarkus.runtime.ShutdownContext");
            // The container is tied to the shutdown context, so it must already be in the context.
            Object proxykey348 = ((ArcRecorder) ____locals[0]).getContainer((ShutdownContext) localVarObj);
            // Stored under "proxykey390" and read back below, so any later task can reach the same
            // container.
            context.putValue("proxykey390", proxykey348);
            ____locals[1] = new ArrayList();
            Object proxykey387 = ____locals[1];
            // "proxykey377" is put by the command line arguments task and "proxykey385" by the
            // Infinispan build task. Both must deploy before this one.
            localVarObj = context.getValue("proxykey377");
            ((Collection) proxykey387).add(localVarObj);
            localVarObj = context.getValue("proxykey385");
            ((Collection) proxykey387).add(localVarObj);
            ____locals[2] = proxykey387;
            // A HashSet drops duplicate names and keeps no order, so the order of the adds below
            // does not matter.
            ____locals[3] = new HashSet();
            Object proxykey388 = ____locals[3];
            ((Collection) proxykey388).add("java.lang.Float");
            ((Collection) proxykey388).add("io.quarkus.smallrye.openapi.runtime.OpenApiDocumentProducer");
            ((Collection) proxykey388).add("java.lang.Double");
            ((Collection) proxykey388).add("java.util.OptionalDouble");
            ((Collection) proxykey388).add("io.quarkus.runtime.LaunchMode");
            ((Collection) proxykey388).add("java.util.OptionalInt");
            ((Collection) proxykey388).add("java.lang.Integer");
            ((Collection) proxykey388).add("java.lang.Iterable");
            ((Collection) proxykey388).add("java.util.OptionalLong");
            ((Collection) proxykey388).add("java.lang.Character");
            ((Collection) proxykey388).add("java.lang.Enum");
            ((Collection) proxykey388).add("java.lang.Long");
            ((Collection) proxykey388).add("java.lang.Short");
            ((Collection) proxykey388).add("io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism");
            ((Collection) proxykey388).add("java.lang.Boolean");
            ((Collection) proxykey388).add("io.quarkus.arc.impl.InjectableRequestContextController");
            ((Collection) proxykey388).add("java.lang.Number");
            ((Collection) proxykey388).add("java.lang.Byte");
            ((Collection) proxykey388).add("javax.enterprise.context.control.RequestContextController");
            ((Collection) proxykey388).add("io.smallrye.health.SmallRyeHealthReporter");
            ((Collection) proxykey388).add("io.smallrye.openapi.api.OpenApiDocument");
            ((Collection) proxykey388).add("io.netty.channel.EventLoopGroup");
            ((Collection) proxykey388).add("java.util.Collection");
            ((Collection) proxykey388).add("java.util.Set");
            ((Collection) proxykey388).add("org.eclipse.microprofile.config.Config");
            ((Collection) proxykey388).add("java.io.Serializable");
            ((Collection) proxykey388).add("java.util.List");
            ((Collection) proxykey388).add("io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism");
            ((Collection) proxykey388).add("java.util.Optional");
            ((Collection) proxykey388).add("java.lang.Comparable");
            ((Collection) proxykey388).add("java.lang.Object");
            ((Collection) proxykey388).add("io.quarkus.arc.runtime.LaunchModeProducer");
            ____locals[4] = proxykey388;
            localVarObj = context.getValue("proxykey390");
            Object proxy350 = ____locals[2];
            Object proxy352 = ____locals[4];
            // The list keeps its two entries in the order added: command line result first,
            // Infinispan result second.
            Object proxykey349 = ((ArcRecorder) ____locals[0]).initBeanContainer((ArcContainer) localVarObj, (List) proxy350, (Collection) proxy352);
            // "proxykey392" is read as a BeanContainer by the lifecycle events task, so that task
            // must run after this one.
            context.putValue("proxykey392", proxykey349);
        } catch (Throwable e) {
            // Any Throwable, checked or not, leaves unchanged and unwrapped, even though deploy
            // declares no exceptions.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void deploy(StartupContext context) {
        deploy_0(context, new Object[5]);
    }
    /**
     * The cast to T is erased, so the checked exception is thrown as is. The return type only lets
     * callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}

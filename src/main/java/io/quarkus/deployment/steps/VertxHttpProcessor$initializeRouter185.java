/*
 * Creates the runtime router through VertxHttpRecorder and stores it under proxykey404, the key
 * finalizeRouter186 later reads. It then registers an OpenAPI handler on that router for path
 * /openapi, with handler type BLOCKING. Creating the router reads proxykey356 and the
 * ShutdownContext from the startup context, so the tasks that store those must run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.openapi.runtime.OpenApiHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Function;
import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter185 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        deploy_0(context, new Object[5]);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void deploy_0(StartupContext context, Object[] storedResults) {

        storedResults[0] = new VertxHttpRecorder();

        Object router = ((VertxHttpRecorder) storedResults[0]).initializeRouter(
                (Supplier) context.getValue("proxykey356"),
                LaunchMode.valueOf("NORMAL"),
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"));
        // The router is stored before addRoute runs, because the call below fetches it back from
        // the context by the same key.
        context.putValue("proxykey404", router);

        BasicRoute route = new BasicRoute();
        storedResults[1] = route;

        ((BasicRoute) storedResults[1]).setPath("/openapi");

        // The BasicRoute is passed where addRoute expects a Function. The raw cast only succeeds
        // at runtime if BasicRoute implements Function.
        storedResults[2] = route;

        storedResults[3] = new OpenApiHandler();

        // Slot 4 aliases the handler in slot 3, so the same OpenApiHandler instance is registered.
        storedResults[4] = storedResults[3];

        ((VertxHttpRecorder) storedResults[0]).addRoute(
                (RuntimeValue) context.getValue("proxykey404"),
                (Function) storedResults[2],
                (Handler) storedResults[4],
                HandlerType.valueOf("BLOCKING"));
    }
}

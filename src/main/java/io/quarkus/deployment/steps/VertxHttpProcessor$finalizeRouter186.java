/*
 * Finishes router setup at runtime and hands everything to VertxHttpRecorder.finalizeRouter. It
 * first creates a graceful-shutdown handler. It then wraps the CORS handler stored under
 * proxykey374 in a filter with priority 300 and puts that filter alone in a list. Further
 * arguments come from values earlier tasks left in the startup context, including the router under
 * proxykey404. Because of this, the CORS and router-initializing tasks must run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter186 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        deploy_0(context, new Object[7]);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void deploy_0(StartupContext context, Object[] storedResults) {

        storedResults[0] = new VertxHttpRecorder();

        Object gracefulShutdownFilter = ((VertxHttpRecorder) storedResults[0]).createGracefulShutdownHandler();
        // The handler is stored under proxykey407 and read back from the context for the
        // finalizeRouter call below, so the same instance is both published and passed.
        context.putValue("proxykey407", gracefulShutdownFilter);

        // This list becomes the filter list handed to finalizeRouter, and it gets exactly one
        // element, the CORS filter.
        storedResults[3] = new ArrayList();

        Filters.SimpleFilter corsFilter = new Filters.SimpleFilter();
        storedResults[1] = corsFilter;

        ((Filters.SimpleFilter) storedResults[1]).setHandler((Handler) context.getValue("proxykey374"));

        ((Filters.SimpleFilter) storedResults[1]).setPriority((300));

        // Slots 1 and 2 refer to the same filter object, and slots 3 and 4 (below) refer to the
        // same list, so no copies are made.
        storedResults[2] = corsFilter;

        ((ArrayList) storedResults[3]).add(storedResults[2]);

        storedResults[4] = storedResults[3];

        storedResults[5] = Config.HttpConfiguration_2;

        // The call below also passes fixed arguments: root path "/", launch mode NORMAL, false and
        // null. These sit alongside the two configuration objects taken from the generated Config.
        storedResults[6] = Config.ShutdownConfig_2;

        ((VertxHttpRecorder) storedResults[0]).finalizeRouter(
                (BeanContainer) context.getValue("proxykey392"),
                (Consumer) context.getValue("proxykey401"),
                (List) storedResults[4],
                (Supplier) context.getValue("proxykey356"),
                (RuntimeValue) context.getValue("proxykey404"),
                ("/"),
                LaunchMode.valueOf("NORMAL"),
                (false),
                (null),
                (HttpConfiguration) storedResults[5],
                (GracefulShutdownFilter) context.getValue("proxykey407"),
                (ShutdownConfig) storedResults[6],
                (Executor) context.getValue("proxykey366"));
    }
}

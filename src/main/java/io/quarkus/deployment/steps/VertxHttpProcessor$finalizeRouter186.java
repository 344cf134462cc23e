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

        VertxHttpRecorder result$0 = new VertxHttpRecorder();
        storedResults[0] = result$0;

        // Stored under "proxykey407" and read back below as the GracefulShutdownFilter passed to
        // finalizeRouter.
        Object result$1 = ((VertxHttpRecorder) storedResults[0]).createGracefulShutdownHandler();
        context.putValue("proxykey407", result$1);

        ArrayList result$2 = new ArrayList();
        storedResults[3] = result$2;

        // Wraps the CORS handler from "proxykey374" in a filter with priority 300. The CORS task
        // must already have run to store it.
        Filters.SimpleFilter result$3 = new Filters.SimpleFilter();
        storedResults[1] = result$3;

        ((Filters.SimpleFilter) storedResults[1]).setHandler((Handler) context.getValue("proxykey374"));

        ((Filters.SimpleFilter) storedResults[1]).setPriority((300));

        // Slots 2 and 4 alias the filter and the list. The list given to finalizeRouter is the
        // same one that holds the CORS filter.
        storedResults[2] = result$3;

        ((ArrayList) storedResults[3]).add(((Object[]) storedResults)[2]);

        storedResults[4] = ((Object[]) storedResults)[3];

        Object result$5 = Config.HttpConfiguration_2;
        storedResults[5] = result$5;

        // Every context key read by the call below must already be set. "proxykey404" comes from
        // the initialize-router task, which runs just before this one.
        Object result$6 = Config.ShutdownConfig_2;
        storedResults[6] = result$6;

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
                (HttpConfiguration) ((Object[]) storedResults)[5],
                (GracefulShutdownFilter) context.getValue("proxykey407"),
                (ShutdownConfig) ((Object[]) storedResults)[6],
                (Executor) context.getValue("proxykey366"));
    }
}

/*
 * Starts the HTTP server through VertxHttpRecorder.startServer. It passes the HTTP configuration,
 * the ShutdownContext, launch mode NORMAL, the flags false and true, and two suppliers read from
 * the startup context under proxykey356 and proxykey353. Any Throwable from the call, checked ones
 * included, is rethrown unchanged through sneakyThrow, so deploy needs no throws clause.
 * ApplicationImpl.doStart runs this after the router tasks and before the shutdown listener setup.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket189 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        deploy_0(context, new Object[2]);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void deploy_0(StartupContext context, Object[] storedResults) {
        try {
            storedResults[1] = Config.HttpConfiguration_2;

            // A new recorder instance is created per task. State shared with other tasks travels
            // only through the startup context.
            storedResults[0] = new VertxHttpRecorder();

            ((VertxHttpRecorder) storedResults[0]).startServer(
                    (Supplier) context.getValue("proxykey356"),
                    (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                    (HttpConfiguration) storedResults[1],
                    LaunchMode.valueOf("NORMAL"),
                    (false),
                    (true),
                    (Supplier) context.getValue("proxykey353"),
                    (""));
        } catch (Throwable e) {
            // sneakyThrow always throws, so this outer throw is never reached. It only tells the
            // compiler that the path ends here.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is not checked at runtime, so the original throwable
        // propagates as is, with its own type and stack trace.
        throw (T) thrown;
    }
}

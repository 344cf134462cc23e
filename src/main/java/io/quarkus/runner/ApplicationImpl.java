/*
 * Boots the application by running startup tasks in a fixed order against one shared
 * StartupContext. One group of tasks runs during class initialization and another runs in doStart.
 * Tasks pass results to each other through keys in that context, so moving a task ahead of the one
 * that stores a key it reads breaks it. On any failure, either group closes the context and
 * rethrows the cause wrapped in a RuntimeException. doStop closes the context on normal shutdown.
 */
package io.quarkus.runner;

import io.quarkus.dev.appstate.ApplicationStateNotification;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.NativeImageRuntimePropertiesRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.Timing;
import io.quarkus.runtime.configuration.ProfileManager;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.InitialConfigurator;

import org.jboss.logging.Logger;
import org.jboss.logmanager.handlers.DelayedHandler;

public class ApplicationImpl extends Application {

    /**
     * Assigned in the static block only after Config.ensureInitialized, so it is never used before
     * configuration is ready.
     */
    static Logger LOG;

    static {
        // These properties are set first, before the launch mode, configuration or logger are
        // touched. java.util.logging reads java.util.logging.manager once, when its LogManager
        // first initializes, so a later setting would have no effect.
        System.setProperty("io.netty.allocator.maxOrder", "1");
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        System.setProperty("io.netty.noUnsafe", "true");
        // The launch mode is fixed to NORMAL before configuration is initialized.
        ProfileManager.setLaunchMode(LaunchMode.NORMAL);
        Timing.staticInitStarted();
        Config.ensureInitialized();
        LOG = Logger.getLogger("io.quarkus.application");
        // This assignment holds because static initializers run in textual order and the field
        // declaration below has no initializer of its own. The second static block runs after this
        // one and therefore sees a non-null context.
        STARTUP_CONTEXT = new StartupContext();
    }

    /**
     * One context is shared by every task in both groups and closed by doStop or by either failure
     * path.
     */
    public static StartupContext STARTUP_CONTEXT;

    @Override
    protected final void doStart(String[] args) {
        // The same properties are set again at start, so they are in place when doStart runs,
        // whenever the static block ran.
        System.setProperty("io.netty.allocator.maxOrder", "1");
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        System.setProperty("io.netty.noUnsafe", "true");
        NativeImageRuntimePropertiesRecorder.doRuntime();
        Timing.mainStarted();
        // The arguments are stored before any runtime task runs, so the tasks can read them from
        // the context.
        STARTUP_CONTEXT.setCommandLineArguments(args);

        // The order is load-bearing. cors167 stores proxykey374 and initializeRouter185 stores
        // proxykey404, and finalizeRouter186 reads both. openSocket189 starts the server only
        // after the router is finalized.
        try {
            ((StartupTask) new io.quarkus.deployment.steps.BootstrapConfigSetup()).deploy(STARTUP_CONTEXT);
            ((StartupTask) new io.quarkus.deployment.steps.RuntimeConfigSetup()).deploy(STARTUP_CONTEXT);
            ((StartupTask) new io.quarkus.deployment.steps.NettyProcessor$eagerlyInitClass155()).deploy(STARTUP_CONTEXT);
            ((StartupTask) new io.quarkus.deployment.steps.VertxCoreProcessor$eventLoopCount161()).deploy(STARTUP_CONTEXT);
            ((StartupTask) new io.quarkus.deployment.steps.BannerProcessor$recordBanner168()).deploy(STARTUP_CONTEXT);
            ((StartupTask) new io.quarkus.deployment.steps.LoggingResourceProcessor$setupLoggingRuntimeInit171()).deploy(STARTUP_CONTEXT);
            ((StartupTask) new io.quarkus.deployment.steps.ThreadPoolSetup$createExecutor158()).deploy(STARTUP_CONTEXT);
            ((StartupTask) new io.quarkus.deployment.steps.VertxHttpProcessor$cors167()).deploy(STARTUP_CONTEXT);
            ((StartupTask) new io.quarkus.deployment.steps.InfinispanClientProcessor$configureRuntimeProperties173()).deploy(STARTUP_CONTEXT);
            ((StartupTask) new io.quarkus.deployment.steps.ArcProcessor$setupExecutor174()).deploy(STARTUP_CONTEXT);
            ((StartupTask) new io.quarkus.deployment.steps.VertxCoreProcessor$build160()).deploy(STARTUP_CONTEXT);
            ((StartupTask) new io.quarkus.deployment.steps.HttpSecurityProcessor$initBasicAuth166()).deploy(STARTUP_CONTEXT);
            ((StartupTask) new io.quarkus.deployment.steps.VertxHttpProcessor$bodyHandler165()).deploy(STARTUP_CONTEXT);
            ((StartupTask) new io.quarkus.deployment.steps.SyntheticBeansProcessor$initRuntime177()).deploy(STARTUP_CONTEXT);
            ((StartupTask) new io.quarkus.deployment.steps.ConfigBuildStep$validateConfigProperties180()).deploy(STARTUP_CONTEXT);
            ((StartupTask) new io.quarkus.deployment.steps.ResteasyStandaloneBuildStep$boot184()).deploy(STARTUP_CONTEXT);
            ((StartupTask) new io.quarkus.deployment.steps.VertxHttpProcessor$initializeRouter185()).deploy(STARTUP_CONTEXT);
            ((StartupTask) new io.quarkus.deployment.steps.VertxHttpProcessor$finalizeRouter186()).deploy(STARTUP_CONTEXT);
            ((StartupTask) new io.quarkus.deployment.steps.LifecycleEventsBuildStep$startupEvent187()).deploy(STARTUP_CONTEXT);
            ((StartupTask) new io.quarkus.deployment.steps.VertxHttpProcessor$openSocket189()).deploy(STARTUP_CONTEXT);
            ((StartupTask) new io.quarkus.deployment.steps.ShutdownListenerBuildStep$setupShutdown188()).deploy(STARTUP_CONTEXT);
            // The startup time is printed only after every runtime task succeeded, since any throw
            // skips straight to the catch.
            Timing.printStartupTime("trusty-service", "0.12.0", "1.4.1.Final", "cdi, infinispan-client, resteasy, resteasy-jackson, smallrye-openapi", ProfileManager.getActiveProfile(), false);
        } catch (Throwable t) {
            // The failure is logged before the handler check below, so the record exists even if
            // no handler is active yet.
            LOG.error("Failed to start application", t);
            DelayedHandler handler = InitialConfigurator.DELAYED_HANDLER;
            // without an active log handler the error would not be visible, so fall back to the console
            if (!handler.isActivated()) {
                handler.setHandlers(new java.util.logging.Handler[] {
                    new java.util.logging.ConsoleHandler()
                });
            }
            // The context is closed before the wrapped exception is thrown, matching the
            // static-init failure path.
            STARTUP_CONTEXT.close();
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    @Override
    protected final void doStop() {
        // This is the same context the startup tasks used, so shutdown goes through the object
        // they wrote to.
        STARTUP_CONTEXT.close();
    }

    static {
        // The static-init task group runs when the class initializes, after the first static block
        // has created STARTUP_CONTEXT. A RuntimeException thrown here surfaces to the caller as an
        // ExceptionInInitializerError, and the class cannot be used afterwards.
        try {
            ((StartupTask) new io.quarkus.deployment.steps.QuarkusSecurityCommonProcessor$registerPasswordProvider156()).deploy(STARTUP_CONTEXT);
            ((StartupTask) new io.quarkus.deployment.steps.LoggingResourceProcessor$setupLoggingStaticInit163()).deploy(STARTUP_CONTEXT);
            ((StartupTask) new io.quarkus.deployment.steps.VertxCoreProcessor$eventLoop157()).deploy(STARTUP_CONTEXT);
            ((StartupTask) new io.quarkus.deployment.steps.VertxCoreProcessor$ioThreadDetector154()).deploy(STARTUP_CONTEXT);
            ((StartupTask) new io.quarkus.deployment.steps.BlockingOperationControlBuildStep$blockingOP172()).deploy(STARTUP_CONTEXT);
            ((StartupTask) new io.quarkus.deployment.steps.CommandLineArgumentsProcessor$commandLineArgs159()).deploy(STARTUP_CONTEXT);
            ((StartupTask) new io.quarkus.deployment.steps.NativeImageConfigBuildStep$build175()).deploy(STARTUP_CONTEXT);
            ((StartupTask) new io.quarkus.deployment.steps.InfinispanClientProcessor$build176()).deploy(STARTUP_CONTEXT);
            ((StartupTask) new io.quarkus.deployment.steps.SyntheticBeansProcessor$initStatic178()).deploy(STARTUP_CONTEXT);
            ((StartupTask) new io.quarkus.deployment.steps.ArcProcessor$generateResources179()).deploy(STARTUP_CONTEXT);
            ((StartupTask) new io.quarkus.deployment.steps.ResteasyCommonProcessor$setupResteasyInjection182()).deploy(STARTUP_CONTEXT);
            ((StartupTask) new io.quarkus.deployment.steps.ResteasyStandaloneBuildStep$staticInit183()).deploy(STARTUP_CONTEXT);
        } catch (Throwable t) {
            //make sure everything is closed
            ApplicationStateNotification.notifyStartupFailed(t);
            // The context is closed before rethrowing, so a failed class initialization does not
            // leave it open.
            STARTUP_CONTEXT.close();
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    @Override
    public String getName() {
        // This is the same application name that doStart passes to Timing.printStartupTime.
        return "trusty-service";
    }
}

/*
 * Starts the service in two phases that share one StartupContext: a static initializer, run once
 * when the class loads, and doStart, run when ApplicationLifecycleManager starts the application.
 * Steps hand values to each other under string keys in that context, so a step that reads a key
 * must run after whatever puts it; the bean container put during static init, for example, is read
 * back in doStart. Setup steps come first, the router is initialized and then finalized, and the
 * socket opens near the end. In either phase a failure closes the context and is rethrown wrapped,
 * and doStop closes it.
 */
package io.quarkus.runner;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.arc.runtime.ClientProxyUnwrapper;
import io.quarkus.arc.runtime.context.ArcContextProvider;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.BootstrapConfigSetup;
import io.quarkus.deployment.steps.ResteasyStandaloneBuildStep$boot_614950547;
import io.quarkus.deployment.steps.ResteasyStandaloneBuildStep$staticInit_210558872;
import io.quarkus.deployment.steps.RuntimeConfigSetup;
import io.quarkus.deployment.steps.ShutdownListenerBuildStep$setupShutdown24485890;
import io.quarkus.deployment.steps.SmallRyeContextPropagationProcessor$build1986214403;
import io.quarkus.deployment.steps.StaticResourcesProcessor$runtimeInit1493424519;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initRuntime_975230615;
import io.quarkus.deployment.steps.VertxCoreProcessor$build_956362597;
import io.quarkus.deployment.steps.VertxCoreProcessor$eventLoopCount1012482323;
import io.quarkus.deployment.steps.VertxCoreProcessor$ioThreadDetector_1463825589;
import io.quarkus.deployment.steps.VertxHttpProcessor$finalizeRouter749274288;
import io.quarkus.deployment.steps.VertxHttpProcessor$initializeRouter304369008;
import io.quarkus.deployment.steps.VertxHttpProcessor$openSocket_2064782366;
import io.quarkus.deployment.steps.VertxProcessor$build_626852132;
import io.quarkus.mutiny.runtime.MutinyInfrastructure;
import io.quarkus.resteasy.common.runtime.ResteasyContextProvider;
import io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.ApplicationLifecycleManager;
import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.IOThreadDetector;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.configuration.ProfileManager;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.logging.LoggingSetupRecorder;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthRecorder;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
import io.smallrye.mutiny.context.MutinyContextManagerExtension;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.function.Function;

import org.jboss.logging.Logger;

/**
 * Starts the service from the bootstrap in io.quarkus.deployment.steps and io.quarkus.arc.setup: runs its steps in the
 * order of their proxykeys, and puts the values that none of them puts with the same recorders as the Quarkus build.
 */
public class BootstrapApplication extends Application {

    /**
     * Holds every value passed between steps, including the shutdown context that
     * shutdownContext() reads by the ShutdownContext class name.
     */
    static final StartupContext STARTUP_CONTEXT;

    static {
        // Set before anything creates the JDK LogManager, which reads this property only once,
        // when it is first created.
        System.setProperty("java.util.logging.manager", "org.jboss.logmanager.LogManager");
        Timing.staticInitStarted();
        // Runs before the first step, so that Config is ready when the recorders and steps read
        // it.
        Config.ensureInitialized();
        STARTUP_CONTEXT = new StartupContext();
        StartupContext context = STARTUP_CONTEXT;
        try {
            new SmallRyeContextPropagationRecorder().configureStaticInit(
                    List.of(new ResteasyContextProvider(), new ArcContextProvider()),
                    List.of(new MutinyContextManagerExtension()));
            new SmallRyeHealthRecorder().registerHealthCheckResponseProvider(io.smallrye.health.ResponseProvider.class);
            // Must stay before the next line, which reads the IO-thread detector that this step
            // leaves under proxykey13.
            new VertxCoreProcessor$ioThreadDetector_1463825589().deploy(context);
            new BlockingOperationRecorder().control(List.of((IOThreadDetector) context.getValue("proxykey13")));
            new StaticResourcesRecorder().staticInit(Collections.emptySet());
            ArcRecorder arcRecorder = new ArcRecorder();
            arcRecorder.initStaticSupplierBeans(Collections.emptyMap());
            // shutdownContext() reads STARTUP_CONTEXT, so this call has to stay after the
            // assignment above.
            ArcContainer container = arcRecorder.getContainer(shutdownContext());
            BeanContainer beanContainer = arcRecorder.initBeanContainer(container, Collections.emptyList(), Collections.emptySet());
            // Stored so that doStart can hand this same container to the lifecycle event handling.
            context.putValue("proxykey50", beanContainer);
            new ResteasyInjectorFactoryRecorder().setup(beanContainer, List.<Function<Object, Object>> of(new ClientProxyUnwrapper()));
            new ResteasyStandaloneBuildStep$staticInit_210558872().deploy(context);
        } catch (Throwable t) {
            // Closes the context before rethrowing. A RuntimeException leaving a static
            // initializer reaches the caller as an ExceptionInInitializerError, and the class
            // cannot be used afterwards.
            context.close();
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    public static void main(String... args) {
        ApplicationLifecycleManager.run(new BootstrapApplication(), args);
    }

    private static ShutdownContext shutdownContext() {
        return (ShutdownContext) STARTUP_CONTEXT.getValue("io.quarkus.runtime.ShutdownContext");
    }

    @Override
    protected void doStart(String[] args) {
        StartupContext context = STARTUP_CONTEXT;
        try {
            // The arguments are set before any step runs.
            context.setCommandLineArguments(args);
            // Bootstrap configuration and then runtime configuration are set up before the lines
            // below cast and pass Config fields.
            new BootstrapConfigSetup().deploy(context);
            new RuntimeConfigSetup().deploy(context);
            // Logging starts with no extra handlers or filters.
            new LoggingSetupRecorder().initializeLogging((LogConfig) Config.LogConfig, Collections.emptyList(),
                    Collections.emptyList(), Collections.emptyList(), null);
            new VertxCoreProcessor$build_956362597().deploy(context);
            // One executor, built from the thread pool config in NORMAL mode, is stored under
            // proxykey23 and passed to Arc and Mutiny, so all of them share the same pool.
            ExecutorService executor = new ExecutorRecorder().setupRunTime(shutdownContext(),
                    (ThreadPoolConfig) Config.ThreadPoolConfig, LaunchMode.NORMAL);
            context.putValue("proxykey23", executor);
            new VertxCoreProcessor$eventLoopCount1012482323().deploy(context);
            // The CORS handler and the basic-auth handler are stored by key for the router steps
            // that come after.
            context.putValue("proxykey27", new CORSRecorder().corsHandler((HttpConfiguration) Config.HttpConfiguration));
            context.putValue("proxykey32",
                    new HttpSecurityRecorder().setupBasicAuth((HttpBuildTimeConfig) Config.HttpBuildTimeConfig));
            new ArcRecorder().initExecutor(executor);
            new MutinyInfrastructure().configureMutinyInfrastructure(executor);
            new SmallRyeContextPropagationProcessor$build1986214403().deploy(context);
            new VertxProcessor$build_626852132().deploy(context);
            new SyntheticBeansProcessor$initRuntime_975230615().deploy(context);
            new StaticResourcesProcessor$runtimeInit1493424519().deploy(context);
            new ResteasyStandaloneBuildStep$boot_614950547().deploy(context);
            new VertxHttpProcessor$initializeRouter304369008().deploy(context);
            new VertxHttpProcessor$finalizeRouter749274288().deploy(context);
            // Uses the bean container stored during static init; this runs after the router is
            // finalized and before the socket opens.
            new ArcRecorder().handleLifecycleEvents(shutdownContext(), (BeanContainer) context.getValue("proxykey50"));
            new VertxHttpProcessor$openSocket_2064782366().deploy(context);
            new ShutdownListenerBuildStep$setupShutdown24485890().deploy(context);
            // Reached only when every step above has succeeded; the name comes from getName().
            Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "1.8.3.Final",
                    "cdi, mutiny, resteasy, resteasy-jackson, resteasy-mutiny, smallrye-context-propagation, smallrye-health, "
                            + "smallrye-openapi, vertx",
                    ProfileManager.getActiveProfile(), false);
        } catch (Throwable t) {
            // Logs with the active profile, then closes the shared context, as the static path
            // does.
            Logger.getLogger("io.quarkus.application").errorv(t, "Failed to start application (with profile {0})",
                    ProfileManager.getActiveProfile());
            context.close();
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    @Override
    protected void doStop() {
        // Closes the same context that both phases filled.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        return "explainability-service";
    }
}

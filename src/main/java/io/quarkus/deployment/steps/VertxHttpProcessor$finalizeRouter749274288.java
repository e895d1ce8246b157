/*
 * Finishes HTTP router setup at startup by making a graceful-shutdown handler and wrapping the
 * handler stored under "proxykey27" in a filter with priority 300. It then passes both, three
 * config objects and several values other tasks left in the startup context to
 * VertxHttpRecorder.finalizeRouter. The router it reads under "proxykey63" is the value the
 * initializeRouter task stores, so that task must run before this one. The shutdown handler is put
 * under "proxykey65" and read back from the context within this same method, so that put has to
 * come before the finalizeRouter call.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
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
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter749274288
        implements
            StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        // Marks the context with this step's name before any recorder call runs.
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        // Eight slots: the recorder at 0, the filter, its alias and its list at 1 to 4, and the
        // three config objects at 5 to 7.
        deploy_0(startupContext, new Object[8]);
    }

    public void deploy_0(StartupContext startupContext, Object[] __locals) {
        __locals[0] = new VertxHttpRecorder();
        // Stored here because the finalizeRouter call below reads it back from the context under
        // the same key.
        startupContext.putValue("proxykey65",
                ((VertxHttpRecorder) __locals[0]).createGracefulShutdownHandler());
        // The list ends up holding exactly one filter, which wraps the "proxykey27" handler at
        // priority 300.
        __locals[3] = new ArrayList<>();
        __locals[1] = new Filters.SimpleFilter();
        ((Filters.SimpleFilter) __locals[1])
                .setHandler((Handler) startupContext.getValue("proxykey27"));
        ((Filters.SimpleFilter) __locals[1]).setPriority(Integer.valueOf(300));
        __locals[2] = __locals[1];
        ((Collection) __locals[3]).add(__locals[2]);
        __locals[4] = __locals[3];
        // The three config objects come from static fields of Config rather than from the context.
        __locals[5] = Config.LiveReloadConfig;
        __locals[6] = Config.HttpConfiguration;
        __locals[7] = Config.ShutdownConfig;
        ((VertxHttpRecorder) __locals[0]).finalizeRouter(
                (BeanContainer) startupContext.getValue("proxykey50"),
                (Consumer) startupContext.getValue("proxykey54"),
                (List) __locals[4],
                (Supplier) startupContext.getValue("proxykey21"),
                (LiveReloadConfig) __locals[5],
                (RuntimeValue) startupContext.getValue("proxykey63"),
                "/",
                LaunchMode.valueOf("NORMAL"),
                Boolean.valueOf(false),
                null,
                (HttpConfiguration) __locals[6],
                (GracefulShutdownFilter) startupContext.getValue("proxykey65"),
                (ShutdownConfig) __locals[7],
                (Executor) startupContext.getValue("proxykey23"));
    }
}

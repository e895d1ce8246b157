/*
 * Starts the HTTP server at startup by calling VertxHttpRecorder.startServer. It passes the
 * supplier under "proxykey21", the shutdown context, the build-time and runtime HTTP config,
 * NORMAL launch mode, two fixed flags and the supplier under "proxykey15". Any throwable from
 * these steps is rethrown unchanged through sneakyThrow, so checked exceptions leave deploy
 * without being declared.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket_2064782366
        implements
            StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(startupContext, new Object[3]);
    }

    public void deploy_0(StartupContext startupContext, Object[] __locals) {
        // The try also covers the config reads and the recorder's construction, so a failure in
        // any of them is rethrown the same way.
        try {
            __locals[1] = Config.HttpBuildTimeConfig;
            __locals[2] = Config.HttpConfiguration;
            __locals[0] = new VertxHttpRecorder();
            ((VertxHttpRecorder) __locals[0]).startServer(
                    (Supplier) startupContext.getValue("proxykey21"),
                    (ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"),
                    (HttpBuildTimeConfig) __locals[1],
                    (HttpConfiguration) __locals[2],
                    LaunchMode.valueOf("NORMAL"),
                    Boolean.valueOf(false),
                    Boolean.valueOf(true),
                    (Supplier) startupContext.getValue("proxykey15"),
                    "");
        } catch (Throwable t) {
            // sneakyThrow always throws, so this throw is never reached; it only lets the catch
            // block end in a throw statement.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so it never fails, and the original throwable,
        // checked or not, propagates as it is.
        throw (T) throwable;
    }
}

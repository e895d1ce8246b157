/*
 * Configures Vert.x and then starts it at startup. configureVertx receives the supplier under
 * "proxykey21", two new empty maps, NORMAL launch mode and the shutdown context. forceStart is
 * then called on the same recorder, and its result is stored under "proxykey46".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class VertxProcessor$build_626852132
        implements
            StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(startupContext, new Object[5]);
    }

    public void deploy_0(StartupContext startupContext, Object[] __locals) {
        // Both maps start empty and each is passed to configureVertx once.
        __locals[1] = new HashMap();
        __locals[2] = __locals[1];
        __locals[3] = new HashMap();
        __locals[4] = __locals[3];
        __locals[0] = new VertxRecorder();
        ((VertxRecorder) __locals[0]).configureVertx(
                (Supplier) startupContext.getValue("proxykey21"),
                (Map) __locals[2],
                LaunchMode.valueOf("NORMAL"),
                (ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"),
                (Map) __locals[4]);
        startupContext.putValue("proxykey46",
                ((VertxRecorder) __locals[0]).forceStart(
                        (Supplier) startupContext.getValue("proxykey21")));
    }
}

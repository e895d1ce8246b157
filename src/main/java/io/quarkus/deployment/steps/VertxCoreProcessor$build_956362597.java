/*
 * Configures Vert.x for the NORMAL launch mode and publishes three results in the startup context.
 * The configureVertx result goes under proxykey21, mainSupplier under proxykey38 and bossSupplier
 * under proxykey39. The RESTEasy boot task and the synthetic bean task read those keys.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;

public class VertxCoreProcessor$build_956362597 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context, new Object[4]);
    }

    public void deploy_0(final StartupContext context, final Object[] objects) {
        objects[1] = Config.VertxConfiguration;
        // This empty list becomes the last argument of configureVertx, and objects[3] points to
        // the same list.
        objects[2] = new ArrayList();
        objects[3] = objects[2];
        objects[0] = new VertxCoreRecorder();
        final Object o = objects[1];
        final Object value = context.getValue("io.quarkus.runtime.ShutdownContext");
        final Object o2 = objects[3];
        final Object o3 = objects[0];
        // valueOf resolves the enum constant by name; a name that matched no constant would throw
        // IllegalArgumentException.
        context.putValue("proxykey21", ((VertxCoreRecorder)o3).configureVertx((VertxConfiguration)o, LaunchMode.valueOf("NORMAL"), (ShutdownContext)value, (List)o2));
        // mainSupplier and bossSupplier are called on the same recorder after configureVertx, in
        // this order.
        context.putValue("proxykey38", ((VertxCoreRecorder)o3).mainSupplier());
        context.putValue("proxykey39", ((VertxCoreRecorder)o3).bossSupplier());
    }
}

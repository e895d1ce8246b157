/*
 * Computes the event loop thread count from the Vert.x configuration with a fresh
 * VertxCoreRecorder. The result is stored under proxykey15 in the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

public class VertxCoreProcessor$eventLoopCount1012482323 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(final StartupContext context, final Object[] objects) {
        // This is the same static Config.VertxConfiguration object that VertxCoreProcessor.build
        // passes to configureVertx.
        objects[1] = Config.VertxConfiguration;
        objects[0] = new VertxCoreRecorder();
        final Object o = objects[1];
        context.putValue("proxykey15", ((VertxCoreRecorder)objects[0]).calculateEventLoopThreads((VertxConfiguration)o));
    }
}

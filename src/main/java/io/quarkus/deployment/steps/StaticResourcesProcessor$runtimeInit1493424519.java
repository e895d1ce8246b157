/*
 * Starts static resource handling at runtime and stores the result of
 * StaticResourcesRecorder.start under proxykey54 in the startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

public class StaticResourcesProcessor$runtimeInit1493424519 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
        // One slot is enough because only the recorder is kept.
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(final StartupContext context, final Object[] objects) {
        objects[0] = new StaticResourcesRecorder();
        context.putValue("proxykey54", ((StaticResourcesRecorder)objects[0]).start());
    }
}

/*
 * Stores the IO thread detector returned by VertxCoreRecorder.detector under proxykey13. The task
 * reads no values from the context, so it does not depend on the order of the other tasks here.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$ioThreadDetector_1463825589 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(final StartupContext context, final Object[] objects) {
        objects[0] = new VertxCoreRecorder();
        context.putValue("proxykey13", ((VertxCoreRecorder)objects[0]).detector());
    }
}

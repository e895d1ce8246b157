/*
 * Configures context propagation with the executor stored under proxykey23. It then builds a
 * managed executor from that same executor and stores it under proxykey31.
 * SyntheticBeansProcessor.initRuntime reads proxykey31 as the ManagedExecutor entry, so this task
 * must run before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

public class SmallRyeContextPropagationProcessor$build1986214403 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(final StartupContext context, final Object[] objects) {
        objects[0] = new SmallRyeContextPropagationRecorder();
        final Object value = context.getValue("proxykey23");
        final Object value2 = objects[0];
        ((SmallRyeContextPropagationRecorder)value2).configureRuntime((ExecutorService)value);
        // proxykey23 is read a second time, so both recorder calls receive whatever the context
        // holds for that key.
        final Object value3 = context.getValue("proxykey23");
        context.putValue("proxykey31", ((SmallRyeContextPropagationRecorder)value2).initializeManagedExecutor((ExecutorService)value3));
    }
}

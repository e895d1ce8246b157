/*
 * Builds the standalone RESTEasy request handler and then starts its recorder. Its inputs come
 * from the shared StartupContext: proxykey21 is the configureVertx result that
 * VertxCoreProcessor.build stores, proxykey50 is read as a BeanContainer and proxykey23 as an
 * Executor. The handler is stored under proxykey61, so this task must run after the tasks that put
 * its input keys.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

public class ResteasyStandaloneBuildStep$boot_614950547 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.boot");
        // Two slots are used: index 0 holds the recorder and index 1 holds the HTTP configuration.
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(final StartupContext context, final Object[] objects) {
        objects[1] = Config.HttpConfiguration;
        objects[0] = new ResteasyStandaloneRecorder();
        final Object value = context.getValue("proxykey21");
        final Object value2 = context.getValue("proxykey50");
        final Object value3 = context.getValue("proxykey23");
        final Object value4 = objects[1];
        final Object value5 = objects[0];
        // The handler is built before start is called, and both calls use the same recorder
        // instance.
        context.putValue("proxykey61", ((ResteasyStandaloneRecorder)value5).vertxRequestHandler((Supplier)value, (BeanContainer)value2, (Executor)value3, (HttpConfiguration)value4));
        // The shutdown context is looked up by a class-name key rather than a proxykey.
        final Object value7 = context.getValue("io.quarkus.runtime.ShutdownContext");
        ((ResteasyStandaloneRecorder)value5).start((ShutdownContext)value7, false);
    }
}

/*
 * Gathers five values from the startup context into a map keyed by bean identifier strings and
 * passes it to ArcRecorder.initRuntimeSupplierBeans. proxykey39 and proxykey38 hold the boss and
 * main suppliers, and proxykey21 holds the configureVertx result, all from
 * VertxCoreProcessor.build. proxykey31 holds the managed executor from
 * SmallRyeContextPropagationProcessor.build. Those tasks therefore have to run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initRuntime_975230615 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(final StartupContext context, final Object[] objects) {
        // All five keys put below are distinct strings, so the HashMap keeps all five entries and
        // none overwrites another.
        objects[1] = new HashMap();
        final Object o = objects[1];
        final Object value = context.getValue("proxykey39");
        ((Map)o).put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", value);
        final Object value2 = context.getValue("proxykey21");
        ((Map)o).put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", value2);
        final Object value3 = context.getValue("proxykey32");
        ((Map)o).put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", value3);
        final Object value4 = context.getValue("proxykey38");
        ((Map)o).put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", value4);
        final Object value5 = context.getValue("proxykey31");
        ((Map)o).put("org_eclipse_microprofile_context_ManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", value5);
        // objects[2] refers to the same map as objects[1]; it is not a copy.
        objects[2] = o;
        objects[0] = new ArcRecorder();
        final Object o2 = objects[2];
        ((ArcRecorder)objects[0]).initRuntimeSupplierBeans((Map)o2);
    }
}

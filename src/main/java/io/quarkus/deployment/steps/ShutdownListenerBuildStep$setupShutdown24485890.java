/*
 * Collects shutdown listeners into a list and passes it, with the shutdown configuration, to
 * ShutdownRecorder.setListeners. The list always holds a new ShutdownReadinessListener first,
 * followed by the value stored under proxykey65, in that order.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ShutdownListenerBuildStep$setupShutdown24485890 implements StartupTask {

    @Override
    public void deploy(final StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        // Six slots are used: 0 holds the recorder, 1 and 2 the same readiness listener, 3 and 4
        // the same list, and 5 the shutdown config.
        deploy_0(context, new Object[6]);
    }

    public void deploy_0(final StartupContext context, final Object[] objects) {
        objects[3] = new ArrayList();
        objects[1] = new ShutdownReadinessListener();
        objects[2] = objects[1];
        final Object o = objects[3];
        final Object o2 = objects[2];
        ((Collection)o).add(o2);
        final Object value = context.getValue("proxykey65");
        ((Collection)o).add(value);
        // objects[4] points to the same list as objects[3], so setListeners receives the list
        // filled above.
        objects[4] = o;
        objects[5] = Config.ShutdownConfig;
        objects[0] = new ShutdownRecorder();
        final Object o3 = objects[4];
        final Object o4 = objects[5];
        ((ShutdownRecorder)objects[0]).setListeners((List)o3, (ShutdownConfig)o4);
    }
}

package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.openapi.runtime.OpenApiHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Function;
import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter304369008
        implements
            StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        // 25 slots: the recorder at 0, four slots (route, alias, handler, alias) for each of the
        // five fixed paths, which is 20, and two slots (route, alias) for each of the two
        // catch-all routes, which is 4.
        deploy_0(startupContext, new Object[25]);
    }

    public void deploy_0(StartupContext startupContext, Object[] __locals) {
        __locals[0] = new VertxHttpRecorder();
        // Put before any addRoute, since each of those calls fetches the router from the context
        // under this key.
        startupContext.putValue("proxykey63",
                ((VertxHttpRecorder) __locals[0]).initializeRouter(
                        (Supplier) startupContext.getValue("proxykey21")));
        __locals[1] = new BasicRoute();
        ((BasicRoute) __locals[1]).setPath("/openapi");
        // The route object is passed where addRoute expects a Function, so BasicRoute must
        // implement Function or this cast throws ClassCastException.
        __locals[2] = __locals[1];
        __locals[3] = new OpenApiHandler();
        __locals[4] = __locals[3];
        ((VertxHttpRecorder) __locals[0])
                .addRoute(
                        (RuntimeValue) startupContext.getValue("proxykey63"),
                        (Function) __locals[2],
                        (Handler) __locals[4],
                        HandlerType.valueOf("BLOCKING"));
        // The same pattern repeats for each health path: a new route, a new handler of its own
        // kind, and BLOCKING type.
        __locals[5] = new BasicRoute();
        ((BasicRoute) __locals[5]).setPath("/health");
        __locals[6] = __locals[5];
        __locals[7] = new SmallRyeHealthHandler();
        __locals[8] = __locals[7];
        ((VertxHttpRecorder) __locals[0])
                .addRoute(
                        (RuntimeValue) startupContext.getValue("proxykey63"),
                        (Function) __locals[6],
                        (Handler) __locals[8],
                        HandlerType.valueOf("BLOCKING"));
        __locals[9] = new BasicRoute();
        ((BasicRoute) __locals[9]).setPath("/health/live");
        __locals[10] = __locals[9];
        __locals[11] = new SmallRyeLivenessHandler();
        __locals[12] = __locals[11];
        ((VertxHttpRecorder) __locals[0])
                .addRoute(
                        (RuntimeValue) startupContext.getValue("proxykey63"),
                        (Function) __locals[10],
                        (Handler) __locals[12],
                        HandlerType.valueOf("BLOCKING"));
        __locals[13] = new BasicRoute();
        ((BasicRoute) __locals[13]).setPath("/health/ready");
        __locals[14] = __locals[13];
        __locals[15] = new SmallRyeReadinessHandler();
        __locals[16] = __locals[15];
        ((VertxHttpRecorder) __locals[0])
                .addRoute(
                        (RuntimeValue) startupContext.getValue("proxykey63"),
                        (Function) __locals[14],
                        (Handler) __locals[16],
                        HandlerType.valueOf("BLOCKING"));
        __locals[17] = new BasicRoute();
        ((BasicRoute) __locals[17]).setPath("/health/group");
        __locals[18] = __locals[17];
        __locals[19] = new SmallRyeHealthGroupHandler();
        __locals[20] = __locals[19];
        ((VertxHttpRecorder) __locals[0])
                .addRoute(
                        (RuntimeValue) startupContext.getValue("proxykey63"),
                        (Function) __locals[18],
                        (Handler) __locals[20],
                        HandlerType.valueOf("BLOCKING"));
        // Order is set only on the two catch-all routes; the five routes above keep whatever
        // default BasicRoute has.
        __locals[21] = new BasicRoute();
        ((BasicRoute) __locals[21]).setPath("/");
        ((BasicRoute) __locals[21]).setOrder(Integer.valueOf(10001));
        __locals[22] = __locals[21];
        ((VertxHttpRecorder) __locals[0])
                .addRoute(
                        (RuntimeValue) startupContext.getValue("proxykey63"),
                        (Function) __locals[22],
                        (Handler) startupContext.getValue("proxykey61"),
                        HandlerType.valueOf("NORMAL"));
        // Registered as a second route next to "/", with the same handler object from "proxykey61"
        // and the same order 10001.
        __locals[23] = new BasicRoute();
        ((BasicRoute) __locals[23]).setPath("/*");
        ((BasicRoute) __locals[23]).setOrder(Integer.valueOf(10001));
        __locals[24] = __locals[23];
        ((VertxHttpRecorder) __locals[0])
                .addRoute(
                        (RuntimeValue) startupContext.getValue("proxykey63"),
                        (Function) __locals[24],
                        (Handler) startupContext.getValue("proxykey61"),
                        HandlerType.valueOf("NORMAL"));
    }
}

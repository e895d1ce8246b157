/*
 * One WebClient, made from the injected Vert.x, serves every provider this factory makes. Each
 * provider posts all of its inputs concurrently and joins the answers in input order. It then
 * delivers the list on the managed executor, with the thread context captured.
 */
package org.kie.kogito.explainability;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import io.smallrye.mutiny.Uni;
import io.vertx.core.json.JsonObject;
import io.vertx.mutiny.core.Vertx;
import io.vertx.mutiny.ext.web.client.WebClient;
import org.eclipse.microprofile.context.ManagedExecutor;
import org.eclipse.microprofile.context.ThreadContext;

/**
 * Makes providers that ask the decision service of a request for its model's outputs: POST {serviceUrl}/{resourceId}
 * with one input as a JSON object answers its outputs as a JSON object.
 */
@ApplicationScoped
public class PredictionProviderFactoryImpl implements PredictionProviderFactory {

    private final WebClient webClient;
    private final ThreadContext threadContext;
    private final ManagedExecutor managedExecutor;

    @Inject
    public PredictionProviderFactoryImpl(Vertx vertx, ThreadContext threadContext, ManagedExecutor managedExecutor) {
        this.webClient = WebClient.create(vertx);
        this.threadContext = threadContext;
        this.managedExecutor = managedExecutor;
    }

    @Override
    @SuppressWarnings("unchecked")
    public PredictionProvider createPredictionProvider(ExplainabilityRequest request) {
        // Built once per request by putting a slash between serviceUrl and the model's resourceId.
        String url = request.serviceUrl + "/" + request.modelIdentifier.resourceId;
        return inputs -> {
            List<Uni<Map<String, Object>>> predictions = inputs.stream().map(input -> predict(url, input)).collect(Collectors.toList());
            // Results come back in the order of predictions, which is the order of inputs; if any
            // one request fails, the combined Uni fails.
            Uni<List<Map<String, Object>>> outputs = Uni.combine().all().unis(predictions)
                    .combinedWith(results -> (List<Map<String, Object>>) results);
            // emitOn delivers the joined list on a managed-executor thread rather than the HTTP
            // client's thread, and withContextCapture propagates the captured context to stages
            // chained on the returned future.
            return threadContext.withContextCapture(outputs.emitOn(managedExecutor).subscribeAsCompletionStage());
        };
    }

    private Uni<Map<String, Object>> predict(String url, Map<String, Object> input) {
        // Deferred, so no request is sent until subscription, and each subscription sends a new
        // one.
        return Uni.createFrom().deferred(() -> webClient.postAbs(url).sendJsonObject(new JsonObject(input)))
                .onItem().apply(response -> {
                    // Any status of 400 or more fails the prediction with the status, the URL and
                    // the body. This message is what a FAILED result ends up showing.
                    if (response.statusCode() >= 400) {
                        throw new IllegalStateException("The decision service answered " + response.statusCode() + " to " + url
                                + ": " + response.bodyAsString());
                    }
                    return response.bodyAsJsonObject().getMap();
                });
    }
}

/*
 * REST entry point for POST /v1/explain. It checks the required fields, makes a model provider
 * bound to the request, and returns the service's asynchronous result, which the JAX-RS runtime
 * writes as JSON once it completes.
 */
package org.kie.kogito.explainability.rest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletionStage;

import javax.inject.Inject;
import javax.ws.rs.BadRequestException;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.kie.kogito.explainability.ExplainabilityRequest;
import org.kie.kogito.explainability.ExplainabilityResult;
import org.kie.kogito.explainability.ExplanationService;
import org.kie.kogito.explainability.PredictionProviderFactory;

@Path("/v1")
public class ExplainabilityApiV1 {

    private final ExplanationService explanationService;
    private final PredictionProviderFactory predictionProviderFactory;

    @Inject
    public ExplainabilityApiV1(ExplanationService explanationService, PredictionProviderFactory predictionProviderFactory) {
        this.explanationService = explanationService;
        this.predictionProviderFactory = predictionProviderFactory;
    }

    @POST
    @Path("/explain")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public CompletionStage<ExplainabilityResult> explain(ExplainabilityRequest request) {
        // Every missing field is collected before failing, so one 400 lists them all. For example,
        // a body with only executionId gets {"missing":["serviceUrl","modelIdentifier","inputs"]},
        // and a null request lists all four.
        List<String> missing = new ArrayList<>();
        if (request == null || request.executionId == null) {
            missing.add("executionId");
        }
        if (request == null || request.serviceUrl == null) {
            missing.add("serviceUrl");
        }
        if (request == null || request.modelIdentifier == null) {
            missing.add("modelIdentifier");
        }
        if (request == null || request.inputs == null) {
            missing.add("inputs");
        }
        if (!missing.isEmpty()) {
            throw new BadRequestException(Response.status(Response.Status.BAD_REQUEST)
                    .type(MediaType.APPLICATION_JSON).entity(Map.of("missing", missing)).build());
        }
        // A failed explanation still resolves to a result with status FAILED, which is sent as a
        // normal 200 response rather than an error status.
        return explanationService.explainAsync(request, predictionProviderFactory.createPredictionProvider(request));
    }
}

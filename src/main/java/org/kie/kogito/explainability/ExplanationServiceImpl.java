/*
 * Runs the LIME explainer on the request's inputs and turns either outcome into an
 * ExplainabilityResult that carries the request's execution id.
 */
package org.kie.kogito.explainability;

import java.util.Collections;
import java.util.concurrent.CompletionException;
import java.util.concurrent.CompletionStage;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.kie.kogito.explainability.ExplainabilityResult.Status;

@ApplicationScoped
public class ExplanationServiceImpl implements ExplanationService {

    private final LimeExplainer limeExplainer;

    @Inject
    public ExplanationServiceImpl(LimeExplainer limeExplainer) {
        this.limeExplainer = limeExplainer;
    }

    @Override
    public CompletionStage<ExplainabilityResult> explainAsync(ExplainabilityRequest request, PredictionProvider predictionProvider) {
        // A failure becomes a FAILED result with an empty saliency list, not a failed stage. A
        // CompletionException is unwrapped, so the detail is the real cause's message, such as the
        // decision service's status and body.
        return limeExplainer.explain(request.inputs, predictionProvider)
                .thenApply(saliencies -> new ExplainabilityResult(request.executionId, Status.SUCCEEDED, null, saliencies))
                .exceptionally(failure -> new ExplainabilityResult(request.executionId, Status.FAILED,
                        (failure instanceof CompletionException ? failure.getCause() : failure).getMessage(),
                        Collections.emptyList()));
    }
}

/*
 * Explains one request asynchronously against the model provider it is given.
 */
package org.kie.kogito.explainability;

import java.util.concurrent.CompletionStage;

public interface ExplanationService {

    CompletionStage<ExplainabilityResult> explainAsync(ExplainabilityRequest request, PredictionProvider predictionProvider);
}

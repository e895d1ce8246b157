/*
 * Builds the model provider that answers predictions for one explanation request.
 */
package org.kie.kogito.explainability;

public interface PredictionProviderFactory {

    PredictionProvider createPredictionProvider(ExplainabilityRequest request);
}

package org.kie.kogito.explainability;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

/**
 * The model that is explained: it answers one output, by name, for each input, by name, in the same order.
 */
public interface PredictionProvider {

    CompletableFuture<List<Map<String, Object>>> predict(List<Map<String, Object>> inputs);
}

/*
 * Checks LimeExplainer against a model that is exactly linear in its perturbed inputs, so the
 * fitted coefficients should match the expected scores almost exactly.
 */
package org.kie.kogito.explainability;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class LimeExplainerTest {

    @Test
    void scoresEachFeatureByItsWeightInALocalLinearModel() throws Exception {
        Map<String, Object> input = new LinkedHashMap<>();
        input.put("heavy", 10);
        input.put("light", 10);
        input.put("ignored", 10);
        input.put("flag", true);
        input.put("name", "anything");
        // The total depends on heavy, light and flag only. The string output label shows which
        // outputs get explained.
        PredictionProvider model = inputs -> CompletableFuture.completedFuture(inputs.stream()
                .map(sample -> Map.<String, Object> of(
                        "total", 3 * number(sample, "heavy") + number(sample, "light") + ((Boolean) sample.get("flag") ? 2 : 0),
                        "label", "not explained"))
                .collect(Collectors.toList()));

        // 200 samples, each perturbing one or two features.
        List<Saliency> saliencies = new LimeExplainer(200, 2).explain(input, model).get();

        assertEquals(1, saliencies.size(), "only numeric or boolean outputs are explained");
        assertEquals("total", saliencies.get(0).outputName);
        Map<String, Double> scores = saliencies.get(0).featureImportance.stream()
                .collect(Collectors.toMap(feature -> feature.featureName, feature -> feature.score));
        // a number scores its weight times a fifth of its value; a boolean what its value adds
        assertEquals(6, scores.get("heavy"), 1e-6);
        // A noise deviation is 0.2 × 10 = 2, so light scores 1 × 2 = 2 and heavy 3 × 2 = 6.
        assertEquals(2, scores.get("light"), 1e-6);
        // The model never reads ignored, and blanking name leaves the total unchanged, so both fit
        // to about zero.
        assertEquals(0, scores.get("ignored"), 1e-6);
        // Flipping flag to false removes 2 with a change of -1, so its coefficient is -2 / -1 = 2.
        assertEquals(2, scores.get("flag"), 1e-6);
        assertEquals(0, scores.get("name"), 1e-6);
    }

    private static double number(Map<String, Object> sample, String name) {
        return ((Number) sample.get(name)).doubleValue();
    }
}

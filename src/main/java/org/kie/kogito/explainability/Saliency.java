/*
 * The explanation of one output: its name and one score per input feature, in the order of the
 * request's inputs. The list is kept as given.
 */
package org.kie.kogito.explainability;

import java.util.List;

/**
 * The weight of each feature on one output.
 */
public class Saliency {

    public final String outputName;
    public final List<FeatureImportance> featureImportance;

    public Saliency(String outputName, List<FeatureImportance> featureImportance) {
        this.outputName = outputName;
        this.featureImportance = featureImportance;
    }

    public static class FeatureImportance {

        public final String featureName;
        public final double score;

        public FeatureImportance(String featureName, double score) {
            this.featureName = featureName;
            this.score = score;
        }
    }
}

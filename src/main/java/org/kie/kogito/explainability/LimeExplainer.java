package org.kie.kogito.explainability;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.kie.kogito.explainability.Saliency.FeatureImportance;

/**
 * LIME: explains one prediction by a linear model fitted around its input. Each sample perturbs up to noOfPerturbations
 * features of the input: a number moves by gaussian noise of a fifth of its size, a boolean flips, a string is blanked.
 * The model answers all the samples at once; each is weighed by its closeness to the input, and for each numeric or
 * boolean output a weighted linear model of the perturbations is fitted. A feature's score is its coefficient: how much
 * the output moves when a number rises by a fifth of its size, or what a boolean or string value adds to the output.
 */
public class LimeExplainer {

    /** Deviation of a number's noise, relative to the number (absolute for a zero). */
    private static final double NOISE = 0.2;
    /** Keeps the fit solvable, and at zero the score of a feature that no sample perturbed. */
    private static final double RIDGE = 1e-6;

    private final int noOfSamples;
    private final int noOfPerturbations;
    private final Random random = new Random();

    public LimeExplainer(int noOfSamples, int noOfPerturbations) {
        this.noOfSamples = noOfSamples;
        this.noOfPerturbations = noOfPerturbations;
    }

    public CompletableFuture<List<Saliency>> explain(Map<String, Object> input, PredictionProvider model) {
        List<String> features = new ArrayList<>(input.keySet());
        double[][] changes = new double[noOfSamples][features.size()];
        List<Map<String, Object>> samples = new ArrayList<>();
        for (double[] change : changes) {
            samples.add(perturb(input, features, change));
        }
        return model.predict(samples).thenApply(outputs -> fit(features, changes, outputs));
    }

    /** Makes one sample, and writes in change how far each feature moved: in noise deviations, or -1. */
    private Map<String, Object> perturb(Map<String, Object> input, List<String> features, double[] change) {
        Map<String, Object> sample = new LinkedHashMap<>(input);
        List<Integer> order = IntStream.range(0, features.size()).boxed().collect(Collectors.toList());
        Collections.shuffle(order, random);
        int count = Math.min(features.size(), 1 + random.nextInt(noOfPerturbations));
        for (int j : order.subList(0, count)) {
            String feature = features.get(j);
            Object value = input.get(feature);
            if (value instanceof Number) {
                double number = ((Number) value).doubleValue();
                change[j] = random.nextGaussian();
                sample.put(feature, number + change[j] * NOISE * (number == 0 ? 1 : Math.abs(number)));
            } else {
                sample.put(feature, value instanceof Boolean ? !(Boolean) value : "");
                change[j] = -1;
            }
        }
        return sample;
    }

    private static List<Saliency> fit(List<String> features, double[][] changes, List<Map<String, Object>> outputs) {
        double kernelWidth = 0.75 * Math.sqrt(features.size());
        double[] weights = new double[changes.length];
        for (int i = 0; i < changes.length; i++) {
            double distance = 0;
            for (double change : changes[i]) {
                distance += change * change;
            }
            weights[i] = Math.exp(-distance / (kernelWidth * kernelWidth));
        }
        List<Saliency> saliencies = new ArrayList<>();
        for (Map.Entry<String, Object> output : outputs.get(0).entrySet()) {
            if (output.getValue() instanceof Number || output.getValue() instanceof Boolean) {
                double[] values = outputs.stream().mapToDouble(sample -> toDouble(sample.get(output.getKey()))).toArray();
                double[] coefficients = weightedLeastSquares(changes, values, weights, features.size() + 1);
                List<FeatureImportance> importance = new ArrayList<>();
                for (int j = 0; j < features.size(); j++) {
                    importance.add(new FeatureImportance(features.get(j), coefficients[j + 1]));
                }
                saliencies.add(new Saliency(output.getKey(), importance));
            }
        }
        return saliencies;
    }

    private static double toDouble(Object value) {
        return value instanceof Boolean ? ((Boolean) value ? 1 : 0) : ((Number) value).doubleValue();
    }

    /** Solves (X'WX + ridge) b = X'Wy by Gauss-Jordan elimination, X being a column of ones beside the changes. */
    private static double[] weightedLeastSquares(double[][] changes, double[] values, double[] weights, int size) {
        double[][] system = new double[size][size + 1];
        for (int i = 0; i < changes.length; i++) {
            double[] x = new double[size];
            x[0] = 1;
            System.arraycopy(changes[i], 0, x, 1, size - 1);
            for (int r = 0; r < size; r++) {
                for (int c = 0; c < size; c++) {
                    system[r][c] += weights[i] * x[r] * x[c];
                }
                system[r][size] += weights[i] * x[r] * values[i];
            }
        }
        for (int r = 1; r < size; r++) {
            system[r][r] += RIDGE;
        }
        for (int p = 0; p < size; p++) {
            int pivot = p;
            for (int r = p + 1; r < size; r++) {
                if (Math.abs(system[r][p]) > Math.abs(system[pivot][p])) {
                    pivot = r;
                }
            }
            double[] row = system[p];
            system[p] = system[pivot];
            system[pivot] = row;
            for (int r = 0; r < size; r++) {
                double factor = r == p ? 0 : system[r][p] / system[p][p];
                for (int c = p; c <= size; c++) {
                    system[r][c] -= factor * system[p][c];
                }
            }
        }
        double[] coefficients = new double[size];
        for (int r = 0; r < size; r++) {
            coefficients[r] = system[r][size] / system[r][r];
        }
        return coefficients;
    }
}

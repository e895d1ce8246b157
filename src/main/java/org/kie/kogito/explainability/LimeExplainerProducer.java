/*
 * Makes the injected LimeExplainer, with its sample count and its per-sample cap on perturbed
 * features read from the explainability configuration properties.
 */
package org.kie.kogito.explainability;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Produces;

import org.eclipse.microprofile.config.inject.ConfigProperty;

@ApplicationScoped
public class LimeExplainerProducer {

    @ConfigProperty(name = "explainability.numberOfSamples")
    Integer numberOfSamples;

    @ConfigProperty(name = "explainability.numberOfPerturbations")
    Integer numberOfPerturbations;

    @Produces
    public LimeExplainer produce() {
        return new LimeExplainer(numberOfSamples, numberOfPerturbations);
    }
}

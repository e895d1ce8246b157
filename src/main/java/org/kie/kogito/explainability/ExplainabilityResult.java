/*
 * The outcome of one explanation: the execution id from the request, SUCCEEDED or FAILED, a detail
 * message, and one saliency per explained output, all final and set once by the constructor.
 */
package org.kie.kogito.explainability;

import java.util.List;

public class ExplainabilityResult {

    public enum Status {
        SUCCEEDED,
        FAILED
    }

    public final String executionId;
    public final Status status;
    public final String statusDetails;
    public final List<Saliency> saliencies;

    public ExplainabilityResult(String executionId, Status status, String statusDetails, List<Saliency> saliencies) {
        this.executionId = executionId;
        this.status = status;
        this.statusDetails = statusDetails;
        this.saliencies = saliencies;
    }
}

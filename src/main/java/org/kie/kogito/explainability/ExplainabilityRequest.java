package org.kie.kogito.explainability;

import java.util.Map;

import org.eclipse.microprofile.openapi.annotations.enums.SchemaType;
import org.eclipse.microprofile.openapi.annotations.media.Schema;

public class ExplainabilityRequest {

    public String executionId;
    /** Base address of the decision service. */
    public String serviceUrl;
    public ModelIdentifier modelIdentifier;
    // its own schema: the one OpenAPI derives for a map fails its build on Java 17 (argument type mismatch)
    @Schema(type = SchemaType.OBJECT, description = "The input to explain, by feature name: numbers, booleans or strings")
    public Map<String, Object> inputs;

    public static class ModelIdentifier {

        public String resourceType;
        public String resourceId;
    }
}

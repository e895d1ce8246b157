/*
 * Runs the service jar and the loan decision service from stubs as two processes, each on its own
 * free port, then drives them over HTTP to check health, OpenAPI and /v1/explain from end to end.
 * The static fields are shared by all tests: start must fill them before any test runs, and stop
 * ends both processes afterwards. Every request goes through send, and explain builds the JSON
 * body for the explain endpoint.
 */
package org.kie.kogito.explainability;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Starts the built start jar and the decision service's stand-in as processes, each on a free port.
 */
class ExplainabilityServiceIT {

    private static final HttpClient CLIENT = HttpClient.newHttpClient();
    private static final ObjectMapper MAPPER = new ObjectMapper();
    /**
     * The service's output and errors go to this file so that stop can look for its shutdown
     * message.
     */
    private static final Path SERVICE_LOG = Paths.get("target", "service.log");

    private static Process decisionService;
    private static Process service;
    private static String decisionServiceUrl;
    private static String serviceUrl;

    @BeforeAll
    static void start() throws Exception {
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        int decisionServicePort = freePort();
        // Java's single-file launcher runs the stub from its source, so the stub needs no build
        // step; inheritIO puts its output in the build's own output.
        decisionService = new ProcessBuilder(java, "stubs/LoanDecisionService.java", String.valueOf(decisionServicePort))
                .inheritIO().start();
        decisionServiceUrl = "http://localhost:" + decisionServicePort;
        int servicePort = freePort();
        service = new ProcessBuilder(java, "-Dquarkus.http.port=" + servicePort, "-jar", System.getProperty("start.jar"))
                .redirectErrorStream(true).redirectOutput(SERVICE_LOG.toFile()).start();
        serviceUrl = "http://localhost:" + servicePort;
        // Both processes are started before either is awaited, so they start up side by side.
        awaitAnswer(decisionServiceUrl + "/loan");
        awaitAnswer(serviceUrl + "/health");
    }

    @AfterAll
    static void stop() throws Exception {
        decisionService.destroy();
        service.destroy();
        // Fails if the service is still running 30 seconds after destroy.
        assertTrue(service.waitFor(30, TimeUnit.SECONDS), "the service stops on SIGTERM");
        // The log is read only after the process has exited, so all of its output is in the file.
        assertTrue(Files.readString(SERVICE_LOG).contains("stopped"), "the service logs that it stopped");
    }

    @Test
    void servesHealthAndOpenApi() throws Exception {
        for (String path : List.of("/health", "/health/live", "/health/ready", "/health/group")) {
            HttpResponse<String> response = send(HttpRequest.newBuilder(URI.create(serviceUrl + path)).build());
            assertEquals(200, response.statusCode(), path);
            assertEquals("UP", MAPPER.readTree(response.body()).get("status").asText(), path);
        }
        String openApi = send(HttpRequest.newBuilder(URI.create(serviceUrl + "/openapi")).build()).body();
        // Matches the YAML form of the document: the path, then post indented four spaces beneath
        // it.
        assertTrue(openApi.contains("/v1/explain:\n    post:"), openApi);
    }

    @Test
    void explainsTheDecisionServicesPredictions() throws Exception {
        // The stub scores 50 - 30 + 4 + 5 = 29. Noise scales with each number, so the coefficients
        // come to about 10 for income, -6 for debt and 0.8 for age, and 5 for employed, whose flip
        // removes 5. That makes income the strongest.
        Map<String, Object> inputs = Map.of("income", 50000, "debt", 20000, "age", 40, "employed", true);
        JsonNode result = MAPPER.readTree(explain(decisionServiceUrl, inputs).body());
        assertEquals("SUCCEEDED", result.get("status").asText(), result.toString());
        assertEquals("e1", result.get("executionId").asText());
        JsonNode saliencies = result.get("saliencies");
        // Expects the outputs in the order the stub writes them.
        assertEquals("score", saliencies.get(0).get("outputName").asText());
        assertEquals("approved", saliencies.get(1).get("outputName").asText());
        JsonNode score = saliencies.get(0);
        String strongest = null;
        double strongestScore = 0;
        for (JsonNode feature : score.get("featureImportance")) {
            if (Math.abs(feature.get("score").asDouble()) > strongestScore) {
                strongest = feature.get("featureName").asText();
                strongestScore = Math.abs(feature.get("score").asDouble());
            }
        }
        assertEquals("income", strongest, score.toString());

        // Passing null leaves the inputs member out of the request, which should be rejected with
        // 400 and a message that names it.
        HttpResponse<String> withoutInputs = explain(decisionServiceUrl, null);
        assertEquals(400, withoutInputs.statusCode());
        assertTrue(withoutInputs.body().contains("inputs"), withoutInputs.body());

        // freePort's socket is already closed, so nothing listens on that port. The explanation
        // still answers, with FAILED, instead of an HTTP error.
        JsonNode unreachable = MAPPER.readTree(explain("http://localhost:" + freePort(), inputs).body());
        assertEquals("FAILED", unreachable.get("status").asText());
        assertTrue(unreachable.get("statusDetails").asText().contains("Connection refused"), unreachable.toString());

        // Without debt the stub answers 400, and the service passes that status on in
        // statusDetails.
        JsonNode refused = MAPPER.readTree(explain(decisionServiceUrl, Map.of("income", 50000)).body());
        assertEquals("FAILED", refused.get("status").asText());
        assertTrue(refused.get("statusDetails").asText().contains("answered 400"), refused.toString());
    }

    private static HttpResponse<String> explain(String decisionServiceUrl, Map<String, Object> inputs) throws Exception {
        // Copied into a HashMap because the Map.of map cannot be changed and inputs may still be
        // added.
        Map<String, Object> request = new HashMap<>(Map.of("executionId", "e1", "serviceUrl", decisionServiceUrl,
                "modelIdentifier", Map.of("resourceType", "dmn", "resourceId", "loan")));
        if (inputs != null) {
            request.put("inputs", inputs);
        }
        return send(HttpRequest.newBuilder(URI.create(serviceUrl + "/v1/explain")).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(MAPPER.writeValueAsString(request))).build());
    }

    private static HttpResponse<String> send(HttpRequest request) throws Exception {
        return CLIENT.send(request, HttpResponse.BodyHandlers.ofString());
    }

    private static void awaitAnswer(String url) throws Exception {
        // Polls every 200 ms for up to 60 s. Any HTTP response counts as ready, even the 404 that
        // the stub gives a GET. Only connection errors are retried, and the last one is rethrown
        // after the deadline.
        for (long deadline = System.currentTimeMillis() + 60_000; ; Thread.sleep(200)) {
            try {
                send(HttpRequest.newBuilder(URI.create(url)).build());
                return;
            } catch (IOException e) {
                if (System.currentTimeMillis() > deadline) {
                    throw e;
                }
            }
        }
    }

    private static int freePort() throws IOException {
        // Port 0 lets the system choose a port. The socket closes before the port is returned, so
        // another process could take the port before it is used.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}

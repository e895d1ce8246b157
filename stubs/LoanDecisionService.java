/*
 * Stand-in for the decision service, the model runtime that the explainability service asks for predictions.
 * It serves one small scoring model, computed from its inputs: POST /loan with {"income": n, "debt": n, "age": n,
 * "employed": b} answers {"score": n, "approved": b}, approved when the score reaches 25. A missing or mistyped
 * input answers 400, any other path 404. No dependencies: java stubs/LoanDecisionService.java <port>
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoanDecisionService {

    private static final double THRESHOLD = 25;
    private static final Pattern MEMBER = Pattern.compile("\"([^\"]*)\"\\s*:\\s*(\"[^\"]*\"|true|false|null|[-+0-9.eE]+)");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8081;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", LoanDecisionService::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("Loan decision service: POST http://localhost:" + port + "/loan");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod()) || !"/loan".equals(exchange.getRequestURI().getPath())) {
            send(exchange, 404, "{\"error\": \"no model at " + exchange.getRequestURI().getPath() + "\"}");
            return;
        }
        try {
            Map<String, String> inputs = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            double score = number(inputs, "income") / 1000 - 1.5 * number(inputs, "debt") / 1000 + 0.1 * number(inputs, "age")
                    + (flag(inputs, "employed") ? 5 : 0);
            send(exchange, 200, "{\"score\": " + score + ", \"approved\": " + (score >= THRESHOLD) + "}");
        } catch (IllegalArgumentException e) {
            send(exchange, 400, "{\"error\": \"" + e.getMessage() + "\"}");
        }
    }

    /** Reads the members of a flat JSON object, each value as written. */
    private static Map<String, String> parse(String json) {
        Map<String, String> members = new HashMap<>();
        Matcher matcher = MEMBER.matcher(json);
        while (matcher.find()) {
            members.put(matcher.group(1), matcher.group(2));
        }
        return members;
    }

    private static double number(Map<String, String> inputs, String name) {
        try {
            return Double.parseDouble(inputs.getOrDefault(name, "missing"));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(name + " must be a number");
        }
    }

    private static boolean flag(Map<String, String> inputs, String name) {
        String value = inputs.get(name);
        if (!"true".equals(value) && !"false".equals(value)) {
            throw new IllegalArgumentException(name + " must be a boolean");
        }
        return Boolean.parseBoolean(value);
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

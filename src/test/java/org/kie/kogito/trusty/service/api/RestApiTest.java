/*
 * Drives the REST API over HTTP against three decisions stored a day apart. It covers listing
 * newest first with an optional date range, limit and offset, and reading one decision by id. It
 * also covers 400 answers for bad parameters, 404 for an unknown id, and the OpenAPI document in
 * YAML and JSON along with the Swagger UI page.
 */
package org.kie.kogito.trusty.service.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.http.HttpResponse;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.kie.kogito.trusty.service.RunningService;
import org.kie.kogito.trusty.storage.api.model.Decision;

@ExtendWith(RunningService.class)
class RestApiTest {

    private static final ObjectMapper JSON = new ObjectMapper();

    /**
     * Runs after the extension's beforeAll, so the service is already up; storage goes through the
     * service bean, not through HTTP.
     */
    @BeforeAll
    static void storeDecisions() {
        List<String> ids = List.of("first", "second", "third");
        for (int day = 1; day <= ids.size(); day++) {
            // The day number is appended after a literal zero, so this holds only while there are
            // at most nine ids; each id gets midnight UTC of its day in epoch milliseconds.
            long timestamp = OffsetDateTime.parse("2020-01-0" + day + "T00:00:00Z").toInstant().toEpochMilli();
            RunningService.trustyService().storeDecision(ids.get(day - 1), RunningService.decision(ids.get(day - 1), timestamp));
        }
    }

    private static JsonNode getJson(String path) throws Exception {
        HttpResponse<String> response = RunningService.get(path);
        // Passing the body as the message shows the server's error text whenever the status is not
        // 200.
        assertEquals(200, response.statusCode(), response.body());
        return JSON.readTree(response.body());
    }

    private static List<String> ids(JsonNode executions) {
        List<String> ids = new ArrayList<>();
        executions.get("headers").forEach(header -> ids.add(header.get("executionId").asText()));
        return ids;
    }

    @Test
    void listsExecutionsNewestFirstAndNarrowsThemByRangeLimitAndOffset() throws Exception {
        JsonNode all = getJson("/executions");
        assertEquals(List.of("third", "second", "first"), ids(all));
        // Timestamps are rendered as ISO-8601 UTC strings, not as milliseconds.
        assertEquals("2020-01-03T00:00:00Z", all.get("headers").get(0).get("executionTimestamp").asText());

        // A start at noon of the first day excludes first, and an end equal to third's timestamp
        // keeps third, so second and third match; newest first that is third then second, and
        // offset 1 with limit 1 leaves only second.
        JsonNode narrowed = getJson("/executions?from=2020-01-01T12:00:00Z&to=2020-01-03T00:00:00Z&limit=1&offset=1");
        assertEquals(List.of("second"), ids(narrowed));
        // Total counts both matches, not just the one returned, and limit and offset are echoed
        // back.
        assertEquals(2, narrowed.get("total").asLong());
        assertEquals(1, narrowed.get("limit").asInt());
        assertEquals(1, narrowed.get("offset").asInt());
    }

    @Test
    void readsOneDecisionAndAnswers404ForAnUnknownOne() throws Exception {
        JsonNode header = getJson("/executions/decisions/third");
        assertEquals("loan", header.get("executedModelName").asText());
        // A decision whose timestamp is null must come back with the field present and set to JSON
        // null.
        Decision undated = RunningService.decision("undated", 0);
        undated.setExecutionTimestamp(null);
        RunningService.trustyService().storeDecision("undated", undated);
        assertTrue(getJson("/executions/decisions/undated").get("executionTimestamp").isNull());
        assertEquals(404, RunningService.get("/executions/decisions/unknown").statusCode());
    }

    @Test
    void rejectsABadDateAndANegativeNumber() throws Exception {
        HttpResponse<String> badDate = RunningService.get("/executions?from=yesterday");
        assertEquals(400, badDate.statusCode());
        // The 400 body names the rejected value.
        assertTrue(badDate.body().contains("yesterday"), badDate.body());
        assertEquals(400, RunningService.get("/executions?offset=-1").statusCode());
    }

    @Test
    void servesTheOpenApiDocumentAndTheSwaggerUi() throws Exception {
        String yaml = RunningService.get("/openapi").body();
        // The default format is YAML; format=JSON must list the same paths.
        assertTrue(yaml.contains("/executions:") && yaml.contains("/executions/decisions/{executionId}:"), yaml);
        JsonNode paths = getJson("/openapi?format=JSON").get("paths");
        assertTrue(paths.has("/executions") && paths.has("/executions/decisions/{executionId}"), paths.toString());
        assertEquals(200, RunningService.get("/webjars/swagger-ui/3.25.0/index.html").statusCode());
    }
}

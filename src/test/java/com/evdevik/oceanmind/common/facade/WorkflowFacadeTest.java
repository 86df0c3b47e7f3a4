package com.evdevik.oceanmind.common.facade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.Map;

import com.evdevik.oceanmind.common.facade.event.WorkflowRunCallbackEvent;
import com.evdevik.oceanmind.example.ExampleApplication;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.ResponseEntity;

@SpringBootTest(classes = {ExampleApplication.class, CallbackRecorder.class},
        webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class WorkflowFacadeTest {

    @Autowired
    private TestRestTemplate http;

    @Autowired
    private CallbackRecorder recorder;

    private ResponseEntity<JsonNode> post(String route, Map<String, Object> body) {
        return http.postForEntity("/api/oceanmind/workflow/" + route, body, JsonNode.class);
    }

    private JsonNode run(String appId, String city) {
        return post("run", Map.of("appId", appId, "inputs", Map.of("city", city), "query", "weather")).getBody().get("data");
    }

    private WorkflowRunCallbackEvent callback(String runId) {
        return recorder.events.stream().filter(e -> e instanceof WorkflowRunCallbackEvent w && w.getRunId().equals(runId))
                .map(WorkflowRunCallbackEvent.class::cast).findFirst().orElseThrow();
    }

    @Test
    void runAnswersOutputsOfItsOwnParamAndCallsBack() {
        JsonNode first = run("app-1", "Oslo");
        JsonNode second = run("app-2", "Lima");
        assertEquals("Oslo", first.at("/outputs/city").asText());
        assertEquals("weather", first.at("/outputs/query").asText());
        assertEquals("Lima", second.at("/outputs/city").asText());
        assertEquals("SUCCEEDED", first.get("runStatus").asText());
        assertEquals("app-2", callback(second.get("runId").asText()).getAppId());

        int published = recorder.events.size();
        assertEquals(400, post("run", Map.of("inputs", Map.of("city", "Rome"))).getStatusCode().value());
        assertEquals(published, recorder.events.size());
    }

    @Test
    void reRunStartsANewRunOfTheStoredOne() {
        JsonNode first = run("app-1", "Oslo");
        JsonNode again = post("reRun", Map.of("appId", "app-1", "runId", first.get("runId").asText())).getBody().get("data");
        assertNotEquals(first.get("runId"), again.get("runId"));
        assertEquals(first.get("outputs"), again.get("outputs"));
        assertEquals("SUCCEEDED", callback(again.get("runId").asText()).getRunStatus());

        assertEquals(400, post("reRun", Map.of("appId", "app-1", "runId", " ")).getStatusCode().value());
    }

    @Test
    void runHistoryIsReadByTheRunIdInThePath() {
        String runId = run("app-3", "Kyiv").get("runId").asText();
        JsonNode history = http.getForObject("/api/oceanmind/workflow/runHistories/" + runId, JsonNode.class).get("data");
        assertEquals("app-3", history.get("appId").asText());
        assertEquals(runId, history.get("runId").asText());
        assertEquals("SUCCEEDED", history.get("runStatus").asText());
    }
}

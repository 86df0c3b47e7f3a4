/*
 * Starts the example application on a random port, together with a listener bean that records
 * callback events, and drives each workflow and chat route over HTTP through TestRestTemplate.
 * Most checks read the "data" field of the BaseResult wrapper and compare it with what the request
 * sent. Callback checks search the recorded events by app id and run or message id. These keys are
 * needed because every test in the shared Spring context adds to the same list. Each test also
 * posts one invalid body and expects the route to answer 400.
 */
package com.evdevik.oceanmind.common.facade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import com.evdevik.oceanmind.common.facade.event.ConversationChatStatusCallbackEvent;
import com.evdevik.oceanmind.common.facade.event.WorkflowRunCallbackEvent;
import com.evdevik.oceanmind.example.ExampleApplication;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.event.EventListener;

/**
 * Each route over HTTP, served by the example caller.
 */
@SpringBootTest(classes = {ExampleApplication.class, FacadeRoutesTest.Callbacks.class},
        webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class FacadeRoutesTest {

    /**
     * Sees the callback events that the example publishes on its request threads, where Spring's
     * thread-bound ApplicationEvents does not.
     */
    static class Callbacks {
        /**
         * The application adds events on its request threads while the test thread reads them, so
         * the list must tolerate concurrent adds and reads.
         */
        final List<Object> events = new CopyOnWriteArrayList<>();

        /**
         * The Object parameter receives either listed event type, and both kinds land in the same
         * list.
         */
        @EventListener({WorkflowRunCallbackEvent.class, ConversationChatStatusCallbackEvent.class})
        void on(Object event) {
            events.add(event);
        }
    }

    @Autowired
    private TestRestTemplate http;

    @Autowired
    private Callbacks callbacks;

    private JsonNode post(String route, Map<String, Object> body) {
        // Every route sits under /api/oceanmind/, and the payload is unwrapped from the BaseResult
        // "data" field.
        return http.postForObject("/api/oceanmind/" + route, body, JsonNode.class).get("data");
    }

    // The body is read as a plain String, so an error response such as 400 can be checked by
    // status alone without being parsed.
    private int status(String route, Map<String, Object> body) {
        return http.postForEntity("/api/oceanmind/" + route, body, String.class).getStatusCode().value();
    }

    private JsonNode run(String appId, String city) {
        // With query "weather", the example's run copies the inputs and adds the query, so the
        // outputs become {city: <city>, query: "weather"}.
        return post("workflow/run", Map.of("appId", appId, "inputs", Map.of("city", city), "query", "weather"));
    }

    private boolean calledBack(String appId, String runId) {
        // The status must also be SUCCEEDED, and the app id and run id must both match, because
        // the shared list holds events from earlier tests too.
        return callbacks.events.stream().anyMatch(e -> e instanceof WorkflowRunCallbackEvent w
                && w.getAppId().equals(appId) && w.getRunId().equals(runId) && w.getRunStatus().equals("SUCCEEDED"));
    }

    @Test
    void runAnswersOutputsOfItsOwnParamAndCallsBack() {
        // Two runs for different apps check that each answer carries its own param's outputs and
        // not the other run's.
        JsonNode first = run("app-1", "Oslo");
        JsonNode second = run("app-2", "Lima");
        assertEquals("Oslo", first.at("/outputs/city").asText());
        assertEquals("weather", first.at("/outputs/query").asText());
        assertEquals("Lima", second.at("/outputs/city").asText());
        assertTrue(calledBack("app-2", second.get("runId").asText()));

        // A request rejected with 400 for lacking an appId must publish no callback, so the list
        // size must be the same before and after it.
        int published = callbacks.events.size();
        assertEquals(400, status("workflow/run", Map.of("inputs", Map.of("city", "Rome"))));
        assertEquals(published, callbacks.events.size());
    }

    @Test
    void reRunStartsANewRunOfTheStoredOne() {
        JsonNode first = run("app-1", "Oslo");
        JsonNode again = post("workflow/reRun", Map.of("appId", "app-1", "runId", first.get("runId").asText()));
        // A re-run gets a fresh runId but repeats the stored run's outputs.
        assertNotEquals(first.get("runId"), again.get("runId"));
        assertEquals(first.get("outputs"), again.get("outputs"));
        assertTrue(calledBack("app-1", again.get("runId").asText()));

        // A blank runId of one space is rejected even though the appId is valid.
        assertEquals(400, status("workflow/reRun", Map.of("appId", "app-1", "runId", " ")));
    }

    @Test
    void runHistoryIsReadByTheRunIdInThePath() {
        String runId = run("app-3", "Kyiv").get("runId").asText();
        // The run id travels in the URL path of a GET, not in a body.
        JsonNode history = http.getForObject("/api/oceanmind/workflow/runHistories/" + runId, JsonNode.class).get("data");
        assertEquals("app-3", history.get("appId").asText());
        assertEquals(runId, history.get("runId").asText());
    }

    @Test
    void streamSendsOneEventPerWord() throws Exception {
        String body = http.postForObject("/api/oceanmind/chat/completionStreamMessages",
                Map.of("appId", "app-1", "query", "one two three"), String.class);
        // Each server-sent event arrives as a line "data:<json>". Dropping the five-character
        // prefix and joining the rest into a JSON array gives one node per event, so "one two
        // three" yields answers one, two and three.
        List<String> data = body.lines().filter(l -> l.startsWith("data:")).map(l -> l.substring(5)).toList();
        JsonNode events = new ObjectMapper().readTree("[" + String.join(",", data) + "]");
        assertEquals(List.of("one", "two", "three"), events.findValuesAsText("answer"));
        // Every word event carries the same messageId.
        assertEquals(1, events.findValues("messageId").stream().distinct().count());

        // A body without a query is rejected.
        assertEquals(400, status("chat/completionStreamMessages", Map.of("appId", "app-1")));
    }

    @Test
    void completionAnswersWholeAndCallsBack() {
        JsonNode data = post("chat/completionMessages", Map.of("appId", "app-2", "query", "one two three"));
        assertEquals("one two three", data.get("answer").asText());
        // The chat callback must carry the same messageId that the response returned.
        assertTrue(callbacks.events.stream().anyMatch(e -> e instanceof ConversationChatStatusCallbackEvent c
                && c.getAppId().equals("app-2") && c.getMessageId().equals(data.get("messageId").asText())));

        assertEquals(400, status("chat/completionMessages", Map.of("appId", "app-2")));
    }

    @Test
    void createdMessageIsReadBackById() {
        Map<String, Object> param = Map.of("appId", "app-3", "conversationId", "c-1", "query", "hi", "answer", "hello");
        String messageId = post("chat/message/create", param).get("messageId").asText();
        JsonNode message = http.getForObject("/api/oceanmind/chat/getMessage/" + messageId, JsonNode.class).get("data");
        // Every value sent is a String, so each field read back with asText must equal it exactly.
        param.forEach((field, value) -> assertEquals(value, message.get(field).asText()));

        // A blank conversationId, with no query or answer, is rejected.
        assertEquals(400, status("chat/message/create", Map.of("appId", "app-3", "conversationId", " ")));
    }
}

/*
 * Runs workflows in memory. The outputs are the param's inputs plus its query under the key
 * "query". run builds a history from the param, and start gives it a fresh run id and SUCCEEDED
 * status, stores it and publishes a callback event. The stored history is then copied into the
 * response model. reRun restarts a copy of a stored history under a new id. getRunHistory reads
 * the shared map, and an unknown id yields success with null data.
 */
package com.evdevik.oceanmind.example;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.oceanmind.common.facade.IWorkflowFacade;
import com.evdevik.oceanmind.common.facade.enums.RunStatusE;
import com.evdevik.oceanmind.common.facade.event.WorkflowRunCallbackEvent;
import com.evdevik.oceanmind.common.facade.model.WorkflowReRunModel;
import com.evdevik.oceanmind.common.facade.model.WorkflowRunHistoryModel;
import com.evdevik.oceanmind.common.facade.model.WorkflowRunModel;
import com.evdevik.oceanmind.common.facade.param.WorkflowReRunParam;
import com.evdevik.oceanmind.common.facade.param.WorkflowRunParam;

import org.springframework.beans.BeanUtils;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.web.bind.annotation.RestController;

/**
 * Runs a workflow in memory: its outputs are the param's inputs, and its query when given.
 */
@RestController
public class WorkflowController implements IWorkflowFacade {

    /**
     * Keyed by run id; both run and reRun add entries here.
     */
    private final Map<String, WorkflowRunHistoryModel> runs = new ConcurrentHashMap<>();
    private final ApplicationEventPublisher publisher;

    public WorkflowController(ApplicationEventPublisher publisher) {
        this.publisher = publisher;
    }

    @Override
    public BaseResult<WorkflowRunModel> run(WorkflowRunParam param) {
        Map<String, Object> outputs = new HashMap<>();
        if (param.getInputs() != null) {
            outputs.putAll(param.getInputs());
        }
        // A query overwrites any input that is also named "query".
        if (param.getQuery() != null) {
            outputs.put("query", param.getQuery());
        }
        WorkflowRunHistoryModel history = copy(param, new WorkflowRunHistoryModel());
        history.setOutputs(outputs);
        // start must run before the copy, so that the response carries the new runId and status.
        return BaseResult.success(copy(start(history), new WorkflowRunModel()));
    }

    @Override
    public BaseResult<WorkflowReRunModel> reRun(WorkflowReRunParam param) {
        WorkflowRunHistoryModel stored = runs.get(param.getRunId());
        // An unknown runId returns null data and publishes no event.
        if (stored == null) {
            return BaseResult.success(null);
        }
        // The stored history is copied before start, because start would otherwise change the
        // stored run's id under its old map key. The copy is shallow, so both runs share the same
        // outputs map.
        return BaseResult.success(copy(start(copy(stored, new WorkflowRunHistoryModel())), new WorkflowReRunModel()));
    }

    @Override
    public BaseResult<WorkflowRunHistoryModel> getRunHistory(String runId) {
        return BaseResult.success(runs.get(runId));
    }

    private WorkflowRunHistoryModel start(WorkflowRunHistoryModel history) {
        // Every start, re-runs included, gets a new random id.
        history.setRunId(UUID.randomUUID().toString());
        history.setRunStatus(RunStatusE.SUCCEEDED.name());
        runs.put(history.getRunId(), history);
        publisher.publishEvent(WorkflowRunCallbackEvent.builder().appId(history.getAppId())
                .runId(history.getRunId()).runStatus(history.getRunStatus()).metaData(history.getMetaData()).build());
        return history;
    }

    /**
     * Only properties with matching names and compatible types are copied; the rest of the target
     * keeps its values. The target is returned so that calls can be chained.
     */
    private static <T> T copy(Object source, T target) {
        BeanUtils.copyProperties(source, target);
        return target;
    }
}

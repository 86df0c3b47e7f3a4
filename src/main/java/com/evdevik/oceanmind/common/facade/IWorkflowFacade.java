/*
 * Declares the HTTP contract for workflow runs under /api/oceanmind/workflow. run and reRun take
 * validated JSON bodies, getRunHistory reads the run id from the path, and every result is wrapped
 * in BaseResult.
 */
package com.evdevik.oceanmind.common.facade;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.oceanmind.common.facade.model.WorkflowReRunModel;
import com.evdevik.oceanmind.common.facade.model.WorkflowRunHistoryModel;
import com.evdevik.oceanmind.common.facade.model.WorkflowRunModel;
import com.evdevik.oceanmind.common.facade.param.WorkflowReRunParam;
import com.evdevik.oceanmind.common.facade.param.WorkflowRunParam;

import jakarta.validation.Valid;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping("/api/oceanmind/workflow")
public interface IWorkflowFacade {

    @PostMapping(value = "/run")
    BaseResult<WorkflowRunModel> run(@Valid @RequestBody WorkflowRunParam param);

    @PostMapping(value = "/reRun")
    BaseResult<WorkflowReRunModel> reRun(@Valid @RequestBody WorkflowReRunParam param);

    /**
     * The runId path segment binds to the parameter of the same name.
     */
    @GetMapping(value = "/runHistories/{runId}")
    BaseResult<WorkflowRunHistoryModel> getRunHistory(@PathVariable String runId);
}

/*
 * Mutable bean for a workflow rerun, with string ids and status plus outputs and metadata as
 * untyped maps.
 */
package com.evdevik.oceanmind.common.facade.model;

import java.util.Map;

import lombok.Data;

@Data
public class WorkflowReRunModel {
    private String conversationId;
    private String messageId;
    private String runId;
    private String runStatus;
    private Map<String, Object> outputs;
    private Map<String, Object> metaData;
}

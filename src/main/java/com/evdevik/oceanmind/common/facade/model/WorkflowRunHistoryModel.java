/*
 * Run record bean holding string ids, status and error, with outputs and metadata as untyped maps
 * and Lombok accessors.
 */
package com.evdevik.oceanmind.common.facade.model;

import java.util.Map;

import lombok.Data;

@Data
public class WorkflowRunHistoryModel {
    private String appId;
    private String conversationId;
    private String messageId;
    private String runId;
    private String runStatus;
    private Map<String, Object> outputs;
    private Map<String, Object> metaData;
    private String error;
}

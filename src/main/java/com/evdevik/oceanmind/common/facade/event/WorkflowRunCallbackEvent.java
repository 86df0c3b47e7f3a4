package com.evdevik.oceanmind.common.facade.event;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 工作流运行事件回调
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class WorkflowRunCallbackEvent {

    /**
     * 应用id
     */
    private String appId;

    /**
     * 任务id
     */
    private String runId;

    /**
     * 运行状态
     */
    private String runStatus;

    /**
     * 元数据
     */
    private Map<String, Object> metaData;

    /**
     * 错误信息
     */
    private String error;

}

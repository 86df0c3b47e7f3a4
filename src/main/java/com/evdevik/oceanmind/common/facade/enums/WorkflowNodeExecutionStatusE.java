/*
 * Lists the states of one node execution, adding WAITING ahead of RUNNING; each constant carries a
 * description read through getDesc().
 */
package com.evdevik.oceanmind.common.facade.enums;

import lombok.Getter;

@Getter
public enum WorkflowNodeExecutionStatusE {

    WAITING("待执行"),
    RUNNING("任务处理中"),
    SUCCEEDED("任务执行成功"),
    FAILED("任务执行失败");

    private final String desc;

    WorkflowNodeExecutionStatusE(String desc) {
        this.desc = desc;
    }

    /**
     * Looks up a constant by name ignoring case, so "waiting" gives WAITING; a null or unmatched
     * name throws IllegalArgumentException.
     */
    public static WorkflowNodeExecutionStatusE fromName(String name) {
        for (WorkflowNodeExecutionStatusE status : WorkflowNodeExecutionStatusE.values()) {
            if (status.name().equalsIgnoreCase(name)) {
                return status;
            }
        }
        throw new IllegalArgumentException("Invalid task status name: " + name);
    }
}

/*
 * Lists the states of a whole run, each paired with a description that the Lombok-generated
 * getDesc() returns.
 */
package com.evdevik.oceanmind.common.facade.enums;

import lombok.Getter;

@Getter
public enum RunStatusE {

    RUNNING("任务处理中"),
    SUCCEEDED("任务执行成功"),
    FAILED("任务执行失败");

    private final String desc;

    RunStatusE(String desc) {
        this.desc = desc;
    }

    /**
     * Matching ignores case, so "succeeded" gives SUCCEEDED; a null or unknown name throws
     * IllegalArgumentException instead of returning null.
     */
    public static RunStatusE fromName(String name) {
        for (RunStatusE status : RunStatusE.values()) {
            if (status.name().equalsIgnoreCase(name)) {
                return status;
            }
        }
        throw new IllegalArgumentException("Invalid task status name: " + name);
    }
}

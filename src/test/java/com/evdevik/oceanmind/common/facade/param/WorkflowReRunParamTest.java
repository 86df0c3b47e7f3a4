/*
 * Checks that two re-run params with the same run id are equal only when their app ids match as
 * well.
 */
package com.evdevik.oceanmind.common.facade.param;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

class WorkflowReRunParamTest {

    /**
     * The run id is fixed, so the app id is the only field that differs between compared params.
     */
    private static WorkflowReRunParam param(String appId) {
        WorkflowReRunParam param = new WorkflowReRunParam();
        param.setAppId(appId);
        param.setRunId("run-1");
        return param;
    }

    @Test
    void equalityIncludesAppId() {
        assertEquals(param("app-1"), param("app-1"));
        assertNotEquals(param("app-1"), param("app-2"));
    }
}

/*
 * Checks that fromName on both status enums matches constant names regardless of case. It also
 * checks that descriptions, null and unknown names are rejected with IllegalArgumentException.
 */
package com.evdevik.oceanmind.common.facade.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class StatusFromNameTest {

    @Test
    void runStatusMatchesNameIgnoringCaseOnly() {
        assertEquals(RunStatusE.SUCCEEDED, RunStatusE.fromName("succeeded"));
        // Passing a constant's own description fails, so matching is on the name alone.
        assertThrows(IllegalArgumentException.class, () -> RunStatusE.fromName(RunStatusE.RUNNING.getDesc()));
        assertThrows(IllegalArgumentException.class, () -> RunStatusE.fromName(null));
        // WAITING is not a run status, although it is a node status.
        assertThrows(IllegalArgumentException.class, () -> RunStatusE.fromName("WAITING"));
    }

    @Test
    void nodeStatusKnowsWaiting() {
        // The mixed-case "Waiting" still resolves.
        assertEquals(WorkflowNodeExecutionStatusE.WAITING, WorkflowNodeExecutionStatusE.fromName("Waiting"));
        assertThrows(IllegalArgumentException.class,
                () -> WorkflowNodeExecutionStatusE.fromName(WorkflowNodeExecutionStatusE.FAILED.getDesc()));
        assertThrows(IllegalArgumentException.class, () -> WorkflowNodeExecutionStatusE.fromName(null));
        assertThrows(IllegalArgumentException.class, () -> WorkflowNodeExecutionStatusE.fromName("PAUSED"));
    }
}

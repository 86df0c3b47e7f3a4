/*
 * Carries workflow outputs as one string rather than a map, with Lombok-generated accessors.
 */
package com.evdevik.oceanmind.common.facade.model;

import lombok.Data;

@Data
public class WorkflowRunDataModel {
    private String outputs;
}

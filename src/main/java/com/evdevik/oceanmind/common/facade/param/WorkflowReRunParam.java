/*
 * Identifies the workflow node run to re-run by its runId, which bean validation rejects when
 * blank.
 */
package com.evdevik.oceanmind.common.facade.param;

import jakarta.validation.constraints.NotBlank;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class WorkflowReRunParam extends BaseParam{

	/**
	 * 待重跑的工作流节点启动id
	 */
	@NotBlank(message = "runId不能为空")
	private String runId;
}

/*
 * Base for request params; Bean Validation requires its app id to be non-blank.
 */
package com.evdevik.oceanmind.common.facade.param;

import jakarta.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class BaseParam {

	/**
	 * 应用id
	 */
	@NotBlank(message = "应用id不能为空")
	private String appId;
}

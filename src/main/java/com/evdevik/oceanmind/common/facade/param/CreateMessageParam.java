/*
 * Carries one question-and-answer message for a conversation; bean validation requires only the
 * app id and conversation id to be non-blank.
 */
package com.evdevik.oceanmind.common.facade.param;

import jakarta.validation.constraints.NotBlank;

import java.util.Map;

import lombok.Data;

@Data
public class CreateMessageParam {

	/**
	 * 应用id
	 */
	@NotBlank(message = "应用id不能为空")
	private String appId;

	/**
	 * 会话id
	 */
	@NotBlank(message = "会话id不能为空")
	private String conversationId;

	/**
	 * 提问内容
	 */
	private String query;

	/**
	 * 用户输入/提问内容
	 */
	private Map<String, Object> inputs;

	/**
	 * 回答内容
	 */
	private String answer;
}

package com.evdevik.oceanmind.common.facade.param;

import jakarta.validation.constraints.NotNull;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 文本生成
 */

@Data
@EqualsAndHashCode(callSuper = true)
public class CompletionMessagesParam extends BaseParam{

	/**
	 * 提问内容
	 */
	@NotNull(message = "提问内容不能为空")
	private String query;

	/**
	 * 用户输入/提问内容
	 */
	private Map<String, Object> inputs = new HashMap<>();
}

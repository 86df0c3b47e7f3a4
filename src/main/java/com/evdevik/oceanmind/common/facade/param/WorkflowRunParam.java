package com.evdevik.oceanmind.common.facade.param;

import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 智能编排 - 执行入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class WorkflowRunParam extends BaseParam{

	/**
	 * 用户输入/提问内容
	 */
	private String query;

	/**
	 * 用户输入/提问内容
	 */
	private Map<String, Object> inputs;

	/**
	 * 入参元数据
	 */
	private Map<String, Object> metaData;

	/**
	 * 会话 ID
	 */
	private String conversationId;

	/**
	 * 流式异步还是阻塞同步,默认false
	 */
	private Boolean isSync = false;
}

package com.evdevik.oceanmind.common.facade.event;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 对话模型状态回调
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class ConversationChatStatusCallbackEvent {

    /**
     * 应用id
     */
    private String appId;

    /**
     * 输入参数
     */
    private Map<String, Object> inputs;

    /**
     * 状态
     */
    private String status;

    /**
     * 消息id
     */
    private String messageId;

    /**
     * 错误信息
     */
    private String error;

}

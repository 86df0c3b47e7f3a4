/*
 * Holds one stored chat message: the app, conversation and message ids it belongs to, plus its
 * query, inputs and answer.
 */
package com.evdevik.oceanmind.common.facade.model;

import java.util.Map;

import lombok.Data;

@Data
public class MessagesItemModel {
    private String messageId;
    private String appId;
    private String conversationId;
    private String query;
    private Map<String, Object> inputs;
    private String answer;
}

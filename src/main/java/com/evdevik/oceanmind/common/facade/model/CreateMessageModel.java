/*
 * Carries the id assigned to a newly created chat message back to the caller.
 */
package com.evdevik.oceanmind.common.facade.model;

import lombok.Data;

@Data
public class CreateMessageModel {
    private String messageId;
}

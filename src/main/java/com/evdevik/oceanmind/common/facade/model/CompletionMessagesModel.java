/*
 * Holds one completion message as three strings; Lombok supplies accessors, equality, a builder
 * and both all-args and no-args constructors.
 */
package com.evdevik.oceanmind.common.facade.model;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class CompletionMessagesModel implements Serializable {
    private String event;
    private String messageId;
    private String answer;
}

package com.evdevik.oceanmind.common.facade;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.evdevik.oceanmind.common.facade.event.ConversationChatStatusCallbackEvent;
import com.evdevik.oceanmind.common.facade.event.WorkflowRunCallbackEvent;

import org.springframework.context.event.EventListener;

/**
 * Listens for the callback events that the example publishes from its request threads, where
 * Spring's thread-bound ApplicationEvents does not see them.
 */
class CallbackRecorder {

    final List<Object> events = new CopyOnWriteArrayList<>();

    @EventListener({WorkflowRunCallbackEvent.class, ConversationChatStatusCallbackEvent.class})
    void on(Object event) {
        events.add(event);
    }
}

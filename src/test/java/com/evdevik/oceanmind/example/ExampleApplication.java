/*
 * An example caller, not part of the library: it implements the facade interfaces in memory and
 * serves them with Spring Boot, so that every route can be run and tested.
 */
package com.evdevik.oceanmind.example;

import com.evdevik.oceanmind.common.facade.event.ConversationChatStatusCallbackEvent;
import com.evdevik.oceanmind.common.facade.event.WorkflowRunCallbackEvent;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.event.EventListener;

import lombok.extern.slf4j.Slf4j;

@Slf4j
@SpringBootApplication
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    @EventListener({WorkflowRunCallbackEvent.class, ConversationChatStatusCallbackEvent.class})
    public void onCallback(Object event) {
        log.info("callback: {}", event);
    }
}

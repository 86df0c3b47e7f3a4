/*
 * Serves the chat routes from memory and echoes the query in place of a model. Streaming splits
 * the query into words and emits one message event per word, all under one fresh id, then
 * publishes a SUCCEEDED callback once the flux completes. Blocking completion publishes the
 * callback first and then returns the whole query as the answer. Created messages are copied into
 * a concurrent map under a new UUID, and getMessage reads from that map. An unknown id comes back
 * as success with null data.
 */
package com.evdevik.oceanmind.example;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.oceanmind.common.facade.IChatMessageFacade;
import com.evdevik.oceanmind.common.facade.enums.RunStatusE;
import com.evdevik.oceanmind.common.facade.event.ConversationChatStatusCallbackEvent;
import com.evdevik.oceanmind.common.facade.model.CompletionMessagesModel;
import com.evdevik.oceanmind.common.facade.model.CreateMessageModel;
import com.evdevik.oceanmind.common.facade.model.MessagesItemModel;
import com.evdevik.oceanmind.common.facade.param.CompletionMessagesParam;
import com.evdevik.oceanmind.common.facade.param.CreateMessageParam;

import org.springframework.beans.BeanUtils;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.web.bind.annotation.RestController;

import reactor.core.publisher.Flux;

/**
 * Chats in memory: a plain echo of the query stands in for the model.
 */
@RestController
public class ChatMessageController implements IChatMessageFacade {

    /**
     * Requests arrive on several threads, hence the concurrent map.
     */
    private final Map<String, MessagesItemModel> messages = new ConcurrentHashMap<>();
    private final ApplicationEventPublisher publisher;

    public ChatMessageController(ApplicationEventPublisher publisher) {
        this.publisher = publisher;
    }

    @Override
    public Flux<CompletionMessagesModel> completionStreamMessages(CompletionMessagesParam param) {
        String messageId = UUID.randomUUID().toString();
        // Runs of whitespace are split, so "one two three" gives three events; a leading space
        // would add an empty first word. doOnComplete fires only after the last word, not on error
        // or cancellation.
        return Flux.fromArray(param.getQuery().split("\\s+"))
                .map(word -> new CompletionMessagesModel("message", messageId, word))
                .doOnComplete(() -> completed(param, messageId));
    }

    @Override
    public BaseResult<CompletionMessagesModel> completionMessages(CompletionMessagesParam param) {
        String messageId = UUID.randomUUID().toString();
        // The callback is published before the response is built.
        completed(param, messageId);
        return BaseResult.success(new CompletionMessagesModel("message", messageId, param.getQuery()));
    }

    @Override
    public BaseResult<CreateMessageModel> createMessages(CreateMessageParam param) {
        MessagesItemModel message = new MessagesItemModel();
        // Properties whose names match are copied from the param; the id is set afterwards, so it
        // always comes from the fresh UUID.
        BeanUtils.copyProperties(param, message);
        message.setMessageId(UUID.randomUUID().toString());
        messages.put(message.getMessageId(), message);
        CreateMessageModel created = new CreateMessageModel();
        created.setMessageId(message.getMessageId());
        return BaseResult.success(created);
    }

    @Override
    public BaseResult<MessagesItemModel> getMessage(String messageId) {
        // An unknown id gives success with null data, not an error.
        return BaseResult.success(messages.get(messageId));
    }

    private void completed(CompletionMessagesParam param, String messageId) {
        // The status is sent as the enum's name string "SUCCEEDED".
        publisher.publishEvent(ConversationChatStatusCallbackEvent.builder().appId(param.getAppId())
                .inputs(param.getInputs()).status(RunStatusE.SUCCEEDED.name()).messageId(messageId).build());
    }
}

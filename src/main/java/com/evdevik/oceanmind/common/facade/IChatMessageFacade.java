/*
 * Declares the HTTP contract for chat messages under /api/oceanmind/chat, using Spring Web
 * annotations that an implementing controller or client inherits. Completion comes in two forms
 * that share one validated parameter type: a streamed Flux and a single result wrapped in
 * BaseResult. Messages can also be created directly and later fetched by id.
 */
package com.evdevik.oceanmind.common.facade;

import com.evdevik.common.web.model.BaseResult;
import com.evdevik.oceanmind.common.facade.model.CompletionMessagesModel;
import com.evdevik.oceanmind.common.facade.model.CreateMessageModel;
import com.evdevik.oceanmind.common.facade.model.MessagesItemModel;
import com.evdevik.oceanmind.common.facade.param.CompletionMessagesParam;
import com.evdevik.oceanmind.common.facade.param.CreateMessageParam;

import jakarta.validation.Valid;

import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

import reactor.core.publisher.Flux;

@RequestMapping("/api/oceanmind/chat")
public interface IChatMessageFacade {

    /**
     * Each model the Flux emits is written as its own server-sent event, so callers get partial
     * completions as they arrive.
     */
    @PostMapping(value = "/completionStreamMessages", produces = MediaType.TEXT_EVENT_STREAM_VALUE)
    Flux<CompletionMessagesModel> completionStreamMessages(@Valid @RequestBody CompletionMessagesParam param);

    @PostMapping(value = "/completionMessages")
    BaseResult<CompletionMessagesModel> completionMessages(@Valid @RequestBody CompletionMessagesParam param);

    @PostMapping(value = "/message/create")
    BaseResult<CreateMessageModel> createMessages(@Valid @RequestBody CreateMessageParam param);

    /**
     * The messageId is bound from the last path segment.
     */
    @GetMapping("/getMessage/{messageId}")
    BaseResult<MessagesItemModel> getMessage(@PathVariable String messageId);

}

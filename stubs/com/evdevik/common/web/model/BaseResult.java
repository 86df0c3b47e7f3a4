/*
 * Stand-in for BaseResult of the common web library, which no registry serves: only what this
 * project calls.
 */
package com.evdevik.common.web.model;

import lombok.Data;

@Data
public class BaseResult<T> {
    private Integer code;
    private String message;
    private T data;

    public static <T> BaseResult<T> success(T data) {
        BaseResult<T> result = new BaseResult<>();
        result.setCode(200);
        result.setMessage("success");
        result.setData(data);
        return result;
    }
}

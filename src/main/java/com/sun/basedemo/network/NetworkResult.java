/*
 * Generic holder for a request outcome: a success flag, a numeric code, a message and a typed data
 * payload, all set at construction and readable through getters.
 */
package com.sun.basedemo.network;

public class NetworkResult<T> {

    private boolean success;
    private int code;
    private String message;
    private T data;

    public NetworkResult(boolean success, int code, String message, T data) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Each setter returns this same instance, so several changes can be chained in one expression;
     * the declared return type is the raw NetworkResult.
     */
    public NetworkResult setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public int getCode() {
        return code;
    }

    public NetworkResult setCode(int code) {
        this.code = code;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public NetworkResult setMessage(String message) {
        this.message = message;
        return this;
    }

    public T getData() {
        return data;
    }

    public NetworkResult setData(T data) {
        this.data = data;
        return this;
    }
    
}

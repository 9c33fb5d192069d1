package com.lj250.bt.http;

/**
 * The server's reply envelope: {code, message, data}.
 */
public class ResultResponse<T> {

    public int code;

    public String message;

    public T data;

    public ResultResponse(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    /**
     * A reply without a code of its own is no envelope at all; GsonConverterFactory turns it into an
     * ApiException. Every reply code is left to ResultSubscriber.
     */
    public boolean isCodeInvalid() {
        return code <= 0;
    }
}

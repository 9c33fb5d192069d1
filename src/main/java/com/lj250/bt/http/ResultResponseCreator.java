/*
 * Gson instance creator that yields an empty ResultResponse with code 0, an empty message and null
 * data.
 */
package com.lj250.bt.http;

import com.google.gson.InstanceCreator;

import java.lang.reflect.Type;

public class ResultResponseCreator implements InstanceCreator<ResultResponse> {

    @Override
    public ResultResponse createInstance(Type type) {
        return new ResultResponse<>(0, "", null);
    }
}

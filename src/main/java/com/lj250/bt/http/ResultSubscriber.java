/*
 * RxJava subscriber that turns each ResultResponse into a call of its single onResult hook. onNext
 * passes data, message and code through for most codes, nulls the data for AppConstants.ERROR_CODE
 * and fills an empty message with a fixed default text. onError maps each kind of failure to a
 * message and a code of its own. Subclasses therefore handle success and failure in one method and
 * must branch on the code.
 */
package com.lj250.bt.http;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lj250.bt.utils.StringUtils;
import com.orhanobut.logger.Logger;

import java.lang.reflect.UndeclaredThrowableException;

import app.config.AppConstants;

import retrofit2.HttpException;

import rx.Subscriber;

public abstract class ResultSubscriber<T> extends Subscriber<ResultResponse<T>> {

    protected abstract void onResult(T response, String message, int code);

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(ResultResponse<T> response) {
        try {
            Logger.t("sy_http").d("response-->" + new Gson().toJson(response));
            // SUCCESS_CODE, 305, 307, 308 and 400 pass through unchanged; only the ERROR_CODE and
            // fallback branches replace an empty message, and ERROR_CODE also drops the data.
            if (AppConstants.SUCCESS_CODE == response.code
                    || response.code == 305) {
                onResult(response.data, response.message, response.code);
            } else if (response.code == 307 || response.code == 308) {
                onResult(response.data, response.message, response.code);
            }
            else if (AppConstants.ERROR_CODE == response.code) {
                String message = response.message;
                if (StringUtils.isEmpty(message)) {
                    message = "请求错误,请稍后再试";
                }
                onResult(null, message, response.code);
            } else if (400 == response.code) {
                onResult(response.data, response.message, response.code);
            }
            else {
                String message = response.message;
                if (StringUtils.isEmpty(message)) {
                    message = "请求错误,请稍后再试";
                }
                onResult(response.data, message, response.code);
            }
        } catch (Exception ex) {
            // If onResult itself throws, it is called a second time below with the raw values and
            // anything it throws then is dropped, so subclass code may run twice for one response.
            Log.d("sy_http", "response-->" + new Gson().toJson(response));
            try {
                onResult(response.data, response.message, response.code);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        String message = null;
        try {
            Logger.e(e.getMessage());
        }catch (Exception t) {
            message = e.getMessage();
        }
        // An exception thrown through a dynamic proxy arrives wrapped, so the message of its cause
        // is used.
        if (e instanceof UndeclaredThrowableException) {
            UndeclaredThrowableException ute = (UndeclaredThrowableException) e;
            Throwable throwable = ute.getUndeclaredThrowable();
            if (throwable != null) {
                message = throwable.getMessage();
            }
        } else if (e instanceof NoNetworkException) {
            message = "请检查您的网络!";
        } else {
            message = e.getMessage();
        }
        if (StringUtils.isEmpty(message)) {
            message = "请求错误,请稍后再试";
        }
        Logger.t(ApiClient.LOG_TAG)
                .d("处理返回值错误: " + message);
        // JsonSyntaxException gives code 9100; an HTTP 404 is reported as code 200 with an empty
        // message and null data; any other HttpException gets a fixed text; all else gets -100.
        // For example, an HTTP 500 yields onResult(null, fixed text, -100).
        if (e instanceof JsonSyntaxException) {
            // jsonSynEx
            this.onResult(null, message, 9100);
        } else {
            if (e instanceof HttpException && ((HttpException) e).code() == 404) {
                this.onResult(null, "", 200);
            } else {
                if (e instanceof HttpException) {
                    message = "请求失败,请稍后再试";
                }

                // An ApiException from the converter ends up here, so its message is kept but its
                // server code is replaced by -100.
                this.onResult(null, message, -100);
            }
        }
    }
}

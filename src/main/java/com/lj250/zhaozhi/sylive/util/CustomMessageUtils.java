package com.lj250.zhaozhi.sylive.util;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMCustomElem;

import java.nio.charset.StandardCharsets;

/**
 * The conversation list's one-line summary of a custom IM message, by its businessID: a red packet
 * or a gift; any other kind shows its description.
 */
public final class CustomMessageUtils {

    private CustomMessageUtils() {
    }

    public static String getCustomMessageText(V2TIMCustomElem customElem) {
        JsonObject body = JsonParser.parseString(new String(customElem.getData(), StandardCharsets.UTF_8)).getAsJsonObject();
        String businessID = body.has("businessID") ? body.get("businessID").getAsString() : "";
        if ("redBag_message".equals(businessID)) {
            return "[红包]";
        }
        if ("gift_message".equals(businessID)) {
            return "[礼物]";
        }
        return TextUtils.isEmpty(customElem.getDescription()) ? "[消息]" : customElem.getDescription();
    }
}

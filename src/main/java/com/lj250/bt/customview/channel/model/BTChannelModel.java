/*
 * Channel entry model holding ids, a name, three level ids, an image given as a resource or a URL,
 * and display, action, function and location strings plus a web URL. The static helpers build
 * instances from fastjson data: each JSONObject is written back to a JSON string and parsed by
 * Gson. Field mapping therefore follows Gson's name matching rather than fastjson's.
 */
package com.lj250.bt.customview.channel.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lj250.bt.base.BTBaseModel;

import java.util.ArrayList;

/**
 * 频道
 */
public class BTChannelModel extends BTBaseModel {

    private String channelId;

    private String name;

    private String levelOneId;

    private String levelTwoId;

    private String levelThreeId;

    /**
     * A local drawable resource id, left at 0 when the JSON lacks it.
     */
    private int imageRes;

    private String showType;

    private String actionType;

    private String webUrl;

    private String functionType;

    private String showLocation;

    private String imageUrl;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevelOneId() {
        return levelOneId;
    }

    public void setLevelOneId(String levelOneId) {
        this.levelOneId = levelOneId;
    }

    public String getLevelTwoId() {
        return levelTwoId;
    }

    public void setLevelTwoId(String levelTwoId) {
        this.levelTwoId = levelTwoId;
    }

    public String getLevelThreeId() {
        return levelThreeId;
    }

    public void setLevelThreeId(String levelThreeId) {
        this.levelThreeId = levelThreeId;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getFunctionType() {
        return functionType;
    }

    public void setFunctionType(String functionType) {
        this.functionType = functionType;
    }

    public String getShowLocation() {
        return showLocation;
    }

    public void setShowLocation(String showLocation) {
        this.showLocation = showLocation;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public static ArrayList<Object> parseJsonArrayToArray(JSONArray jsonArray) {
        ArrayList<Object> objectArrayList = new ArrayList<Object>();
        // Produces one model per element in the same order. An empty array gives an empty list.
        for (int i = 0; i < jsonArray.size(); i++) {
            BTChannelModel objectData = parseJsonToItem(jsonArray.getJSONObject(i));
            objectArrayList.add(objectData);
        }
        return objectArrayList;
    }

    public static BTChannelModel parseJsonToItem(JSONObject jsonObject) {
        // A new Gson is built on every call, so parsing an array of n elements creates n Gson
        // instances.
        Gson gson = new Gson();
        // The anonymous TypeToken subclass captures BTChannelModel as the target type. Gson then
        // fills the private fields by matching JSON keys to field names. For example,
        // {"channelId":"7","name":"News"} sets those two fields and leaves the other strings null
        // and imageRes 0.
        TypeToken<BTChannelModel> typeToken = new TypeToken<BTChannelModel>() {
        };
        return gson.fromJson(jsonObject.toJSONString(), typeToken.getType());
    }


}

/*
 * Holds one square-list entry as a SyUserBean extended with room fields: name, title, thumbnail,
 * type, hot flag, category, member count, stream and a list of room users. Gson fills these fields
 * from the response, and plain getters and setters expose them.
 */
package com.lj250.zhaozhi.syhome.models;

import com.google.gson.annotations.SerializedName;
import com.lj250.zhaozhi.sybase.model.SyUserBean;

import org.jetbrains.annotations.Nullable;

import java.util.List;

public class HomeSquareItemModel extends SyUserBean {

    private String category;

    private String isHot;

    /**
     * The JSON key "name" is read into liveName, which getLiveName returns.
     */
    @SerializedName(value = "name")
    private String liveName;
    /**
     * Public, nullable and without accessors, so callers read it directly and must handle null.
     */
    @Nullable
    public String roomTypeUrl;
    private String roomType;
    private String thumb;
    private String title;

    /**
     * Kept as a String exactly as received; callers parse it if they need a number.
     */
    private String userNum;

    private List<SyUserBean> roomUser;

    private String stream;

    public String getCategory() {
        return category;
    }

    public String getIsHot() {
        return isHot;
    }

    /**
     * The cover accessors read and write the thumb field, so the "thumb" value is what
     * getLiveCover returns.
     */
    public String getLiveCover() {
        return thumb;
    }

    public String getLiveName() {
        return liveName;
    }

    public String getRoomType() {
        return roomType;
    }

    public List<SyUserBean> getRoomUser() {
        return roomUser;
    }

    public String getStream() {
        return stream;
    }

    public String getTitle() {
        return title;
    }

    public String getUserNum() {
        return userNum;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public void setLiveCover(String thumb) {
        this.thumb = thumb;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public void setRoomUser(List<SyUserBean> roomUser) {
        this.roomUser = roomUser;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

}

/*
 * Holds one row of a red packet's grab results, parsed from JSON with Gson. The `nickname` and
 * `amount` keys map onto `userNiceName` and `winCoin`. Every field is a string, including time and
 * amount, so callers format or parse them themselves.
 */
package com.lj250.zhaozhi.sylive.model.redpack;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedPackResultBean implements Serializable {
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("getTime")
    private String time;
    @SerializedName("uid")
    private String uid;
    @SerializedName("user_code")
    private String userCode;
    @SerializedName("nickname")
    private String userNiceName;
    @SerializedName("amount")
    private String winCoin;

    public String getAvatar() {
        return avatar;
    }

    public String getTime() {
        return time;
    }

    public String getUid() {
        return uid;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserNiceName() {
        return userNiceName;
    }

    public String getWinCoin() {
        return winCoin;
    }
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }
    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }
    public void setWinCoin(String winCoin) {
        this.winCoin = winCoin;
    }
}

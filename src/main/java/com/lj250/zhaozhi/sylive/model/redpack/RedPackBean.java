/*
 * Holds one red packet as parsed from JSON with Gson. The `@SerializedName` keys map server fields
 * onto differently named Java fields, such as `redId` to `id`, `amount` to `coin` and `isDelay` to
 * `sendType`. Being `Serializable`, an instance can be passed whole between components. Timing is
 * kept as a raw string and parsed on demand by `getSecondLeft`.
 */
package com.lj250.zhaozhi.sylive.model.redpack;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedPackBean implements Serializable {
    private String liveUid;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("uid")
    private String uid;
    @SerializedName("nickname")
    private String userNiceName;
    @SerializedName("redId")
    private String id;
    @SerializedName("amount")
    private int coin;
    @SerializedName("num")
    private int count;
    @SerializedName("type")
    private int type;
    @SerializedName("isDelay")
    private int sendType;
    /**
     * Stored as text; `getSecondLeft` and `getRobTime` turn it into a number when read.
     */
    @SerializedName("second")
    private String second;
    private String title;
    @SerializedName("isRob")
    private int isRob = 1;

    @SerializedName("grabNum")
    private String grabNum;

    @SerializedName("grabAmount")
    private String robCoin;

    @SerializedName("ownGrabAmount")
    private String own;

    public String getAvatar() {
        return avatar;
    }

    public int getCoin() {
        return coin;
    }

    public int getCount() {
        return count;
    }

    public String getGrabNum() {
        return grabNum;
    }

    public String getId() {
        return id;
    }

    public int getIsRob() {
        return isRob;
    }

    public String getLiveUid() {
        return liveUid;
    }

    public String getOwn() {
        return own;
    }

    public String getRobCoin() {
        return robCoin;
    }

    /**
     * Same result as `getSecondLeft`; both read the `second` field.
     */
    public int getRobTime() {
        return getSecondLeft();
    }

    public String getSecond() {
        return second;
    }

    /**
     * Parses `second`, falling back to 0 on any failure. For example, "15" gives 15, while null or
     * "abc" throw inside `parseInt`, which is caught, so the method returns 0.
     */
    public int getSecondLeft() {
        int time = 0;
        try {
            time = Integer.parseInt(second);
        } catch (Exception ignored) {
        }
        return time;
    }

    public int getSendType() {
        return sendType;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getUserNiceName() {
        return userNiceName;
    }
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    public void setCoin(int coin) {
        this.coin = coin;
    }
    public void setCount(int count) {
        this.count = count;
    }

    public void setGrabNum(String grabNum) {
        this.grabNum = grabNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsRob(int isRob) {
        this.isRob = isRob;
    }

    public void setLiveUid(String liveUid) {
        this.liveUid = liveUid;
    }

    public void setOwn(String own) {
        this.own = own;
    }

    public void setRobCoin(String robCoin) {
        this.robCoin = robCoin;
    }

    /**
     * Writes the same `second` field as `setSecond`, so the two setters are interchangeable.
     */
    public void setRobTime(String second) {
        this.second = second;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setType(int type) {
        this.type = type;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }
    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }
}

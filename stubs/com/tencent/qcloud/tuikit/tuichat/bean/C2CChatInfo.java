// Stand-in for Tencent TUIKit (tuichat) C2CChatInfo: whom a C2C chat page talks to, and which input actions it offers
// (with the app's red packet and gift switches).
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.tencent.qcloud.tuikit.tuichat.interfaces.MoreActionListener;

import java.io.Serializable;

/**
 * Unlike TUIKit's C2CChatInfo, which extends ChatInfo, this one extends nothing, so code that
 * takes a ChatInfo can't be given it.
 */
public class C2CChatInfo implements Serializable {
    private String id;
    private String chatName;
    private String faceUrl;
    private boolean enableAlbum;
    private boolean enableTakePhoto;
    private boolean enableRedPack;
    private boolean enableSendProp;
    private transient MoreActionListener moreActionListener;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public boolean isEnableAlbum() {
        return enableAlbum;
    }

    public void setEnableAlbum(boolean enableAlbum) {
        this.enableAlbum = enableAlbum;
    }

    public boolean isEnableTakePhoto() {
        return enableTakePhoto;
    }

    public void setEnableTakePhoto(boolean enableTakePhoto) {
        this.enableTakePhoto = enableTakePhoto;
    }

    public boolean isEnableRedPack() {
        return enableRedPack;
    }

    public void setEnableRedPack(boolean enableRedPack) {
        this.enableRedPack = enableRedPack;
    }

    public boolean isEnableSendProp() {
        return enableSendProp;
    }

    public void setEnableSendProp(boolean enableSendProp) {
        this.enableSendProp = enableSendProp;
    }

    public MoreActionListener getMoreActionListener() {
        return moreActionListener;
    }

    public void setMoreActionListener(MoreActionListener moreActionListener) {
        this.moreActionListener = moreActionListener;
    }
}

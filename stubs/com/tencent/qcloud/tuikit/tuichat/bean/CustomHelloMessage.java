// Stand-in for Tencent TUIKit (tuichat) CustomHelloMessage: the JSON body of a custom chat message, told apart by
// businessID (the app's red packets and gifts extend it).
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class CustomHelloMessage implements Serializable {
    public String businessID;
    public String text;
    public String link;
    public String imgUrl;
    public int version;
}

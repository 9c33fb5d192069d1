// Stand-in for Tencent TUIKit (tuichat) custom message bean, as the app registers it for "redBag_message": a red
// packet, a PropMessage body with its id and status.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

public class CustomRedPackMessage extends CustomPropMessage {
}

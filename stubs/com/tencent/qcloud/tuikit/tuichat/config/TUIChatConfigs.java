// Stand-in for Tencent TUIKit (tuichat) TUIChatConfigs: the custom message kinds, by businessID, with their bean and
// view holder classes.
package com.tencent.qcloud.tuikit.tuichat.config;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;

import java.util.LinkedHashMap;
import java.util.Map;

public class TUIChatConfigs {
    public static final class CustomMessage {
        public final String businessId;
        public final Class<? extends TUIMessageBean> beanClass;
        public final Class<? extends MessageContentHolder> holderClass;

        CustomMessage(String businessId, Class<? extends TUIMessageBean> beanClass, Class<? extends MessageContentHolder> holderClass) {
            this.businessId = businessId;
            this.beanClass = beanClass;
            this.holderClass = holderClass;
        }
    }

    private static final Map<String, CustomMessage> customMessages = new LinkedHashMap<>();

    public static synchronized void registerCustomMessage(String businessId, Class<? extends TUIMessageBean> beanClass,
                                                          Class<? extends MessageContentHolder> holderClass) {
        customMessages.put(businessId, new CustomMessage(businessId, beanClass, holderClass));
    }

    public static synchronized CustomMessage getCustomMessage(String businessId) {
        return businessId == null ? null : customMessages.get(businessId);
    }

    /** The custom kind whose bean class is exactly {@code beanClass}, or null. */
    public static synchronized CustomMessage getCustomMessageOf(Class<?> beanClass) {
        for (CustomMessage kind : customMessages.values()) {
            if (kind.beanClass == beanClass) return kind;
        }
        return null;
    }
}

package com.lj250.zhaozhi.sybase.model;

/**
 * One IM message as the chat screens read it (ImUtil posts each new one): who sent it where and
 * when, and its text (type 1) or image (type 2); status 1 sending, 2 sent, 3 failed.
 */
public class ChatMessage {

    private final Builder content;
    private final int type;
    private final int status;
    private boolean revoked;

    public ChatMessage(Builder content, int type, int status) {
        this.content = content;
        this.type = type;
        this.status = status;
    }

    public Builder getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public boolean isRevoked() {
        return revoked;
    }

    public void setRevoked(boolean revoked) {
        this.revoked = revoked;
    }

    public static class Builder {
        public final String msgId;
        public final String sender;
        public final String groupId;
        public final long timestamp;
        public final boolean self;

        Builder(String msgId, String sender, String groupId, long timestamp, boolean self) {
            this.msgId = msgId;
            this.sender = sender;
            this.groupId = groupId;
            this.timestamp = timestamp;
            this.self = self;
        }
    }

    public static class TextBuilder extends Builder {
        private String text;

        public TextBuilder(String msgId, String sender, String groupId, long timestamp, boolean self) {
            super(msgId, sender, groupId, timestamp, self);
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    public static class ImageBuilder extends Builder {
        private String originalUrl;
        private String thumbUrl;
        private int width;
        private int height;

        public ImageBuilder(String msgId, String sender, String groupId, long timestamp, boolean self) {
            super(msgId, sender, groupId, timestamp, self);
        }

        public String getOriginalUrl() {
            return originalUrl;
        }

        public void setOriginalUrl(String originalUrl) {
            this.originalUrl = originalUrl;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}

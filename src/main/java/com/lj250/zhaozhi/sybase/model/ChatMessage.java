/*
 * A message is built in two steps. A TextBuilder or ImageBuilder takes the shared fields in its
 * constructor and the content fields through setters. The ChatMessage constructor then copies them
 * out, together with the type and status passed beside the builder. After construction only
 * revoked can change, through setRevoked. No other field has a setter.
 */
package com.lj250.zhaozhi.sybase.model;

/**
 * A received IM message as ImUtil posts it on the event bus: who sent it, to which group (or none
 * for a one-to-one chat), when, its kind (1 text, 2 image), its send status (1 sending, 2 sent,
 * 3 failed), whether it was revoked, and its text or image addresses.
 */
public class ChatMessage {
    private final String msgId;
    private final String sender;
    private final String groupId;
    private final long timestamp;
    private final boolean self;
    private final int type;
    private final int status;
    private String text;
    private String originalUrl;
    private String thumbUrl;
    private int width;
    private int height;
    private boolean revoked;

    /**
     * type and status are used as passed and are not read from the builder. The builder's class
     * alone decides which content fields get filled.
     */
    public ChatMessage(Builder builder, int type, int status) {
        this.msgId = builder.msgId;
        this.sender = builder.sender;
        this.groupId = builder.groupId;
        this.timestamp = builder.timestamp;
        this.self = builder.self;
        this.type = type;
        this.status = status;
        // A text builder fills text only, so the image fields keep their defaults of null and 0.
        // Any other Builder subclass leaves every content field empty.
        if (builder instanceof TextBuilder) {
            this.text = ((TextBuilder) builder).text;
        } else if (builder instanceof ImageBuilder) {
            // An image builder fills both addresses and the size, and text stays null. width and
            // height are 0 when their setters were never called.
            ImageBuilder image = (ImageBuilder) builder;
            this.originalUrl = image.originalUrl;
            this.thumbUrl = image.thumbUrl;
            this.width = image.width;
            this.height = image.height;
        }
    }

    public String getMsgId() { return msgId; }

    public String getSender() { return sender; }

    public String getGroupId() { return groupId; }

    public long getTimestamp() { return timestamp; }

    public boolean isSelf() { return self; }

    public int getType() { return type; }

    public int getStatus() { return status; }

    public String getText() { return text; }

    public String getOriginalUrl() { return originalUrl; }

    public String getThumbUrl() { return thumbUrl; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public boolean isRevoked() { return revoked; }

    public void setRevoked(boolean revoked) { this.revoked = revoked; }

    /** What every message has: its id, sender, group, time and whether the current user sent it. */
    public abstract static class Builder {
        /**
         * Package-private, so the ChatMessage constructor reads these directly.
         */
        final String msgId;
        final String sender;
        final String groupId;
        final long timestamp;
        final boolean self;

        /**
         * Only subclasses can call this constructor. Outside the package, a message starts from
         * TextBuilder or ImageBuilder.
         */
        Builder(String msgId, String sender, String groupId, long timestamp, boolean self) {
            this.msgId = msgId;
            this.sender = sender;
            this.groupId = groupId;
            this.timestamp = timestamp;
            this.self = self;
        }
    }

    public static class TextBuilder extends Builder {
        /**
         * Stays null until setText is called.
         */
        String text;

        public TextBuilder(String msgId, String sender, String groupId, long timestamp, boolean self) {
            super(msgId, sender, groupId, timestamp, self);
        }

        public void setText(String text) { this.text = text; }
    }

    public static class ImageBuilder extends Builder {
        String originalUrl;
        String thumbUrl;
        int width;
        int height;

        public ImageBuilder(String msgId, String sender, String groupId, long timestamp, boolean self) {
            super(msgId, sender, groupId, timestamp, self);
        }

        public void setOriginalUrl(String url) { this.originalUrl = url; }

        public void setThumbUrl(String url) { this.thumbUrl = url; }

        public void setWidth(int width) { this.width = width; }

        public void setHeight(int height) { this.height = height; }
    }
}

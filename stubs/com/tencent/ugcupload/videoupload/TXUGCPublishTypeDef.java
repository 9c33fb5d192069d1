// Stand-in for the Tencent VOD upload module (ugcupload, TXUGCPublishTypeDef): upload parameters, result, listener.
package com.tencent.ugcupload.videoupload;

public class TXUGCPublishTypeDef {
    public static final int PUBLISH_RESULT_OK = 0;
    public static final int PUBLISH_RESULT_INVALID_PARAM = 1012;
    public static final int PUBLISH_RESULT_UPLOAD_FAILED = 1013;

    public static class TXPublishParam {
        public String signature;
        public String videoPath;
        public String coverPath;
        public boolean enableResume;
        public boolean enablePreparePublish;
    }

    public static class TXPublishResult {
        public int retCode;
        public String descMsg;
        public String videoId;
        public String videoURL;
        public String coverURL;
    }

    public interface ITXVideoPublishListener {
        void onPublishProgress(long uploadBytes, long totalBytes);

        void onPublishComplete(TXPublishResult result);
    }
}

// Stand-in for the FaceUnity core SDK (com.faceunity:core) FUAIKit: face tracking. No frame is ever tracked here,
// so the confidence of any face is 0.
package com.faceunity.core.faceunity;

public class FUAIKit {
    private static final FUAIKit INSTANCE = new FUAIKit();

    public static FUAIKit getInstance() {
        return INSTANCE;
    }

    public float getFaceProcessorGetConfidenceScore(int faceIndex) {
        return 0f;
    }
}

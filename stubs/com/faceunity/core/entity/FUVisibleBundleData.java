// Stand-in for the FaceUnity core SDK (com.faceunity:core) FUVisibleBundleData: a prop bundle file by path.
package com.faceunity.core.entity;

public class FUVisibleBundleData {
    private final String path;

    public FUVisibleBundleData(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}

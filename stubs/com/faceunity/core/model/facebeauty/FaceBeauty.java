// Stand-in for the FaceUnity core SDK (com.faceunity:core) FaceBeauty: the beauty parameters the app reads.
package com.faceunity.core.model.facebeauty;

public class FaceBeauty {
    private double blurIntensity;
    private int blurType;
    private double colorIntensity;

    public double getBlurIntensity() {
        return blurIntensity;
    }

    /**
     * Setters only store the value here; nothing reaches a renderer.
     */
    public void setBlurIntensity(double blurIntensity) {
        this.blurIntensity = blurIntensity;
    }

    public int getBlurType() {
        return blurType;
    }

    public void setBlurType(int blurType) {
        this.blurType = blurType;
    }

    public double getColorIntensity() {
        return colorIntensity;
    }

    public void setColorIntensity(double colorIntensity) {
        this.colorIntensity = colorIntensity;
    }
}

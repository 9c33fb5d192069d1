/*
 * Collects render diagnostics in static counters and writes each message both to Logcat and, once
 * init has found the app's external files directory, to an appended log file. Render hooks bump
 * the counters on each call. renderTick and probeFaceConfidence each throttle their output to one
 * line per 2000 ms, using separate timestamps. Until init succeeds, messages go to Logcat only.
 */
package com.faceunity.nama.utils;

import android.content.Context;
import android.util.Log;

import com.faceunity.core.faceunity.FUAIKit;
import com.faceunity.core.faceunity.FURenderKit;
import com.faceunity.nama.FUConfig;
import com.faceunity.nama.FURenderer;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * FUDiag —— 诊断小助手
 *
 * 采集人脸置信度、美颜关键参数与渲染计数（每 2 秒汇总一次
 * 「calls / zero / fail / initStatus / DEVICE_LEVEL」）。
 *
 * 日志双落：Logcat（tag FUDiag）+ App 专属目录下的 fudiag.log 文件。
 */
public class FUDiag {
    public static final String TAG = "FUDiag";
    /**
     * Serializes file appends and use of the shared SimpleDateFormat, which is not thread-safe on
     * its own.
     */
    private static final Object sLock = new Object();
    private static final SimpleDateFormat SDF = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);

    /**
     * Stays null until init succeeds, and log checks it before writing, so file output is skipped
     * when no directory was available.
     */
    private static File sLogFile;
    private static int sRenderCallCount;
    private static int sZeroRetCount;
    private static int sRenderFailCount;
    /**
     * Starting at 0 lets the first probe log at once, because the current time minus 0 is far
     * above 2000.
     */
    private static long sLastFaceProbeTs = 0;
    private static long sLastRenderLogTs = 0;

    /**
     * 最近一次测得的人脸置信度
     */
    private static volatile float sLastConfidence = 0f;

    public static float getLastConfidence() {
        return sLastConfidence;
    }

    public static void init(Context context) {
        try {
            // getExternalFilesDir can return null when shared storage is unavailable, which leaves
            // sLogFile null.
            File dir = context.getExternalFilesDir(null);
            if (dir != null) {
                if (!dir.exists()) dir.mkdirs();
                sLogFile = new File(dir, "fudiag.log");
                log("===== FUDiag file sink ready: " + sLogFile.getAbsolutePath() + " =====");
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * 落日志双通道
     */
    public static void log(String msg) {
        Log.d(TAG, msg);
        if (sLogFile != null) {
            synchronized (sLock) {
                Writer w = null;
                try {
                    // Opens in append mode for every message and closes in finally, so each line
                    // reaches the file at once. Errors are swallowed so logging never throws into
                    // the caller's render path.
                    w = new FileWriter(sLogFile, true);
                    w.write(SDF.format(new Date()) + " " + msg + "\n");
                    w.flush();
                } catch (Throwable ignore) {
                } finally {
                    try {
                        if (w != null) w.close();
                    } catch (Throwable ignore) {
                    }
                }
            }
        }
    }

    /**
     * 采样：每 2 秒汇报一次人脸置信度 + 美颜关键参数
     */
    public static void probeFaceConfidence() {
        long now = System.currentTimeMillis();
        // Example: if the last probe was at 10000 ms, a call at 11500 returns early, while a call
        // at 12000 logs and stores 12000.
        if (now - sLastFaceProbeTs < 2000) return;  // 每 2 秒一次
        sLastFaceProbeTs = now;
        try {
            float conf = FUAIKit.getInstance().getFaceProcessorGetConfidenceScore(0);
            // Kept in a volatile field so getLastConfidence sees the latest value from another
            // thread.
            sLastConfidence = conf;
            String blur = "";
            // The inner try lets a failure while reading beauty parameters still log the
            // confidence, with the error text put in place of the parameters.
            try {
                FURenderKit rk = FURenderKit.getInstance();
                if (rk != null && rk.getFaceBeauty() != null) {
                    blur = "blurIntensity=" + rk.getFaceBeauty().getBlurIntensity()
                            + " blurType=" + rk.getFaceBeauty().getBlurType()
                            + " colorIntensity=" + rk.getFaceBeauty().getColorIntensity();
                } else {
                    blur = "faceBeauty=null";
                }
            } catch (Throwable e) {
                blur = "blurProbeFail:" + e;
            }
            log("FACE_PROBE confidence=" + conf
                    + " DEVICE_LEVEL=" + FUConfig.DEVICE_LEVEL
                    + " levelLeOne=" + (FUConfig.DEVICE_LEVEL <= 1)
                    + " cheekFaceNumCalled=" + (FUConfig.DEVICE_LEVEL > 1)
                    + " " + blur
            );
        } catch (Throwable t) {
            log("FACE_PROBE failed: " + t);
        }
    }

    /**
     * 每 2 秒聚合一次渲染计数
     */
    public static void renderTick(String phase) {
        // The count rises before the throttle check, so calls counts every invocation since the
        // last reset, not only the ones that were logged.
        sRenderCallCount++;
        long now = System.currentTimeMillis();
        if (now - sLastRenderLogTs < 2000) return;
        sLastRenderLogTs = now;
        log("RENDER " + phase
                + " calls=" + sRenderCallCount
                + " zeroRet=" + sZeroRetCount
                + " fail=" + sRenderFailCount
                + " RenderInitStatus=" + FURenderer.RenderInitStatus
                + " DEVICE_LEVEL=" + FUConfig.DEVICE_LEVEL);
    }

    public static void onZeroReturn() {
        sZeroRetCount++;
        // Logged on every zero return without throttling, unlike renderTick.
        log("RENDER_ZERO_RETURN count=" + sZeroRetCount
                + " RenderInitStatus=" + FURenderer.RenderInitStatus
                + " DEVICE_LEVEL=" + FUConfig.DEVICE_LEVEL);
    }

    public static void onRenderSkipInit() {
        log("RENDER_SKIPPED initStatus=false (美颜根本没跑)");
    }

    public static void onRenderFail(Throwable t) {
        sRenderFailCount++;
        log("RENDER_FAIL count=" + sRenderFailCount + " ex=" + t);
    }

    public static void resetCounter() {
        sRenderCallCount = 0;
        sZeroRetCount = 0;
        sRenderFailCount = 0;
        // Clearing the timestamp makes the next renderTick log immediately. The face probe
        // timestamp is left unchanged.
        sLastRenderLogTs = 0;
    }
}

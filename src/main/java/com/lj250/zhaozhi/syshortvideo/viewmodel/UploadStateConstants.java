/*
 * Holds a single private string constant with the value UploadState.
 */
package com.lj250.zhaozhi.syshortvideo.viewmodel;

import org.jetbrains.annotations.NotNull;

public final class UploadStateConstants {
    @NotNull
    private static final String uploadState = "UploadState";

}

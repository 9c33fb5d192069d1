package com.lj250.zhaozhi.syshortvideo.viewmodel;

import e9.k_2;

/**
 * Holds only a private constant, so nothing outside this class reads it.
 */
public final class UploadStateConstants {
    @k_2
    private static final String uploadState = "UploadState";

}

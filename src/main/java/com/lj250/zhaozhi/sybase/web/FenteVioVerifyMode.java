/*
 * Two verification modes, TRTC and RECORD, with no behaviour attached.
 */
package com.lj250.zhaozhi.sybase.web;

public enum FenteVioVerifyMode {
    TRTC, RECORD
}

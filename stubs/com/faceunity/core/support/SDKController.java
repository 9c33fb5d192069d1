// Stand-in for the FaceUnity core SDK (com.faceunity:core) SDKController: whether the library was set up. Setup
// needs a licence that nothing here can verify, so it never is.
package com.faceunity.core.support;

public final class SDKController {
    public static final SDKController INSTANCE = new SDKController();

    private volatile boolean libraryInit;

    private SDKController() {
    }

    /** Kotlin-internal in the SDK, hence the mangled name the app calls. */
    public boolean fuIsLibraryInit$fu_core_all_featureRelease() {
        return libraryInit;
    }

    /** Sets up the library with the licence bytes; false (and not set up) when they can't be verified. */
    public boolean fuSetup(byte[] licence) {
        libraryInit = false;
        return false;
    }
}

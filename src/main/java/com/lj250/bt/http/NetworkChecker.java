/*
 * Abstraction that answers, as a boolean, whether the device has network connectivity.
 */
package com.lj250.bt.http;

public interface NetworkChecker {

    boolean isConnected();
}

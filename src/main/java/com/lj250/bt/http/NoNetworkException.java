/*
 * Unchecked exception with no message; ResultSubscriber maps it to a fixed text.
 */
package com.lj250.bt.http;

/**
 * 网络不可用异常,未连接
 * 
 * 
 */
public final class NoNetworkException extends RuntimeException {

	public NoNetworkException() {

	}

}

/*
 * Every callback here has an empty body, so any result or failure passed to it is discarded.
 */
package com.lj250.bt.http;

/**
 * 空实现的回调
 * 
 * 
 */
public class EmptyResultHandler extends ResultHandler {

	@Override
	public void onResult(Object response, String message, int code) {

	}

	public void notifyFailure(String message, int code) {

	}
	
	public void onFinish() {
		
	}

}

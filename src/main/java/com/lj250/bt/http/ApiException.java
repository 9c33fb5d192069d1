/*
 * Unchecked exception that carries a server reply's numeric result code along with its message;
 * GsonConverterFactory throws it when a reply's code is invalid.
 */
package com.lj250.bt.http;

import app.config.AppConstants;

/**
 * 自定义Api异常，用来返回后台异常详细信息
 * 
 * 
 */
public class ApiException extends RuntimeException {

	/**
	 * 异常码
	 */
	private int mErrorCode;

	public ApiException(int errorCode, String message) {
		super(message);
		this.mErrorCode = errorCode;
	}

	/**
	 * 判断是否是token失效
	 * @return true 表示token失效，false表示token有效
	 */
	public boolean isTokenExpried() {
		// A token counts as expired exactly when the code equals AppConstants.ERROR_CODE, the same
		// code for which ResultSubscriber passes null data.
		return this.mErrorCode == AppConstants.ERROR_CODE;
	}
}

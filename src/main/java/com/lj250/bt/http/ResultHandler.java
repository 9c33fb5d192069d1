package com.lj250.bt.http;

/**
 * 接口请求结果的回调定义
 * 
 * 
 */
public abstract  class ResultHandler {

	/**
	 * 请求接口结果的回调处理
	 */
	public abstract void onResult(Object response, String message, int code);

}

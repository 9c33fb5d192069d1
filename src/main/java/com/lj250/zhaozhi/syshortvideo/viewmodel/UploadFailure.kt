package com.lj250.zhaozhi.syshortvideo.viewmodel

/** 上传失败时抛出，携带服务端错误码 */
class UploadFailure(val retCode: Int, message: String) : Exception(message)

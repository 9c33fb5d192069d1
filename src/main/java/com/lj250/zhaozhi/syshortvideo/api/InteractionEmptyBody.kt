package com.lj250.zhaozhi.syshortvideo.api

import java.io.Serializable

/** 互动未读数请求：空 body */
class InteractionEmptyBody : Serializable

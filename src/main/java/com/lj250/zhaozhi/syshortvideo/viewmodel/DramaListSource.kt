package com.lj250.zhaozhi.syshortvideo.viewmodel

/** 合集列表来源：我的合集 / 发布时可选的合集 / 已购合集。 */
enum class DramaListSource { MINE, PUBLISH, PURCHASED }

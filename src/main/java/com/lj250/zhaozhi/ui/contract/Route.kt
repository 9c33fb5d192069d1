package com.lj250.zhaozhi.ui.contract

/** The main screen's pages, and the live page. */
enum class Route(val key: String) {
    HOME("home"),
    NEAR("near"),
    MSG("msg"),
    MINE("mine"),
    LIVE("live"),
}

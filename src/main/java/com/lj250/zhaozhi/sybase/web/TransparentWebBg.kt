/*
 * Makes an X5 WebView show what lies behind it by clearing backgrounds at two levels: the native
 * view tree, through setTransparentRecursive, and the loaded page, through an injected style
 * script. installTransparentListener clears the tree once and clears it again whenever the root
 * gains a child. injectTransparentScript needs a loaded document to act on. logViewTree and
 * probeBackgrounds change nothing and only report: the first logs each native view's background,
 * and the second logs page elements whose computed background is still opaque or an image.
 */
package com.lj250.zhaozhi.sybase.web

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.tencent.smtt.sdk.WebView

/**
 * X5 WebView 透明背景工具：把 view 树和页面内容的背景刷成透明，另提供调试用的 view 树打印和页面背景探测。
 */
object TransparentWebBg {

    /**
     * Log tag shared by every Log.d call here, so tree dumps and injection failures can be
     * filtered together.
     */
    private const val TAG = "X5Bg"

    // 待清背景元素的选择器
    private const val TRANSPARENT_SELECTOR =
        "html,body,#app,uni-app,uni-page,uni-page-wrapper,uni-page-body"

    // 页面注入样式：把选择器覆盖元素的背景强制透明
    private const val TRANSPARENT_SCRIPT = """
(function () {
  try {
    var ID = '__x5_transparent_bg__';
    var sel = '${TRANSPARENT_SELECTOR}';
    if (!document.getElementById(ID)) {
      var s = document.createElement('style');
      s.id = ID;
      s.type = 'text/css';
      s.appendChild(document.createTextNode(sel + '{background-color:transparent !important;}'));
      (document.head || document.documentElement).appendChild(s);
    }
    var nodes = document.querySelectorAll(sel);
    for (var i = 0; i < nodes.length; i++) {
      nodes[i].style.setProperty('background-color', 'transparent', 'important');
    }
    return 'ok';
  } catch (e) { return 'err:' + e; }
})();
"""

    // 背景探测脚本：找出「实际不透明背景」的层和其视觉区域，结果打 [X5BgProbe] 供本地观察。
    private const val PROBE_SCRIPT = """
(function () {
  try {
    var sel = '${TRANSPARENT_SELECTOR}' + ',uni-page-body>*';
    var nodes = document.querySelectorAll(sel);
    var out = [];
    for (var i = 0; i < nodes.length; i++) {
      var el = nodes[i];
      var cs = getComputedStyle(el);
      var bg = cs.backgroundColor;
      var img = cs.backgroundImage;
      var opaque = bg && bg !== 'rgba(0, 0, 0, 0)' && bg !== 'transparent';
      var hasImg = img && img !== 'none';
      if (!opaque && !hasImg) continue;
      var r = el.getBoundingClientRect();
      out.push(el.tagName.toLowerCase() + (el.id ? '#' + el.id : '') + ' ' + bg +
               (hasImg ? '+img' : '') + ' ' + Math.round(r.width) + 'x' + Math.round(r.height) +
               '@' + Math.round(r.top));
    }
    console.log('[X5BgProbe] vp=' + window.innerWidth + 'x' + window.innerHeight +
                ' docH=' + (document.body ? document.body.scrollHeight : 0) + ' || ' +
                (out.length ? out.join(' | ') : 'ALL-TRANSPARENT'));
  } catch (e) { console.log('[X5BgProbe] err ' + e); }
})();
"""

    /**
     * 先把 WebView 及其所有子 view 刷成透明，之后每当有子 view 加入时再刷一次。
     */
    @JvmStatic
    fun installTransparentListener(root: WebView?) {
        if (root == null) return
        // Views that already exist are cleared first, because the listener only fires for children
        // added afterwards.
        setTransparentRecursive(root)
        // This replaces any hierarchy listener already set on the WebView and only hears direct
        // children of root; each add clears again from root, not from the child, so the new
        // child's whole subtree is covered too.
        root.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) = setTransparentRecursive(root)
            override fun onChildViewRemoved(parent: View?, child: View?) {}
        })
    }

    // 递归打印 view 树，每深一层多缩进两个空格
    private fun dumpViewTree(view: View, depth: Int) {
        val bg = view.background
        val bgStr = when {
            bg == null -> "bg=null"
            // Only plain color backgrounds print a value, as ARGB hex without leading zeros, so a
            // fully transparent color prints as bg=#0; other drawables print only their class
            // name.
            bg is ColorDrawable -> "bg=#${Integer.toHexString(bg.color)}"
            else -> "bg=${bg.javaClass.simpleName}"
        }
        // visibility is the raw int (0 visible, 4 invisible, 8 gone), and width and height read 0
        // until the view has been laid out.
        Log.d(TAG, "  ".repeat(depth) + "${view.javaClass.name} $bgStr size=${view.width}x${view.height} visibility=${view.visibility}")
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                dumpViewTree(view.getChildAt(i), depth + 1)
            }
        }
    }

    /**
     * 打印 view 树（类名、背景、尺寸、可见性），用来定位是哪一层 view 带了不透明背景。
     */
    @JvmStatic
    fun logViewTree(root: View?, label: String) {
        // A null root still logs one line carrying the label, so the call is visible in the log.
        if (root == null) {
            Log.d(TAG, "$label webview=null")
            return
        }
        Log.d(TAG, "===== $label =====")
        dumpViewTree(root, 0)
    }

    /** 注入 JS 把页面背景强制透明。 */
    @JvmStatic
    fun injectTransparentScript(view: WebView?) {
        if (view == null) return
        try {
            // The result callback is null, so the script's 'ok' or 'err:' return value is dropped;
            // the script adds its style tag only once per document, keyed by an element id, so
            // later calls only set the inline styles again.
            view.evaluateJavascript(TRANSPARENT_SCRIPT, null)
        } catch (e: Throwable) {
            // Any failure of the call is only logged, so injection never throws to the caller.
            Log.d(TAG, "注入页面透明背景失败：$e")
        }
    }

    // 把 view 及其所有子 view 的背景设为透明
    private fun setTransparentRecursive(view: View) {
        // An existing ColorDrawable just has its color changed, and any other background drawable
        // is replaced by a transparent color.
        view.setBackgroundColor(Color.TRANSPARENT)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setTransparentRecursive(view.getChildAt(i))
            }
        }
    }

    /** 注入探测脚本，结果打 [X5BgProbe]（仅观察，不改页面）。 */
    @JvmStatic
    fun probeBackgrounds(view: WebView?) {
        if (view == null) return
        try {
            // Output goes through console.log as one line: viewport size, body scroll height, then
            // tag, id, color, '+img', rounded size and top for each non-transparent element, or
            // ALL-TRANSPARENT.
            view.evaluateJavascript(PROBE_SCRIPT, null)
        } catch (e: Throwable) {
            Log.d(TAG, "探测页面背景失败：$e")
        }
    }
}

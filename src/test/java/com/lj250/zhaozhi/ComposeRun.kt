package com.lj250.zhaozhi

import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString

/** The Compose semantics nodes under [root] (a dialog's window, a fragment's view). */
internal fun nodes(root: View): List<SemanticsNode> {
    val owner = (com.lj250.zhaozhi.syhome.find(root) { it is ViewRootForTest } as? ViewRootForTest)?.semanticsOwner ?: return emptyList()
    fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { walk(it) }
    return walk(owner.unmergedRootSemanticsNode)
}

/** Taps the clickable Compose node under [root] that shows [label] (or holds a child that does). */
internal fun composeClick(root: View, label: String) {
    fun shows(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true
    var node: SemanticsNode? = null
    AppRun.await("'$label' is shown") {
        val clickable = nodes(root).filter { SemanticsActions.OnClick in it.config }
        node = clickable.firstOrNull(::shows) ?: clickable.firstOrNull { it.children.any(::shows) }
        node != null
    }
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
    AppRun.idle()
}

/** Types [text] into the first text field under [root]. */
internal fun composeType(root: View, text: String) {
    nodes(root).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    AppRun.idle()
}

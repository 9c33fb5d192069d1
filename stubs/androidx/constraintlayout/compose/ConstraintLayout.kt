// Stand-in for Compose ConstraintLayout (androidx.constraintlayout:constraintlayout-compose), not served by the
// registry: a ConstraintSet made of references (by layoutId) whose start/end/top/bottom link to the parent's
// or to an earlier reference's edges, and a layout that places its children by them. A child linked on both
// sides of an axis is centred between the two anchors; on one side, it sits against that anchor.
package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp

abstract class ConstraintLayoutBaseScope {
    class VerticalAnchor internal constructor(internal val id: Any, internal val end: Boolean)
    class HorizontalAnchor internal constructor(internal val id: Any, internal val bottom: Boolean)
}

class ConstrainedLayoutReference(val id: Any) {
    val start = ConstraintLayoutBaseScope.VerticalAnchor(id, false)
    val end = ConstraintLayoutBaseScope.VerticalAnchor(id, true)
    val top = ConstraintLayoutBaseScope.HorizontalAnchor(id, false)
    val bottom = ConstraintLayoutBaseScope.HorizontalAnchor(id, true)
}

class VerticalAnchorable internal constructor() {
    internal var anchor: ConstraintLayoutBaseScope.VerticalAnchor? = null
    internal var margin: Dp = 0.dp

    fun linkTo(anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Dp = 0.dp) {
        this.anchor = anchor
        this.margin = margin
    }
}

class HorizontalAnchorable internal constructor() {
    internal var anchor: ConstraintLayoutBaseScope.HorizontalAnchor? = null
    internal var margin: Dp = 0.dp

    fun linkTo(anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Dp = 0.dp) {
        this.anchor = anchor
        this.margin = margin
    }
}

private val PARENT_ID = Any()

class ConstrainScope internal constructor(val id: Any) {
    val parent = ConstrainedLayoutReference(PARENT_ID)
    val start = VerticalAnchorable()
    val end = VerticalAnchorable()
    val top = HorizontalAnchorable()
    val bottom = HorizontalAnchorable()
}

class ConstraintSetScope internal constructor() : ConstraintLayoutBaseScope() {
    internal val scopes = LinkedHashMap<Any, ConstrainScope>()

    fun createRefFor(id: Any): ConstrainedLayoutReference = ConstrainedLayoutReference(id)

    fun constrain(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): ConstrainScope =
        scopes.getOrPut(ref.id) { ConstrainScope(ref.id) }.apply(constrainBlock)
}

class ConstraintSet internal constructor(internal val scopes: Map<Any, ConstrainScope>)

fun ConstraintSet(description: ConstraintSetScope.() -> Unit): ConstraintSet =
    ConstraintSet(ConstraintSetScope().apply(description).scopes)

@Composable
fun ConstraintLayout(
    constraintSet: ConstraintSet,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Layout(content = content, modifier = modifier) { measurables, constraints ->
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val placeables = measurables.map { it.layoutId to it.measure(loose) }
        // Without a fixed size this takes the widest and tallest child, clamped to the
        // constraints; the library's wrapping layout sizes itself from the solved constraints, so
        // two children linked side by side need their summed width.
        val width = if (constraints.hasFixedWidth) constraints.maxWidth
        else constraints.constrainWidth(placeables.maxOfOrNull { it.second.width } ?: 0)
        val height = if (constraints.hasFixedHeight) constraints.maxHeight
        else constraints.constrainHeight(placeables.maxOfOrNull { it.second.height } ?: 0)
        // Edges of the parent and of each child placed so far: left, top, right, bottom.
        val bounds = HashMap<Any, IntArray>()
        bounds[PARENT_ID] = intArrayOf(0, 0, width, height)
        // An anchor counts only if its reference is the parent or was placed earlier in this pass;
        // otherwise it is treated as unlinked, whereas the library solves all links whatever the
        // child order.
        fun vertical(a: VerticalAnchorable): Int? = a.anchor?.let { anchor ->
            bounds[anchor.id]?.let { b -> if (anchor.end) b[2] else b[0] }
        }
        fun horizontal(a: HorizontalAnchorable): Int? = a.anchor?.let { anchor ->
            bounds[anchor.id]?.let { b -> if (anchor.bottom) b[3] else b[1] }
        }
        val positions = placeables.map { (id, placeable) ->
            val scope = id?.let { constraintSet.scopes[it] }
            var x = 0
            var y = 0
            if (scope != null) {
                // Start is always the left edge here; the library swaps start and end in
                // right-to-left layouts.
                val left = vertical(scope.start)?.plus(scope.start.margin.roundToPx())
                val right = vertical(scope.end)?.minus(scope.end.margin.roundToPx())
                x = when {
                    left != null && right != null -> left + (right - left - placeable.width) / 2
                    left != null -> left
                    right != null -> right - placeable.width
                    else -> 0
                }
                val top = horizontal(scope.top)?.plus(scope.top.margin.roundToPx())
                val bottom = horizontal(scope.bottom)?.minus(scope.bottom.margin.roundToPx())
                y = when {
                    top != null && bottom != null -> top + (bottom - top - placeable.height) / 2
                    top != null -> top
                    bottom != null -> bottom - placeable.height
                    else -> 0
                }
            }
            if (id != null) bounds[id] = intArrayOf(x, y, x + placeable.width, y + placeable.height)
            Triple(placeable, x, y)
        }
        layout(width, height) {
            positions.forEach { (placeable, x, y) -> placeable.place(x, y) }
        }
    }
}

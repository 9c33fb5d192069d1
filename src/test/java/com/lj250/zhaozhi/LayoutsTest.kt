/*
 * Three Robolectric tests go over the app's layout files and generated binding classes by file
 * name. Each file or class is turned into a resource id or a class by reflection, and each failure
 * is collected as a message, so one run reports every bad layout at once. All inflation goes
 * through a ContextThemeWrapper on AppTheme, so themed attributes resolve. The overlap test lays
 * each layout out at a fixed size inside one activity window. It then compares, pair by pair, the
 * on-screen rectangles of the views that show text or take taps.
 */
package com.lj250.zhaozhi

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.lang.reflect.InvocationTargetException

/**
 * Every layout inflates, and every view-binding class finds in its layout each view it binds, with its type;
 * measured at 1080×1920, no two shown views that show text or take taps overlap.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LayoutsTest {
    /**
     * Wrapping the application in AppTheme gives every inflation in these tests the theme's
     * attributes to resolve references against.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun everyLayoutInflates() {
        // The path is relative to the working directory, so the tests must run from the module
        // directory; if the directory is missing, listFiles returns null and the !! fails the
        // test.
        val faults = File("src/main/res/layout").listFiles()!!.mapNotNull { file ->
            val name = file.name.removeSuffix(".xml")
            try {
                val parent = FrameLayout(inflater.context)
                // The R.layout field is looked up by file name. A <merge> root inflates only when
                // attached to a parent, so attachToRoot is true just for files whose text contains
                // "<merge" anywhere.
                inflater.inflate(R.layout::class.java.getField(name).getInt(null), parent, file.readText().contains("<merge"))
                null
            } catch (e: Throwable) {
                "$name: $e"
            }
        }
        // Comparing with an empty list, rather than asserting a boolean, prints every failing
        // layout and its exception in the failure message.
        assertEquals(emptyList<String>(), faults)
    }

    @Test
    fun noShownControlsOverlap() {
        // Compose views measure only in a window
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Sorting by name gives a stable order of faults, since listFiles returns files in no set
        // order.
        val faults = File("src/main/res/layout").listFiles()!!.sortedBy { it.name }.flatMap { file ->
            val name = file.name.removeSuffix(".xml")
            val parent = FrameLayout(inflater.context)
            // Here every layout is attached to the parent, which also covers <merge> roots.
            inflater.inflate(R.layout::class.java.getField(name).getInt(null), parent, true)
            // Each setContentView replaces the previous layout in the same activity, giving its
            // Compose views a window to measure in.
            activity.setContentView(parent)
            // an empty text stands for the one the code puts in
            fun fill(v: View) {
                // Only TextViews with no text and no hint are filled, so a field that shows a hint
                // keeps its own width.
                if (v is TextView && v.text.isEmpty() && v.hint.isNullOrEmpty()) v.text = "文字"
                if (v is ViewGroup) for (i in 0 until v.childCount) fill(v.getChildAt(i))
            }
            fill(parent)
            try {
                // With exact specs of 1080 by 1920 pixels, match_parent children fill that size
                // and wrap_content ones size to the filled text.
                parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                parent.layout(0, 0, 1080, 1920)
            } catch (e: RuntimeException) {
                // A layout that throws while measuring or laying out gives one fault, and its
                // overlaps are not checked.
                return@flatMap listOf("$name: $e")
            }
            val shown = ArrayList<Pair<View, Rect>>()
            // x and y are the parent's content origin in root coordinates. intersect shrinks seen
            // to its overlap with the parent's visible rectangle and returns false when there is
            // none, so a view laid out or scrolled off screen is dropped with all its children.
            // For example, a child at left 20 in a parent at left 100 that is scrolled 30 to the
            // right starts at x 90.
            fun walk(view: View, clip: Rect, x: Int, y: Int) {
                if (view.visibility != View.VISIBLE) return
                val seen = Rect(x + view.left, y + view.top, x + view.right, y + view.bottom)
                if (!seen.intersect(clip)) return
                // Subclasses such as Button and EditText count as TextViews. A clickable group is
                // recorded, and its children are still walked.
                if (view is TextView || view.isClickable) shown += view to seen
                if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), seen, x + view.left - view.scrollX, y + view.top - view.scrollY)
            }
            walk(parent, Rect(0, 0, 1080, 1920), 0, 0)
            // True when b is an ancestor of a, so a clickable container never counts as
            // overlapping its own label.
            fun within(a: View, b: View): Boolean = generateSequence(a.parent) { it.parent }.any { it === b }
            fun label(v: View) = if (v.id != View.NO_ID) inflater.context.resources.getResourceEntryName(v.id) else "${v.javaClass.simpleName}(${v.tag ?: (v as? TextView)?.text})"
            // Each pair is compared once, item i against those after it. Rect.intersects uses
            // strict comparisons, so views that only share an edge do not count.
            shown.flatMapIndexed { i, (a, ra) ->
                shown.drop(i + 1).filter { (b, rb) -> Rect.intersects(ra, rb) && !within(a, b) && !within(b, a) }.map { (b, _) -> "$name: ${label(a)} / ${label(b)}" }
            }
        }
        assertEquals(emptyList<String>(), faults)
    }

    @Test
    fun everyBindingFindsItsViews() {
        // Reads the compiled binding classes from target/classes, so the main sources must already
        // be compiled there. The regex also accepts a single-digit suffix such as
        // FooBinding2.class.
        val dir = File("target/classes/com/lj250/zhaozhi/databinding")
        val faults = dir.list()!!.filter { it.endsWith("Binding.class") || it.matches(Regex(".*Binding\\d\\.class")) }.mapNotNull { name ->
            val cls = Class.forName("com.lj250.zhaozhi.databinding." + name.removeSuffix(".class"))
            if (!ViewBinding::class.java.isAssignableFrom(cls)) return@mapNotNull null
            // a <merge> layout's binding inflates into its parent
            val merge = cls.simpleName == "RefreshLayoutBinding"
            try {
                // .let { null } discards the binding, so success adds no fault.
                if (merge) return@mapNotNull cls.getMethod("inflateInto", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, FrameLayout(inflater.context)).let { null }
                // A generated binding's inflate throws when a bound id is missing from the view
                // tree. Reflection wraps that throw in InvocationTargetException, and the catch
                // reports its cause. Any other reflection error is not caught and fails the test
                // outright.
                cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, inflater, FrameLayout(inflater.context), false) ?: return@mapNotNull "${cls.simpleName}: no binding"
                null
            } catch (e: InvocationTargetException) {
                "${cls.simpleName}: ${e.cause}"
            }
        }
        assertEquals(emptyList<String>(), faults)
    }
}

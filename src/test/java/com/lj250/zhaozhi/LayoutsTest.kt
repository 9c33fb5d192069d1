package com.lj250.zhaozhi

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.InvocationTargetException

/**
 * Every layout inflates, and every view-binding class finds in its layout each view it binds, with its type.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun everyLayoutInflates() {
        val faults = File("src/main/res/layout").listFiles()!!.mapNotNull { file ->
            val name = file.name.removeSuffix(".xml")
            try {
                val parent = FrameLayout(inflater.context)
                inflater.inflate(R.layout::class.java.getField(name).getInt(null), parent, file.readText().contains("<merge"))
                null
            } catch (e: Throwable) {
                "$name: $e"
            }
        }
        assertEquals(emptyList<String>(), faults)
    }

    @Test
    fun everyBindingFindsItsViews() {
        val dir = File("target/classes/com/lj250/zhaozhi/databinding")
        val faults = dir.list()!!.filter { it.endsWith("Binding.class") || it.matches(Regex(".*Binding\\d\\.class")) }.mapNotNull { name ->
            val cls = Class.forName("com.lj250.zhaozhi.databinding." + name.removeSuffix(".class"))
            if (!ViewBinding::class.java.isAssignableFrom(cls)) return@mapNotNull null
            // a <merge> layout's binding inflates into its parent
            val merge = cls.simpleName == "RefreshLayoutBinding"
            try {
                if (merge) return@mapNotNull cls.getMethod("inflateInto", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, FrameLayout(inflater.context)).let { null }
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

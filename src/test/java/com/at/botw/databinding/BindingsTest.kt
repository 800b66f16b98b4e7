/*
 * Checks under Robolectric that the generated binding classes in this package inflate their
 * layouts without error. It creates an AppCompatActivity with the app theme. It then loads each
 * compiled *Binding.class from the folder that holds ActivityHomeBinding. For each one it calls
 * the static inflate, with the activity's LayoutInflater alone or with a throwaway FrameLayout as
 * parent. Errors from inside inflate are collected rather than thrown, so one run names every
 * failing binding.
 */
package com.at.botw.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.at.botw.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException

/** Every binding class inflates its own layout and binds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme must be set before create(), because AppCompatActivity refuses a theme that is
        // not an AppCompat one when it is created.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.create().get()
        // activity_home holds the NavHostFragment: its destinations are stood in by empty fragments, so only layouts are tested.
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(loader: ClassLoader, name: String): Fragment =
                if (name.startsWith("androidx.")) super.instantiate(loader, name) else Fragment()
        }
        // Binding classes are found by listing the folder that holds ActivityHomeBinding.class, so
        // this lookup needs the classes on disk rather than inside a jar.
        val dir = File(ActivityHomeBinding::class.java.getResource("ActivityHomeBinding.class")!!.toURI()).parentFile
        val classes = dir.list()!!.filter { it.endsWith("Binding.class") }.sorted()
            .map { Class.forName("com.at.botw.databinding." + it.removeSuffix(".class")) }
        val failures = mutableListOf<String>()
        var tried = 0
        for (cls in classes) {
            // Bindings of <merge> layouts take a parent to inflate into.
            val inflate = cls.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java)) }
                ?: cls.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java, ViewGroup::class.java)) }
                ?: continue
            tried++
            try {
                if (inflate.parameterCount == 1) inflate.invoke(null, activity.layoutInflater)
                else inflate.invoke(null, activity.layoutInflater, FrameLayout(activity))
            } catch (e: InvocationTargetException) {
                // generateSequence follows cause links until null, so last() is the innermost
                // cause rather than the outer wrapper.
                failures += "${cls.simpleName}: ${generateSequence(e.targetException) { it.cause }.last()}"
            }
        }
        assertEquals("failing bindings:\n" + failures.joinToString("\n"), 0, failures.size)
        // This count catches classes skipped by the continue above, and it must change when a
        // layout is added or removed.
        assertEquals(156, tried)
    }
}

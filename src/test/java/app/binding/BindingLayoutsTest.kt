package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.prilaria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

/**
 * Every binding in app/binding inflates its own layout and finds each view it binds, with its type.
 * A binding with an inflate goes through it; a binding made only for an included layout is bound to
 * the layout named after it.
 */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Prilaria)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun everyBindingInflatesItsLayout() {
        val names = File("src/main/java/app/binding").list()!!.filter { it.endsWith(".java") }.map { it.removeSuffix(".java") }
        assertTrue(names.size > 200)
        val failures = names.sorted().mapNotNull { name ->
            try {
                val binding = inflate(Class.forName("app.binding.$name"))
                assertTrue(name, binding.root is View)
                null
            } catch (e: Throwable) {
                val cause = (e as? InvocationTargetException)?.targetException ?: e
                "$name: $cause"
            }
        }
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }

    private fun inflate(type: Class<*>): ViewBinding {
        val statics = type.methods.filter { Modifier.isStatic(it.modifiers) }
        statics.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }?.let {
            return it.invoke(null, inflater, FrameLayout(context), true) as ViewBinding
        }
        statics.firstOrNull { it.name == "inflate" && it.parameterCount == 2 }?.let {
            return it.invoke(null, inflater, FrameLayout(context)) as ViewBinding
        }
        statics.firstOrNull { it.name == "inflate" && it.parameterCount == 1 }?.let {
            return it.invoke(null, inflater) as ViewBinding
        }
        val layout = context.resources.getIdentifier(layoutName(type.simpleName), "layout", context.packageName)
        assertTrue("no layout for ${type.simpleName}", layout != 0)
        val root = inflater.inflate(layout, FrameLayout(context), false)
        return type.getMethod("bind", View::class.java).invoke(null, root) as ViewBinding
    }

    /** The layout a bind-only binding stands for: its name without "Binding", in snake case. */
    private fun layoutName(binding: String): String {
        val base = Regex("^(.*?)Binding(\\d*)$").replace(binding, "$1$2")
        return base.replace(Regex("(?<=[a-z0-9])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])"), "_").lowercase()
    }
}

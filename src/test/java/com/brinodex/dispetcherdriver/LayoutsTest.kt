package com.brinodex.dispetcherdriver

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.brinodex.dispetcherdriver.Fraud.StatisticsWarningActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.xmlpull.v1.XmlPullParser
import java.io.File

/**
 * Every layout inflates, and each committed binding's bind() finds every view it looks up;
 * every radio button sits in a RadioGroup; every constraint Group lists its views.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    private val pkg = "com.brinodex.dispetcherdriver.databinding."

    /** The committed binding classes (view and data binding bases), by the layout they are named for. */
    private fun bindings(): Map<String, Class<*>> =
        File("src/main/java/" + pkg.replace('.', '/')).list()!!
            .filter { it.endsWith("Binding.java") }
            .map { Class.forName(pkg + it.removeSuffix(".java")) }
            .associateBy { it.simpleName.removeSuffix("Binding").replace(Regex("(?<=.)([A-Z])"), "_$1").lowercase() }

    private fun isMerge(context: Context, layout: Int): Boolean {
        val parser = context.resources.getLayout(layout)
        while (parser.next() != XmlPullParser.START_TAG) Unit
        return parser.name == "merge"
    }

    /** The radio buttons under [view] outside a RadioGroup, where choosing one would clear no other. */
    private fun loneRadios(view: View, parent: View? = null): Int = when (view) {
        is RadioButton -> if (parent is RadioGroup) 0 else 1
        is ViewGroup -> (0 until view.childCount).sumOf { loneRadios(view.getChildAt(it), view) }
        else -> 0
    }

    /**
     * The Groups under [view] that list a view outside their ConstraintLayout, or list none though
     * shown (a hidden empty one is the unused spelling of a used one), so hiding them hides nothing.
     */
    private fun strayGroups(view: View): Int = when (view) {
        is Group -> if (view.referencedIds.any { (view.parent as ConstraintLayout).getViewById(it) == null } ||
            view.referencedIds.isEmpty() && view.visibility != View.GONE) 1 else 0
        is ViewGroup -> (0 until view.childCount).sumOf { strayGroups(view.getChildAt(it)) }
        else -> 0
    }

    @Test
    fun everyLayoutInflatesAndBinds() {
        // a created app screen hosts them: OrdersStatisticsLayout accepts only its two hosts, and the
        // fragments of a FragmentContainerView wait there, before onStart, for their host's extras
        val intent = Intent(app, StatisticsWarningActivity::class.java)
            .putExtra("model", WarningModel("", true, false, false, ""))
        val activity = Robolectric.buildActivity(StatisticsWarningActivity::class.java, intent).create().get()
        val inflater = LayoutInflater.from(activity)
        val bindings = bindings()
        // the app's own layouts (the libraries' ones are inflated by their own code, in their own themes)
        val layouts = R.layout::class.java.fields.filter { File("src/main/res/layout/${it.name}.xml").exists() }
        val failed = layouts.mapNotNull { field ->
            val binding = bindings[field.name]
            try {
                val parent = FrameLayout(activity)
                inflater.inflate(field.getInt(null), parent, true)
                // a <merge> layout binds on the parent it was merged into
                val view = if (isMerge(activity, field.getInt(null))) parent else parent.getChildAt(0)
                if (binding != null) checkNotNull(binding.getMethod("bind", View::class.java).invoke(null, view))
                check(loneRadios(view) == 0) { "a radio button outside its RadioGroup" }
                check(strayGroups(view) == 0) { "a Group that hides none of its views" }
                null
            } catch (e: Throwable) {
                "${field.name}: ${(e.cause ?: e).toString().lines().first()}"
            }
        }
        assertEquals("", failed.joinToString("\n"))
    }
}

package online.landanor.app.databinding

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import online.landanor.app.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.xmlpull.v1.XmlPullParser

/**
 * Inflates every data-binding layout under the app theme. Once the app's mapper is in the build (it needs
 * the binding classes of every layout), each layout the mapper knows goes through DataBindingUtil and must
 * exist. Until then each layout of R with a binding root tag is bound by its own BindingImpl, the step the
 * mapper takes, and the layouts still waiting for their binding class are printed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingLayoutsTest {

    @Test
    fun everyDataBindingLayoutInflatesWithItsBinding() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // A layout hosting a navigation graph starts its fragments; each of their layouts is inflated here on
        // its own, so the app's fragments in the host are plain ones, which need no Koin.
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.startsWith("online.landanor.app.")) Fragment() else super.instantiate(classLoader, className)
        }
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        val inflater = activity.layoutInflater
        val failures = mutableListOf<String>()
        val pending = mutableListOf<String>()

        val mapperTable = mapperLayouts()
        if (mapperTable != null) {
            val rLayouts = layoutIds()
            for ((tag, layoutId) in mapperTable) {
                val name = tag.removePrefix("layout/").removeSuffix("_0")
                if (rLayouts[name] != layoutId) failures += "$name: not in R.layout"
                runCatching {
                    val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, parent, false)
                    check(binding.javaClass.name == implName(name)) { "bound by ${binding.javaClass.name}" }
                    binding.executePendingBindings()
                }.onFailure { failures += "$name: $it" }
            }
        } else {
            for ((name, layoutId) in layoutIds()) {
                if (runCatching { rootTag(activity, layoutId) }.getOrNull() != "layout/${name}_0") continue
                val impl = runCatching { Class.forName(implName(name)) }.getOrNull()
                if (impl == null) {
                    pending += name
                    continue
                }
                runCatching {
                    val root = inflater.inflate(layoutId, parent, false)
                    val binding = impl.getConstructor(androidx.databinding.DataBindingComponent::class.java, View::class.java)
                        .newInstance(null, root) as ViewDataBinding
                    binding.executePendingBindings()
                }.onFailure { failures += "$name: ${it.cause ?: it}" }
            }
            println("DataBindingLayoutsTest: the app mapper is not in the build yet; layouts waiting for their binding class: " +
                pending.sorted().joinToString())
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    private fun rootTag(activity: AppCompatActivity, layoutId: Int): String? {
        val parser = activity.resources.getLayout(layoutId)
        while (parser.next() != XmlPullParser.START_TAG) Unit
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tag")
    }

    private fun implName(layout: String) = "online.landanor.app.databinding." +
        layout.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "BindingImpl"

    private fun layoutIds(): Map<String, Int> =
        R.layout::class.java.fields.associate { it.name to it.getInt(null) }

    @Suppress("UNCHECKED_CAST")
    private fun mapperLayouts(): Map<String, Int>? {
        runCatching { Class.forName("androidx.databinding.DataBinderMapperImpl") }.getOrNull() ?: return null
        val lookup = Class.forName("online.landanor.app.DataBinderMapperImpl\$InnerLayoutIdLookup")
        return lookup.getDeclaredField("sKeys").apply { isAccessible = true }.get(null) as Map<String, Int>
    }
}

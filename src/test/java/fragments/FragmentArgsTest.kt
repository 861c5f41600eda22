/*
 * Checks the argument property delegates from args. Values set on a fragment before it is added
 * survive activity recreation, where the framework builds a new fragment instance. Two properties
 * pass an explicit string or object codec; the other two use argument() with no arguments.
 */
package fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import args.argument
import args.objectArgument
import args.stringArgument
import com.eltevel.core.models.Wallpaper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A fragment used only by this test. Each property is read and written through a delegate from
 * args.
 */
class ArgsFragment : Fragment() {
    var label: String by argument(this, stringArgument(this))
    var wallpaper: Wallpaper by argument(this, objectArgument(this))
    var categoryType: String by argument()
    var categoryId: Int by argument()
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FragmentArgsTest {

    @Test
    fun argumentsSetBeforeAttachSurviveRecreation() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = ArgsFragment().apply {
            label = "3/20"
            wallpaper = Wallpaper(42)
            categoryType = "top"
            categoryId = -2000
        }
        controller.get().supportFragmentManager.beginTransaction().add(fragment, "args").commitNow()

        controller.recreate()
        val restored = controller.get().supportFragmentManager.findFragmentByTag("args") as ArgsFragment
        // The restored fragment is a new instance, so its values must have come back through the
        // delegates and not from the old object.
        assertNotSame(fragment, restored)
        assertEquals("3/20", restored.label)
        assertEquals(Wallpaper(42), restored.wallpaper)
        assertEquals("top", restored.categoryType)
        // A negative Int survives recreation unchanged.
        assertEquals(-2000, restored.categoryId)
    }
}

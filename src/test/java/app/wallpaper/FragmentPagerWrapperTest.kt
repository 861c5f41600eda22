/*
 * Puts a ViewPager2 driven by FragmentPagerWrapper inside a host fragment. It checks that the page
 * count follows the host's FragmentListStore and that a page fragment is added once the pager is
 * laid out.
 */
package app.wallpaper

import adapter.FragmentListStore
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class PagerHostFragment : Fragment() {
    val store = FragmentListStore()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ViewPager2(inflater.context).apply { adapter = FragmentPagerWrapper(this@PagerHostFragment, store) }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FragmentPagerWrapperTest {

    @Test
    fun pagerShowsTheStoresFragmentsAndFollowsItsChanges() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = PagerHostFragment()
        // commitNow runs onCreateView before returning, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val pager = host.requireView() as ViewPager2
        assertEquals(0, pager.adapter!!.itemCount)

        val pages = listOf(Fragment(), Fragment())
        host.store.setItems(pages)
        // ViewPager2 is built on RecyclerView and creates pages only during layout, so the pager
        // is measured and laid out at 480 by 800. idle then runs the work posted to the main
        // looper.
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 480, 800)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, pager.adapter!!.itemCount)
        assertTrue(pages[0].isAdded)
        // The wrapper exposes the same store it was built with.
        assertEquals(host.store, (pager.adapter as FragmentPagerWrapper).fragmentStore)
    }
}

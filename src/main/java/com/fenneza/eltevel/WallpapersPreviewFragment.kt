/*
 * Shows a swipeable pager of wallpaper previews for one category. It is driven by a per-fragment
 * list view model and a wallpaper view model shared with the activity. onViewCreated sends an init
 * event with the category arguments, then collects flows that rebuild the pager's fragment list,
 * show or hide the empty-favorites message, bind the prev/next buttons and prefetch wallpapers
 * into Fresco's bitmap cache. Each page selection is counted toward a full-screen ad request,
 * reported to the list model, and fires collapse-menu and back-pressed events on the shared model.
 * setPage and notifyProgress let outside page and progress signals reach the pager and its current
 * preview.
 */
package com.fenneza.eltevel

import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.eltevel.appcore.dagger.getDaggerAppComponent
import com.eltevel.core.StaticValues
import com.eltevel.core.models.Wallpaper
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.datasource.DataSource
import com.facebook.datasource.DataSubscriber
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequest
import com.fenneza.eltevel.databinding.WallpapersPreviewFragmentBinding
import com.obsavo.wallpaper_support.actions.ActionValues
import app.wallpapers.viewmodel.WallpaperListViewModel
import window.hide
import window.show
import app.BaseFragment
import args.argument
import binding.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import adapter.FragmentListStore
import common.AdsState
import common.ActionType
import livedata.call
import app.wallpaper.FragmentPagerWrapper
import app.wallpaper.WallpaperViewModel
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.min

class WallpapersPreviewFragment : BaseFragment() {

    private val binding by viewBinding(WallpapersPreviewFragmentBinding::inflate)
    private var categoryType: String by argument()
    private var categoryId: Int by argument()
    private val wallpaperViewModel by activityViewModel<WallpaperViewModel>()
    private val viewModel by viewModel<WallpaperListViewModel>()
    /**
     * Counts page selections since the last ad request; only maybeShowFullAd resets it to zero.
     */
    private val pageChangeCount = AtomicInteger(0)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectFlow(wallpaperViewModel.pageEvent) {
            setPage(it)
        }
        // Passes the categoryId and categoryType stored by newInstance to the list view model.
        viewModel(WallpaperListViewModel.ViewEvent.InitEvent(categoryId, categoryType))
        val fragmentStore = FragmentListStore()
        // The pager gets an adapter over an empty store first; the store is then refilled as a
        // whole on each wallpapersState emission.
        fragmentStore.setItems(emptyList())
        binding.pager.adapter = FragmentPagerWrapper(this, fragmentStore)
        collectFlow(viewModel.wallpapersState) { items ->
            val count = items.size
            // Each item gets a 1-based position label, e.g. index 2 of 12 wallpapers becomes
            // "3/12".
            fragmentStore.setItems(items.mapIndexed { index, wallpaper ->
                WallpaperPreviewFragment.newInstance(wallpaper, "${index + 1}/$count")
            })
        }
        collectFlow(viewModel.isFavoritesEmpty) { empty ->
            binding.noFavoriteMessage.apply {
                if (empty) show() else hide()
            }
        }
        // More than 10 taps on the hidden trigger open the server log
        var counter = 0
        // counter is local to this onViewCreated call, so it starts again from zero whenever the
        // view is recreated; it resets after each log dialog.
        binding.debugTrigger.setOnClickListener {
            counter++
            if (counter > 10) {
                counter = 0
                showServerLog()
            }
        }
        // The previous and next buttons are bound to the view model's canGoPrevious and canGoNext
        // flows.
        bindView(viewModel.canGoPrevious, binding.prevButton)
        bindView(viewModel.canGoNext, binding.nextButton)
        collectFlow(viewModel.wallpaperSaver) { wallpaper ->
            preloadWallpaper(wallpaper)
        }
        val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The count is raised before maybeShowFullAd runs so the current selection is
                // included in the interval check.
                pageChangeCount.incrementAndGet()
                maybeShowFullAd()
                viewModel(WallpaperListViewModel.ViewEvent.PageChangedEvent(position))
                wallpaperViewModel.collapseMenuEvent.call()
                wallpaperViewModel.backPressedEvent.call()
            }
        }
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
        binding.nextButton.setOnClickListener {
            scrollPage(1)
        }
        binding.prevButton.setOnClickListener {
            scrollPage(-1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Moves by delta pages with animation, ignoring targets outside 0..itemCount-1; e.g. on the
     * last of 5 pages, 4 + 1 = 5 is not below 5, so nothing happens.
     */
    private fun scrollPage(delta: Int) {
        binding.pager.also { pager ->
            (pager.adapter as? FragmentPagerWrapper)?.also { fragmentAdapter ->
                val targetIndex = pager.currentItem + delta
                when {
                    targetIndex < 0 || targetIndex >= fragmentAdapter.itemCount -> {
                        // NOOP
                    }

                    else -> {
                        pager.setCurrentItem(targetIndex, true)
                    }
                }
            }
        }
    }

    /**
     * page is 1-based and null is ignored; min(page, count) > 0 needs both a positive page and a
     * non-empty adapter, e.g. page 3 with 5 items jumps to index 2 without animation.
     */
    private fun setPage(page: Int?) {
        if (page != null) {
            val count =
                (binding.pager.adapter as? FragmentPagerWrapper)?.itemCount ?: 0
            if (min(page, count) > 0) {
                binding.pager.setCurrentItem(page - 1, false)
            }
        }
    }

    /**
     * The URI comes from whichever server is current at call time, so the same wallpaper may
     * resolve to different hosts.
     */
    private fun getWallpaperUri(wallpaper: Wallpaper): Uri {
        val server = getDaggerAppComponent().serversProvider.currentServer
        return Uri.parse(server.getWallpaperMax(wallpaper.mId))
    }

    private fun preloadWallpaper(wallpaper: Wallpaper) {
        Log.d("PRELOADING", "wallpaperId ${wallpaper.id}")
        // Results, failures and cancellations of the prefetch are all ignored by the empty
        // subscriber; CallerThreadExecutor runs those callbacks on whatever thread delivers them.
        Fresco.getImagePipeline()
            .prefetchToBitmapCache(ImageRequest.fromUri(getWallpaperUri(wallpaper)), null)
            .subscribe(object : DataSubscriber<Void> {
                override fun onNewResult(dataSource: DataSource<Void>) {
                }

                override fun onFailure(dataSource: DataSource<Void>) {
                }

                override fun onCancellation(dataSource: DataSource<Void>) {
                }

                override fun onProgressUpdate(dataSource: DataSource<Void>) {
                }
            }, CallerThreadExecutor.getInstance())
    }

    private fun showServerLog() {
        // The dialog cannot be cancelled, so only the OK button closes it.
        AlertDialog.Builder(requireContext())
            .setTitle("Log")
            .setMessage(getDaggerAppComponent().serversProvider.serverLogs)
            .setCancelable(false)
            .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    // Shows a full-screen ad every fullAdsInterval page changes
    private fun maybeShowFullAd() {
        // An interval of 0 turns ads off; otherwise the request is sent when the count equals the
        // interval, e.g. with 5 the fifth selection sends it and the count restarts at 0.
        val fullAdsInterval = StaticValues.getFullAdsInterval()
        if (fullAdsInterval != 0) {
            if (fullAdsInterval == pageChangeCount.get()) {
                wallpaperViewModel.actionRequestEvent.send(
                    ActionValues(
                        0,
                        ActionType.JUST_SHOW_WALLPAPER,
                        null,
                        AdsState.BEFORE,
                    )
                )
                pageChangeCount.set(0)
            }
        }
    }

    fun notifyProgress(progress: Int) {
        try {
            // The current pager item decides which fragment is notified.
            val fragment = (binding.pager.adapter as? FragmentPagerWrapper)?.let { adapter ->
                adapter.fragmentStore?.get<Fragment>(binding.pager.currentItem)
            }
            (fragment as? WallpaperPreviewFragment)?.onProgress(progress)
        } catch (e: Throwable) {

        }
    }

    companion object {
        /**
         * The values go through the argument delegates, so they are available when onViewCreated
         * sends the init event.
         */
        fun newInstance(categoryId: Int, type: String): WallpapersPreviewFragment {
            val fragment = WallpapersPreviewFragment()
            fragment.categoryType = type
            fragment.categoryId = categoryId
            return fragment
        }
    }
}

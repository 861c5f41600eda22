/*
 * Shows one wallpaper full-screen under a toolbar of favorite, share, download and set-as buttons.
 * When the view is created it picks a toolbar layout from the API level and whether downloads are
 * enabled, inflates it, observes a PreviewViewModel for this wallpaper and a WallpaperViewModel
 * shared by the activity, and loads the image through Fresco while a progress overlay is shown.
 * Toolbar buttons post ActionValues requests to the shared model. Finished actions come back
 * through actionCompleteEvent and, for this wallpaper's id only, show a fading confirmation and a
 * timed message. The wallpaper and elementIdx arguments must be set through newInstance, because
 * the lazy view model reads wallpaper.id on first use.
 */
package com.fenneza.eltevel

import android.graphics.Point
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton
import com.eltevel.appcore.R
import com.eltevel.appcore.getRotateAnimation
import com.eltevel.appcore.dagger.daggerAppComponent
import com.eltevel.appcore.managers.FavoritesManager
import com.eltevel.core.models.Wallpaper
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.obsavo.android.logic.actions.VisibilityChangeAction
import com.obsavo.wallpaper_support.actions.ActionValues
import actions.Action
import app.BaseFragment
import app.wallpaper.DrawableIds
import app.wallpaper.GoToPageAction
import app.wallpaper.LayoutIds
import app.wallpaper.WallpaperViewModel
import args.argument
import args.objectArgument
import args.stringArgument
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import preview.PreviewViewModel
import providers.ViewProvider
import common.AdsState
import common.ActionType
import support.screenSize
import window.hide
import window.show

class WallpaperPreviewFragment : BaseFragment() {

    /**
     * Created lazily with the wallpaper id as its parameter, so the wallpaper argument must
     * already be set when onViewCreated first touches it.
     */
    private val previewViewModel: PreviewViewModel by viewModel {
        parametersOf(wallpaper.id)
    }

    /**
     * Backed by the fragment arguments through the argument delegates, which newInstance fills
     * before the fragment is attached.
     */
    private var elementIdx: String by argument(this, stringArgument(this))
    private var wallpaper: Wallpaper by argument(this, objectArgument(this))
    /**
     * Filled by updateScreenSize before super.onCreate runs; both stay 0 if no activity or display
     * was available.
     */
    private var screenHeight = 0
    private var screenWidth = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val downloadEnabled = daggerAppComponent.serversProvider.isDownloadEnabled
        // Two inputs pick one of four layouts: API 24 with downloads off gives
        // menuWithoutDownload, API 23 with downloads on gives legacyMenuWithDownload, and the else
        // branch covers below N without downloads.
        val toolbarLayout = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && downloadEnabled -> LayoutIds.menuWithDownload
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !downloadEnabled -> LayoutIds.menuWithoutDownload
            Build.VERSION.SDK_INT < Build.VERSION_CODES.N && downloadEnabled -> LayoutIds.legacyMenuWithDownload
            else -> LayoutIds.legacyMenuWithoutDownload
        }
        val container = view.findViewById<ViewGroup>(DrawableIds.menuContainer)!!
        // Clearing first keeps a recreated view from stacking a second toolbar in the same
        // container.
        container.removeAllViews()
        // With attachToRoot true the inflater returns the container itself, so menuView is the
        // container and later lookups search the whole inflated toolbar.
        val menuView = layoutInflater.inflate(toolbarLayout, container, true)

        observe(previewViewModel.checkedState) { checkedValue: Boolean ->
            menuView?.findViewById<ToggleButton>(DrawableIds.favoriteButton)?.isChecked = checkedValue
        }

        observe(previewViewModel.messageState) { showToast(it) }
        // The flag is inverted into hideControls: a favorite shows the buttons and a non-favorite
        // hides them.
        observe(previewViewModel.favoriteState) { isFavorite: Boolean ->
            createControlsVisibilityCallback().execute(!isFavorite)
        }
        previewViewModel(PreviewViewModel.Actions.Init(wallpaper))

        // The event is shared across the activity, so handleAction discards completions for other
        // wallpapers.
        observe(wallpaperViewModel.actionCompleteEvent) {
            handleAction(it)
        }

        observe(wallpaperViewModel.backPressedEvent) {
            resetControls(menuView)
        }

        // The providers defer the view lookups until the Fresco listener or the action actually
        // runs.
        createImageCallback(
            drawerView = ViewProvider { view.findViewById<SimpleDraweeView>(DrawableIds.previewImage)!! },
            progressBarView = ViewProvider { view.findViewById<RelativeLayout>(DrawableIds.progressOverlay)!! }
        ).execute(wallpaper)

        // The toggle's checked state is passed straight through as hideControls, so checked means
        // the action buttons are hidden.
        view.findViewById<ToggleButton>(DrawableIds.controlsToggle)?.setOnCheckedChangeListener { _, isChecked ->
            createControlsVisibilityCallback().execute(isChecked)
        }

        // Listeners are bound again after every layout pass. Each setter replaces the previous
        // listener rather than adding one, so no button fires twice. Each request carries this
        // wallpaper's id, a null third value and AdsState.BEFORE.
        menuView.addOnLayoutChangeListener { layoutView, _, _, _, _, _, _, _, _ ->
            layoutView.findViewById<ToggleButton>(DrawableIds.favoriteButton)?.setOnCheckedChangeListener { _, isChecked ->
                previewViewModel(PreviewViewModel.Actions.SetFavorite(isChecked))
            }
            layoutView.findViewById<ImageButton>(DrawableIds.shareButton)?.setOnClickListener {
                wallpaperViewModel.actionRequestEvent.post(ActionValues(wallpaper.id, ActionType.SHARE, null, AdsState.BEFORE))
            }
            layoutView.findViewById<ImageButton>(DrawableIds.downloadButton)?.setOnClickListener {
                wallpaperViewModel.actionRequestEvent.post(ActionValues(wallpaper.id, ActionType.DOWNLOAD, null, AdsState.BEFORE))
            }
            layoutView.findViewById<ImageButton>(DrawableIds.systemIntentButton)?.setOnClickListener {
                wallpaperViewModel.actionRequestEvent.post(ActionValues(wallpaper.id, ActionType.SET_BY_SYSTEM_INTENT, null, AdsState.BEFORE))
            }
            layoutView.findViewById<ImageButton>(DrawableIds.lockscreenButton)?.setOnClickListener {
                wallpaperViewModel.actionRequestEvent.post(ActionValues(wallpaper.id, ActionType.SET_ON_LOCKSCREEN, null, AdsState.BEFORE))
            }
            layoutView.findViewById<ImageButton>(DrawableIds.setWallpaperButton)?.setOnClickListener {
                wallpaperViewModel.actionRequestEvent.post(ActionValues(wallpaper.id, ActionType.SET_WALLPAPER, null, AdsState.BEFORE))
            }
        }

        val progressBar = view.findViewById<View>(DrawableIds.progressBar)!!
        getRotateAnimation(progressBar)

        // Shows the element index and opens the go-to-page dialog when tapped.
        view.findViewById<TextView>(DrawableIds.elementText)?.apply {
            text = elementIdx
            setOnClickListener { showGoToPageDialog() }
        }

        // Runs last, after all listeners are attached, so the controls toggle starts checked and
        // the overlay views start hidden.
        resetControls(menuView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fragment is already attached when onCreate runs, so activity is normally available
        // here.
        updateScreenSize()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.wallpaperPreview, container, false)

    /**
     * One controller builder and listener are shared by every execution. Each run passes the
     * current controller as the old one so the drawee can reuse it, installs a fresh hierarchy
     * with no fade, and sets a request for the wallpaper's image.
     */
    private fun createImageCallback(
        drawerView: ViewProvider<SimpleDraweeView>,
        progressBarView: ViewProvider<RelativeLayout>
    ): Action<Wallpaper> {
        // Drives the progress overlay: shown on submit, hidden on the final image or on failure.
        var action = VisibilityChangeAction(progressBarView)
        val controllerBuilder = Fresco.newDraweeControllerBuilder().setControllerListener(object : ControllerListener<ImageInfo> {
            override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                imageInfo?.let {
                    // Integer width over float height gives a float ratio, so a 1080x1920 image
                    // sets 0.5625.
                    drawerView.provide().setAspectRatio(it.width / it.height.toFloat())
                }
                action.setVisibility(VisibilityChangeAction.Visibility.GONE)
            }

            // Intermediate results are ignored, so the overlay stays up until the final image
            // arrives or the load fails.
            override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {}

            override fun onSubmit(id: String?, callerContext: Any?) {
                action.setVisibility(VisibilityChangeAction.Visibility.VISIBLE)
            }

            override fun onFailure(id: String?, throwable: Throwable) {
                action.setVisibility(VisibilityChangeAction.Visibility.GONE)
            }

            override fun onIntermediateImageFailed(id: String?, throwable: Throwable) {}

            override fun onRelease(id: String) {}
        })
        return Action { param ->
            controllerBuilder.setOldController(drawerView.provide().controller)

            val hierarchyBuilder = GenericDraweeHierarchyBuilder.newInstance(resources)
            hierarchyBuilder.setFadeDuration(0)

            val uri = buildImageUri(param)
            drawerView.provide().setHierarchy(hierarchyBuilder.build())
            controllerBuilder.setImageRequest(buildImageRequest(uri))
            drawerView.provide().controller = controllerBuilder.build()
        }
    }

    /**
     * Fades the view in over 300 ms, holds it until the fade-out begins at 2000 ms, and fades it
     * out by about 2300 ms. AnimationSet(false) lets each part keep its own interpolator. The view
     * is hidden when the fade-out part ends.
     */
    private fun fadeInThenOut(viewId: Int) {
        val target: View? = view?.findViewById(viewId)
        target?.show()
        val fadeIn = AlphaAnimation(0f, 1f).apply {
            interpolator = DecelerateInterpolator()
            duration = 300
        }
        val fadeOut = AlphaAnimation(1f, 0f).apply {
            interpolator = AccelerateInterpolator()
            startOffset = 2000
            duration = 300
        }
        val animation = AnimationSet(false)
        animation.addAnimation(fadeIn)
        animation.addAnimation(fadeOut)
        target?.animation = animation
        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                target?.hide()
            }

            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationStart(animation: Animation?) {}
        })
    }

    /**
     * Takes a string resource id from the view model, not literal text.
     */
    private fun showToast(messageId: Int) {
        Toast.makeText(requireContext(), getString(messageId), Toast.LENGTH_SHORT).show()
    }

    private fun showGoToPageDialog() {
        GoToPageAction(requireActivity(), wallpaperViewModel).execute()
    }

    /**
     * Looks up views in the fragment view on each run and skips any it cannot find. showAll also
     * re-reads the favorite flag from FavoritesManager. If that value differs, the checked-change
     * listener, once attached, dispatches SetFavorite with it.
     */
    private fun createControlsVisibilityCallback(): Action<Boolean> = Action { hideControls ->
        val button: ToggleButton? = view?.findViewById(DrawableIds.favoriteButton)
        val share: View? = view?.findViewById(DrawableIds.shareButton)
        val download: View? = view?.findViewById(DrawableIds.downloadButton)
        val lockscreen: View? = view?.findViewById(DrawableIds.lockscreenButton)
        val setWallpaper: View? = view?.findViewById(DrawableIds.setWallpaperButton)
        val sysIntent: View? = view?.findViewById(DrawableIds.systemIntentButton)

        fun hideAll() {
            button?.hide()
            share?.hide()
            download?.hide()
            lockscreen?.hide()
            setWallpaper?.hide()
            sysIntent?.hide()
        }

        fun showAll() {
            button?.show()
            share?.show()
            download?.show()
            lockscreen?.show()
            setWallpaper?.show()
            sysIntent?.show()
            button?.isChecked = FavoritesManager.isFavorite(wallpaper.id)
        }

        if (hideControls) {
            hideAll()
        } else {
            showAll()
        }
    }

    private fun resetControls(menuView: View) {
        // Setting the toggle runs its checked-change listener only if the state actually changes.
        menuView.findViewById<ToggleButton>(DrawableIds.controlsToggle)?.isChecked = true
        hideOverlayViews()
    }

    private fun hideOverlayViews() {
        overlayView?.hide()
        titleView?.hide()
        statusImageView?.hide()
    }

    // 0 shows the progress overlay, 100 hides it again
    fun onProgress(progress: Int) {
        // Progress 0 clears any finished-action message before the overlay appears. Values between
        // 1 and 99 leave the views as they are.
        if (progress == 0) {
            titleView?.hide()
            statusImageView?.hide()
            overlayView?.show()
        }
        if (progress == 100) {
            overlayView?.hide()
        }
    }

    private fun updateScreenSize() {
        Point().also { size ->
            activity?.windowManager?.defaultDisplay?.getSize(size)
            screenWidth = size.x
            screenHeight = size.y
        }
    }

    /**
     * Completions for other wallpapers are ignored. DOWNLOAD, SET_WALLPAPER and SET_ON_LOCKSCREEN
     * also get a fading confirmation. SET_BY_SYSTEM_INTENT gets only the text message, and SHARE
     * gets neither.
     */
    private fun handleAction(action: ActionValues) {
        if (action.wallpaperId != wallpaper.id) {
            return
        }
        if (action.wallpaperId == wallpaper.id) {
            when (action.action) {
                ActionType.DOWNLOAD -> fadeInThenOut(DrawableIds.downloadConfirmation)
                ActionType.SET_WALLPAPER -> fadeInThenOut(DrawableIds.wallpaperConfirmation)
                ActionType.SET_ON_LOCKSCREEN -> fadeInThenOut(DrawableIds.lockscreenConfirmation)
                else -> Unit
            }
        }
        val message = when (action.action) {
            ActionType.DOWNLOAD -> getString(R.string.after_download_snackbar_message)
            ActionType.SET_WALLPAPER -> getString(R.string.toast_after_set)
            ActionType.SET_ON_LOCKSCREEN -> getString(R.string.toast_after_set)
            ActionType.SET_BY_SYSTEM_INTENT -> getString(R.string.toast_after_set)
            else -> null
        }
        // Hides the progress overlay, shows the title and icon, and hides them again after 2000 ms
        // on the main looper. The getters return null once the view is gone, so the delayed hide
        // then does nothing.
        if (message != null) {
            overlayView?.hide()
            titleView?.apply {
                show()
                text = message
            }
            statusImageView?.show()
            Handler(Looper.getMainLooper()).postDelayed({
                titleView?.hide()
                statusImageView?.hide()
            }, 2000)
        }
    }

    /**
     * Built from the server that is current at the time of the call, using mId rather than id.
     */
    private fun buildImageUri(wallpaper: Wallpaper): Uri =
            Uri.parse(daggerAppComponent.serversProvider.currentServer.getWallpaperMax(wallpaper.mId))

    /**
     * Skips Fresco's disk cache and decodes the image to the screen-scaled size from
     * buildResizeOptions.
     */
    private fun buildImageRequest(uri: Uri): ImageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
        .setResizeOptions(buildResizeOptions())
        .disableDiskCache()
        .build()

    private fun buildResizeOptions(): ResizeOptions =
        with(requireContext().screenSize) {
            // older API levels get smaller decoded images
            val ratio = when {
                // On a 1080x2340 screen, API 23 gives 540x1170, API 26 takes the 0.8 branch for
                // 864x1872, and API 29 gives 972x2106, with toInt truncating any fraction.
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.M -> .5f
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.N -> .7f
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 -> .8f
                else -> .90f
            }
            val width = (x * ratio).toInt()
            val height = (y * ratio).toInt()

            ResizeOptions(width, height)
        }

    /**
     * Looked up on every access, so it is null before the view exists and after it is destroyed.
     */
    private val overlayView: View?
        get() = view?.findViewById<View>(DrawableIds.progressOverlay)

    private val titleView: TextView?
        get() = view?.findViewById(DrawableIds.messageText)

    private val statusImageView: ImageView?
        get() = view?.findViewById(DrawableIds.messageIcon)

    /**
     * Scoped to the activity, so action requests and completions pass through one instance that
     * other screens of that activity can reach.
     */
    private val wallpaperViewModel: WallpaperViewModel by activityViewModel()

    companion object Factory {
        // Writes both delegated arguments on a new instance before it is attached.
        fun newInstance(wallpaper: Wallpaper, element: String): WallpaperPreviewFragment =
                WallpaperPreviewFragment().apply {
                    this.wallpaper = wallpaper
                    this.elementIdx = element
                }
    }
}

/*
 * Connects a preview screen's view model to the actions that carry out its requests. In onCreate,
 * each LiveData stream the view model exposes is observed and passed to a matching action:
 * fullscreen ad, download, set as wallpaper, system wallpaper picker, share, permission request or
 * post-action handling. The actions report back by sending MainEvent values into actionViewModel,
 * so control runs from the view model to an action and back again. Subclasses supply
 * onActionCompleteAction and progressView and may override the ad-message and progress hooks.
 */
package com.eltevel.appcore.preview

import android.Manifest
import android.os.Bundle
import android.widget.Toast
import com.eltevel.appcore.R
import com.eltevel.appcore.dagger.daggerAppComponent
import com.eltevel.appcore.preview.BasePreviewViewModel.MainEvent
import com.eltevel.appcore.preview.actions.DownloadAction
import com.eltevel.appcore.preview.actions.SetAsCutAction
import com.eltevel.appcore.preview.actions.ShowFullscreenAdAction
import com.eltevel.appcore.util.LogicActivity
import com.eltevel.core.StaticValues
import com.obsavo.android.actions.ActionCallerCreatorImpl
import com.obsavo.android.helpers.permission.PermissionActionCaller
import com.obsavo.wallpaper_support.actions.ActionValues
import com.obsavo.wallpaper_support.actions.SetWallpaperAction
import com.obsavo.wallpaper_support.actions.ShareWallpaperAction
import androidx.viewbinding.ViewBinding
import ads.AdTag
import result.ShareResult
import setup.Initializer
import common.ActionType
import callers.ActionCaller
import callers.SystemWallpaperCallback
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Generic over the subclass's view binding, so one set of action wiring serves every preview
 * layout.
 */
abstract class BasePreviewActivity<T : ViewBinding> : LogicActivity<T>() {

    val adsTimeProvider by lazy { daggerAppComponent.adsTimeProvider }
    private val adsPatternShowProvider by lazy { daggerAppComponent.adsPatternProvider }
    protected val actionViewModel by viewModel<BasePreviewViewModel>()
    /**
     * Created on first use, which in onCreate is the load() call on the last line. When the ad
     * finishes, the action sends AfterAd.
     */
    private val showFullscreenAdsAction: ShowFullscreenAdAction by lazy {
        ShowFullscreenAdAction(
            activity = this,
            fullAdUnitId = R.string.id_ad_fullscreen,
            resultAction = {
                actionViewModel(MainEvent.AfterAd)
            },
            delayBeforeShow = {
                val delay = when(it) {
                    // JUST_SHOW_WALLPAPER waits for the ads-before-message time and every other
                    // action type waits for the set-message time. The delay goes both to
                    // showBeforeAdsMessage and back to the ad action.
                    ActionType.JUST_SHOW_WALLPAPER -> StaticValues.getAdsBeforeMessageTime().toLong()
                    else -> StaticValues.getAdsBeforeSetMessageTime().toLong()
                }
                showBeforeAdsMessage(delay)
                return@ShowFullscreenAdAction delay
            },
            logger = AdTag("ADS")
        )
    }
    /**
     * Built anew for each DOWNLOAD value that postAction emits.
     */
    private fun afterDownloadAction(): ActionCaller<ActionValues> {
        return ActionCaller {
            // A null file skips the media scan, so a failed download never reaches
            // SingleMediaScanner.
            it.file?.run {
                DownloadAction.SingleMediaScanner(this@BasePreviewActivity, this)
            }
        }
    }

    /**
     * Runs for every postAction value, before the media scan that only downloads get.
     */
    abstract val onActionCompleteAction: ActionCaller<ActionValues>

    /**
     * A getter rather than a stored value, so each share request creates a new caller. The share
     * text has the app's package name appended. Any result except ShareResult.Error reports
     * OnShared.
     */
    private val shareAction
        get() = run {
            val act = ShareWallpaperAction::class
            val shareCaller: (ActionValues) -> ShareWallpaperAction =
                {
                    val text =getString(R.string.share_text) + " -\n https://play.google.com/store/apps/details?id=" + applicationInfo.packageName
                    ShareWallpaperAction(it.file,text )
                }
            ActionCallerCreatorImpl(
                context = helper.context,
                actionCreator = shareCaller,
                actionKey = helper.registry.keyOf(act)
            ).withResult {
                if (it != ShareResult.Error) {
                    actionViewModel(MainEvent.OnShared)
                }
            }
        }

    /**
     * A granted permission reports OnPermissionGranted. A refused one only shows a short toast and
     * sends nothing to the view model.
     */
    private fun getSimplePermissionAction() : ActionCaller<Unit>{
        val act = PermissionActionCaller::class
        val permissionCallerCreator : (Unit) -> PermissionActionCaller = {
             PermissionActionCaller(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        }
        return ActionCallerCreatorImpl(
            context = helper.context,
            actionCreator = permissionCallerCreator,
            actionKey = helper.registry.keyOf(act)
        ).withResult {
            if(it) actionViewModel(MainEvent.OnPermissionGranted)
            else
                Toast.makeText(this,R.string.no_permission,Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A finished download returns to the view model as Downloaded with its result. Progress goes
     * to propagateProgress, which does nothing unless overridden.
     */
    private fun getDownloadAction(): DownloadAction {
        return DownloadAction(
            callback = {
                 actionViewModel(MainEvent.Downloaded(it))
            },
            progressPropagator = {
                propagateProgress(it)
            },
        )
    }

    /**
     * Uses the subclass's progressView and reports OnWallpaperSet with the action's result.
     */
    private fun getSetWallpaperAction(): SetAsCutAction {
        return SetAsCutAction(
            activity = this,
            progressView = progressView
        ){
            actionViewModel(MainEvent.OnWallpaperSet(it))
        }
    }

    private fun getSetWallpaperBySystem(): SetWallpaperAction {
        // The same callback object is passed in both callback parameters, so either one sends
        // OnSetBySystem.
        val callback = SystemWallpaperCallback {
            actionViewModel(MainEvent.OnSetBySystem)
        }
        return SetWallpaperAction(this,helper.activityResultManager,callback,callback)
    }

    abstract val progressView : (Boolean) -> Unit

    override fun setupInitializer(init: Initializer, bundle: Bundle?) {

    }


    /**
     * Apart from the lazy ad action and onActionCompleteAction, each emitted value gets a freshly
     * created action object.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionViewModel.showAd.observe(this) {
            showFullscreenAdsAction.execute(it)
        }

        actionViewModel.downloadWallpaper.observe(this){
            getDownloadAction().execute(it)
        }

        actionViewModel.setWallpaperOnScreen.observe(this) {
            getSetWallpaperAction().execute(it)
        }

        actionViewModel.postAction.observe(this) {
            onActionCompleteAction.execute(it)
            // The media scan runs only for downloads and always after the subclass's completion
            // action.
            if (it.actionType == ActionType.DOWNLOAD)
                afterDownloadAction().execute(it)
        }

        actionViewModel.shareWallpaper.observe(this){
            shareAction.execute(it)
        }

        actionViewModel.requestPermission.observe(this){
            getSimplePermissionAction().execute(it)
        }

        actionViewModel.setBySystem.observe(this){
            getSetWallpaperBySystem().execute(it)
        }
        // Starts loading the ad after the observers are registered.
        showFullscreenAdsAction.load()
    }

    /**
     * Receives the delay chosen in delayBeforeShow. It is empty here.
     */
    open protected fun showBeforeAdsMessage(delay: Long) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Because the provider is lazy, this access creates it if nothing used it earlier.
        adsPatternShowProvider.release()
    }

    /**
     * Receives download progress values from the download action. It is empty here.
     */
    open protected fun propagateProgress(value: Int) {

    }
}

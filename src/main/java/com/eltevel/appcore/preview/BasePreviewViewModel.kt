/*
 * Drives a wallpaper preview action through permission, a fullscreen ad, download, the action
 * itself and a closing ad, as a state machine. reduce takes each event with the current MainState
 * and returns the next one. Along the way it emits one-shot EventLiveData signals for the UI and
 * feeds follow-up events back through this(...). The UI answers those signals with events such as
 * OnPermissionGranted, AfterAd, Downloaded or OnWallpaperSet, which move the state on.
 * checkShouldShowFullscreenAd decides each ad step from the action's adsState, a per-type pattern
 * and the two ad providers.
 */
package com.eltevel.appcore.preview

import android.os.Build

import com.eltevel.core.StaticValues
import com.obsavo.wallpaper_support.actions.ActionValues
import com.eltevel.appcore.preview.BasePreviewViewModel.MainEvent
import com.eltevel.appcore.preview.BasePreviewViewModel.MainState

import mvi.StateViewModel

import ads.AdsTimeProvider

import ads.AdsPatternProvider

import threading.PostExecutionThread

import common.ActionType

import common.AdsState

import livedata.call

import livedata.EventLiveData

class BasePreviewViewModel(
    private val adsTimeProvider: AdsTimeProvider,
    private val adsPatternShowProvider: AdsPatternProvider,
    postExecutionThread: PostExecutionThread
) : StateViewModel<MainState, MainEvent>(MainState.Init, postExecutionThread) {

    /**
     * One-shot signals observed by the UI; reduce or its helpers send each one together with the
     * matching state change.
     */
    val requestPermission = EventLiveData<Unit>()
    val showAd = EventLiveData<ActionValues>()
    val downloadWallpaper = EventLiveData<ActionValues>()
    val setWallpaperOnScreen = EventLiveData<ActionValues>()
    val postAction = EventLiveData<ActionValues>()
    val shareWallpaper = EventLiveData<ActionValues>()
    val setBySystem = EventLiveData<java.io.File>()

    /**
     * OnAction is checked before the state, so a new action restarts the flow from any state;
     * every other branch returns the state unchanged for events it does not expect.
     */
    override fun reduce(state: MainState, event: MainEvent): MainState {
        return when {
            event is MainEvent.OnAction -> {
                // Below API 33, types other than the two set types and JUST_SHOW_WALLPAPER wait in
                // GettingPermission until OnPermissionGranted arrives.
                if (shouldRequestForPermission(event.action)) {
                    requestPermission.call()
                    MainState.GettingPermission(event.action)
                } else {
                    tryShowAdOrProceed(event.action)
                }
            }
            state is MainState.GettingPermission -> {
                if (event == MainEvent.OnPermissionGranted) {
                    tryShowAdOrProceed(state.action)
                } else state
            }
            state is MainState.ShowingBeforeAd -> {
                if (event is MainEvent.AfterAd) {
                    // JUST_SHOW_WALLPAPER ends after its ad and returns to Init without
                    // downloading or invoking anything.
                    if (state.action.type == ActionType.JUST_SHOW_WALLPAPER) {
                        MainState.Init
                    }

                    else if (shouldDownloadFile(state.action)) {
                        // A null file means the UI must download it first and answer with
                        // Downloaded while the state is Downloading.
                        downloadWallpaper.send(state.action)
                        MainState.Downloading(state.action)
                    } else {
                        // The file already exists, so Downloaded is fed back at once and handled
                        // by the Downloaded branch below.
                        this(MainEvent.Downloaded(state.action))
                        MainState.Downloaded(state.action)
                    }
                } else state
            }
            state is MainState.ShowingAfterAd -> {
                if (event is MainEvent.AfterAd) {
                    postAction.send(state.action)
                    MainState.PostAction(state.action)
                } else state
            }
            state is MainState.Downloading -> {
                if (event is MainEvent.Downloaded) {
                    // Downloaded is passed on once more so the Downloaded state receives it and
                    // runs invokeAction.
                    this(MainEvent.Downloaded(event.action))
                    MainState.Downloaded(event.action)
                } else state
            }
            state is MainState.Downloaded -> {
                if (event is MainEvent.Downloaded) {
                    // For DOWNLOAD, invokeAction feeds the next event back itself; the other types
                    // wait for the UI to report the result.
                    invokeAction(event.action)
                    MainState.InvokingAction(event.action)
                } else state
            }
            state is MainState.InvokingAction -> {
                when {
                    event is MainEvent.OnWallpaperSet -> {
                        tryShowAdOrPostAction(event.action)
                    }
                    event is MainEvent.OnShared -> {
                        // Share and system-set results carry no action, so the stored one is
                        // reused with actionPosition set to AFTER.
                        tryShowAdOrPostAction(state.action.copy(actionPosition = AdsState.AFTER))
                    }
                    event == MainEvent.OnSetBySystem -> {
                        tryShowAdOrPostAction(state.action.copy(actionPosition = AdsState.AFTER))
                    }
                    // Reached after invokeAction on a DOWNLOAD type, which feeds Downloaded back
                    // while in this state.
                    event is MainEvent.Downloaded -> {
                        tryShowAdOrPostAction(event.action)
                    }
                    else -> state
                }
            }
            else -> state
        }
    }

    /**
     * Both branches return ShowingBeforeAd, so when no ad is due, the fed-back AfterAd is matched
     * by the ShowingBeforeAd branch as if an ad had just closed.
     */
    private fun tryShowAdOrProceed(action: ActionValues): MainState = when {
        checkShouldShowFullscreenAd(action) -> {
            showAd.send(action)
            MainState.ShowingBeforeAd(action)
        }
        else -> {
            this(MainEvent.AfterAd)
            MainState.ShowingBeforeAd(action)
        }
    }

    /**
     * Closing step: either shows an ad and waits for AfterAd in ShowingAfterAd, or posts the
     * action at once.
     */
    private fun tryShowAdOrPostAction(action: ActionValues): MainState = when {
        checkShouldShowFullscreenAd(action) -> {
            showAd.send(action)
            MainState.ShowingAfterAd(action)
        }
        else -> {
            postAction.send(action)
            MainState.PostAction(action)
        }
    }

    private fun shouldDownloadFile(values: ActionValues) = values.file == null

    /**
     * From API 33 (TIRAMISU) on, no action asks for permission.
     */
    private fun shouldRequestForPermission(actionValues: ActionValues) =
        (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                && actionValues.type != ActionType.SET_ON_LOCKSCREEN
                && actionValues.type != ActionType.SET_WALLPAPER
                && actionValues.type != ActionType.JUST_SHOW_WALLPAPER)

    /**
     * The pattern comes from the action type. JUST_SHOW_WALLPAPER is fixed to BEFORE and unlisted
     * types are NONE.
     */
    private fun checkShouldShowFullscreenAd(values: ActionValues): Boolean {
        val type = values.type
        val adsState = values.adsState
        val pattern = when (type) {
            ActionType.DOWNLOAD,
            ActionType.DOWNLOAD_CARD -> {
                StaticValues.getDownloadAdsState()
            }
            ActionType.SET_WALLPAPER,
            ActionType.SET_ON_LOCKSCREEN,
            ActionType.SET_BY_SYSTEM_INTENT -> {
                StaticValues.getAdsSetState()
            }
            ActionType.SHARE,
            ActionType.SHARE_CARD -> {
                StaticValues.getAdsShareState()
            }
            ActionType.JUST_SHOW_WALLPAPER -> {
                AdsState.BEFORE
            }
            else -> {
                AdsState.NONE
            }
        }

        // When the position matches the pattern, both providers must agree. A BEFORE or AFTER
        // mismatch shows the ad only when the pattern is BOTH, without asking the providers. For
        // example, SHARE with share state BOTH and adsState AFTER returns true, while adsState
        // NONE returns false.
        return if (adsState == pattern) {
            adsTimeProvider.shouldShow() && adsPatternShowProvider.shouldShow()
        } else {
            val canShow = adsState == AdsState.AFTER || adsState == AdsState.BEFORE
            if (canShow) {
                pattern == AdsState.BOTH
            } else false
        }
    }

    private fun invokeAction(action: ActionValues) {
        when (action.type) {
            ActionType.DOWNLOAD -> {
                // DOWNLOAD has nothing more to do once the file exists, so it completes itself by
                // feeding Downloaded back into InvokingAction.
                this(MainEvent.Downloaded(action))
            }
            ActionType.SET_WALLPAPER,
            ActionType.SET_ON_LOCKSCREEN -> {
                setWallpaperOnScreen.send(action)
            }
            ActionType.SHARE -> {
                shareWallpaper.send(action)
            }
            ActionType.SET_BY_SYSTEM_INTENT -> {
                // A null file sends nothing, and the flow stays in InvokingAction.
                action.file?.let {
                    setBySystem.send(it)
                }
            }
            else -> {}
        }
    }

    /**
     * Every state except Init carries the action being processed, so later events can reuse it.
     */
    sealed class MainState {
        object Init : MainState()
        data class ShowingBeforeAd(val action: ActionValues) : MainState()
        data class Downloading(val action: ActionValues) : MainState()
        data class Downloaded(val action: ActionValues) : MainState()
        data class ShowingAfterAd(val action: ActionValues) : MainState()
        data class InvokingAction(val action: ActionValues) : MainState()
        data class PostAction(val action: ActionValues) : MainState()
        data class GettingPermission(val action: ActionValues) : MainState()
    }

    /**
     * AfterAd is sent by the UI after an ad closes and is also fed back internally when no ad is
     * shown.
     */
    sealed class MainEvent {
        data class TryShowAd(val action: ActionValues) : MainEvent()
        object AfterAd : MainEvent()
        data class OnAction(val action: ActionValues) : MainEvent()
        data class Downloaded(val action: ActionValues) : MainEvent()
        data class OnWallpaperSet(val action: ActionValues) : MainEvent()
        object OnShared : MainEvent()
        object OnSetBySystem : MainEvent()
        object OnPermissionGranted : MainEvent()
    }
}

/*
 * Shows a preloaded interstitial ad before passing action values to resultAction, or passes them
 * on at once when no ad is ready. Loading starts at construction, and each loaded ad gets a
 * callback that delivers the stored values when the ad is dismissed or fails to show. A shown ad
 * is cleared so that the reload on dismissal can fetch a fresh one. After a failed load, the next
 * execute without an ad retries the load once.
 */
package com.eltevel.appcore.preview.actions

import android.app.Activity
import android.os.Handler
import com.obsavo.wallpaper_support.actions.ActionValues
import logger.Logger
import holders.ValueHolder
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import common.ActionType
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import actions.Action

class ShowFullscreenAdAction(
    private val activity : Activity,
    private val fullAdUnitId : Int,
    private val resultAction: (ActionValues) -> Unit,
    val delayBeforeShow : (ActionType) -> Number,
    private val logger : Logger,
) : Action<ActionValues> {
    private var mInterstitialAd: InterstitialAd? = null
    private val paramHolder = ValueHolder<ActionValues>()
    /**
     * Set when a load fails and cleared when execute retries, so each failure leads to at most one
     * retry.
     */
    private var tryToReloadNextTime = false
    private var adRequest: AdRequest = AdRequest.Builder().build()

    init {
        load()
    }

    override fun execute(param: ActionValues) {
        // Kept so the content callback, which runs later, can pass on the values of the latest
        // execute.
        paramHolder.value = param
        // On this path the result is not returned here but from the ad's dismissal or show-failure
        // callback.
        if (mInterstitialAd != null && !activity.isFinishing()) {
            logger.log("Można pokazać reklamę - pokazujemy")
            val handler = Handler()

            // The delay depends on the action type and is truncated to whole milliseconds.
            handler.postDelayed({ mInterstitialAd?.show(activity) },
                    delayBeforeShow(param.actionType).toLong()
            )
        } else {
            logger.log("Można pokazać reklamę - ale nie jest gotowa")

            if(tryToReloadNextTime) {
                tryToReloadNextTime = false
                load()
            }

            returnResult(param)
        }
    }

    private fun returnResult(param : ActionValues) {
        resultAction.invoke(param)
    }

    private fun setCallback() {
        mInterstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
            // The result is passed on when the ad is dismissed, or when it fails to show. On
            // dismissal a new ad is loaded first for the next time.
            override fun onAdDismissedFullScreenContent() {
                load()
                returnResult(paramHolder.value)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                returnResult(paramHolder.value)
            }

            override fun onAdShowedFullScreenContent() {
                // Clearing the ad lets the load call on dismissal pass its guard.
                mInterstitialAd = null
            }
        })
    }

    fun load() {
        // Loading is skipped while an ad is held or the activity is finishing.
        if(!((mInterstitialAd != null) || activity.isFinishing())) {
            // fullAdUnitId is a string resource id and is resolved through the activity.
            InterstitialAd.load(activity, activity.getString(fullAdUnitId), adRequest!!, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    mInterstitialAd = null
                    logger.log("Nie udało się załadować reklamy kod błędu: $loadAdError")
                    tryToReloadNextTime = true
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    mInterstitialAd = interstitialAd
                    // The content callback can only be attached once an ad object exists.
                    setCallback()
                }
            })
        }
    }
}

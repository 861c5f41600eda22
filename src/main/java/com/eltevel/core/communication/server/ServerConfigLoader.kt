/*
 * Fetches the server configuration from two addresses held in string resources and applies the
 * first usable response to app-wide state. Successful values go to the wallpaper holder, static
 * values, the servers provider and the ad providers, and then a best-server ping starts. The
 * progress view is switched on at the start, and both the success and failure branches switch it
 * off.
 */
package com.eltevel.core.communication.server

import io.reactivex.disposables.CompositeDisposable
import com.eltevel.appcore.R
import com.eltevel.appcore.actions.pings.BestServerAction
import com.eltevel.appcore.dagger.getDaggerAppComponent
import com.eltevel.core.StaticValues
import com.eltevel.core.communication.wallpapers.WallpaperHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import action.Action
import actions.Action as Command
import io.reactivex.Observable

class ServerConfigLoader(private val disposables: CompositeDisposable,
                         private val onSuccess: Action,
                         private val onFailure: Action,
                         private val progressView: Command<Boolean>) : Command<Void?> {

    /**
     * Created only on the first successful load.
     */
    private val serverPing: BestServerAction by lazy { BestServerAction() }

    private val repo: DownloadServerSettingUseCase = DownloadServerSettingUseCase()

    /**
     * Uses the disposables passed in, so the owner can cancel a load that is still running.
     */
    override fun execute(param: Void?) {
        progressView.execute(true)
        // the configuration is requested from both configured servers
        val serveraddresses = listOf(getDaggerAppComponent().context.getString(R.string.server1), getDaggerAppComponent().context.getString(R.string.server2))

        // flatMap merges both downloads, which run in parallel on the use case's pool. The first
        // non-empty response wins, whichever server sends it. If both fail, they emit empty
        // values, firstOrError signals an error, and onFailure runs.
        disposables.add(Observable.just(serveraddresses)
                .flatMap { a -> Observable.fromIterable(a) }
                .flatMap { address -> repo.rxDownloadConfig(address) }
                .filter { it.value != null }.firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The filter above lets only non-null values reach this point.
                    val result = it.value!!
                    WallpaperHolder.addWallpapers("new", result.newWallpapers)
                    WallpaperHolder.addWallpapers("top", result.topWallpapers)
                    StaticValues.setServerConfig(result)
                    val serversProvider = getDaggerAppComponent().serversProvider

                    serversProvider.currentServer = result.defaultServer
                    serversProvider.setServers(result.serverAddressList)
                    serversProvider.setIsDownloadEnabled(result.isEnableDownloadButton)

                    val daggerAppComponent = getDaggerAppComponent()
                    val adsPatternProvider = daggerAppComponent.adsPatternProvider
                    adsPatternProvider.setPattern(result.reklama_full_opcja_pokaz)
                    val adsTimeProvider = daggerAppComponent.adsTimeProvider
                    // The ad interval comes from the server as a value converted here to whole
                    // seconds.
                    adsTimeProvider.setIntervalSeconds(result.reklama_full_opcja_przerwa_sekund.toInt())
                    // Runs after the provider receives the new server list and default server.
                    serverPing.execute(getDaggerAppComponent().serversProvider)
                    onSuccess.execute()
                    progressView.execute(false)
                }, {
                    onFailure.execute()
                    progressView.execute(false)
                }))
    }

}

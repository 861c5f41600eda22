/*
 * Runs the main wallpaper screen: tab buttons swap a WallpapersPreviewFragment into the container,
 * a menu button shows or hides its sibling views, back presses bring up exit views, and the
 * notification token is requested. In onCreate, WallpaperViewModel events are observed and either
 * forwarded to actionViewModel or used to collapse the menu, while completed actions are pushed
 * back into that view model. Progress goes to the first attached preview fragment. selectedTab and
 * the menu button's selected flag are the shared state that selectTab, collapseMenu and toggleMenu
 * read and flip.
 */
package com.fenneza.eltevel

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.eltevel.appcore.ActivityMainBase
import com.eltevel.appcore.controls.FancyButton
import com.eltevel.appcore.exit_views.ShowExitWithRate
import com.eltevel.appcore.exit_views.ShowExitWithSuggestion
import com.eltevel.appcore.preview.BasePreviewViewModel
import com.eltevel.core.StaticValues
import com.obsavo.wallpaper_support.actions.ActionValues
import pl.obsavo.notifications.WPNotification
import org.koin.androidx.viewmodel.ext.android.viewModel
import callers.ActionCaller
import com.fenneza.eltevel.databinding.ActivityMainBinding
import exit.ExitViewModel
import window.hide
import window.show
import app.wallpaper.DrawableIds
import app.wallpaper.WallpaperViewModel

class NewMainActivity : ActivityMainBase<ActivityMainBinding>() {
	private val exitViewModel: ExitViewModel by viewModel()
	
	private val mainViewModel: WallpaperViewModel by viewModel()
	/**
	 * Null until the first selectTab call; only its isSelected flag is changed here.
	 */
	private var selectedTab: FancyButton? = null
	/**
	 * Assigned only on API 33 and up, so it must not be read on older devices.
	 */
	private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
	
	override fun getBindingView(inflater: LayoutInflater) = ActivityMainBinding.inflate(inflater)
	
	override val onActionCompleteAction = ActionCaller<ActionValues> {
		mainViewModel.actionCompleteEvent.value = it
	}
	
	/**
	 * Maps a busy flag to a progress value: true sends 0 and false sends 100.
	 */
	override val progressView: (Boolean) -> Unit = {
		propagateProgress(if (it) 0 else 100)
	}
	
	override fun onBackPressed() {
		exitViewModel.exitCounter.increment()
		val containerSuggestion = binding.exitViewContainerWithSuggestion.root
		val containerRate = binding.exitViewContainerWithRate.root
		// A press while either exit view is visible closes the activity, so the second press in a
		// row exits.
		val isAnyOfExitContainersShowing =
			containerSuggestion.visibility == View.VISIBLE ||
					containerRate.visibility == View.VISIBLE
		if (isAnyOfExitContainersShowing)
			finish()
		else {
			val exitCounter = exitViewModel.exitCounter
			mainViewModel.backPressedEvent.value = Unit
			// The count is checked after the increment above; below 2 the rate view is shown, from
			// 2 on the suggestion view.
			if (exitCounter.count < 2) {
				containerRate.show()
				ShowExitWithRate(this) {
					containerRate.hide()
				}.showExitWithRate()
			} else {
				containerSuggestion.show()
				ShowExitWithSuggestion(this) {
					containerSuggestion.hide()
				}.showExitWithSuggestion(exitResponse)
			}
			super.onBackPressed()
		}
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Runs before the observers are registered; its selectTab call also flips the menu once.
		initTabs()
		mainViewModel.actionRequestEvent.observe(this) {
			actionViewModel.invoke(BasePreviewViewModel.MainEvent.OnAction(it))
		}
		mainViewModel.collapseMenuEvent.observe(this) {
			collapseMenu()
		}
		requestNotificationPermission()
	}
	
	override fun propagateProgress(progress: Int) {
		findFeedFragment()?.notifyProgress(progress)
	}
	
	override fun showBeforeAdsMessage(adsTimeMillis: Long) {
		binding.adsBefore.show()
		// The banner stays 500 ms longer than the ad time, so 3000 ms hides it after 3500 ms.
		Handler(Looper.getMainLooper()).postDelayed({
			binding.adsBefore.hide()
		}, adsTimeMillis + 500)
	}
	
	private fun selectTab(categoryId: Int, tag: String, newSelectedTab: FancyButton?) {
		// Replaces whatever fragment is in the container and stores the new one under the tab's
		// tag.
		supportFragmentManager.beginTransaction().replace(
			DrawableIds.fragmentContainer,
			WallpapersPreviewFragment.newInstance(categoryId, tag),
			tag
		).commit()
		selectedTab?.isSelected = false
		newSelectedTab?.isSelected = true
		selectedTab = newSelectedTab
		// This flips the menu state rather than forcing it, so each tab choice inverts it.
		toggleMenu()
	}
	
	private fun initTabs() {
		selectTab(0, "new", binding.buttonNew)
		binding.buttonMenu.setOnClickListener { onToggleClick(it) }
		binding.buttonNew.setOnClickListener { selectTab(0, "new", binding.buttonNew) }
		binding.buttonTop.setOnClickListener { selectTab(0, "top", binding.buttonTop) }
		binding.buttonLike.setOnClickListener { selectTab(StaticValues.CategoryFavorite, "like", binding.buttonLike) }
	}
	
	private fun onToggleClick(v: View) {
		toggleMenu()
	}
	
	/**
	 * Returns null when no preview fragment is attached, and the progress is then dropped.
	 */
	private fun findFeedFragment(): WallpapersPreviewFragment? {
		return supportFragmentManager.fragments
			.firstOrNull { it is WallpapersPreviewFragment } as WallpapersPreviewFragment?
	}
	
	private fun collapseMenu() {
		// A selected menu button means the siblings are already hidden, so toggling happens only
		// from the unselected state.
		if (!binding.buttonMenu.isSelected)
			toggleMenu()
	}
	
	// Flips the toggle button and hides its following siblings while it is selected, shows them otherwise
	private fun toggleMenu() {
		binding.buttonMenu.isSelected = !binding.buttonMenu.isSelected
		val childCount = (binding.buttonMenu.parent as ViewGroup).childCount
		// Starts at index 1, so the first child of the parent is never hidden or shown here.
		for (i in 1 until childCount) {
			val child = (binding.buttonMenu.parent as ViewGroup).getChildAt(i)
			if (binding.buttonMenu.isSelected)
				child?.hide()
			else
				child?.show()
		}
	}
	
	private fun requestNotificationPermission() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			// Registered from onCreate, because the Activity Result API needs registration before
			// the activity is started.
			requestPermissionLauncher = registerForActivityResult(
				ActivityResultContracts.RequestPermission(),
				::onPermissionResult
			)
			if (ContextCompat.checkSelfPermission(
					this,
					Manifest.permission.POST_NOTIFICATIONS
				) != PackageManager.PERMISSION_GRANTED
			)
				requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
		} else {
			// Below API 33 no runtime prompt is needed, so the token is requested straight away.
			WPNotification.requestToken()
		}
	}
	
	private fun onPermissionResult(isGranted: Boolean) {
		// If the user denies the prompt, nothing is requested.
		if (isGranted) {
			WPNotification.requestToken()
		}
	}
}

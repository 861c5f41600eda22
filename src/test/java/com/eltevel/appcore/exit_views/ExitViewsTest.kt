/*
 * Drives the two exit views on a small host activity that inflates the app's main layout, where
 * both exit containers sit. ShowExitWithRate must call its dismiss callback on cancel without
 * finishing, and a tap on the stars must open this package's store page and finish.
 * ShowExitWithSuggestion given one ad must show the first slot, leave the second gone, and on a
 * tap start a VIEW intent and finish.
 */
package com.eltevel.appcore.exit_views

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.eltevel.core.models.response.AppAdResponse
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import com.fenneza.eltevel.databinding.ActivityMainBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class ExitScreen : AppCompatActivity() {
    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fresco must be initialised before the layout inflates; buffer memory chunks and disabled
        // native code keep it off native libraries in a JVM run.
        val config = ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
            .experiment().setNativeCodeDisabled(true).build()
        Fresco.initialize(this, config, null, false)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExitViewsTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own activity, created,
     * started and resumed by setup().
     */
    private val activity = Robolectric.buildActivity(ExitScreen::class.java).setup().get()

    @Test
    fun rateViewCancelDismissesAndStarsOpenTheStoreAndClose() {
        var dismissed = 0
        ShowExitWithRate(activity) { dismissed++ }.showExitWithRate()
        activity.binding.exitViewContainerWithRate.btnCancel2.performClick()
        assertEquals(1, dismissed)
        // Cancel only dismisses; the activity stays open.
        assertFalse(activity.isFinishing)

        activity.binding.exitViewContainerWithRate.starsContainer.performClick()
        assertEquals("market://details?id=" + activity.packageName, shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun suggestionsFillTheSlotsAndATapOpensTheLink() {
        // Only slot visibility and the started intent are checked, not whether the image loads.
        val ad = AppAdResponse().apply { mImageURL = "http://127.0.0.1:8089/ad1.png"; mLink = "http://127.0.0.1:8089/app1" }
        ShowExitWithSuggestion(activity) {}.showExitWithSuggestion(listOf(ad))
        val view = activity.binding.exitViewContainerWithSuggestion
        assertEquals(View.VISIBLE, view.imgAppAd1.visibility)
        // With one ad, the slots beyond the first stay gone.
        assertEquals(View.GONE, view.imgAppAd2.visibility)
        view.imgAppAd1.performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        assertTrue(activity.isFinishing)
    }
}

package startup

import android.content.Context
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType

/**
 * The app's own start-up: sets up Fresco before any wallpaper view is inflated. Images are decoded
 * by the platform, so no native library has to load.
 */
object StartupInitializer {
    fun initialize(context: Context) {
        val config = ImagePipelineConfig.newBuilder(context)
            .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
            .experiment().setNativeCodeDisabled(true)
            .build()
        // The null keeps the default Drawee config, and false skips setting up Drawee in this
        // call.
        Fresco.initialize(context, config, null, false)
    }
}

package threading

import android.os.Handler
import android.os.Looper

/** Runs blocks on the main thread: at once when already there, otherwise posted to it. */
class UiThread : PostExecutionThread {
    /**
     * Created only when a block actually has to be posted.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    override fun post(block: Runnable) {
        // A block from the main thread runs before post returns, ahead of blocks posted earlier.
        if (Looper.myLooper() == Looper.getMainLooper()) block.run() else handler.post(block)
    }
}

/*
 * Adapts OkDownload's speed listener to a single percent callback for subclasses. Only infoReady
 * and progress do work: infoReady records the total length, and progress turns each offset into a
 * percent. Every other per-block and connection event is ignored. taskStart and taskEnd stay
 * abstract, so a subclass must handle the start and the end as well as propagateProgress.
 */
package com.eltevel.appcore.preview.actions

import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause

abstract class OwnDownloadListener : DownloadListener4WithSpeed() {
    abstract fun propagateProgress(percent : Long)
    /**
     * Set from the breakpoint info in infoReady, which OkDownload delivers before progress events.
     */
    private var totalLength : Long = 0L

    override fun blockEnd(task: DownloadTask, blockIndex: Int, info: BlockInfo?, blockSpeed: SpeedCalculator) {

    }

    override fun connectEnd(
        task: DownloadTask,
        blockIndex: Int,
        responseCode: Int,
        responseHeaderFields: MutableMap<String, MutableList<String>>
    ) {

    }

    override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: MutableMap<String, MutableList<String>>) {

    }

    override fun infoReady(task: DownloadTask, info: BreakpointInfo, fromBreakpoint: Boolean, model: Listener4SpeedAssistExtend.Listener4SpeedModel) {
        totalLength = info.totalLength
    }

    override fun progress(task: DownloadTask, currentOffset: Long, taskSpeed: SpeedCalculator) {
        // Integer percent: 512 of 2048 bytes gives 51200 / 2048 = 25.
        propagateProgress(currentOffset * 100 / totalLength)
    }

    override fun progressBlock(task: DownloadTask, blockIndex: Int, currentBlockOffset: Long, blockSpeed: SpeedCalculator) {

    }

    abstract override fun taskEnd(task: DownloadTask, cause: EndCause, e: Exception?, taskSpeed: SpeedCalculator)

    abstract override fun taskStart(task: DownloadTask)
}

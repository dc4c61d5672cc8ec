/*
 * Drives two repeating Handler timers on MapDelegate: a refresh timer that checks whether the
 * selected overlay's timestamp is at least four minutes old and then calls mapOverlayNeedsRefresh,
 * and an animation timer that steps currentAnimationIndex through an AnimatedOverlay's segments.
 * Each timer's runnable reposts itself after it runs, so it repeats until its handler is cleared.
 * The shared state is refreshRunnable, animationRunnable, currentAnimationIndex and
 * totalAnimationLoops, and each runnable field must be assigned before the fire function that
 * posts it. pauseTimers stops both timers.
 */
package com.torlador.ui.feature.map

import android.content.Context
import com.zalrano.android.core.log.LogManager
import com.torlador.ui.feature.map.config.MapConfig
import com.torlador.ui.feature.map.extensions.removeLayerSafely
import com.torlador.ui.feature.map.overlay.overlays.base.AnimatedOverlay
import com.torlador.ui.feature.map.overlay.overlays.base.StaticOverlay
import com.torlador.ui.feature.map.overlay.selection.AnimationState
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Whether or not the map that is currently visible needs to be refreshed.
 */
fun MapDelegate.needsOverlayRefresh(replacementTimeStamp : Date): Boolean {
    // Stays false when there is no selected overlay, for other overlay types, when there are no
    // segments, or when the last segment has a null timestamp.
    var needsRefresh = false
    selectedOverlay?.also { overlay ->
        when (overlay) {
            is StaticOverlay -> {
                needsRefresh =
                    overlay.layerTimeStamp.before(replacementTimeStamp)
            }
            is AnimatedOverlay -> {
                // Only the last segment is compared: a last timestamp of 12:00 against a
                // replacement at 12:05 gives true.
                overlay.segments.lastOrNull()?.also { segment ->
                    segment.timeStamp?.also { startTime ->
                        needsRefresh = startTime.before(replacementTimeStamp)
                    }
                }
            }
            else -> { }
        }
    }
    return needsRefresh
}

/**
 * Restart the refresh timer.
 */
fun MapDelegate.resumeTimers() {
    startRefreshTimer()
}

fun MapDelegate.pauseTimers() {
    clearRefreshTimer()
    clearAnimationTimer()
}

/**
 * Clear the active refresh timer handle.
 */
fun MapDelegate.clearRefreshTimer() {
    // Passing null removes every pending callback and message on refreshHandler, not just
    // refreshRunnable.
    refreshHandler.removeCallbacksAndMessages(null)
}

private fun MapDelegate.fireRefreshTimer() {
    // Clearing first keeps at most one pending post, so repeated calls never stack up several
    // timers.
    clearRefreshTimer()
    refreshHandler.postDelayed(refreshRunnable, MapConfig.refreshTimerDuration())
}

/**
 * Create and schedule a new refresh timer.
 */
fun MapDelegate.startRefreshTimer() {
    refreshRunnable = Runnable {
        refreshTimerFired()
        fireRefreshTimer()
    }
    // This must run after refreshRunnable is assigned, because fireRefreshTimer posts whatever
    // that field holds.
    fireRefreshTimer()
}

/**
 * A static overlay is judged by layerTimeStamp and an animated one by the segment at startIndex().
 * A missing segment or a recent timestamp ends in the "false" log.
 */
private fun MapDelegate.refreshTimerFired() {
    LogManager.logDebug("refreshTimerFired")

    (selectedOverlay as? StaticOverlay)?.also { overlay ->
        if (isOldOverlayTimestamp(overlay.layerTimeStamp)) {
            LogManager.logDebug("StaticOverlay needs refresh: true.\n" +
                    "Timestamp: ${overlay.layerTimeStamp} is over 4 minutes old")
            mapViewDelegate?.mapOverlayNeedsRefresh()
        } else {
            LogManager.logDebug("StaticOverlay needs refresh: false.\n" +
                    "Timestamp: ${overlay.layerTimeStamp} is less than 4 minutes old")
        }
    }
    (selectedOverlay as? AnimatedOverlay)?.also { overlay ->
        val segment = overlay.segments.getOrNull(overlay.startIndex())
        // Falls through to the "false" log when no listener handled the refresh.
        segment?.takeIf { isOldOverlayTimestamp(it.timeStamp) }?.let {
            LogManager.logDebug("AnimatedOverlay needs refresh: true.\n" +
                    "Timestamp: ${segment.timeStamp} is over 4 minutes old")
            mapViewDelegate?.mapOverlayNeedsRefresh()
        } ?: run {
            val timeStamp = segment?.timeStamp ?: ""
            LogManager.logDebug("AnimatedOverlay needs refresh: false.\n" +
                    "Timestamp: $timeStamp is less than 4 minutes old")
        }
    }
}

private fun isOldOverlayTimestamp(overlayDate: Date?): Boolean {
    // Expects a non-null date, because !! throws otherwise. convert truncates toward zero, so
    // 4m30s ago gives -4 (old) and 3m59s ago gives -3 (not old). Future dates are positive and
    // never old.
    return TimeUnit.MINUTES.convert(overlayDate!!.time - Date().time, TimeUnit.MILLISECONDS) <= -4
}
/**
 * Start the animation timer which plays the animation for the active overlay.
 */
private fun MapDelegate.startAnimatedTimer(overlay: AnimatedOverlay, context: Context) {
    // With 5 segments, indices 0 to 4 are shown. After frame 4 the index becomes 5, equals this
    // total, and wraps to 0.
    totalAnimationLoops = overlay.segments.size
    animationRunnable = Runnable {
        animateToCurrentIndex(context)
        incrementFrameIndex()
        // Playback continues from whatever currentAnimationIndex already holds; starting does not
        // reset it to 0.
        if (currentAnimationIndex == totalAnimationLoops) {
            LogManager.logDebug("startAnimatedTimer reached end of loop. Restarting")
            resetFrameIndexBegin()
            val preDelayDelay = 700L
            // At the wrap the next frame waits 700 + 700 = 1400 ms, which holds the last frame
            // twice as long.
            fireAnimationTimer(preDelayDelay)
        } else {
            fireAnimationTimer()
        }
    }
    fireAnimationTimer()
}

private fun MapDelegate.fireAnimationTimer(extraDelay : Long = 0) {
    killAnimationTimer()
    // Every frame waits a base 700 ms plus extraDelay.
    animationHandler.postDelayed(animationRunnable, 700 + extraDelay)
}

fun MapDelegate.clearAnimationTimer() {
    // Unlike killAnimationTimer, this also switches the selection view to Paused.
    mapOverlaySelectionView?.setState(AnimationState.Paused)
    killAnimationTimer()
}

private fun MapDelegate.killAnimationTimer() {
    animationHandler.removeCallbacksAndMessages(null)
}

/**
 * Walks every segment, showing the one whose index matches along with its supplemental overlays.
 * All other segments are hidden and their supplemental layers are removed from the map by
 * shortName. If no index matches, everything is hidden.
 */
private fun MapDelegate.animateToCurrentIndex(context: Context) {
    val currentIndex = currentAnimationIndex
    (selectedOverlay as? AnimatedOverlay)?.also { overlay ->
        overlay.segments.forEach { segment->
            if (segment.index == currentIndex) {
                mapOverlaySelectionView?.also {
                    it.refreshView(overlay, segment.index)
                }
                overlay.showSegment(segment.index)
                // The supplementals are looked up by list position segment.index, so this relies
                // on a segment's index matching its position in segments.
                overlay.segments.getOrNull(segment.index)?.supplementalOverlays?.forEach { supplemental ->
                    LogManager.logDebug("Showing Supplemental Layer ${supplemental.shortName}")
                    addSupplementalOverlay(context, supplemental)
                }
                LogManager.logDebug("Layer $currentIndex of ${totalAnimationLoops-1}. " +
                        "Id: ${segment.layer.id}. Time: ${segment.timeStamp}")
                mapViewDelegate?.mapOverlayDidAnimate(currentIndex)
            } else {
                overlay.hideSegment(segment.index)
                overlay.segments.getOrNull(segment.index)?.supplementalOverlays?.forEach { supplemental ->
                    map?.also { nnMap ->
                        nnMap.removeLayerSafely(supplemental.shortName)
                    }
                }
            }
        }
    }
}

private fun MapDelegate.resetFrameIndexBegin() {
    currentAnimationIndex = 0
}

private fun MapDelegate.incrementFrameIndex() {
    currentAnimationIndex += 1
}

/**
 * Does nothing unless the selected overlay is animated.
 */
fun MapDelegate.playAnimation(context: Context) {
    (selectedOverlay as? AnimatedOverlay)?.also { overlay ->
        startAnimatedTimer(overlay, context)
    }
}

fun MapDelegate.pauseAnimation() {
    clearAnimationTimer()
}

/**
 * Stops playback, then shows a single frame at index without restarting the timer.
 */
fun MapDelegate.animate(index: Int, context: Context) {
    pauseAnimation()
    currentAnimationIndex = index
    animateToCurrentIndex(context)
}

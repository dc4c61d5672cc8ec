package com.torlador.ui.feature.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import com.torlador.ui.R
import com.torlador.ui.extension.getColorX
import com.torlador.utility.extensions.dpToPx
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** Generates a static map snapshot, or null when it can't be taken. */
suspend fun MapDelegate.generateMapSnapshot(): Bitmap? = suspendCoroutine { continuation ->
  try {
    // The snapshot callback resumes with the bitmap; a null map resumes with null at once, so the
    // caller never waits forever.
    map?.snapshot { bitmap -> continuation.resume(bitmap) } ?: continuation.resume(null)
  } catch (oom: Throwable) {
    // Any Throwable thrown while starting the snapshot, such as an OutOfMemoryError, ends in null
    // instead of crashing.
    continuation.resume(null)
  }
}

/** combine the view, map and logo bitmaps into one bitmap */
fun generateCombinedSnapshot(
  context: Context,
  viewBitmap: Bitmap,
  mapBitmap: Bitmap,
  logoBitmap: Bitmap,
): Bitmap {
  val inset = 12f.dpToPx()
  val mapOffset = inset + logoBitmap.height + inset
  val watermarkX = (viewBitmap.width / 2f) - (logoBitmap.width / 2f)
  val width = viewBitmap.width
  // Adds one logo band plus two insets. For example, inset 30px, logo 60px and view 1000px give
  // height 1120 and mapOffset 120.
  val height = viewBitmap.height + logoBitmap.height + (2 * inset).toInt()
  val combined = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
  val combinedCanvas = Canvas(combined)
  combinedCanvas.drawColor(context.getColorX(R.color.Accent))
  // The view is drawn over the map, so its controls and cards show on top.
  combinedCanvas.drawBitmap(mapBitmap, 0f, mapOffset, null)
  combinedCanvas.drawBitmap(viewBitmap, 0f, mapOffset, null)
  combinedCanvas.drawBitmap(logoBitmap, watermarkX, inset, null)
  // All three inputs are recycled, so callers must not use them after this returns.
  viewBitmap.recycle()
  mapBitmap.recycle()
  logoBitmap.recycle()
  return combined
}

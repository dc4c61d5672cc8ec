/*
 * Captures a view as an ARGB bitmap. It either draws the view onto a canvas synchronously or
 * copies its on-screen pixels from the activity's window with PixelCopy, then passes the result to
 * a callback.
 */
package com.torlador.ui.feature.map.extensions

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Handler
import android.os.HandlerThread
import android.view.PixelCopy
import android.view.View

fun View.asImage(): Bitmap {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    Canvas(bitmap).let(this::draw)

    return bitmap
}

/**
 * When the activity has no window, nothing is captured and the callback is never invoked.
 */
fun View.asImage(activity: Activity, callback: (Bitmap?) -> Unit) {
   activity.window?.let { window ->
       val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
       val arr = intArrayOf(0, 0)
       getLocationInWindow(arr)
       // The callback is delivered on this background thread, not the main thread, unless the
       // request is rejected.
       val thread = HandlerThread("SnapshotPixelCopier")
       thread.start()
       try {

           // The copied rect is the view's bounds, offset by its position in the window.
           PixelCopy.request(
               window, Rect(
               arr[0],
               arr[1],
               width + arr[0],
               height + arr[1],
               ), bitmap,
               {  res ->
                   if (res == PixelCopy.SUCCESS) callback(bitmap)
                   else callback(null)
                   // Quits after each result, so every request's thread ends.
                   thread.quitSafely()
               }, Handler(thread.looper)
           )
       } catch (e: IllegalArgumentException) {
           // A rejected request still stops the thread and reports null.
           e.printStackTrace()
           thread.quitSafely()
           callback(null)
       }
   }
}

@file:JvmName("ImageUtilityKt")

package com.torlador.utility.utility

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.zalrano.android.core.log.LogManager

/**
 * Create a sampled bitmap given the request size and the sample size necessary.
 *
 * @param width the request width.
 * @param height the request height.
 */
fun ByteArray.toSampledBitmap(width: Int, height: Int): Bitmap?
{
    // An empty array returns null rather than attempting a decode.
    if (count() == 0)
    {
        return null
    }

    // First decode with inJustDecodeBounds=true to check dimensions
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    // This pass only fills outWidth and outHeight. It allocates no pixels and returns null.
    BitmapFactory.decodeByteArray(this, 0, count(), options)

    // Calculate inSampleSize
    options.inSampleSize = ImageUtility.calculateInSampleSize(options, width, height)
    // This must be reset, or the second decode would also return no bitmap.
    options.inJustDecodeBounds = false

    // Decode bitmap with inSampleSize set
    return try
    {
        // OutOfMemoryError is only caught here, on the full-size decode, and it yields null.
        BitmapFactory.decodeByteArray(this, 0, count(), options)
    }
    catch (exception: OutOfMemoryError)
    {
        LogManager.logError(exception)
        null
    }
}

/**
 * Dp to pixels of an image.
 * @return the pixels.
 */
fun Float.dpToPx(): Float
{
    // densityDpi / 160 is the dp scale. At 480 dpi, 10dp gives 30px. System metrics are used, not
    // the app's own resources.
    return this * (Resources.getSystem().displayMetrics.densityDpi / 160f)
}

/**
 * Dp to pixels of an image.
 * @return the pixels.
 */
fun Int.dpToPx(): Float
{
    return this * (Resources.getSystem().displayMetrics.densityDpi / 160f)
}

/**
 * Px to dp.
 * @return the dp.
 */
fun Float.pxToDp(): Float
{
    return this / (Resources.getSystem().displayMetrics.densityDpi / 160f)
}

/**
 * Px to SP.
 * @return the sp.
 */
fun Float.pxToSp(): Float
{
    // scaledDensity includes the user's font size setting, so sp and px differ from the dp
    // conversions.
    return this / Resources.getSystem().displayMetrics.scaledDensity
}

/**
 * SP to PX.
 * @return the px.
 */
fun Float.spToPx(): Float
{
    return this * Resources.getSystem().displayMetrics.scaledDensity
}

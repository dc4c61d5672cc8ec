package com.torlador.utility.utility

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Environment
import com.zalrano.android.core.log.LogManager
import java.io.File
import java.io.IOException

object ImageUtility
{
    /**
     * Create a temporary file for an image based on external storage.
     *
     * @param context the context.
     * @param fileName the file name.
     * @return the file.
     */
    @Throws(IOException::class)
    fun createTemporaryImageFile(context: Context, fileName: String): File?
    {
        val image: File?

        try
        {
            image = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName)
            // createNewFile() returns false when the file already exists, so an existing file is
            // reused. Null is returned only if the file was neither created nor present.
            if (!image.createNewFile() && !image.exists())
                return null
        }
        catch (exception: IOException)
        {
            LogManager.logError(exception)
            return null
        }

        return image
    }

    /**
     * Retrieve the sample size for the bitmap options
     *
     * @param options the options.
     * @param reqWidth the request width.
     * @param reqHeight the request height.
     * @return the sample size.
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int
    {
        // These are the bounds from a decode made with inJustDecodeBounds. They are -1 if that
        // decode failed, which leaves the result at 1.
        val height = options.outHeight
        val width = options.outWidth

        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth)
        {
            val halfHeight = height / 2
            val halfWidth = width / 2

            // The sample size stays a power of two, and both sides stay at least the requested
            // size. For example, 4000x3000 requested at 1000x750 gives 2, which decodes at
            // 2000x1500.
            while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth)
            {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }
}

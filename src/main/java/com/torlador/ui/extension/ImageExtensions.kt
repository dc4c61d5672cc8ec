/*
 * Loads images into an ImageView through Glide from a URL, file, drawable resource or Drawable.
 * Each loader starts a request tied to the view's context, optionally sets a placeholder,
 * optionally turns off the fade animation, and then targets the view. The rounded variants first
 * center-crop the image, then round the chosen corners using the card corner radius dimension and
 * an optional margin. clear cancels the view's request and releases what Glide loaded into it.
 */
package com.torlador.ui.extension

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.torlador.ui.R
import java.io.File
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

fun ImageView.load(
    url: String?,
    placeholder: Drawable? = null,
    dontAnimate: Boolean? = false,
) {
    Glide.with(context)
        .load(url)
        .run { placeholder?.let { placeholder(it) } ?: this }
        .run { if (dontAnimate == true) dontAnimate() else this }
        .into(this)
}

fun ImageView.load(
    file: File,
    overrideWidth: Int,
    overrideHeight: Int,
    placeholder: Drawable? = null,
    dontAnimate: Boolean? = false,
) {
    Glide.with(context)
        .load(file)
        .override(overrideWidth, overrideHeight)
        .run { placeholder?.let { placeholder(it) } ?: this }
        .run { if (dontAnimate == true) dontAnimate() else this }
        .into(this)
}

fun ImageView.load(
    @DrawableRes drawable: Int?,
    placeholder: Drawable? = null,
    dontAnimate: Boolean? = false,
) {
    Glide.with(context)
        .load(drawable)
        .run { placeholder?.let { placeholder(it) } ?: this }
        .run { if (dontAnimate == true) dontAnimate() else this }
        .into(this)
}

/**
 * This overload takes no placeholder and passes the Drawable straight to Glide.
 */
fun ImageView.load(drawable: Drawable, dontAnimate: Boolean? = false) {
    Glide.with(context)
        .load(drawable)
        .run { if (dontAnimate == true) dontAnimate() else this }
        .into(this)
}

fun ImageView.loadWithRoundedCorners(
    url: String?,
    cornerType: RoundedCornerType,
    placeholder: Drawable? = null,
    @Px marginPx: Int? = null,
    dontAnimate: Boolean? = false,
) {
    Glide.with(context)
        .load(url)
        .apply(
            RequestOptions.bitmapTransform(
                MultiTransformation<Bitmap>(
                    CenterCrop(),
                    RoundedCornersTransformation(
                        context.resources.getDimensionPixelSize(R.dimen.card_corner_radius),
                        marginPx ?: 0,
                        cornerType.glideCornerType,
                    )
                )
            )
        )
        .run { placeholder?.let { placeholder(it) } ?: this }
        .run { if (dontAnimate == true) dontAnimate() else this }
        .into(this)
}

fun ImageView.loadWithRoundedCorners(
    file: File,
    overrideWidth: Int,
    overrideHeight: Int,
    cornerType: RoundedCornerType,
    placeholder: Drawable? = null,
    @Px marginPx: Int? = null,
    dontAnimate: Boolean? = false,
) {
    Glide.with(context)
        .load(file)
        .override(overrideWidth, overrideHeight)
        .apply(
            RequestOptions.bitmapTransform(
                MultiTransformation<Bitmap>(
                    CenterCrop(),
                    RoundedCornersTransformation(
                        context.resources.getDimensionPixelSize(R.dimen.card_corner_radius),
                        marginPx ?: 0,
                        cornerType.glideCornerType,
                    )
                )
            )
        )
        .run { placeholder?.let { placeholder(it) } ?: this }
        .run { if (dontAnimate == true) dontAnimate() else this }
        .into(this)
}

fun ImageView.loadWithRoundedCorners(
    @DrawableRes drawable: Int?,
    cornerType: RoundedCornerType,
    placeholder: Drawable? = null,
    @Px marginPx: Int? = null,
    dontAnimate: Boolean? = false,
) {
    Glide.with(context)
        .load(drawable)
        .apply(
            RequestOptions.bitmapTransform(
                MultiTransformation<Bitmap>(
                    CenterCrop(),
                    RoundedCornersTransformation(
                        context.resources.getDimensionPixelSize(R.dimen.card_corner_radius),
                        marginPx ?: 0,
                        cornerType.glideCornerType,
                    )
                )
            )
        )
        .run { placeholder?.let { placeholder(it) } ?: this }
        .run { if (dontAnimate == true) dontAnimate() else this }
        .into(this)
}

/**
 * Cancels any pending load for this view and frees the resource Glide put into it, leaving the
 * view ready for reuse.
 */
fun ImageView.clear() {
    Glide.with(context).clear(this)
}

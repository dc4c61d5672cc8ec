/*
 * Lists the corner sets an image can round and maps each one to the matching CornerType of the
 * Glide transformations library, which the rounded loaders read through glideCornerType.
 */
package com.torlador.ui.extension

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

enum class RoundedCornerType {

    ALL,
    TOP,
    BOTTOM,
    LEFT,
    RIGHT;

    /**
     * Computed on each read. The when is exhaustive, so a new constant must be mapped here or the
     * code will not compile.
     */
    val glideCornerType: RoundedCornersTransformation.CornerType
        get() = when (this) {
            ALL -> RoundedCornersTransformation.CornerType.ALL
            TOP -> RoundedCornersTransformation.CornerType.TOP
            BOTTOM -> RoundedCornersTransformation.CornerType.BOTTOM
            LEFT -> RoundedCornersTransformation.CornerType.LEFT
            RIGHT -> RoundedCornersTransformation.CornerType.RIGHT
        }
}

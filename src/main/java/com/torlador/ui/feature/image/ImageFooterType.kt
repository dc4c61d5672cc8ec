/*
 * Maps each footer context to the drawable shown in the image footer. Because the when covers
 * every constant, adding one fails to compile until it is mapped.
 */
package com.torlador.ui.feature.image

import com.torlador.ui.R

enum class ImageFooterType {
    General,
    BaseCamp,
    MountainDetail,
    Settings,
    Learn;

    fun resourceForType(): Int {
        return when (this) {
            General -> R.drawable.img_man_mountain
            BaseCamp -> R.drawable.img_basecamp
            MountainDetail -> R.drawable.img_profile
            Settings -> R.drawable.img_camper
            Learn -> R.drawable.img_learn
        }
    }
}

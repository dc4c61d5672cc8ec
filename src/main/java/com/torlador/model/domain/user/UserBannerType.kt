package com.torlador.model.domain.user

import com.torlador.model.R

/**
 * Maps single-letter codes to banner types. An unknown code makes from() return null.
 */
enum class UserBannerType(val value: String) {
    Info("i"),
    Warning("w"),
    Success("s"),
    None("n");

    /**
     * The rounded shape the banner row is drawn on.
     */
    fun background(): Int = when (this) {
        Info -> R.drawable.shape_blue_rounded
        Warning -> R.drawable.shape_orange_rounded
        Success -> R.drawable.shape_saturated_teal_rounded
        None -> R.drawable.shape_light_gray_rounded
    }

    companion object {
        private val map = UserBannerType.values().associateBy(UserBannerType::value)
        fun from(type: String): UserBannerType? = map[type]
    }
}

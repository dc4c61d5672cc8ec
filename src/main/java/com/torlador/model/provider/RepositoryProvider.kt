/*
 * Provides one shared instance of each repository through a process-wide singleton. Each property
 * is built on first read by lazy, whose default mode is synchronized, so concurrent first reads
 * still create only one instance. After that, every caller receives that same object. Repositories
 * that are never read are never constructed.
 */
package com.torlador.model.provider

import com.torlador.model.domain.article.ArticleRepository
import com.torlador.model.domain.avalanche.AvalancheForecastRepository
import com.torlador.model.domain.avalanche.AvalancheZoneRepository
import com.torlador.model.domain.dailyread.DailyReadPostRepository
import com.torlador.model.domain.dailyread.DailyReadRepository
import com.torlador.model.domain.dailyread.DailyReadTypeRepository
import com.torlador.model.domain.dailysummit.DailySummitPostRepository
import com.torlador.model.domain.dailysummit.DailySummitRepository
import com.torlador.model.domain.dailysummit.DailySummitTypeRepository
import com.torlador.model.domain.forecast.ForecastRepository
import com.torlador.model.domain.hourly.HourlyRepository
import com.torlador.model.domain.map.MapBaseLayerRepository
import com.torlador.model.domain.map.TileRepository
import com.torlador.model.domain.map.TileSourceCategoryRepository
import com.torlador.model.domain.map.TileSourceRepository
import com.torlador.model.domain.mountain.LocationRepository
import com.torlador.model.domain.range.RangeRepository
import com.torlador.model.domain.state.StateRepository
import com.torlador.model.domain.user.UserBannerRepository
import com.torlador.model.domain.user.UserRepository

/**
 * Callers read a property, such as RepositoryProvider.forecast, rather than constructing a
 * repository themselves, so state held by a repository is shared by every user.
 */
object RepositoryProvider {
    val dailyRead by lazy { DailyReadRepository() }
    val dailyReadType by lazy { DailyReadTypeRepository() }

    val dailyReadPost by lazy { DailyReadPostRepository() }

    val dailySummit by lazy { DailySummitRepository() }
    val dailySummitType by lazy { DailySummitTypeRepository() }
    val dailySummitPost by lazy { DailySummitPostRepository() }

    /**
     * The property name differs from its type; it returns a LocationRepository.
     */
    val mountain by lazy { LocationRepository() }

    val state by lazy { StateRepository() }
    val range by lazy { RangeRepository() }

    val user by lazy { UserRepository() }
    val userBanner by lazy { UserBannerRepository() }

    val forecast by lazy { ForecastRepository() }
    val hourly by lazy { HourlyRepository() }

    /**
     * Map-related repositories follow; like the rest, each is created independently, and reading
     * one does not create the others.
     */
    val tile by lazy { TileRepository() }
    val tileSource by lazy { TileSourceRepository() }
    val tileSourceCategory by lazy { TileSourceCategoryRepository() }
    val mapBaseLayer by lazy { MapBaseLayerRepository() }
    val avalancheZone by lazy { AvalancheZoneRepository() }
    val avalancheForecast by lazy { AvalancheForecastRepository() }
    val article by lazy { ArticleRepository() }
}

package com.torlador.base

import android.app.Application
import android.os.StrictMode
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import com.zalrano.android.core.location.settings.LocationSettings
import com.zalrano.android.core.log.LogManager
import com.zalrano.android.core.unit.UnitSettings
import com.torlador.analytics.AnalyticsManager
import com.torlador.analytics.AnalyticsSettings
import com.torlador.analytics.CrashManager
import com.torlador.android.BuildConfig
import com.torlador.model.domain.user.UserSettings
import com.torlador.model.manager.DatabaseManager
import com.torlador.network.manager.NetworkManager
import com.torlador.network.provider.RequestServiceProvider
import com.torlador.settings.Settings
import com.torlador.ui.feature.coachmarks.CoachMarkSettings
import com.torlador.ui.feature.map.config.MapConfig
import com.torlador.ui.feature.map.config.MapSettings
import com.torlador.ui.feature.map.overlay.provider.OverlayProvider
import com.torlador.ui.feature.search.SearchSettings
import com.torlador.ui.manager.UIManager
import com.torlador.version.VersionSettings
import com.torlador.work.manager.TorlaDorWorkManager
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

/**
 * Hilt injects fields during super.onCreate(), so workerFactory cannot be used before that call.
 */
@HiltAndroidApp
class TorlaDorApplication : Hilt_TorlaDorApplication(), Configuration.Provider {
    /**
     * This is assigned at the end of onCreate() and kept for the life of the process.
     */
    private lateinit var appLifecycleObserver: AppLifecycleObserver

    /**
     * Changing this value points every settings class at a different file, and values stored under
     * the old name are no longer read.
     */
    companion object {
        /***
         * Shared preference key for referencing the shared preferences file
         */
        private const val SHARED_PREFERENCES_KEY = "Settings"
    }

    /**
     * This is read by getWorkManagerConfiguration(); reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    // onCreate() is called essentially at application start. It's a good time to initialize
    // app wide attributes that must get loaded when the app process is created.
    override fun onCreate() {
        // Super call
        super.onCreate()

        // If this app is running as a qa build, enable strict mode to check for bad code
        if (BuildConfig.QA_MODE) {
            // Enable Thread Policy StrictMode
            val builder = StrictMode.ThreadPolicy.Builder().detectAll().permitDiskReads().penaltyLog().build()
            // A thread policy covers only the calling thread, here the main thread; disk reads are
            // permitted and every violation is only logged, never fatal.
            StrictMode.setThreadPolicy(builder)

            // Enable VM Policy StrictMode
            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build())
        }

        // Init the map configuration provider
        MapConfig.initialize(this)

        // Init the singleton instances of our shared preference classes
        Settings.initialize(this, SHARED_PREFERENCES_KEY)
        // All settings classes share one preferences file, so their keys live in one namespace and
        // must not collide.
        SearchSettings.initialize(this, SHARED_PREFERENCES_KEY)
        UserSettings.initialize(this, SHARED_PREFERENCES_KEY)
        AnalyticsSettings.initialize(this, SHARED_PREFERENCES_KEY)
        VersionSettings.initialize(this, SHARED_PREFERENCES_KEY)
        MapSettings.initialize(this, SHARED_PREFERENCES_KEY)
        LocationSettings.initialize(this, SHARED_PREFERENCES_KEY)
        UnitSettings.initialize(this, SHARED_PREFERENCES_KEY)

        // Init coach marks
        CoachMarkSettings.initialize(this)

        // Init crash reporting
        CrashManager.initCrashReporting(BuildConfig.QA_MODE)

        // Setup the theme manager
        UIManager.setupTheme()

        // Set up Realm
        DatabaseManager.initRealm(this)

        // Init the request service provider
        RequestServiceProvider.initialize(this)

        // Init our analytics manager
        AnalyticsManager.initialize(
                this,
                BuildConfig.QA_MODE,
                "YOUR_ANALYTICS_API_KEY"
        )

        // Init our logging manager
        LogManager.initialize()

        // Init periodic workers
        TorlaDorWorkManager.initializePeriodicWorkers(this, OverlayProvider.mapSourceParams())

        // Init network module
        NetworkManager.initialize(this)

        // Setup remote config
        UIManager.setupRemoteConfig()

        // Init our lifecycle observer
        appLifecycleObserver = AppLifecycleObserver(this)

        // Observe the process lifecycle
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
    }

    // Get the WorkManagerConfiguration for WorkManager
    override fun getWorkManagerConfiguration(): Configuration {
        // Setup the configuration
        return Configuration.Builder().setWorkerFactory(workerFactory).build()
    }
}

/*
 * Reports the app's hard-coded release and build numbers. It decides whether the feature dialog
 * appears by comparing the build number with the one last stored in VersionSettings.
 * VersionSettings holds the only persisted state and must be initialized before any call here
 * reads or writes it. currentVersion builds the dialog text from the private header, content and
 * footer builders.
 */
package com.torlador.version

import com.torlador.settings.Settings
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

object VersionManager {

    val isRetired: Boolean
        get() = VersionSettings.isRetired

    /**
     * With every flag true this yields "Version 3.0.3 (42)". With includeBuild false the
     * separating space stays, giving "Version 3.0.3 ". With all flags false the result is a single
     * space.
     */
    fun currentVersionString(includeVersion: Boolean = true, includeRelease: Boolean = true, includeBuild: Boolean = true): String {
        return String.format(
            Locale.getDefault(),
            "%s%s %s",
            if (includeVersion) "Version " else "",
            if (includeRelease) releaseVersion() else "",
            if (includeBuild) "(" + buildVersion() + ")" else ""
        )
    }

    fun currentYear(): Int {
        val calendar = Calendar.getInstance()
        return calendar.get(Calendar.YEAR)
    }

    /**
     * Storing the build number marks it as seen, so shouldShowFeatureDialog returns false until
     * buildVersion grows.
     */
    fun updateCurrentBuildVersion() {
        VersionSettings.lastVersion = buildVersion()
    }

    fun hasLaunchedApp(): Boolean {
        // If a version hasn't been stored, this is a fresh install
        return VersionSettings.lastVersion != 0
    }

    /**
     * Only the fresh-install-before-intro branch writes. Elsewhere the stored value is left alone,
     * so the answer stays true until updateCurrentBuildVersion runs. A stored 0 with the intro
     * already shown falls through, and 0 < 42 shows the dialog. A stored 40 also shows it, and a
     * stored 42 does not.
     */
    @JvmStatic
    fun shouldShowFeatureDialog(): Boolean {

        // Grab the last stored version from settings
        val lastVersion = VersionSettings.lastVersion

        // If a version hasn't been stored ...

        if (lastVersion == 0) {
            // ... and the intro hasn't yet been shown, don't show the dialog and bail.
            if (!Settings.introShown) {
                // Recording the current build here means this user never gets the dialog for this
                // build.
                updateCurrentBuildVersion()
                return false
            }
        }

        // Grab the current build version
        val currentVersion = buildVersion()

        // If the current build version is newer than the last version, show the dialog.
        return lastVersion < currentVersion
    }

    fun currentVersion(): Version {

        val header = currentHeader()
        val content = currentContent()
        val footer = currentFooter()

        return Version(header, content, footer)
    }

    private fun currentContent(): List<Content> {

        val retVal = ArrayList<Content>()

        // The description is an HTML fragment with br tags and a link, not plain text.
        retVal.addAll(listOf(
            Content(R.drawable.img_logo_large,
                "Trailpeak Being Retired, Merged Into Frostline",
                "<br>What\u2019s changing?<br><br>All Trailpeak features will be merged into Frostline. The Trailpeak app will continue to function through at least the end of 2023, but no new features or improvements will be added. Moving forward, all of the best features will be available on one app and website, Frostline.<br><br>Why are we sunsetting Trailpeak?<br><br>There are two reasons that we are stopping work and ultimately shutting down Trailpeak.<br><br>First, having two apps (Frostline and Trailpeak) that offered similar and sometimes identical features became confusing for our subscribers.<br><br>Second, as a small team, we want to keep our product and our business focused on doing a few things very well, and maintaining two brands and two apps was causing duplicative work.<br><br>This means that you can get all the same features and views from Trailpeak without needing to open a different app, or, in other words, all the weather data you need for winter AND summer adventures will be in one app, Frostline, and not spread across two apps.<br><br>What should you do now?<br><br><a href='https://play.google.com/store/apps/details?id=com.frostline.android'>Download</a> the Frostline app and log in with the same email address and password that you currently use for Trailpeak. Your favorite locations from Trailpeak will also still be available to view under the \u201cSummer\u201d list in Frostline. Your current All-Access subscription will also continue to work, with no changes needed from your end. Thank you so much for your continued support. We can\u2019t wait to show you what\u2019s next on Frostline to help you plan your adventure, no matter the season.<br><br>- The Frostline Team")
        ))

        return retVal
    }

    private fun currentFooter(): String {
        return ""
    }

    private fun currentHeader(): String {
        return ""
    }

    /**
     * The dialog appears only when this exceeds the stored value, and a 0 here would read as a
     * fresh install.
     */
    fun buildVersion(): Int = 42

    fun releaseVersion(): String = "3.0.3"
}

/*
 * Configures Realm as the app's local database and supplies a helper for opening the default
 * instance. initRealm must run before anything else here: it registers a configuration at schema
 * version 12 whose migration upgrades an older on-disk schema one version at a time, from 0 up to
 * 12. defaultRealm and hasEmptyDatabase only work once that configuration is in place. The
 * migration is a chain of `if (version == N)` blocks that each change classes and fields and then
 * advance a local counter. Because of that chain, a file at any older version passes through every
 * later step in order.
 */
package com.torlador.model.manager

import android.content.Context

import com.zalrano.android.core.unit.UnitType
import com.torlador.model.PrecipType
import com.torlador.model.domain.avalanche.AvalancheDangerLevel
import com.torlador.model.domain.dailyread.DailyReadLimit
import com.torlador.model.domain.mountain.Mountain
import com.torlador.model.domain.user.UserBannerType
import com.torlador.model.domain.user.UserProType

import io.realm.FieldAttribute
import io.realm.Realm
import io.realm.RealmConfiguration

import java.util.Date

/**
 * Holds no state of its own; Realm keeps the registered default configuration, so every method
 * here depends on initRealm having run first.
 */
object DatabaseManager {

    /**
     * Returns a reference-counted Realm instance, which the caller owns and must close, for
     * example with `use`, or the instance stays open on that thread.
     */
    fun defaultRealm(): Realm {
        // Throws if Realm.init has not yet been called, so initRealm has to run before any call
        // here.
        return Realm.getDefaultInstance()
    }

    /**
     * Reports whether the database has no Mountain objects at all; other classes may still hold
     * data when this returns true.
     */
    fun hasEmptyDatabase(): Boolean {
        // `use` closes the instance on every path, including the early return inside the block, so
        // no reference is leaked.
        defaultRealm().use {
            // `findFirst` returns null when no Mountain row exists, so only the presence of at
            // least one Mountain decides the answer.
            return (it.where(Mountain::class.java).findFirst() == null)
        }
    }

    /**
     * Must run once before defaultRealm or hasEmptyDatabase is used, because it both initialises
     * Realm and registers the default configuration they open.
     */
    fun initRealm(context: Context) {
        // Realm.init has to come before building the configuration, since
        // RealmConfiguration.Builder needs an initialised Realm.
        Realm.init(context)
        // When the stored schema version is lower than 12, Realm runs the migration lambda once on
        // opening, passing the file's old version; a file already at 12 opens without it.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder()
            .schemaVersion(12)
            .migration { realm, oldVersion, _ ->
                val schema = realm.schema
                // A mutable copy of the old version lets each block advance it, so the next
                // block's check matches. For example, oldVersion 9 runs the 9, 10 and 11 blocks in
                // that order, and oldVersion 0 runs all twelve.
                var version = oldVersion

                // Each step relies on the schema left by the earlier steps. Reordering the blocks,
                // or removing a `version++`, would skip or repeat changes for older files.
                if (version == 0L) {
                    // The `?.` calls skip a step quietly when the named class is absent from the
                    // stored schema, instead of throwing.
                    schema.get("Forecast")?.addField("riskWind", Int::class.java, FieldAttribute.REQUIRED)
                    // A transform runs over every existing Forecast object, so rows stored before
                    // this version get riskWind 0 rather than an unset value.
                    schema.get("Forecast")?.transform { obj -> obj.setInt("riskWind", 0) }
                    schema.get("Hourly")?.addField("riskWind", Int::class.java, FieldAttribute.REQUIRED)
                    schema.get("Hourly")?.transform { obj -> obj.setInt("riskWind", 0) }
                    // Moves the counter to 1 so that a file which started at version 0 also runs
                    // the riskPop step below.
                    version++
                }

                // Gives both Forecast and Hourly the same required integer riskPop, filling
                // existing rows with 0, in the same way as the riskWind step.
                if (version == 1L) {
                    schema.get("Forecast")?.addField("riskPop", Int::class.java, FieldAttribute.REQUIRED)
                    schema.get("Forecast")?.transform { obj -> obj.setInt("riskPop", 0) }
                    schema.get("Hourly")?.addField("riskPop", Int::class.java, FieldAttribute.REQUIRED)
                    schema.get("Hourly")?.transform { obj -> obj.setInt("riskPop", 0) }
                    version++
                }

                // Creates the map tile classes in dependency order: the legend step, then tile,
                // then legend, then source. The link fields added at the end of this block need
                // their target classes to exist already.
                if (version == 2L) {
                    // TileSourceLegendStep
                    schema.create("TileSourceLegendStep")
                    // Fields added with FieldAttribute.REQUIRED cannot hold null. The transforms
                    // that follow set a value on every stored object, but this class was just
                    // created and holds no objects yet.
                    schema.get("TileSourceLegendStep")?.addField("color", String::class.java, FieldAttribute.REQUIRED)
                    // Runs over zero objects because TileSourceLegendStep has only just been
                    // created. The same holds for every transform on a class created in the same
                    // step.
                    schema.get("TileSourceLegendStep")?.transform { obj -> obj.setString("color", "") }
                    schema.get("TileSourceLegendStep")?.addField("step", Double::class.java, FieldAttribute.REQUIRED)
                    schema.get("TileSourceLegendStep")?.transform { obj -> obj.setDouble("step", 0.0) }

                    // Tile
                    schema.create("Tile")
                    // A PRIMARY_KEY field gets no transform: newly created classes have no rows to
                    // fill, and each key must be unique anyway.
                    schema.get("Tile")?.addField("id", Long::class.java, FieldAttribute.PRIMARY_KEY)
                    schema.get("Tile")?.addField("type", String::class.java, FieldAttribute.REQUIRED)
                    schema.get("Tile")?.transform { obj -> obj.setString("type", "") }
                    schema.get("Tile")?.addField("url", String::class.java, FieldAttribute.REQUIRED)
                    schema.get("Tile")?.transform { obj -> obj.setString("url", "") }
                    schema.get("Tile")?.addField("sourceLayerId", String::class.java, FieldAttribute.REQUIRED)
                    schema.get("Tile")?.transform { obj -> obj.setString("sourceLayerId", "") }
                    schema.get("Tile")?.addField("sourceTimeStamp", Date::class.java, FieldAttribute.REQUIRED)
                    schema.get("Tile")?.transform { obj -> obj.setDate("sourceTimeStamp", Date()) }
                    schema.get("Tile")?.addField("updatedAt", Date::class.java, FieldAttribute.REQUIRED)
                    schema.get("Tile")?.transform { obj -> obj.setDate("updatedAt", Date()) }

                    // TileSourceLegend
                    schema.create("TileSourceLegend")
                    schema.get("TileSourceLegend")?.addField("max", Int::class.java, FieldAttribute.REQUIRED)
                    schema.get("TileSourceLegend")?.transform { obj -> obj.setInt("max", 0) }
                    schema.get("TileSourceLegend")?.addField("min", Int::class.java, FieldAttribute.REQUIRED)
                    schema.get("TileSourceLegend")?.transform { obj -> obj.setInt("min", 0) }
                    schema.get("TileSourceLegend")?.addField("scale", Double::class.java, FieldAttribute.REQUIRED)
                    schema.get("TileSourceLegend")?.transform { obj -> obj.setDouble("scale", 0.0) }
                    schema.get("TileSourceLegend")?.addField("units", String::class.java, FieldAttribute.REQUIRED)
                    schema.get("TileSourceLegend")?.transform { obj -> obj.setString("units", "") }
                    schema.get("TileSourceLegend")?.addField("unitsShort", String::class.java, FieldAttribute.REQUIRED)
                    schema.get("TileSourceLegend")?.transform { obj -> obj.setString("unitsShort", "") }
                    // The steps list is added only if TileSourceLegendStep was found. The `let`
                    // makes TileSourceLegend.steps depend on the class created at the top of this
                    // block.
                    schema.get("TileSourceLegendStep")?.let { innerSchema ->
                        schema.get("TileSourceLegend")?.addRealmListField(
                            "steps",
                            innerSchema
                        )
                    }

                    // TileSource
                    schema.create("TileSource")
                    schema.get("TileSource")?.addField("id", Long::class.java, FieldAttribute.PRIMARY_KEY)
                    schema.get("TileSource")?.addField("shortName", String::class.java, FieldAttribute.REQUIRED)
                    schema.get("TileSource")?.transform { obj -> obj.setString("shortName", "") }
                    schema.get("TileSource")?.addField("display", String::class.java, FieldAttribute.REQUIRED)
                    schema.get("TileSource")?.transform { obj -> obj.setString("display", "") }
                    schema.get("TileSource")
                        ?.addField("downloadFrequency", Int::class.java, FieldAttribute.REQUIRED)
                    schema.get("TileSource")?.transform { obj -> obj.setInt("downloadFrequency", 0) }
                    schema.get("TileSource")?.addField("lastDownloadDate", Date::class.java, FieldAttribute.REQUIRED)
                    schema.get("TileSource")?.transform { obj -> obj.setDate("lastDownloadDate", Date()) }
                    schema.get("TileSource")?.addField("staleThreshold", Int::class.java, FieldAttribute.REQUIRED)
                    // staleThreshold is filled with -9999 rather than 0, but TileSource is new in
                    // this step, so no row receives it here.
                    schema.get("TileSource")?.transform { obj -> obj.setInt("staleThreshold", -9999) }
                    schema.get("TileSourceLegend")?.let { innerSchema ->
                        schema.get("TileSource")?.addRealmObjectField(
                            "legend",
                            innerSchema
                        )
                    }
                    // Links each TileSource to a list of Tile objects, so Tile must already exist;
                    // it is created earlier in this same block.
                    schema.get("Tile")?.let { innerSchema ->
                        schema.get("TileSource")?.addRealmListField(
                            "tiles",
                            innerSchema
                        )
                    }

                    // Mountain
                    schema.get("Mountain")?.removeField("outlineUrl")

                    // User
                    schema.get("User")?.removeField("phoneNumber")
                    // Mountain.outlineUrl and User.phoneNumber were just removed along with their
                    // stored values. The User fields added from here are nullable Dates and
                    // Strings, plus Booleans without REQUIRED.
                    schema.get("User")?.addField("setupAt", Date::class.java)
                    // Sets setupAt explicitly to null on every existing user, because the Date
                    // field was added without REQUIRED and so accepts null.
                    schema.get("User")?.transform { obj -> obj.setDate("setupAt", null) }
                    // Boolean::class.java in Kotlin is the primitive boolean, so this column
                    // cannot hold null even without REQUIRED; the transform sets false for
                    // existing users.
                    schema.get("User")?.addField("subscriptionAutoRenew", Boolean::class.java)
                    schema.get("User")
                        ?.transform { obj -> obj.setBoolean("subscriptionAutoRenew", false) }
                    schema.get("User")?.addField("subscriptionExpirationDate", Date::class.java)
                    schema.get("User")?.transform { obj -> obj.setDate("subscriptionExpirationDate", null) }
                    schema.get("User")?.addField("subscriptionNotificationNeeded", Boolean::class.java)
                    schema.get("User")
                        ?.transform { obj -> obj.setBoolean("subscriptionNotificationNeeded", false) }
                    schema.get("User")?.addField("subscriptionNotificationType", String::class.java)
                    schema.get("User")?.transform { obj -> obj.setString("subscriptionNotificationType", null) }
                    // Version 2 also changes Mountain and User. A file from before this step
                    // therefore loses outlineUrl and phoneNumber in the same migration run that
                    // adds the tile classes.
                    version++
                }

                // Extends the tile legend: a new group class linked as a list, an optional dark
                // color on each step, and a required description on each source.
                if (version == 3L) {
                    // TileSourceLegendGroup
                    schema.create("TileSourceLegendGroup")
                    // TileSourceLegendGroup is created here, and TileSourceLegend.groups is
                    // attached just after it, which works only because TileSourceLegend already
                    // exists from the version 2 step.
                    schema.get("TileSourceLegendGroup")?.addField("label", String::class.java, FieldAttribute.REQUIRED)
                    schema.get("TileSourceLegendGroup")?.transform { obj -> obj.setString("label", "") }
                    schema.get("TileSourceLegendGroup")
                        ?.addField("maxValue", Double::class.java, FieldAttribute.REQUIRED)
                    schema.get("TileSourceLegendGroup")?.transform { obj -> obj.setDouble("maxValue", 0.0) }
                    // Links groups to TileSourceLegend only when both classes are present, so a
                    // file missing TileSourceLegend would get no groups list.
                    schema.get("TileSourceLegendGroup")?.let { innerSchema ->
                        schema.get("TileSourceLegend")?.addRealmListField(
                            "groups",
                            innerSchema
                        )
                    }

                    // TileSourceLegendStep
                    schema.get("TileSourceLegendStep")?.let {
                        // A String field added without REQUIRED is nullable. The check below sets
                        // nullability only when the column does not already allow null.
                        it.addField("colorDark", String::class.java)
                        // setNullable is called only when needed, so the step ends with colorDark
                        // nullable whichever way the field was added.
                        if (!it.isNullable("colorDark")) {
                            it.setNullable("colorDark", true)
                        }
                    }

                    // TileSource
                    schema.get("TileSource")
                        ?.addField("description", String::class.java, FieldAttribute.REQUIRED)
                    // Every existing TileSource gets an empty description, because the field is
                    // required and earlier rows had none.
                    schema.get("TileSource")?.transform { obj -> obj.setString("description", "") }
                    version++
                }

                // Builds trail quality data from the leaves up: condition, precipitation and
                // history classes first, then TrailQuality linking to them, and finally
                // Mountain.quality linking to TrailQuality.
                if (version == 4L) {
                    // TrailCondition
                    schema.create("TrailCondition")
                    // All TrailCondition defaults, including the literal color strings, apply only
                    // to objects that exist at transform time, and this class has just been
                    // created.
                    schema.get("TrailCondition")?.addField("score", Int::class.java, FieldAttribute.REQUIRED)
                    schema.get("TrailCondition")?.transform { obj -> obj.setInt("score", 0) }
                    schema.get("TrailCondition")?.addField("text", String::class.java, FieldAttribute.REQUIRED)
                    schema.get("TrailCondition")?.transform { obj -> obj.setString("text", "") }
                    schema.get("TrailCondition")?.addField("textColor", String::class.java, FieldAttribute.REQUIRED)
                    schema.get("TrailCondition")
                        ?.transform { obj ->
                            obj.setString("textColor", "#78909C")
                        }
                    schema.get("TrailCondition")?.addField("backgroundColor", String::class.java, FieldAttribute.REQUIRED)
                    schema.get("TrailCondition")
                        ?.transform { obj ->
                            obj.setString("backgroundColor", "#FFFFFF")
                        }

                    // TrailPrecipitation
                    schema.create("TrailPrecipitation")
                    schema.get("TrailPrecipitation")?.addField("localDate", Date::class.java, FieldAttribute.REQUIRED)
                    schema.get("TrailPrecipitation")?.transform { obj -> obj.setDate("localDate", Date()) }
                    schema.get("TrailPrecipitation")?.addField("hoursAgo", Int::class.java, FieldAttribute.REQUIRED)
                    // hoursAgo defaults to 1 rather than 0 in both precipitation classes, though
                    // the transforms here visit no objects because the classes are new.
                    schema.get("TrailPrecipitation")?.transform { obj -> obj.setInt("hoursAgo", 1) }
                    schema.get("TrailPrecipitation")?.addField("amount", Double::class.java, FieldAttribute.REQUIRED)
                    schema.get("TrailPrecipitation")?.transform { obj -> obj.setDouble("amount", 0.0) }
                    schema.get("TrailPrecipitation")?.addField("type", String::class.java, FieldAttribute.REQUIRED)
                    schema.get("TrailPrecipitation")
                        ?.transform { obj -> obj.setString("type", PrecipType.None.value) }
                    schema.get("TrailPrecipitation")?.addField("color", String::class.java, FieldAttribute.REQUIRED)
                    schema.get("TrailPrecipitation")?.transform { obj -> obj.setString("color", "#999999") }

                    // TrailPrecipitationHistory
                    schema.create("TrailPrecipitationHistory")
                    schema.get("TrailPrecipitationHistory")
                        ?.addField("localDate", Date::class.java, FieldAttribute.REQUIRED)
                    schema.get("TrailPrecipitationHistory")?.transform { obj -> obj.setDate("localDate", Date()) }
                    schema.get("TrailPrecipitationHistory")
                        ?.addField("hoursAgo", Int::class.java, FieldAttribute.REQUIRED)
                    schema.get("TrailPrecipitationHistory")?.transform { obj -> obj.setInt("hoursAgo", 1) }
                    schema.get("TrailPrecipitationHistory")?.addField("temp", Int::class.java, FieldAttribute.REQUIRED)
                    // temp is filled with -9999 for history rows that exist at this point, and
                    // there are none because the class is created in this step.
                    schema.get("TrailPrecipitationHistory")?.transform { obj -> obj.setInt("temp", -9999) }
                    schema.get("TrailPrecipitationHistory")
                        ?.addField("amount", Double::class.java, FieldAttribute.REQUIRED)
                    schema.get("TrailPrecipitationHistory")?.transform { obj -> obj.setDouble("amount", 0.0) }
                    schema.get("TrailPrecipitationHistory")
                        ?.addField("type", String::class.java, FieldAttribute.REQUIRED)
                    schema.get("TrailPrecipitationHistory")
                        ?.transform { obj -> obj.setString("type", PrecipType.None.value) }
                    schema.get("TrailPrecipitationHistory")
                        ?.addField("color", String::class.java, FieldAttribute.REQUIRED)
                    schema.get("TrailPrecipitationHistory")?.transform { obj -> obj.setString("color", "#999999") }
                    schema.get("TrailPrecipitationHistory")
                        ?.addField("isFake", Boolean::class.java, FieldAttribute.REQUIRED)
                    schema.get("TrailPrecipitationHistory")?.transform { obj -> obj.setBoolean("isFake", false) }

                    // TrailQuality
                    schema.create("TrailQuality")
                    schema.get("TrailQuality")?.addField("precipText", String::class.java, FieldAttribute.REQUIRED)
                    schema.get("TrailQuality")?.transform { obj -> obj.setString("precipText", "") }
                    // Each TrailQuality link is added only if its target class was found. The
                    // three classes created above are therefore required for these fields to
                    // appear.
                    schema.get("TrailPrecipitation")?.let {
                        schema.get("TrailQuality")?.addRealmObjectField("lastPrecipitation", it)
                    }
                    schema.get("TrailCondition")?.let {
                        schema.get("TrailQuality")?.addRealmObjectField("conditions", it)
                    }
                    schema.get("TrailPrecipitationHistory")?.let {
                        schema.get("TrailQuality")?.addRealmListField("history", it)
                    }

                    // Added last in the step, because Mountain.quality needs TrailQuality to have
                    // been created and populated with its fields first.
                    schema.get("TrailQuality")?.let {
                        schema.get("Mountain")?.addRealmObjectField("quality", it)
                    }
                    // Leaves every existing Mountain with no quality object, since only the field
                    // was added and no transform sets it.
                    version++
                }

                // Adds required slug and shortName strings to the existing Article and Mountain
                // classes, and plan fields to User; existing rows receive empty or default values.
                if (version == 5L) {
                    // Article
                    schema.get("Article")?.addField("slug", String::class.java, FieldAttribute.REQUIRED)
                    // Article already holds stored rows, so this transform does real work, giving
                    // each of them an empty slug.
                    schema.get("Article")?.transform { obj -> obj.setString("slug", "") }

                    // Mountain
                    schema.get("Mountain")?.addField("shortName", String::class.java, FieldAttribute.REQUIRED)
                    schema.get("Mountain")?.transform { obj -> obj.setString("shortName", "") }

                    // User
                    schema.get("User")?.addField("proType", String::class.java, FieldAttribute.REQUIRED)
                    // Existing users get UserProType.None.value as their proType, since a required
                    // field needs a value on every row.
                    schema.get("User")?.transform { obj -> obj.setString("proType", UserProType.None.value) }
                    // proParent is a nullable String with no transform, so existing users get
                    // null.
                    schema.get("User")?.addField("proParent", String::class.java)
                    version++
                }

                if (version == 6L) {
                    // TileSourceLegendGroup
                    schema.get("TileSourceLegendGroup")?.addField("shortLabel", String::class.java)
                    // shortLabel was added just above as a nullable String with no transform, so
                    // existing legend groups get null.
                    version++
                }

                // Adds the isActive flag to tile sources and creates the three daily summit
                // classes, with DailySummit created last so it can link to the other two.
                if (version == 7L) {
                    // TileSource
                    schema.get("TileSource")?.addField("isActive", Boolean::class.java)
                    // isActive is a primitive boolean, so it cannot be null; every existing
                    // TileSource is set to true.
                    schema.get("TileSource")?.transform { obj -> obj.setBoolean("isActive", true) }

                    // DailySummitType
                    schema.create("DailySummitType")?.apply {
                        // Inside `apply` the calls act on the new class schema. These transforms
                        // visit no objects because DailySummitType has only just been created.
                        addField("id", Long::class.java, FieldAttribute.PRIMARY_KEY)
                        addField("name", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("name", "") }
                        addField("code", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("code", "") }
                    }

                    // DailySummitPost
                    schema.create("DailySummitPost")?.apply {
                        addField("id", Long::class.java, FieldAttribute.PRIMARY_KEY)
                        addField("url", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("url", "") }
                        addField("shareUrl", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("shareUrl", "") }
                        addField("imageUrl", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("imageUrl", "") }
                        addField("title", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("title", "") }
                        addField("summary", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("summary", "") }
                        addField("updatedAt", Date::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setDate("updatedAt", Date()) }
                        addField("authorId", Long::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setLong("authorId", 0) }
                        addField("authorUser", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("authorUser", "") }
                        addField("authorName", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("authorName", "") }
                        addField("authorPhotoUrl", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("authorPhotoUrl", "") }
                        addField("authorJobTitle", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("authorJobTitle", "") }
                        addField("newerId", Long::class.java, FieldAttribute.REQUIRED)
                        // newerId and olderId are filled with -1, but as with every default in
                        // this class, no object exists yet for them to apply to.
                        transform { obj -> obj.setLong("newerId", -1) }
                        addField("olderId", Long::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setLong("olderId", -1) }
                    }

                    // DailySummit
                    schema.create("DailySummit")?.apply {
                        addField("id", Long::class.java, FieldAttribute.PRIMARY_KEY)
                        addField("name", String::class.java, FieldAttribute.REQUIRED)
                        // The name transform, like the others on DailySummit, touches no object
                        // because the class is new in this step.
                        transform { obj -> obj.setString("name", DailyReadLimit.Free.value) }
                        addField("shortName", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("shortName", "") }
                        addField("popular", Boolean::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setBoolean("popular", false) }
                        addField("limit", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("limit", DailyReadLimit.Free.value) }
                        addField("userSort", Int::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setInt("userSort", 0) }
                        addField("latitude", Double::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setDouble("latitude", 0.0) }
                        addField("longitude", Double::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setDouble("longitude", 0.0) }
                        // DailySummit.posts is added only if DailySummitPost exists, which it does
                        // because that class is created earlier in this same block.
                        schema.get("DailySummitPost")?.let { innerSchema ->
                            addRealmListField("posts", innerSchema)
                        }
                        // DailySummit.categories depends in the same way on DailySummitType, which
                        // is created first in this step.
                        schema.get("DailySummitType")?.let { innerSchema ->
                            addRealmListField("categories", innerSchema)
                        }
                    }
                    // The three DailySummit classes created here are renamed at the version 11
                    // step, so later code sees them under their DailyRead names.
                    version++
                }

                // Adds a thunder integer to Hourly; existing hourly rows are set to 0.
                if (version == 8L) {
                    // Hourly
                    schema.get("Hourly")?.addField("thunder", Int::class.java)
                    // Int::class.java is the primitive int, so thunder is non-null even without
                    // REQUIRED, and existing Hourly rows get 0.
                    schema.get("Hourly")?.transform { obj -> obj.setInt("thunder", 0) }
                    version++
                }

                // Gives both Hourly and Forecast required weatherIcon and weatherText strings,
                // then links Mountain to an Hourly object.
                if (version == 9L) {
                    // Hourly
                    schema.get("Hourly")?.apply {
                        // Hourly already has stored rows, so this transform gives each of them an
                        // empty weatherIcon.
                        addField("weatherIcon", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("weatherIcon", "") }
                        addField("weatherText", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("weatherText", "") }
                    }

                    // Forecast
                    schema.get("Forecast")?.apply {
                        addField("weatherIcon", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("weatherIcon", "") }
                        addField("weatherText", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("weatherText", "") }
                    }

                    // Update links
                    schema.get("Hourly")?.let {
                        // Mountain.conditions is a single Hourly link with no transform, so
                        // existing mountains start without one.
                        schema.get("Mountain")?.addRealmObjectField("conditions", it)
                    }

                    version++
                }

                // Adds shareUrl to Mountain, extends TileSource with display and sort fields, and
                // creates TileSourceCategory and MapBaseLayer.
                if (version == 10L) {
                    // Mountain
                    schema.get("Mountain")?.addField("shareUrl", String::class.java, FieldAttribute.REQUIRED)
                    // Each existing mountain gets an empty shareUrl, because the field is
                    // required.
                    schema.get("Mountain")?.transform { obj -> obj.setString("shareUrl", "") }

                    // TileSource
                    schema.get("TileSource")?.apply {
                        // These transforms run over the TileSource rows already stored since the
                        // version 2 step, so each default here really does reach existing data.
                        addField("slug", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("slug", "") }
                        addField("imageUrl", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("imageUrl", "") }
                        addField("credit", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("credit", "") }
                        addField("isAllAccess", Boolean::class.java, FieldAttribute.REQUIRED)
                        // Existing tile sources become all-access (true), while MapBaseLayer below
                        // uses false for the same flag, but only on a class that has no rows yet.
                        transform { obj -> obj.setBoolean("isAllAccess", true) }
                        addField("isEstimated", Boolean::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setBoolean("isEstimated", false) }
                        addField("defaultOpacity", Float::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setFloat("defaultOpacity", 0f) }
                        addField("sortWeight", Int::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setInt("sortWeight", 0) }
                        // Runs after the new fields are added and drops downloadFrequency together
                        // with its stored values for every TileSource.
                        removeField("downloadFrequency")
                    }

                    // TileSourceCategory
                    schema.create("TileSourceCategory")?.apply {
                        addField("id", Long::class.java, FieldAttribute.PRIMARY_KEY)
                        addField("name", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("name", "") }
                        addField("description", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("description", "") }
                        addField("sortWeight", Int::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setInt("sortWeight", 0) }
                        addField("isVisible", Boolean::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setBoolean("isVisible", false) }
                    }
                    // TileSource.category is added after TileSourceCategory is created, so
                    // existing sources keep no category until they are written again.
                    schema.get("TileSourceCategory")?.let {
                        schema.get("TileSource")?.addRealmObjectField("category", it)
                    }

                    // MapBaseLayer
                    schema.create("MapBaseLayer")?.apply {
                        // MapBaseLayer is a stand-alone class with no link to or from the other
                        // classes at this step.
                        addField("id", Long::class.java, FieldAttribute.PRIMARY_KEY)
                        addField("shortName", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("shortName", "") }
                        addField("slug", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("slug", "") }
                        addField("display", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("display", "") }
                        addField("description", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("description", "") }
                        addField("styleUrl", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("styleUrl", "") }
                        addField("imageUrl", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("imageUrl", "") }
                        addField("isActive", Boolean::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setBoolean("isActive", true) }
                        addField("isAllAccess", Boolean::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setBoolean("isAllAccess", false) }
                        addField("isDark", Boolean::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setBoolean("isDark", false) }
                        addField("sortWeight", Int::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setInt("sortWeight", 0) }
                        addField("offlineDownloadMultiplier", Double::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setDouble("offlineDownloadMultiplier", 0.0) }
                    }

                    // Moves the counter to 11 so that the final block below also runs for files
                    // that began at any version from 0 to 10.
                    version++
                }

                // Final step, bringing the file to the configured version 12. It renames classes
                // and fields, restructures User and Mountain, and adds the avalanche, banner and
                // sponsor classes.
                if (version == 11L) {
                    // Rename daily summit classes
                    schema.rename("DailySummitType", "DailyReadType")
                    // The renames come first, so every later lookup in this block has to use the
                    // DailyRead names; a lookup by an old name would return null and its change
                    // would be skipped.
                    schema.rename("DailySummitPost", "DailyReadPost")
                    schema.rename("DailySummit", "DailyRead")

                    // DailyRead
                    schema.get("DailyRead")?.apply {
                        // renameField keeps the stored values, so each DailyRead's former
                        // shortName becomes its slug.
                        renameField("shortName", "slug")
                        // Removing popular discards its stored values for every DailyRead.
                        removeField("popular")
                        addField("timeZoneIdentifier", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("timeZoneIdentifier", "") }
                        addField("adminSort", Int::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setInt("adminSort", 0) }
                    }

                    // DailyReadPost
                    schema.get("DailyReadPost")?.apply {
                        // DailyReadPost rows that exist at this point get the migration's current
                        // time as postedAt, because the field is required.
                        addField("postedAt", Date::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setDate("postedAt", Date()) }
                    }

                    // UserBanner
                    schema.create("UserBanner")?.apply {
                        // UserBanner is created before User.banner is linked to it just below; the
                        // banner type defaults to UserBannerType.None.value.
                        addField("id", Long::class.java, FieldAttribute.PRIMARY_KEY)
                        addField("isDismissible", Boolean::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setBoolean("isDismissible", false) }
                        addField("type", String::class.java, FieldAttribute.REQUIRED)
                        // This default, like all the defaults on UserBanner, is set on zero
                        // objects because the class is new.
                        transform { obj -> obj.setString("type", UserBannerType.None.value) }
                        addField("message", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("message", "") }
                        addField("action", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("action", "") }
                        addField("actionUrl", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("actionUrl", "") }
                        addField("expiresAt", Date::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setDate("expiresAt", Date()) }
                    }
                    // User.banner is added with no transform, so existing users begin without a
                    // banner object.
                    schema.get("UserBanner")?.let {
                        schema.get("User")?.addRealmObjectField("banner", it)
                    }

                    // User
                    schema.get("User")?.apply {
                        // renameField keeps the list contents, so the links stored as
                        // favoriteMountains carry over as favoriteLocations.
                        renameField("favoriteMountains", "favoriteLocations")
                        removeField("name")
                        removeField("zipCode")
                        removeField("photoUrl")
                        // setupAt and the two subscriptionNotification fields were added at the
                        // version 2 step. A file migrating from before version 2 creates them and
                        // then drops them in the same run.
                        removeField("setupAt")
                        removeField("photoData")
                        removeField("subscriptionNotificationNeeded")
                        removeField("subscriptionNotificationType")
                        // hasPassword is required and set to false for every existing user.
                        addField("hasPassword", Boolean::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setBoolean("hasPassword", false) }
                        // Every existing user's unit is set to UnitType.Imperial.value.
                        addField("unit", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("unit", UnitType.Imperial.value) }
                    }

                    // AvalancheForecast
                    schema.create("AvalancheForecast")?.apply {
                        // AvalancheForecast is created before AvalancheZone because the zone's
                        // forecasts list, added below, needs it to exist.
                        addField("id", Long::class.java, FieldAttribute.PRIMARY_KEY)
                        addField("regionId", Long::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setLong("regionId", 0) }
                        addField("displayAt", Date::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setDate("displayAt", Date()) }
                        addField("displayAtLocalLabel", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("displayAtLocalLabel", "") }
                        // displayUntil and displayUntilLocalLabel are a nullable Date and a
                        // nullable String, so unlike the fields around them they get no transform.
                        addField("displayUntil", Date::class.java)
                        addField("displayUntilLocalLabel", String::class.java)
                        addField("snapshotShareUrl", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("snapshotShareUrl", "") }
                        addField("summary", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("summary", "") }
                        addField("avalancheSummary", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("avalancheSummary", "") }
                        addField("snowPackSummary", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("snowPackSummary", "") }
                        addField("weatherSummary", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("weatherSummary", "") }
                        addField("forecastUrl", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("forecastUrl", "") }
                        addField("dangerLevel", Int::class.java, FieldAttribute.REQUIRED)
                        // dangerLevel is an integer field and takes the integer value of
                        // AvalancheDangerLevel.None.
                        transform { obj -> obj.setInt("dangerLevel", AvalancheDangerLevel.None.value) }
                        addField("dangerColor", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("dangerColor", "") }
                        addField("dangerLabel", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("dangerLabel", "") }
                        addField("dangerIconUrl", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("dangerIconUrl", "") }
                        addField("snapshotLightUrl", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("snapshotLightUrl", "") }
                        addField("snapshotDarkUrl", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("snapshotDarkUrl", "") }
                        addField("isMostRecent", Boolean::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setBoolean("isMostRecent", false) }
                    }

                    // AvalancheZone
                    schema.create("AvalancheZone")?.apply {
                        // Creates the zone with required text and bounding-box fields plus
                        // optional country fields, then links it to its list of forecasts.
                        addField("id", Long::class.java, FieldAttribute.PRIMARY_KEY)
                        addField("name", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("name", "") }
                        addField("slug", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("slug", "") }
                        addField("timeZoneIdentifier", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("timeZoneIdentifier", "") }
                        addField("center", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("center", "") }
                        addField("centerUrl", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("centerUrl", "") }
                        addField("regionUrl", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("regionUrl", "") }
                        addField("shareUrl", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("shareUrl", "") }
                        addField("boundingBoxMinY", Double::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setDouble("boundingBoxMinY", 0.0) }
                        addField("boundingBoxMaxY", Double::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setDouble("boundingBoxMaxY", 0.0) }
                        addField("boundingBoxMinX", Double::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setDouble("boundingBoxMinX", 0.0) }
                        addField("boundingBoxMaxX", Double::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setDouble("boundingBoxMaxX", 0.0) }
                        // A primitive long field is non-null by default, so setNullable is needed
                        // to let countryId be null, like countryName and countryCode.
                        addField("countryId", Long::class.java)?.setNullable("countryId", true)
                        addField("countryName", String::class.java)
                        addField("countryCode", String::class.java)
                        // Inside `apply`, `schema` still refers to the migration's RealmSchema, so
                        // this finds AvalancheForecast and adds the list to the zone being built.
                        schema.get("AvalancheForecast")?.let { addRealmListField("forecasts", it) }
                    }

                    // Sponsor
                    schema.create("Sponsor")?.apply {
                        // Sponsor has no primary key, so it can only exist as an object linked
                        // from another class, such as Mountain.sponsor below.
                        addField("text", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("text", "") }
                        addField("clickUrl", String::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setString("clickUrl", "") }
                        addField("startDate", Date::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setDate("startDate", Date()) }
                        addField("endDate", Date::class.java, FieldAttribute.REQUIRED)
                        transform { obj -> obj.setDate("endDate", Date()) }
                    }
                    // Mountain.sponsor is added with no transform, so existing mountains start
                    // without a sponsor.
                    schema.get("Sponsor")?.let { innerSchema ->
                        schema.get("Mountain")?.addRealmObjectField("sponsor", innerSchema)
                    }

                    // Mountain
                    schema.get("Mountain")?.apply {
                        // Removing ranges discards each mountain's stored ranges links.
                        removeField("ranges")
                    }
                    // The Range class is dropped after Mountain.ranges is removed, so no Mountain
                    // field still points at the class when it is deleted.
                    schema.remove("Range")
                }
            }
            .build())
    }
}

/*
 * Maps the Hourly model onto a Realm table: a subclass of Hourly whose accessors read and write
 * the bound row instead of Java fields, plus static helpers that describe the table's schema and
 * move data in and out of it. HourlyColumnInfo resolves the 21 column keys against the live
 * schema, and each accessor uses those keys through the ProxyState that realm$injectObjectContext
 * fills from the thread-local object context. Every place here that builds a proxy sets that
 * context, calls the constructor, then clears it. Data arrives from a JSONObject, a JsonReader
 * stream, copy or update through OsObjectBuilder, or bulk insert through native table setters, and
 * leaves as an unmanaged copy from createDetachedCopy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.torlador.model.domain.hourly.Hourly;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of Hourly: an instance is bound to one row of one Realm, and each property access
 * goes to the database instead of to the inherited fields. It also implements the generated
 * accessor interface, so the static helpers below can read and write any Hourly, managed or not,
 * through realmGet$ and realmSet$ calls.
 */
@SuppressWarnings("all")
public class com_torlador_model_domain_hourly_HourlyRealmProxy extends Hourly
    implements RealmObjectProxy, com_torlador_model_domain_hourly_HourlyRealmProxyInterface {

    /**
     * Holds the native column key for each persisted property, looked up by name in the schema so
     * accessors never search for columns by name at run time.
     */
    static final class HourlyColumnInfo extends ColumnInfo {
        /**
         * Each ...ColKey field is the key returned for the property of the same name; all 21 are
         * filled by the schema constructor or by copy(src, dst), and a key left at zero would
         * point every read and write for that property at the wrong column.
         */
        long idColKey;
        long dateColKey;
        long mountainIdColKey;
        long hourOfDayColKey;
        long temperatureColKey;
        long feelsLikeColKey;
        long weatherIconColKey;
        long weatherTextColKey;
        long precipitationTypeColKey;
        long popColKey;
        long thunderColKey;
        long cloudCoverColKey;
        long windSpeedColKey;
        long windDirectionColKey;
        long windGustColKey;
        long riskSnowColKey;
        long riskRainColKey;
        long riskThunderColKey;
        long riskWindColKey;
        long riskPopColKey;
        long isFakeColKey;

        /**
         * Resolves the keys from the live schema of the "Hourly" class; the property name and the
         * internal column name passed to addColumnDetails are identical for every field.
         */
        HourlyColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 21 matches the 21 addColumnDetails calls below and the 21 properties
            // declared in createExpectedObjectSchemaInfo; adding a property means raising all
            // three together.
            super(21);
            // The class name used here must match the name given to the schema builder and
            // returned by getSimpleClassName, or the lookup finds no object schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Hourly");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.dateColKey = addColumnDetails("date", "date", objectSchemaInfo);
            this.mountainIdColKey = addColumnDetails("mountainId", "mountainId", objectSchemaInfo);
            this.hourOfDayColKey = addColumnDetails("hourOfDay", "hourOfDay", objectSchemaInfo);
            this.temperatureColKey = addColumnDetails("temperature", "temperature", objectSchemaInfo);
            this.feelsLikeColKey = addColumnDetails("feelsLike", "feelsLike", objectSchemaInfo);
            this.weatherIconColKey = addColumnDetails("weatherIcon", "weatherIcon", objectSchemaInfo);
            this.weatherTextColKey = addColumnDetails("weatherText", "weatherText", objectSchemaInfo);
            this.precipitationTypeColKey = addColumnDetails("precipitationType", "precipitationType", objectSchemaInfo);
            this.popColKey = addColumnDetails("pop", "pop", objectSchemaInfo);
            this.thunderColKey = addColumnDetails("thunder", "thunder", objectSchemaInfo);
            this.cloudCoverColKey = addColumnDetails("cloudCover", "cloudCover", objectSchemaInfo);
            this.windSpeedColKey = addColumnDetails("windSpeed", "windSpeed", objectSchemaInfo);
            this.windDirectionColKey = addColumnDetails("windDirection", "windDirection", objectSchemaInfo);
            this.windGustColKey = addColumnDetails("windGust", "windGust", objectSchemaInfo);
            this.riskSnowColKey = addColumnDetails("riskSnow", "riskSnow", objectSchemaInfo);
            this.riskRainColKey = addColumnDetails("riskRain", "riskRain", objectSchemaInfo);
            this.riskThunderColKey = addColumnDetails("riskThunder", "riskThunder", objectSchemaInfo);
            this.riskWindColKey = addColumnDetails("riskWind", "riskWind", objectSchemaInfo);
            this.riskPopColKey = addColumnDetails("riskPop", "riskPop", objectSchemaInfo);
            this.isFakeColKey = addColumnDetails("isFake", "isFake", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the superclass records the mutable flag and the
         * line below carries over every key.
         */
        HourlyColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call the new instance would keep all its key fields at zero, because
            // the superclass copy does not know the subclass fields.
            copy(src, this);
        }

        /**
         * Returns a fresh HourlyColumnInfo with the same keys, either mutable or not as the caller
         * asks.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new HourlyColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final HourlyColumnInfo src = (HourlyColumnInfo) rawSrc;
            final HourlyColumnInfo dst = (HourlyColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.dateColKey = src.dateColKey;
            dst.mountainIdColKey = src.mountainIdColKey;
            dst.hourOfDayColKey = src.hourOfDayColKey;
            dst.temperatureColKey = src.temperatureColKey;
            dst.feelsLikeColKey = src.feelsLikeColKey;
            dst.weatherIconColKey = src.weatherIconColKey;
            dst.weatherTextColKey = src.weatherTextColKey;
            dst.precipitationTypeColKey = src.precipitationTypeColKey;
            dst.popColKey = src.popColKey;
            dst.thunderColKey = src.thunderColKey;
            dst.cloudCoverColKey = src.cloudCoverColKey;
            dst.windSpeedColKey = src.windSpeedColKey;
            dst.windDirectionColKey = src.windDirectionColKey;
            dst.windGustColKey = src.windGustColKey;
            dst.riskSnowColKey = src.riskSnowColKey;
            dst.riskRainColKey = src.riskRainColKey;
            dst.riskThunderColKey = src.riskThunderColKey;
            dst.riskWindColKey = src.riskWindColKey;
            dst.riskPopColKey = src.riskPopColKey;
            dst.isFakeColKey = src.isFakeColKey;
        }
    }

    /**
     * Passed as the alias argument to the schema builder for the class and for every property.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads; NO_ALIAS is a constant declared just above, so it is
     * already set when this initializer calls the builder.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Key set for this proxy's table, taken from the object context at injection; null until
     * realm$injectObjectContext runs.
     */
    private HourlyColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, and the construction flags for this instance; every getter and
     * setter dereferences it, so it must be set before any property is touched.
     */
    private ProxyState<Hourly> proxyState;

    /**
     * Calls setConstructionFinished on proxyState, so realm$injectObjectContext must have filled
     * proxyState before this body runs; each creation path in this class sets the thread-local
     * context before invoking new. Once this line runs, isUnderConstruction is false and every
     * setter takes its managed, validity-checked path.
     */
    com_torlador_model_domain_hourly_HourlyRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the row and settings placed in the thread-local object context by the
     * code that is creating it.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the existing state, so injection happens once per instance even if
        // it is triggered again.
        if (this.proxyState != null) {
            return;
        }

        // The context is a per-thread holder filled by objectContext.set(realm, row, columnInfo,
        // acceptDefault, excludeFields) just before construction and cleared right after, so it
        // only holds valid data during that window.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // Cast is to this class's key set; the context must have been filled with the
        // HourlyColumnInfo for the same schema.
        this.columnInfo = (HourlyColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Hourly>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setter calls made while construction is unfinished write to the row
        // (true) or are dropped (false).
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter in this class first checks that the owning Realm is still usable, then reads
     * the column by its key from the bound row.
     */
    @Override
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * The primary key is fixed once the row exists: during construction any value is ignored, and
     * afterwards any call, even with the same value, throws RealmException.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        // The validity check runs first, so on a closed Realm the caller sees that error instead
        // of the primary-key one.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Reads the timestamp column as a Date.
     */
    @Override
    public Date realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDate(columnInfo.dateColKey);
    }

    /**
     * Two-phase setter: while the proxy is still being built it may write a default through the
     * table, afterwards it writes through the row after a validity check; null is rejected in both
     * phases because the column is required.
     */
    @Override
    public void realmSet$date(Date value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // With default values turned off, construction-time writes are dropped and the row
                // keeps what it was created with.
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            }
            // During construction the write goes through the table with the row's object key and
            // the default flag set to true, rather than through the Row accessor.
            row.getTable().setDate(columnInfo.dateColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null check happens after the validity check but before any write, so a rejected null
        // leaves the stored date unchanged.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.dateColKey, value);
    }

    /**
     * Stored as a 64-bit integer and returned unchanged.
     */
    @Override
    public long realmGet$mountainId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.mountainIdColKey);
    }

    /**
     * Same two-phase pattern as the date setter, but a primitive long cannot be null so there is
     * no null check.
     */
    @Override
    public void realmSet$mountainId(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.mountainIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.mountainIdColKey, value);
    }

    /**
     * The column holds a long; the cast keeps only the low 32 bits, so a stored 4294967297 would
     * read back as 1.
     */
    @Override
    public int realmGet$hourOfDay() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.hourOfDayColKey);
    }

    /**
     * The int widens to long on write, so any int value round-trips through this column unchanged.
     */
    @Override
    public void realmSet$hourOfDay(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.hourOfDayColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.hourOfDayColKey, value);
    }

    /**
     * Same narrowing read as hourOfDay: stored long, returned as int.
     */
    @Override
    public int realmGet$temperature() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.temperatureColKey);
    }

    /**
     * Construction-time writes depend on acceptDefaultValue; later writes check the Realm first
     * and then set the long column.
     */
    @Override
    public void realmSet$temperature(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.temperatureColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.temperatureColKey, value);
    }

    /**
     * Stored long narrowed to int on read.
     */
    @Override
    public int realmGet$feelsLike() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.feelsLikeColKey);
    }

    /**
     * Same two-phase integer write as temperature.
     */
    @Override
    public void realmSet$feelsLike(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.feelsLikeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.feelsLikeColKey, value);
    }

    /**
     * Returns the stored string; the column is declared required in the schema.
     */
    @Override
    public String realmGet$weatherIcon() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.weatherIconColKey);
    }

    /**
     * Required string column: null throws IllegalArgumentException in both the construction phase
     * and the managed phase.
     */
    @Override
    public void realmSet$weatherIcon(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is fetched before the null check, but nothing is written until the value has
            // passed it.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'weatherIcon' to null.");
            }
            row.getTable().setString(columnInfo.weatherIconColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'weatherIcon' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.weatherIconColKey, value);
    }

    /**
     * Same string read as weatherIcon.
     */
    @Override
    public String realmGet$weatherText() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.weatherTextColKey);
    }

    /**
     * Same rules as weatherIcon: required, null rejected, default write only when
     * acceptDefaultValue is true.
     */
    @Override
    public void realmSet$weatherText(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'weatherText' to null.");
            }
            row.getTable().setString(columnInfo.weatherTextColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'weatherText' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.weatherTextColKey, value);
    }

    /**
     * Same string read as weatherIcon.
     */
    @Override
    public String realmGet$precipitationType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.precipitationTypeColKey);
    }

    /**
     * Required string; during construction with defaults disabled, even a null value is dropped
     * without an error because the early return comes before the null check.
     */
    @Override
    public void realmSet$precipitationType(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'precipitationType' to null.");
            }
            row.getTable().setString(columnInfo.precipitationTypeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'precipitationType' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.precipitationTypeColKey, value);
    }

    /**
     * Stored long narrowed to int on read.
     */
    @Override
    public int realmGet$pop() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.popColKey);
    }

    /**
     * Same two-phase integer write as temperature.
     */
    @Override
    public void realmSet$pop(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.popColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.popColKey, value);
    }

    /**
     * Stored long narrowed to int on read.
     */
    @Override
    public int realmGet$thunder() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.thunderColKey);
    }

    /**
     * Same two-phase integer write as temperature.
     */
    @Override
    public void realmSet$thunder(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.thunderColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.thunderColKey, value);
    }

    /**
     * Stored long narrowed to int on read.
     */
    @Override
    public int realmGet$cloudCover() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.cloudCoverColKey);
    }

    /**
     * Same two-phase integer write as temperature.
     */
    @Override
    public void realmSet$cloudCover(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.cloudCoverColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cloudCoverColKey, value);
    }

    /**
     * Stored long narrowed to int on read.
     */
    @Override
    public int realmGet$windSpeed() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.windSpeedColKey);
    }

    /**
     * Same two-phase integer write as temperature.
     */
    @Override
    public void realmSet$windSpeed(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.windSpeedColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.windSpeedColKey, value);
    }

    /**
     * Stored long narrowed to int on read.
     */
    @Override
    public int realmGet$windDirection() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.windDirectionColKey);
    }

    /**
     * Same two-phase integer write as temperature.
     */
    @Override
    public void realmSet$windDirection(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.windDirectionColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.windDirectionColKey, value);
    }

    /**
     * Stored long narrowed to int on read.
     */
    @Override
    public int realmGet$windGust() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.windGustColKey);
    }

    /**
     * Same two-phase integer write as temperature.
     */
    @Override
    public void realmSet$windGust(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.windGustColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.windGustColKey, value);
    }

    /**
     * Stored long narrowed to int on read.
     */
    @Override
    public int realmGet$riskSnow() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.riskSnowColKey);
    }

    /**
     * Same two-phase integer write as temperature.
     */
    @Override
    public void realmSet$riskSnow(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.riskSnowColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.riskSnowColKey, value);
    }

    /**
     * Stored long narrowed to int on read.
     */
    @Override
    public int realmGet$riskRain() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.riskRainColKey);
    }

    /**
     * Same two-phase integer write as temperature.
     */
    @Override
    public void realmSet$riskRain(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.riskRainColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.riskRainColKey, value);
    }

    /**
     * Stored long narrowed to int on read.
     */
    @Override
    public int realmGet$riskThunder() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.riskThunderColKey);
    }

    /**
     * Same two-phase integer write as temperature.
     */
    @Override
    public void realmSet$riskThunder(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.riskThunderColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.riskThunderColKey, value);
    }

    /**
     * Stored long narrowed to int on read.
     */
    @Override
    public int realmGet$riskWind() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.riskWindColKey);
    }

    /**
     * Same two-phase integer write as temperature.
     */
    @Override
    public void realmSet$riskWind(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.riskWindColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.riskWindColKey, value);
    }

    /**
     * Stored long narrowed to int on read.
     */
    @Override
    public int realmGet$riskPop() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.riskPopColKey);
    }

    /**
     * Same two-phase integer write as temperature.
     */
    @Override
    public void realmSet$riskPop(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.riskPopColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.riskPopColKey, value);
    }

    /**
     * Reads the boolean column directly; the cast is a no-op.
     */
    @Override
    public boolean realmGet$isFake() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isFakeColKey);
    }

    /**
     * Same two-phase pattern, using the boolean setters of Table and Row.
     */
    @Override
    public void realmSet$isFake(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isFakeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isFakeColKey, value);
    }

    /**
     * Describes the table this class expects: 21 persisted properties in a fixed order, with their
     * storage types and flags.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Arguments: alias, name, type, isPrimaryKey, isIndexed, isRequired
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "Hourly", false, 21, 0);
        // id is the only property marked as primary key; no property is indexed and every one is
        // marked required, which is why the setters and JSON importers reject nulls.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.STRING, true, false, true);
        // Java Date maps to the DATE type; int and long fields both map to INTEGER.
        builder.addPersistedProperty(NO_ALIAS, "date", RealmFieldType.DATE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "mountainId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "hourOfDay", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "temperature", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "feelsLike", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "weatherIcon", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "weatherText", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "precipitationType", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "pop", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "thunder", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "cloudCover", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "windSpeed", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "windDirection", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "windGust", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "riskSnow", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "riskRain", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "riskThunder", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "riskWind", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "riskPop", RealmFieldType.INTEGER, false, false, true);
        // Java boolean maps to the BOOLEAN type.
        builder.addPersistedProperty(NO_ALIAS, "isFake", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the instance built once in the static initializer, so every caller shares the same
     * schema description.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh key set for the given schema; keys depend on that schema, so a new one is
     * needed whenever the schema changes.
     */
    public static HourlyColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new HourlyColumnInfo(schemaInfo);
    }

    /**
     * Name of the model class in the schema; must match the name used in the HourlyColumnInfo
     * lookup and the schema builder.
     */
    public static String getSimpleClassName() {
        return "Hourly";
    }

    /**
     * Exposes the same internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Hourly";
    }

    /**
     * Creates a managed Hourly from a JSONObject, or with update true reuses the row whose id
     * matches. Keys absent from the JSON leave that property untouched; keys present with JSON
     * null throw for every property, because each column is required. Must run inside a write
     * transaction.
     */
    public static Hourly createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Passed to createObjectInternal so no property is excluded from default handling.
        final List<String> excludeFields = Collections.<String> emptyList();
        Hourly obj = null;
        // Lookup only runs when updating; with update false a new object is always created below,
        // and a duplicate id then fails inside createObjectInternal.
        if (update) {
            Table table = realm.getTable(Hourly.class);
            HourlyColumnInfo columnInfo = (HourlyColumnInfo) realm.getSchema().getColumnInfo(Hourly.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            // isNull is also true when the key is missing, so a JSON without "id" skips the search
            // and falls through to the create branch, which then throws.
            if (!json.isNull("id")) {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("id"));
            }
            // A match builds a proxy on the existing row with defaults disabled; the finally block
            // clears the thread-local context even if construction throws.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Hourly.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_torlador_model_domain_hourly_HourlyRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when not updating or when no row matched; the new row is created with its
        // primary key already set, so realmSet$id is never needed afterwards.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A JSON null id still creates a row, with a null key handed to
                    // createObjectInternal.
                    obj = (io.realm.com_torlador_model_domain_hourly_HourlyRealmProxy) realm.createObjectInternal(Hourly.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_torlador_model_domain_hourly_HourlyRealmProxy) realm.createObjectInternal(Hourly.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // The id key must be present, even as null; otherwise nothing is created and the
                // call fails.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // Property copying starts here; obj is now a bound proxy, so each realmSet$ call below
        // writes straight to the row.
        if (json.has("date")) {
            // A JSON null reaches realmSet$date(null), which throws IllegalArgumentException since
            // date is required.
            if (json.isNull("date")) {
                ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) obj).realmSet$date(null);
            } else {
                Object timestamp = json.get("date");
                // Strings go through JsonUtils.stringToDate; any other value is read as a long of
                // epoch milliseconds, so 0 becomes 1970-01-01T00:00:00Z.
                if (timestamp instanceof String) {
                    ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) obj).realmSet$date(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) obj).realmSet$date(new Date(json.getLong("date")));
                }
            }
        }
        // Numeric properties throw here on JSON null instead of reaching a primitive setter;
        // getLong and getInt also throw JSONException when the value cannot be read as a number.
        if (json.has("mountainId")) {
            if (json.isNull("mountainId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mountainId' to null.");
            } else {
                ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) obj).realmSet$mountainId((long) json.getLong("mountainId"));
            }
        }
        // getInt truncates a fractional JSON number toward zero, so 13.9 stores 13.
        if (json.has("hourOfDay")) {
            if (json.isNull("hourOfDay")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hourOfDay' to null.");
            } else {
                ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) obj).realmSet$hourOfDay((int) json.getInt("hourOfDay"));
            }
        }
        if (json.has("temperature")) {
            if (json.isNull("temperature")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'temperature' to null.");
            } else {
                ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) obj).realmSet$temperature((int) json.getInt("temperature"));
            }
        }
        if (json.has("feelsLike")) {
            if (json.isNull("feelsLike")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'feelsLike' to null.");
            } else {
                ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) obj).realmSet$feelsLike((int) json.getInt("feelsLike"));
            }
        }
        // A null string is passed on to the setter, which then throws because the column is
        // required.
        if (json.has("weatherIcon")) {
            if (json.isNull("weatherIcon")) {
                ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) obj).realmSet$weatherIcon(null);
            } else {
                ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) obj).realmSet$weatherIcon((String) json.getString("weatherIcon"));
            }
        }
        if (json.has("weatherText")) {
            if (json.isNull("weatherText")) {
                ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) obj).realmSet$weatherText(null);
            } else {
                ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) obj).realmSet$weatherText((String) json.getString("weatherText"));
            }
        }
        if (json.has("precipitationType")) {
            if (json.isNull("precipitationType")) {
                ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) obj).realmSet$precipitationType(null);
            } else {
                ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) obj).realmSet$precipitationType((String) json.getString("precipitationType"));
            }
        }
        // Same null rule and int conversion as hourOfDay.
        if (json.has("pop")) {
            if (json.isNull("pop")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pop' to null.");
            } else {
                ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) obj).realmSet$pop((int) json.getInt("pop"));
            }
        }
        if (json.has("thunder")) {
            if (json.isNull("thunder")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'thunder' to null.");
            } else {
                ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) obj).realmSet$thunder((int) json.getInt("thunder"));
            }
        }
        if (json.has("cloudCover")) {
            if (json.isNull("cloudCover")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cloudCover' to null.");
            } else {
                ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) obj).realmSet$cloudCover((int) json.getInt("cloudCover"));
            }
        }
        if (json.has("windSpeed")) {
            if (json.isNull("windSpeed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'windSpeed' to null.");
            } else {
                ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) obj).realmSet$windSpeed((int) json.getInt("windSpeed"));
            }
        }
        if (json.has("windDirection")) {
            if (json.isNull("windDirection")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'windDirection' to null.");
            } else {
                ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) obj).realmSet$windDirection((int) json.getInt("windDirection"));
            }
        }
        if (json.has("windGust")) {
            if (json.isNull("windGust")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'windGust' to null.");
            } else {
                ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) obj).realmSet$windGust((int) json.getInt("windGust"));
            }
        }
        if (json.has("riskSnow")) {
            if (json.isNull("riskSnow")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'riskSnow' to null.");
            } else {
                ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) obj).realmSet$riskSnow((int) json.getInt("riskSnow"));
            }
        }
        if (json.has("riskRain")) {
            if (json.isNull("riskRain")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'riskRain' to null.");
            } else {
                ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) obj).realmSet$riskRain((int) json.getInt("riskRain"));
            }
        }
        if (json.has("riskThunder")) {
            if (json.isNull("riskThunder")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'riskThunder' to null.");
            } else {
                ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) obj).realmSet$riskThunder((int) json.getInt("riskThunder"));
            }
        }
        if (json.has("riskWind")) {
            if (json.isNull("riskWind")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'riskWind' to null.");
            } else {
                ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) obj).realmSet$riskWind((int) json.getInt("riskWind"));
            }
        }
        if (json.has("riskPop")) {
            if (json.isNull("riskPop")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'riskPop' to null.");
            } else {
                ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) obj).realmSet$riskPop((int) json.getInt("riskPop"));
            }
        }
        // getBoolean accepts a JSON boolean or the strings "true" and "false" in any case; other
        // values throw JSONException.
        if (json.has("isFake")) {
            if (json.isNull("isFake")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isFake' to null.");
            } else {
                ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) obj).realmSet$isFake((boolean) json.getBoolean("isFake"));
            }
        }
        // Returns the managed proxy; any earlier throw leaves the properties written so far in the
        // open transaction.
        return obj;
    }

    /**
     * Parses one JSON object from a stream into an unmanaged Hourly, then hands it to
     * copyToRealmOrUpdate, so an existing row with the same id is updated rather than duplicated.
     * Unknown keys are skipped and keys may appear in any order.
     */
    @SuppressWarnings("cast")
    public static Hourly createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Values are gathered on a plain object first because the row cannot be created until the
        // primary key is known, and it may appear anywhere in the object.
        Hourly obj = new Hourly();
        com_torlador_model_domain_hourly_HourlyRealmProxyInterface objProxy = (com_torlador_model_domain_hourly_HourlyRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Both a string and a JSON null count as having the primary key; only a missing "id"
            // key fails the check after the loop.
            if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    // The null token must be consumed before continuing, or the next nextName call
                    // would find a value where it expects a name.
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("date")) {
                // Three date forms: null, a number of epoch milliseconds, or a string parsed by
                // JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only timestamps of 0 or more are stored; a negative number is read and
                    // consumed but leaves the date as it was on the unmanaged object, for example
                    // -5 is ignored while 0 becomes the epoch.
                    if (timestamp > -1) {
                        objProxy.realmSet$date(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$date(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("mountainId")) {
                // For required numeric properties the null token is consumed first and then the
                // call fails, so the reader is left past the value when the exception propagates.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mountainId' to null.");
                } else {
                    objProxy.realmSet$mountainId((long) reader.nextLong());
                }
            } else if (name.equals("hourOfDay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hourOfDay' to null.");
                } else {
                    // nextInt throws if the value is not a number that fits an int exactly, for
                    // example 1.5 or 3000000000.
                    objProxy.realmSet$hourOfDay((int) reader.nextInt());
                }
            } else if (name.equals("temperature")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'temperature' to null.");
                } else {
                    objProxy.realmSet$temperature((int) reader.nextInt());
                }
            } else if (name.equals("feelsLike")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'feelsLike' to null.");
                } else {
                    objProxy.realmSet$feelsLike((int) reader.nextInt());
                }
            } else if (name.equals("weatherIcon")) {
                // String properties accept null here and pass it to the setter of the unmanaged
                // object; whether null is allowed is decided later when the object is copied into
                // the Realm.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$weatherIcon((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$weatherIcon(null);
                }
            } else if (name.equals("weatherText")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$weatherText((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$weatherText(null);
                }
            } else if (name.equals("precipitationType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$precipitationType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$precipitationType(null);
                }
            } else if (name.equals("pop")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pop' to null.");
                } else {
                    objProxy.realmSet$pop((int) reader.nextInt());
                }
            } else if (name.equals("thunder")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'thunder' to null.");
                } else {
                    objProxy.realmSet$thunder((int) reader.nextInt());
                }
            } else if (name.equals("cloudCover")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cloudCover' to null.");
                } else {
                    objProxy.realmSet$cloudCover((int) reader.nextInt());
                }
            } else if (name.equals("windSpeed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'windSpeed' to null.");
                } else {
                    objProxy.realmSet$windSpeed((int) reader.nextInt());
                }
            } else if (name.equals("windDirection")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'windDirection' to null.");
                } else {
                    objProxy.realmSet$windDirection((int) reader.nextInt());
                }
            } else if (name.equals("windGust")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'windGust' to null.");
                } else {
                    objProxy.realmSet$windGust((int) reader.nextInt());
                }
            } else if (name.equals("riskSnow")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'riskSnow' to null.");
                } else {
                    objProxy.realmSet$riskSnow((int) reader.nextInt());
                }
            } else if (name.equals("riskRain")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'riskRain' to null.");
                } else {
                    objProxy.realmSet$riskRain((int) reader.nextInt());
                }
            } else if (name.equals("riskThunder")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'riskThunder' to null.");
                } else {
                    objProxy.realmSet$riskThunder((int) reader.nextInt());
                }
            } else if (name.equals("riskWind")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'riskWind' to null.");
                } else {
                    objProxy.realmSet$riskWind((int) reader.nextInt());
                }
            } else if (name.equals("riskPop")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'riskPop' to null.");
                } else {
                    objProxy.realmSet$riskPop((int) reader.nextInt());
                }
            } else if (name.equals("isFake")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isFake' to null.");
                } else {
                    // nextBoolean needs a real JSON boolean token; a string such as "true" throws
                    // here.
                    objProxy.realmSet$isFake((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is consumed, so the reader is positioned after the
        // object even when this throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Copies into the Realm with update semantics; the return value is the managed object, not
        // the unmanaged one built above.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy with default values disabled, so the row's stored
     * values stay as they are.
     */
    static com_torlador_model_domain_hourly_HourlyRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context must be set before new, because the constructor reaches
        // realm$injectObjectContext through it.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Hourly.class), false, Collections.<String> emptyList());
        io.realm.com_torlador_model_domain_hourly_HourlyRealmProxy obj = new io.realm.com_torlador_model_domain_hourly_HourlyRealmProxy();
        // Clearing right after construction stops a later, unrelated construction on this thread
        // from picking up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copyToRealm and copyToRealmOrUpdate. Returns the same object when it already
     * lives in this Realm, a cached result when this object was copied earlier in the same call,
     * an updated existing row when update is true and the id matches, and otherwise a new row from
     * copy.
     */
    public static Hourly copyOrUpdate(Realm realm, HourlyColumnInfo columnInfo, Hourly object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied or used to update, even when
        // they come from the same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Managed objects can only be read on their own thread, so copying across threads
                // is refused before any value is read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file means the object is already managed here and can be returned
                // unchanged.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already produced in this operation, so the same
        // source object appearing twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Hourly) cachedRealmObject;
        }

        io.realm.com_torlador_model_domain_hourly_HourlyRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Hourly.class);
            long pkColumnKey = columnInfo.idColKey;
            // The id is read from the source object; a null id is passed to findFirstString as is.
            long rowIndex = table.findFirstString(pkColumnKey, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$id());
            // No matching row: fall back to a plain copy, which creates a new row.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The proxy is built on the matching row and cached before any field is
                    // written, so later lookups of the same source in this call find it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_torlador_model_domain_hourly_HourlyRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Update overwrites every property of the existing row with the source's values; copy
        // creates a row with them.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding every property of newObject and returns a proxy on it. A cache hit
     * returns the earlier result instead of creating a second row.
     */
    public static Hourly copy(Realm realm, HourlyColumnInfo columnInfo, Hourly newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Hourly) cachedRealmObject;
        }

        com_torlador_model_domain_hourly_HourlyRealmProxyInterface realmObjectSource = (com_torlador_model_domain_hourly_HourlyRealmProxyInterface) newObject;

        Table table = realm.getTable(Hourly.class);
        // The builder collects all values first and writes them in one step; the flags given by
        // the caller go to the builder.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addDate(columnInfo.dateColKey, realmObjectSource.realmGet$date());
        builder.addInteger(columnInfo.mountainIdColKey, realmObjectSource.realmGet$mountainId());
        builder.addInteger(columnInfo.hourOfDayColKey, realmObjectSource.realmGet$hourOfDay());
        builder.addInteger(columnInfo.temperatureColKey, realmObjectSource.realmGet$temperature());
        builder.addInteger(columnInfo.feelsLikeColKey, realmObjectSource.realmGet$feelsLike());
        builder.addString(columnInfo.weatherIconColKey, realmObjectSource.realmGet$weatherIcon());
        builder.addString(columnInfo.weatherTextColKey, realmObjectSource.realmGet$weatherText());
        builder.addString(columnInfo.precipitationTypeColKey, realmObjectSource.realmGet$precipitationType());
        builder.addInteger(columnInfo.popColKey, realmObjectSource.realmGet$pop());
        builder.addInteger(columnInfo.thunderColKey, realmObjectSource.realmGet$thunder());
        builder.addInteger(columnInfo.cloudCoverColKey, realmObjectSource.realmGet$cloudCover());
        builder.addInteger(columnInfo.windSpeedColKey, realmObjectSource.realmGet$windSpeed());
        builder.addInteger(columnInfo.windDirectionColKey, realmObjectSource.realmGet$windDirection());
        builder.addInteger(columnInfo.windGustColKey, realmObjectSource.realmGet$windGust());
        builder.addInteger(columnInfo.riskSnowColKey, realmObjectSource.realmGet$riskSnow());
        builder.addInteger(columnInfo.riskRainColKey, realmObjectSource.realmGet$riskRain());
        builder.addInteger(columnInfo.riskThunderColKey, realmObjectSource.realmGet$riskThunder());
        builder.addInteger(columnInfo.riskWindColKey, realmObjectSource.realmGet$riskWind());
        builder.addInteger(columnInfo.riskPopColKey, realmObjectSource.realmGet$riskPop());
        builder.addBoolean(columnInfo.isFakeColKey, realmObjectSource.realmGet$isFake());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        io.realm.com_torlador_model_domain_hourly_HourlyRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached after creation, so another appearance of the same source in this operation reuses
        // the row instead of hitting the primary key again.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object as a new row straight through native setters without building a proxy, and
     * returns the row's object key. A same-Realm managed object returns its own key unchanged; an
     * id already present throws instead of updating.
     */
    public static long insert(Realm realm, Hourly object, Map<RealmModel,Long> cache) {
        // Same shortcut as copyOrUpdate, but judged only by the Realm path; no thread check is
        // made here.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Hourly.class);
        // Native handle used by the static setters below; it is only used while the table is open.
        long tableNativePtr = table.getNativePtr();
        HourlyColumnInfo columnInfo = (HourlyColumnInfo) realm.getSchema().getColumnInfo(Hourly.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        // A null id skips the search and goes straight to row creation with a null key.
        Object primaryKeyValue = ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with its primary key already set, so id never needs a separate
            // write.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Reached when a row with this id already exists; this method never overwrites
            // existing data.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the fields are written, so the cache maps the object to its row key.
        cache.put(object, rowIndex);
        Date realmGet$date = ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$date();
        // A null date is not written; the new row keeps the value it was created with.
        if (realmGet$date != null) {
            // Stored as epoch milliseconds from Date.getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateColKey, rowIndex, realmGet$date.getTime(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.mountainIdColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$mountainId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.hourOfDayColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$hourOfDay(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.temperatureColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$temperature(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.feelsLikeColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$feelsLike(), false);
        String realmGet$weatherIcon = ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$weatherIcon();
        // Null strings are skipped in the same way as a null date.
        if (realmGet$weatherIcon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weatherIconColKey, rowIndex, realmGet$weatherIcon, false);
        }
        String realmGet$weatherText = ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$weatherText();
        if (realmGet$weatherText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weatherTextColKey, rowIndex, realmGet$weatherText, false);
        }
        String realmGet$precipitationType = ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$precipitationType();
        if (realmGet$precipitationType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.precipitationTypeColKey, rowIndex, realmGet$precipitationType, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.popColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$pop(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.thunderColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$thunder(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cloudCoverColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$cloudCover(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.windSpeedColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$windSpeed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.windDirectionColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$windDirection(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.windGustColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$windGust(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.riskSnowColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$riskSnow(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.riskRainColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$riskRain(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.riskThunderColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$riskThunder(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.riskWindColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$riskWind(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.riskPopColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$riskPop(), false);
        // Returns the row key, which callers use as the reference to the inserted object.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFakeColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$isFake(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, handle and column keys are looked up once and reused for
     * each object in the iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Hourly.class);
        long tableNativePtr = table.getNativePtr();
        HourlyColumnInfo columnInfo = (HourlyColumnInfo) realm.getSchema().getColumnInfo(Hourly.class);
        long pkColumnKey = columnInfo.idColKey;
        Hourly object = null;
        while (objects.hasNext()) {
            object = (Hourly) objects.next();
            // Objects already in the cache, from earlier in this batch or from the caller, are
            // skipped, so repeated entries write one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Managed objects of this Realm only have their existing key recorded;
                        // nothing is written for them.
                        cache.put(object,  proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // A duplicate id stops the batch with an exception; rows inserted earlier in
                    // the loop stay in the transaction.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Date realmGet$date = ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$date();
                if (realmGet$date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateColKey, rowIndex, realmGet$date.getTime(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.mountainIdColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$mountainId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.hourOfDayColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$hourOfDay(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.temperatureColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$temperature(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.feelsLikeColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$feelsLike(), false);
                String realmGet$weatherIcon = ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$weatherIcon();
                if (realmGet$weatherIcon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.weatherIconColKey, rowIndex, realmGet$weatherIcon, false);
                }
                String realmGet$weatherText = ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$weatherText();
                if (realmGet$weatherText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.weatherTextColKey, rowIndex, realmGet$weatherText, false);
                }
                String realmGet$precipitationType = ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$precipitationType();
                if (realmGet$precipitationType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.precipitationTypeColKey, rowIndex, realmGet$precipitationType, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.popColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$pop(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.thunderColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$thunder(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.cloudCoverColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$cloudCover(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.windSpeedColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$windSpeed(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.windDirectionColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$windDirection(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.windGustColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$windGust(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.riskSnowColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$riskSnow(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.riskRainColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$riskRain(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.riskThunderColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$riskThunder(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.riskWindColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$riskWind(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.riskPopColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$riskPop(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFakeColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$isFake(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is overwritten instead of rejected, and
     * null values are written as null instead of being skipped.
     */
    public static long insertOrUpdate(Realm realm, Hourly object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Hourly.class);
        long tableNativePtr = table.getNativePtr();
        HourlyColumnInfo columnInfo = (HourlyColumnInfo) realm.getSchema().getColumnInfo(Hourly.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // Only missing ids create a row; a match falls through and the same row is reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Date realmGet$date = ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateColKey, rowIndex, realmGet$date.getTime(), false);
        } else {
            // Writing null explicitly clears the old value when a row is reused; skipping the
            // write as insert does would keep the previous date.
            Table.nativeSetNull(tableNativePtr, columnInfo.dateColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.mountainIdColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$mountainId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.hourOfDayColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$hourOfDay(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.temperatureColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$temperature(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.feelsLikeColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$feelsLike(), false);
        String realmGet$weatherIcon = ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$weatherIcon();
        if (realmGet$weatherIcon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weatherIconColKey, rowIndex, realmGet$weatherIcon, false);
        } else {
            // Same explicit null for strings, so an updated row never keeps stale text.
            Table.nativeSetNull(tableNativePtr, columnInfo.weatherIconColKey, rowIndex, false);
        }
        String realmGet$weatherText = ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$weatherText();
        if (realmGet$weatherText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weatherTextColKey, rowIndex, realmGet$weatherText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.weatherTextColKey, rowIndex, false);
        }
        String realmGet$precipitationType = ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$precipitationType();
        if (realmGet$precipitationType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.precipitationTypeColKey, rowIndex, realmGet$precipitationType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.precipitationTypeColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.popColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$pop(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.thunderColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$thunder(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cloudCoverColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$cloudCover(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.windSpeedColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$windSpeed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.windDirectionColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$windDirection(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.windGustColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$windGust(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.riskSnowColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$riskSnow(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.riskRainColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$riskRain(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.riskThunderColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$riskThunder(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.riskWindColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$riskWind(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.riskPopColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$riskPop(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFakeColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$isFake(), false);
        // Returns the key of the row that was created or overwritten.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with one-time lookups and the same cache skip as the bulk
     * insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Hourly.class);
        long tableNativePtr = table.getNativePtr();
        HourlyColumnInfo columnInfo = (HourlyColumnInfo) realm.getSchema().getColumnInfo(Hourly.class);
        long pkColumnKey = columnInfo.idColKey;
        Hourly object = null;
        while (objects.hasNext()) {
            object = (Hourly) objects.next();
            // The cache check means an object listed twice is written once, with the values it had
            // the first time.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // New rows only for unseen ids; existing rows are reused and all their fields
                    // rewritten below.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Date realmGet$date = ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$date();
                if (realmGet$date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateColKey, rowIndex, realmGet$date.getTime(), false);
                } else {
                    // Null values clear the column, matching the single-object insertOrUpdate.
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.mountainIdColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$mountainId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.hourOfDayColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$hourOfDay(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.temperatureColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$temperature(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.feelsLikeColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$feelsLike(), false);
                String realmGet$weatherIcon = ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$weatherIcon();
                if (realmGet$weatherIcon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.weatherIconColKey, rowIndex, realmGet$weatherIcon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.weatherIconColKey, rowIndex, false);
                }
                String realmGet$weatherText = ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$weatherText();
                if (realmGet$weatherText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.weatherTextColKey, rowIndex, realmGet$weatherText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.weatherTextColKey, rowIndex, false);
                }
                String realmGet$precipitationType = ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$precipitationType();
                if (realmGet$precipitationType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.precipitationTypeColKey, rowIndex, realmGet$precipitationType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.precipitationTypeColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.popColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$pop(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.thunderColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$thunder(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.cloudCoverColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$cloudCover(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.windSpeedColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$windSpeed(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.windDirectionColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$windDirection(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.windGustColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$windGust(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.riskSnowColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$riskSnow(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.riskRainColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$riskRain(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.riskThunderColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$riskThunder(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.riskWindColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$riskWind(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.riskPopColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$riskPop(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFakeColKey, rowIndex, ((com_torlador_model_domain_hourly_HourlyRealmProxyInterface) object).realmGet$isFake(), false);
            }
        }
    }

    /**
     * Builds an unmanaged Hourly holding the values of a managed one. Returns null when
     * realmObject is null or currentDepth exceeds maxDepth; for example with maxDepth 0 a call at
     * depth 0 copies and a call at depth 1 returns null.
     */
    public static Hourly createDetachedCopy(Hourly realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records which unmanaged copy was made for each source and the smallest depth
        // it was reached at.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Hourly unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Hourly();
            // New entries are cached before their fields are filled, so a cycle back to this
            // object finds the copy instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reached before at the same or a smaller depth: the earlier copy is complete enough
            // and is returned as is.
            if (currentDepth >= cachedObject.minDepth) {
                return (Hourly) cachedObject.object;
            }
            // Reached now at a smaller depth than before: the same copy is refilled and its
            // recorded depth lowered, for example from 2 to 1.
            unmanagedObject = (Hourly) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_torlador_model_domain_hourly_HourlyRealmProxyInterface unmanagedCopy = (com_torlador_model_domain_hourly_HourlyRealmProxyInterface) unmanagedObject;
        com_torlador_model_domain_hourly_HourlyRealmProxyInterface realmSource = (com_torlador_model_domain_hourly_HourlyRealmProxyInterface) realmObject;
        final Realm realm$realm = (Realm)((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
        // Every property is a plain value, so each is copied directly and depth only matters for
        // the checks above.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$date(realmSource.realmGet$date());
        unmanagedCopy.realmSet$mountainId(realmSource.realmGet$mountainId());
        unmanagedCopy.realmSet$hourOfDay(realmSource.realmGet$hourOfDay());
        unmanagedCopy.realmSet$temperature(realmSource.realmGet$temperature());
        unmanagedCopy.realmSet$feelsLike(realmSource.realmGet$feelsLike());
        unmanagedCopy.realmSet$weatherIcon(realmSource.realmGet$weatherIcon());
        unmanagedCopy.realmSet$weatherText(realmSource.realmGet$weatherText());
        unmanagedCopy.realmSet$precipitationType(realmSource.realmGet$precipitationType());
        unmanagedCopy.realmSet$pop(realmSource.realmGet$pop());
        unmanagedCopy.realmSet$thunder(realmSource.realmGet$thunder());
        unmanagedCopy.realmSet$cloudCover(realmSource.realmGet$cloudCover());
        unmanagedCopy.realmSet$windSpeed(realmSource.realmGet$windSpeed());
        unmanagedCopy.realmSet$windDirection(realmSource.realmGet$windDirection());
        unmanagedCopy.realmSet$windGust(realmSource.realmGet$windGust());
        unmanagedCopy.realmSet$riskSnow(realmSource.realmGet$riskSnow());
        unmanagedCopy.realmSet$riskRain(realmSource.realmGet$riskRain());
        unmanagedCopy.realmSet$riskThunder(realmSource.realmGet$riskThunder());
        unmanagedCopy.realmSet$riskWind(realmSource.realmGet$riskWind());
        unmanagedCopy.realmSet$riskPop(realmSource.realmGet$riskPop());
        unmanagedCopy.realmSet$isFake(realmSource.realmGet$isFake());

        return unmanagedObject;
    }

    /**
     * Writes every property of newObject into the row behind realmObject and returns realmObject.
     * The builder matches the row by the id it is given, so newObject must carry the same id as
     * the target row.
     */
    static Hourly update(Realm realm, HourlyColumnInfo columnInfo, Hourly realmObject, Hourly newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_torlador_model_domain_hourly_HourlyRealmProxyInterface realmObjectTarget = (com_torlador_model_domain_hourly_HourlyRealmProxyInterface) realmObject;
        com_torlador_model_domain_hourly_HourlyRealmProxyInterface realmObjectSource = (com_torlador_model_domain_hourly_HourlyRealmProxyInterface) newObject;
        Table table = realm.getTable(Hourly.class);
        // Collects all values first, then writes them to the existing row in one step.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The id is included so the builder can locate the row; it is not changed, since the row
        // was found by this same id.
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addDate(columnInfo.dateColKey, realmObjectSource.realmGet$date());
        builder.addInteger(columnInfo.mountainIdColKey, realmObjectSource.realmGet$mountainId());
        builder.addInteger(columnInfo.hourOfDayColKey, realmObjectSource.realmGet$hourOfDay());
        builder.addInteger(columnInfo.temperatureColKey, realmObjectSource.realmGet$temperature());
        builder.addInteger(columnInfo.feelsLikeColKey, realmObjectSource.realmGet$feelsLike());
        builder.addString(columnInfo.weatherIconColKey, realmObjectSource.realmGet$weatherIcon());
        builder.addString(columnInfo.weatherTextColKey, realmObjectSource.realmGet$weatherText());
        builder.addString(columnInfo.precipitationTypeColKey, realmObjectSource.realmGet$precipitationType());
        builder.addInteger(columnInfo.popColKey, realmObjectSource.realmGet$pop());
        builder.addInteger(columnInfo.thunderColKey, realmObjectSource.realmGet$thunder());
        builder.addInteger(columnInfo.cloudCoverColKey, realmObjectSource.realmGet$cloudCover());
        builder.addInteger(columnInfo.windSpeedColKey, realmObjectSource.realmGet$windSpeed());
        builder.addInteger(columnInfo.windDirectionColKey, realmObjectSource.realmGet$windDirection());
        builder.addInteger(columnInfo.windGustColKey, realmObjectSource.realmGet$windGust());
        builder.addInteger(columnInfo.riskSnowColKey, realmObjectSource.realmGet$riskSnow());
        builder.addInteger(columnInfo.riskRainColKey, realmObjectSource.realmGet$riskRain());
        builder.addInteger(columnInfo.riskThunderColKey, realmObjectSource.realmGet$riskThunder());
        builder.addInteger(columnInfo.riskWindColKey, realmObjectSource.realmGet$riskWind());
        builder.addInteger(columnInfo.riskPopColKey, realmObjectSource.realmGet$riskPop());
        builder.addBoolean(columnInfo.isFakeColKey, realmObjectSource.realmGet$isFake());
        // Overwrites the existing row; the ImportFlag set given by the caller was passed to the
        // builder when it was made.
        builder.updateExistingTopLevelObject();
        // The managed proxy from copyOrUpdate is returned, so callers keep one object per row.
        return realmObject;
    }

    /**
     * Lists every property as {name:value} inside "Hourly = proxy[...]", for example "Hourly =
     * proxy[{id:x},{date:...},...,{isFake:false}]".
     */
    @Override
    public String toString() {
        // Checked first because every getter called below would throw on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Hourly = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        // Dates use Date.toString, which prints in the default time zone of the JVM.
        stringBuilder.append(realmGet$date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mountainId:");
        stringBuilder.append(realmGet$mountainId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hourOfDay:");
        stringBuilder.append(realmGet$hourOfDay());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{temperature:");
        stringBuilder.append(realmGet$temperature());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feelsLike:");
        stringBuilder.append(realmGet$feelsLike());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{weatherIcon:");
        stringBuilder.append(realmGet$weatherIcon());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{weatherText:");
        stringBuilder.append(realmGet$weatherText());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{precipitationType:");
        stringBuilder.append(realmGet$precipitationType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pop:");
        stringBuilder.append(realmGet$pop());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thunder:");
        stringBuilder.append(realmGet$thunder());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cloudCover:");
        stringBuilder.append(realmGet$cloudCover());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{windSpeed:");
        stringBuilder.append(realmGet$windSpeed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{windDirection:");
        stringBuilder.append(realmGet$windDirection());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{windGust:");
        stringBuilder.append(realmGet$windGust());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{riskSnow:");
        stringBuilder.append(realmGet$riskSnow());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{riskRain:");
        stringBuilder.append(realmGet$riskRain());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{riskThunder:");
        stringBuilder.append(realmGet$riskThunder());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{riskWind:");
        stringBuilder.append(realmGet$riskWind());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{riskPop:");
        stringBuilder.append(realmGet$riskPop());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFake:");
        stringBuilder.append(realmGet$isFake());
        stringBuilder.append("}");
        // No comma after the last field, so the text ends with "}]".
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers and the library access to this proxy's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hash built from the Realm path, the table name and the row's object key, the same values
     * equals compares apart from frozen state and version. Two proxies on the same row of the same
     * file hash alike; the row's stored values play no part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 mixing: result = 31 * (31 * (31 * 17 + pathHash) + tableHash) + keyHash.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of the high and low halves; a key of 5 gives 5,
        // and a key of 4294967297 gives 1 XOR 1 = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same file,
     * both are frozen or both live, and their Realms sit at the same version; the stored values
     * are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality means a plain unmanaged Hourly never equals a proxy, even with
        // identical values.
        if (o == null || getClass() != o.getClass()) return false;
        com_torlador_model_domain_hourly_HourlyRealmProxy aHourly = (com_torlador_model_domain_hourly_HourlyRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aHourly.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe comparison of the two paths.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies on the same row but from Realm instances at different versions are not equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aHourly.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys identify the row inside the table, so this is the final test.
        if (proxyState.getRow$realm().getObjectKey() != aHourly.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}

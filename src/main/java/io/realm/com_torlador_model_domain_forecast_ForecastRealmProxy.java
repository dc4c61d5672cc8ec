/*
 * Backs the Forecast model with a database row: each field getter and setter reads or writes one
 * column, whose key is held in ForecastColumnInfo, and the hourly link list is exposed as a
 * RealmList that is built once and then reused. A proxy can only be built while this thread's
 * object context holds a realm, a row and column info, which realm$injectObjectContext copies into
 * a ProxyState. Static helpers build managed objects from JSON objects and JSON streams, and copy
 * or update unmanaged Forecasts into a realm using a cache that breaks cycles. Others bulk-insert
 * rows through native table calls, and detach managed objects into plain Forecasts down to a
 * chosen depth.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.torlador.model.domain.forecast.Forecast;
import com.torlador.model.domain.hourly.Hourly;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of Forecast whose accessors go to the row held in proxyState instead of to inherited
 * fields. Each field getter first checks that its realm is still valid. Each setter has two paths:
 * a construction path, which writes through the table with a default flag and only when defaults
 * are accepted, and a normal path, which checks the realm and then writes to the row.
 */
public class com_torlador_model_domain_forecast_ForecastRealmProxy extends Forecast
        implements RealmObjectProxy, com_torlador_model_domain_forecast_ForecastRealmProxyInterface {

    /**
     * Schema this class expects, built once when the class loads; getExpectedObjectSchemaInfo
     * hands out this same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Forecast table, taken from the object context in
     * realm$injectObjectContext; every accessor looks up its column through this object.
     */
    private ForecastColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded field names for this proxy. It is null
     * until realm$injectObjectContext runs, and every accessor dereferences it, so no accessor
     * works before that point.
     */
    private ProxyState<Forecast> proxyState;
    /**
     * Wrapper over the native hourly link list, created on the first realmGet$hourly call and
     * returned by every later one, so the native list is looked up only once per proxy.
     */
    private RealmList<Hourly> hourlyRealmList;

    /**
     * Maps each of the 20 Forecast properties to its column key in the open schema. The count
     * passed to the base constructor matches the 20 key fields below, and the copy method must set
     * every one of them.
     */
    static final class ForecastColumnInfo extends ColumnInfo {
        long idColKey;
        long dateColKey;
        long tempLowColKey;
        long tempHighColKey;
        long maxPopColKey;
        long weatherIconColKey;
        long weatherTextColKey;
        long riskSnowColKey;
        long riskRainColKey;
        long riskThunderColKey;
        long riskWindColKey;
        long riskPopColKey;
        long stormDirectionColKey;
        long stormSpeedColKey;
        long sunriseColKey;
        long sunsetColKey;
        long scoreValueColKey;
        long scoreColorColKey;
        long mountainIdColKey;
        long hourlyColKey;

        /**
         * Looks up the Forecast object schema and records one column key per property. For every
         * column the Java name and the stored name are the same string, so renaming a property
         * means changing both arguments together.
         */
        ForecastColumnInfo(OsSchemaInfo schemaInfo) {
            super(20);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Forecast");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.dateColKey = addColumnDetails("date", "date", objectSchemaInfo);
            this.tempLowColKey = addColumnDetails("tempLow", "tempLow", objectSchemaInfo);
            this.tempHighColKey = addColumnDetails("tempHigh", "tempHigh", objectSchemaInfo);
            this.maxPopColKey = addColumnDetails("maxPop", "maxPop", objectSchemaInfo);
            this.weatherIconColKey = addColumnDetails("weatherIcon", "weatherIcon", objectSchemaInfo);
            this.weatherTextColKey = addColumnDetails("weatherText", "weatherText", objectSchemaInfo);
            this.riskSnowColKey = addColumnDetails("riskSnow", "riskSnow", objectSchemaInfo);
            this.riskRainColKey = addColumnDetails("riskRain", "riskRain", objectSchemaInfo);
            this.riskThunderColKey = addColumnDetails("riskThunder", "riskThunder", objectSchemaInfo);
            this.riskWindColKey = addColumnDetails("riskWind", "riskWind", objectSchemaInfo);
            this.riskPopColKey = addColumnDetails("riskPop", "riskPop", objectSchemaInfo);
            this.stormDirectionColKey = addColumnDetails("stormDirection", "stormDirection", objectSchemaInfo);
            this.stormSpeedColKey = addColumnDetails("stormSpeed", "stormSpeed", objectSchemaInfo);
            this.sunriseColKey = addColumnDetails("sunrise", "sunrise", objectSchemaInfo);
            this.sunsetColKey = addColumnDetails("sunset", "sunset", objectSchemaInfo);
            this.scoreValueColKey = addColumnDetails("scoreValue", "scoreValue", objectSchemaInfo);
            this.scoreColorColKey = addColumnDetails("scoreColor", "scoreColor", objectSchemaInfo);
            this.mountainIdColKey = addColumnDetails("mountainId", "mountainId", objectSchemaInfo);
            this.hourlyColKey = addColumnDetails("hourly", "hourly", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class takes over its own state and the mutable flag, then
         * copy(src, this) fills in the 20 key fields.
         */
        ForecastColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ForecastColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ForecastColumnInfo src = (ForecastColumnInfo) rawSrc;
            final ForecastColumnInfo dst = (ForecastColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.dateColKey = src.dateColKey;
            dst.tempLowColKey = src.tempLowColKey;
            dst.tempHighColKey = src.tempHighColKey;
            dst.maxPopColKey = src.maxPopColKey;
            dst.weatherIconColKey = src.weatherIconColKey;
            dst.weatherTextColKey = src.weatherTextColKey;
            dst.riskSnowColKey = src.riskSnowColKey;
            dst.riskRainColKey = src.riskRainColKey;
            dst.riskThunderColKey = src.riskThunderColKey;
            dst.riskWindColKey = src.riskWindColKey;
            dst.riskPopColKey = src.riskPopColKey;
            dst.stormDirectionColKey = src.stormDirectionColKey;
            dst.stormSpeedColKey = src.stormSpeedColKey;
            dst.sunriseColKey = src.sunriseColKey;
            dst.sunsetColKey = src.sunsetColKey;
            dst.scoreValueColKey = src.scoreValueColKey;
            dst.scoreColorColKey = src.scoreColorColKey;
            dst.mountainIdColKey = src.mountainIdColKey;
            dst.hourlyColKey = src.hourlyColKey;
        }
    }

    private static final String NO_ALIAS = "";

    /**
     * Ends the construction phase in proxyState, so setters called after this take their normal,
     * realm-checked path instead of the construction path. proxyState must already be non-null
     * when this body runs, or the call throws NullPointerException.
     */
    com_torlador_model_domain_forecast_ForecastRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (ForecastColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<Forecast>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColKey);
    }

    /**
     * The primary key is fixed when the row is made. During construction the value is dropped.
     * Afterwards every call throws RealmException once the realm check passes, even when the value
     * equals the current key.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public Date realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dateColKey);
    }

    /**
     * Pattern shared by the required object setters. During construction the value is written only
     * when defaults are accepted, through the table with the default flag. After construction the
     * realm is checked and the row written. Null throws IllegalArgumentException on both paths, so
     * a null date can never reach the column.
     */
    public void realmSet$date(Date value) {
        if (proxyState.isUnderConstruction()) {
            // When the creating call does not accept default values, any value assigned while the
            // object is being built is dropped and the column keeps what it had when the row was
            // made.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            }
            // The trailing true flags this write as a default value rather than a normal change,
            // unlike the row write on the normal path.
            row$realm.getTable().setDate(columnInfo.dateColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
        }
        proxyState.getRow$realm().setDate(columnInfo.dateColKey, (java.util.Date) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$tempLow() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.tempLowColKey);
    }

    /**
     * Int setters widen the value to long for storage. They have no null case but follow the same
     * construction and default-value rules as the object setters.
     */
    public void realmSet$tempLow(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.tempLowColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.tempLowColKey, (long) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$tempHigh() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.tempHighColKey);
    }

    /**
     * No check ties tempHigh to tempLow; any pair of ints is stored exactly as given.
     */
    public void realmSet$tempHigh(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.tempHighColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.tempHighColKey, (long) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$maxPop() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.maxPopColKey);
    }

    /**
     * Any int is accepted, negatives included; this setter enforces no range.
     */
    public void realmSet$maxPop(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.maxPopColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.maxPopColKey, (long) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$weatherIcon() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.weatherIconColKey);
    }

    /**
     * Required string column: null is refused on both paths, and any other string is stored
     * exactly as given.
     */
    public void realmSet$weatherIcon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'weatherIcon' to null.");
            }
            row$realm.getTable().setString(columnInfo.weatherIconColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'weatherIcon' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.weatherIconColKey, (String) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$weatherText() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.weatherTextColKey);
    }

    /**
     * Same rules as weatherIcon: null throws, on the construction path only when defaults are
     * accepted.
     */
    public void realmSet$weatherText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'weatherText' to null.");
            }
            row$realm.getTable().setString(columnInfo.weatherTextColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'weatherText' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.weatherTextColKey, (String) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$riskSnow() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.riskSnowColKey);
    }

    /**
     * riskSnow, riskRain, riskThunder, riskWind and riskPop share this int setter logic, each
     * keyed by its own column; none of them checks a range.
     */
    public void realmSet$riskSnow(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.riskSnowColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.riskSnowColKey, (long) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$riskRain() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.riskRainColKey);
    }

    public void realmSet$riskRain(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.riskRainColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.riskRainColKey, (long) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$riskThunder() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.riskThunderColKey);
    }

    public void realmSet$riskThunder(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.riskThunderColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.riskThunderColKey, (long) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$riskWind() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.riskWindColKey);
    }

    public void realmSet$riskWind(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.riskWindColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.riskWindColKey, (long) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$riskPop() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.riskPopColKey);
    }

    public void realmSet$riskPop(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.riskPopColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.riskPopColKey, (long) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$stormDirection() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.stormDirectionColKey);
    }

    /**
     * Stored as a raw int with no wrapping or range check, so values outside any angular range are
     * kept as given.
     */
    public void realmSet$stormDirection(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.stormDirectionColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.stormDirectionColKey, (long) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$stormSpeed() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.stormSpeedColKey);
    }

    /**
     * Like the other int fields, the speed is widened to long and stored with no limits.
     */
    public void realmSet$stormSpeed(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.stormSpeedColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.stormSpeedColKey, (long) value);
    }

    @SuppressWarnings("cast")
    public Date realmGet$sunrise() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.sunriseColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.sunriseColKey);
    }

    /**
     * Unlike date, null is allowed here. On the construction path a null is written as a default
     * null through the table; on the normal path setNull clears the cell.
     */
    public void realmSet$sunrise(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.sunriseColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setDate(columnInfo.sunriseColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sunriseColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.sunriseColKey, (java.util.Date) value);
    }

    @SuppressWarnings("cast")
    public Date realmGet$sunset() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.sunsetColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.sunsetColKey);
    }

    /**
     * Mirrors the sunrise setter, so passing null clears the column rather than throwing.
     */
    public void realmSet$sunset(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.sunsetColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setDate(columnInfo.sunsetColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sunsetColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.sunsetColKey, (java.util.Date) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$scoreValue() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.scoreValueColKey);
    }

    /**
     * Plain int setter; the score gets no bounds here.
     */
    public void realmSet$scoreValue(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.scoreValueColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.scoreValueColKey, (long) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$scoreColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.scoreColorColKey);
    }

    /**
     * Required string: null throws on both paths. A JSON null for scoreColor therefore also ends
     * in this IllegalArgumentException.
     */
    public void realmSet$scoreColor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'scoreColor' to null.");
            }
            row$realm.getTable().setString(columnInfo.scoreColorColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'scoreColor' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.scoreColorColKey, (String) value);
    }

    @SuppressWarnings("cast")
    public long realmGet$mountainId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.mountainIdColKey);
    }

    /**
     * The long is stored as is, keeping the full 64-bit range.
     */
    public void realmSet$mountainId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.mountainIdColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.mountainIdColKey, (long) value);
    }

    @SuppressWarnings("cast")
    public RealmList<Hourly> realmGet$hourly() {
        proxyState.getRealm$realm().checkIfValid();
        if (hourlyRealmList != null) {
            return hourlyRealmList;
        }
        hourlyRealmList = new RealmList<Hourly>(Hourly.class, proxyState.getRow$realm().getModelList(columnInfo.hourlyColKey), proxyState.getRealm$realm());
        return hourlyRealmList;
    }

    /**
     * Replaces the hourly links with the given list. During construction the call is skipped if
     * defaults are not accepted or if hourly is an excluded field. An unmanaged list is rebuilt
     * first: null items and managed items are kept as they are, and each unmanaged item is copied
     * in through copyToRealmOrUpdate.
     */
    public void realmSet$hourly(RealmList<Hourly> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject excludes hourly when the JSON carries it, so a default
            // list assigned during construction does not clash with the list it fills afterwards.
            if (proxyState.getExcludeFields$realm().contains("hourly")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                // The construction path assumes the proxy's realm is a Realm; the cast is needed
                // to reach copyToRealmOrUpdate.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Hourly> original = value;
                value = new RealmList<Hourly>();
                for (Hourly item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Both paths meet here: a construction call that got this far falls through to the same
        // link-writing code as a normal call, after a realm check.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.hourlyColKey);
        if (value != null && value.size() == links.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = value.size();
            // Worked case: 24 items over a list that already holds 24 links overwrite slots 0 to
            // 23 one by one and remove nothing. 24 items over 20 links take the removeAll branch
            // instead.
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Rejects items that are not valid managed objects of this realm; the cast to
                // RealmObjectProxy on the next line relies on that.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A null value stops here after the links are removed, so null and an empty list leave
            // the same empty link list.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the table this class expects: 20 persisted properties, with id as the string
     * primary key. The last flag is false only for sunrise and sunset, matching the only two
     * getters that check for null. hourly is a link list to the Hourly class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Forecast", false, 20, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "date", RealmFieldType.DATE, false, false, true);
        builder.addPersistedProperty("", "tempLow", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "tempHigh", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "maxPop", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "weatherIcon", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "weatherText", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "riskSnow", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "riskRain", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "riskThunder", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "riskWind", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "riskPop", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "stormDirection", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "stormSpeed", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "sunrise", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "sunset", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "scoreValue", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "scoreColor", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "mountainId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty("", "hourly", RealmFieldType.LIST, "Hourly");
        return builder.build();
    }

    /**
     * Returns the schema built at class load; the same instance is handed out on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column keys from a live schema; the result is the column info type that
     * copyOrUpdate, copy and update take.
     */
    public static ForecastColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ForecastColumnInfo(schemaInfo);
    }

    /**
     * Name of the model class as stored, the same string used in the schema builder and the column
     * info lookup.
     */
    public static String getSimpleClassName() {
        return "Forecast";
    }

    /**
     * Holds the internal table class name as a constant, matching getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Forecast";
    }

    /**
     * Builds or updates a managed Forecast from a JSONObject. With update set, a non-null id is
     * looked up and on a match a proxy is bound to that row; otherwise a new object is created
     * with the JSON id, and a JSON without an id key throws. Each present key is then written
     * through the proxy setters, so absent keys leave columns untouched, while JSON null throws
     * for every int and long field.
     */
    public static Forecast createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects field names that object creation must leave alone; hourly is the only one ever
        // added.
        final List<String> excludeFields = new ArrayList<String>(1);
        Forecast obj = null;
        if (update) {
            Table table = realm.getTable(Forecast.class);
            ForecastColumnInfo columnInfo = (ForecastColumnInfo) realm.getSchema().getColumnInfo(Forecast.class);
            long pkColumnKey = columnInfo.idColKey;
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = null;
            // A missing or JSON-null id skips the lookup and leaves rowIndex at NO_MATCH, which
            // leads to creating a new object below.
            if (!json.isNull("id")) {
                primaryKeyValue = json.getString("id");
                rowIndex = table.findFirstString(pkColumnKey, (String) primaryKeyValue);
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is cleared in finally, so a failing constructor cannot leave this
                // thread's context pointing at the row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // false for accepting defaults, so setters called while the proxy is built
                    // write nothing into the existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Forecast.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_torlador_model_domain_forecast_ForecastRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // hourly is kept out of creation defaults because the code below fills it from the
            // JSON array.
            if (json.has("hourly")) {
                excludeFields.add("hourly");
            }
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A present JSON null id still creates an object, passing null as the primary
                    // key value.
                    obj = (io.realm.com_torlador_model_domain_forecast_ForecastRealmProxy) realm.createObjectInternal(Forecast.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_torlador_model_domain_forecast_ForecastRealmProxy) realm.createObjectInternal(Forecast.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // The id key must be present whenever no existing row was reused; with update
                // false that applies to every call.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // From here on the setters belong to a managed proxy whose construction has finished, so
        // each write goes to the row on the normal path.
        final com_torlador_model_domain_forecast_ForecastRealmProxyInterface objProxy = (com_torlador_model_domain_forecast_ForecastRealmProxyInterface) obj;
        if (json.has("date")) {
            if (json.isNull("date")) {
                objProxy.realmSet$date(null);
            } else {
                // A date may arrive as a string, parsed by JsonUtils.stringToDate, or as a number
                // read as milliseconds since the epoch; for example 86400000 becomes the epoch
                // plus one day.
                Object timestamp = json.get("date");
                if (timestamp instanceof String) {
                    objProxy.realmSet$date(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$date(new Date(json.getLong("date")));
                }
            }
        }
        if (json.has("tempLow")) {
            if (json.isNull("tempLow")) {
                // A key present with JSON null is an error for every int and long field; only an
                // absent key leaves the column as it is.
                throw new IllegalArgumentException("Trying to set non-nullable field 'tempLow' to null.");
            } else {
                objProxy.realmSet$tempLow((int) json.getInt("tempLow"));
            }
        }
        if (json.has("tempHigh")) {
            if (json.isNull("tempHigh")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tempHigh' to null.");
            } else {
                objProxy.realmSet$tempHigh((int) json.getInt("tempHigh"));
            }
        }
        if (json.has("maxPop")) {
            if (json.isNull("maxPop")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'maxPop' to null.");
            } else {
                objProxy.realmSet$maxPop((int) json.getInt("maxPop"));
            }
        }
        if (json.has("weatherIcon")) {
            if (json.isNull("weatherIcon")) {
                // A JSON null is passed on to the setter, which throws IllegalArgumentException
                // because weatherIcon is required.
                objProxy.realmSet$weatherIcon(null);
            } else {
                objProxy.realmSet$weatherIcon((String) json.getString("weatherIcon"));
            }
        }
        if (json.has("weatherText")) {
            if (json.isNull("weatherText")) {
                // Same as weatherIcon: the required-column check in the setter rejects a JSON
                // null.
                objProxy.realmSet$weatherText(null);
            } else {
                objProxy.realmSet$weatherText((String) json.getString("weatherText"));
            }
        }
        if (json.has("riskSnow")) {
            if (json.isNull("riskSnow")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'riskSnow' to null.");
            } else {
                objProxy.realmSet$riskSnow((int) json.getInt("riskSnow"));
            }
        }
        if (json.has("riskRain")) {
            if (json.isNull("riskRain")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'riskRain' to null.");
            } else {
                objProxy.realmSet$riskRain((int) json.getInt("riskRain"));
            }
        }
        if (json.has("riskThunder")) {
            if (json.isNull("riskThunder")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'riskThunder' to null.");
            } else {
                objProxy.realmSet$riskThunder((int) json.getInt("riskThunder"));
            }
        }
        if (json.has("riskWind")) {
            if (json.isNull("riskWind")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'riskWind' to null.");
            } else {
                objProxy.realmSet$riskWind((int) json.getInt("riskWind"));
            }
        }
        if (json.has("riskPop")) {
            if (json.isNull("riskPop")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'riskPop' to null.");
            } else {
                objProxy.realmSet$riskPop((int) json.getInt("riskPop"));
            }
        }
        if (json.has("stormDirection")) {
            if (json.isNull("stormDirection")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stormDirection' to null.");
            } else {
                objProxy.realmSet$stormDirection((int) json.getInt("stormDirection"));
            }
        }
        if (json.has("stormSpeed")) {
            if (json.isNull("stormSpeed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stormSpeed' to null.");
            } else {
                objProxy.realmSet$stormSpeed((int) json.getInt("stormSpeed"));
            }
        }
        // sunrise and sunset accept JSON null and clear the column, unlike date, whose setter
        // throws on null.
        if (json.has("sunrise")) {
            if (json.isNull("sunrise")) {
                objProxy.realmSet$sunrise(null);
            } else {
                Object timestamp = json.get("sunrise");
                if (timestamp instanceof String) {
                    objProxy.realmSet$sunrise(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$sunrise(new Date(json.getLong("sunrise")));
                }
            }
        }
        if (json.has("sunset")) {
            if (json.isNull("sunset")) {
                objProxy.realmSet$sunset(null);
            } else {
                Object timestamp = json.get("sunset");
                if (timestamp instanceof String) {
                    objProxy.realmSet$sunset(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$sunset(new Date(json.getLong("sunset")));
                }
            }
        }
        if (json.has("scoreValue")) {
            if (json.isNull("scoreValue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'scoreValue' to null.");
            } else {
                objProxy.realmSet$scoreValue((int) json.getInt("scoreValue"));
            }
        }
        if (json.has("scoreColor")) {
            if (json.isNull("scoreColor")) {
                objProxy.realmSet$scoreColor(null);
            } else {
                objProxy.realmSet$scoreColor((String) json.getString("scoreColor"));
            }
        }
        if (json.has("mountainId")) {
            if (json.isNull("mountainId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'mountainId' to null.");
            } else {
                // getLong reads the JSON number into the full 64-bit range, so mountainId is not
                // narrowed.
                objProxy.realmSet$mountainId((long) json.getLong("mountainId"));
            }
        }
        if (json.has("hourly")) {
            if (json.isNull("hourly")) {
                // JSON null for hourly empties the link list through the setter.
                objProxy.realmSet$hourly(null);
            } else {
                // Existing links are cleared first, so the array replaces them rather than adding
                // to them. Each element is created or updated by the Hourly proxy with the same
                // update flag, then appended in array order.
                objProxy.realmGet$hourly().clear();
                JSONArray array = json.getJSONArray("hourly");
                for (int i = 0; i < array.length(); i++) {
                    Hourly item = com_torlador_model_domain_hourly_HourlyRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$hourly().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static Forecast createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        Forecast obj = new Forecast();
        final com_torlador_model_domain_forecast_ForecastRealmProxyInterface objProxy = (com_torlador_model_domain_forecast_ForecastRealmProxyInterface) obj;
        reader.beginObject();
        // Set when the id name is seen at all, even with a null value.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null id is consumed with skipValue and then passed on as null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // A numeric timestamp of -1 or less is read but not applied, leaving date at
                    // its initial value; 0 is applied as the epoch itself.
                    if (timestamp > -1) {
                        objProxy.realmSet$date(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$date(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("tempLow")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // skipValue consumes the null token before the throw, so the reader stands
                    // after this value.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'tempLow' to null.");
                } else {
                    objProxy.realmSet$tempLow((int) reader.nextInt());
                }
            } else if (name.equals("tempHigh")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'tempHigh' to null.");
                } else {
                    objProxy.realmSet$tempHigh((int) reader.nextInt());
                }
            } else if (name.equals("maxPop")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'maxPop' to null.");
                } else {
                    objProxy.realmSet$maxPop((int) reader.nextInt());
                }
            } else if (name.equals("weatherIcon")) {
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
            } else if (name.equals("stormDirection")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'stormDirection' to null.");
                } else {
                    objProxy.realmSet$stormDirection((int) reader.nextInt());
                }
            } else if (name.equals("stormSpeed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'stormSpeed' to null.");
                } else {
                    objProxy.realmSet$stormSpeed((int) reader.nextInt());
                }
            } else if (name.equals("sunrise")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sunrise(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Same rule as date: a timestamp of -1 or below is dropped and sunrise stays
                    // unset.
                    if (timestamp > -1) {
                        objProxy.realmSet$sunrise(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$sunrise(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("sunset")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sunset(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$sunset(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$sunset(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("scoreValue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'scoreValue' to null.");
                } else {
                    objProxy.realmSet$scoreValue((int) reader.nextInt());
                }
            } else if (name.equals("scoreColor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$scoreColor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$scoreColor(null);
                }
            } else if (name.equals("mountainId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'mountainId' to null.");
                } else {
                    objProxy.realmSet$mountainId((long) reader.nextLong());
                }
            } else if (name.equals("hourly")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$hourly(null);
                } else {
                    // A new empty list is set first, and each element parsed by the Hourly stream
                    // reader is appended through realmGet$hourly in array order.
                    objProxy.realmSet$hourly(new RealmList<Hourly>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The nested reader consumes one object per element, so the loop stops at
                        // the array's closing bracket and endArray can follow.
                        Hourly item = com_torlador_model_domain_hourly_HourlyRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$hourly().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Names this model does not know are skipped along with their whole value, nested
                // or not.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after endObject, so the reader has consumed the whole object even when
        // this throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Copying with update means a stream object whose id already exists overwrites that row
        // instead of failing.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Creates a proxy for an existing row: the thread's object context is filled, the constructor
     * reads it, and the context is cleared. Defaults are off and no fields are excluded.
     */
    static com_torlador_model_domain_forecast_ForecastRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Forecast.class), false, Collections.<String>emptyList());
        io.realm.com_torlador_model_domain_forecast_ForecastRealmProxy obj = new io.realm.com_torlador_model_domain_forecast_ForecastRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying a Forecast into realm. A live proxy in a realm at the same path is
     * returned unchanged, and one owned by another thread throws. Otherwise the cache is checked;
     * with update set, an id match binds a proxy to that row and update overwrites it, while no
     * match falls back to copy.
     */
    public static Forecast copyOrUpdate(Realm realm, ForecastColumnInfo columnInfo, Forecast object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip these checks and continue to the cache and copy or update steps.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path means the object already lives in this realm, so
                // nothing is copied; an object from another file on this thread goes on to be
                // copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Forecast) cachedRealmObject;
        }
        Forecast realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Forecast.class);
            long pkColumnKey = columnInfo.idColKey;
            // The id is read from the source object and searched with the columnInfo passed in,
            // not one fetched from the schema.
            long rowIndex = table.findFirstString(pkColumnKey, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new io.realm.com_torlador_model_domain_forecast_ForecastRealmProxy();
                    // Caching before update lets a cycle that reaches this source again resolve to
                    // the same managed object.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from a source object: the scalar columns go into an OsObjectBuilder, the
     * row is created, and a proxy for it is cached before hourly is filled. Each hourly item is
     * taken from the cache or handed to the Hourly proxy's copyOrUpdate.
     */
    public static Forecast copy(Realm realm, ForecastColumnInfo columnInfo, Forecast newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Forecast) cachedRealmObject;
        }
        com_torlador_model_domain_forecast_ForecastRealmProxyInterface unmanagedSource = (com_torlador_model_domain_forecast_ForecastRealmProxyInterface) newObject;

        Table table = realm.getTable(Forecast.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idColKey, unmanagedSource.realmGet$id());
        builder.addDate(columnInfo.dateColKey, unmanagedSource.realmGet$date());
        builder.addInteger(columnInfo.tempLowColKey, unmanagedSource.realmGet$tempLow());
        builder.addInteger(columnInfo.tempHighColKey, unmanagedSource.realmGet$tempHigh());
        builder.addInteger(columnInfo.maxPopColKey, unmanagedSource.realmGet$maxPop());
        builder.addString(columnInfo.weatherIconColKey, unmanagedSource.realmGet$weatherIcon());
        builder.addString(columnInfo.weatherTextColKey, unmanagedSource.realmGet$weatherText());
        builder.addInteger(columnInfo.riskSnowColKey, unmanagedSource.realmGet$riskSnow());
        builder.addInteger(columnInfo.riskRainColKey, unmanagedSource.realmGet$riskRain());
        builder.addInteger(columnInfo.riskThunderColKey, unmanagedSource.realmGet$riskThunder());
        builder.addInteger(columnInfo.riskWindColKey, unmanagedSource.realmGet$riskWind());
        builder.addInteger(columnInfo.riskPopColKey, unmanagedSource.realmGet$riskPop());
        builder.addInteger(columnInfo.stormDirectionColKey, unmanagedSource.realmGet$stormDirection());
        builder.addInteger(columnInfo.stormSpeedColKey, unmanagedSource.realmGet$stormSpeed());
        builder.addDate(columnInfo.sunriseColKey, unmanagedSource.realmGet$sunrise());
        builder.addDate(columnInfo.sunsetColKey, unmanagedSource.realmGet$sunset());
        builder.addInteger(columnInfo.scoreValueColKey, unmanagedSource.realmGet$scoreValue());
        builder.addString(columnInfo.scoreColorColKey, unmanagedSource.realmGet$scoreColor());
        builder.addInteger(columnInfo.mountainIdColKey, unmanagedSource.realmGet$mountainId());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy for the new row is built with defaults off and no excluded fields, then cached
        // under the source object.
        io.realm.com_torlador_model_domain_forecast_ForecastRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Hourly> hourlyList = unmanagedSource.realmGet$hourly();
        if (hourlyList != null) {
            RealmList<Hourly> hourlyManagedCopy = managedCopy.realmGet$hourly();
            // The new row's list is cleared before appending, so the result holds exactly the
            // source items in order, repeats included.
            hourlyManagedCopy.clear();
            for (int i = 0; i < hourlyList.size(); i++) {
                Hourly hourlyItem = hourlyList.get(i);
                // An item already copied in this pass, such as one listed twice, is linked to its
                // existing copy rather than copied again.
                Hourly cachehourly = (Hourly) cache.get(hourlyItem);
                if (cachehourly != null) {
                    hourlyManagedCopy.add(cachehourly);
                } else {
                    // The caller's update flag is forwarded, so hourly items follow the same
                    // create-or-update choice as the Forecast.
                    hourlyManagedCopy.add(com_torlador_model_domain_hourly_HourlyRealmProxy.copyOrUpdate(realm, (com_torlador_model_domain_hourly_HourlyRealmProxy.HourlyColumnInfo) realm.getSchema().getColumnInfo(Hourly.class), hourlyItem, update, cache, flags));
                }
            }
        }

        return managedCopy;
    }

    /**
     * Writes one Forecast through native table calls without making a proxy, and returns its
     * object key. An object already managed by a realm at the same path just returns its key. A
     * new row is created for the id, an existing id throws through
     * throwDuplicatePrimaryKeyException, and null object fields are skipped, leaving the row's
     * initial values.
     */
    public static long insert(Realm realm, Forecast object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Forecast.class);
        long tableNativePtr = table.getNativePtr();
        ForecastColumnInfo columnInfo = (ForecastColumnInfo) realm.getSchema().getColumnInfo(Forecast.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            // A null id skips the search, so a row is created with a null primary key.
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the hourly items are written, so nested inserts that lead back to this
        // object get this key instead of inserting it twice.
        cache.put(object, rowIndex);
        Date realmGet$date = ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$date();
        if (realmGet$date != null) {
            // Dates are stored as their getTime milliseconds; the trailing false marks a normal
            // write rather than a default.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateColKey, rowIndex, realmGet$date.getTime(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.tempLowColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$tempLow(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.tempHighColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$tempHigh(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maxPopColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$maxPop(), false);
        String realmGet$weatherIcon = ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$weatherIcon();
        if (realmGet$weatherIcon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weatherIconColKey, rowIndex, realmGet$weatherIcon, false);
        }
        String realmGet$weatherText = ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$weatherText();
        if (realmGet$weatherText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weatherTextColKey, rowIndex, realmGet$weatherText, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.riskSnowColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$riskSnow(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.riskRainColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$riskRain(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.riskThunderColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$riskThunder(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.riskWindColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$riskWind(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.riskPopColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$riskPop(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stormDirectionColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$stormDirection(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stormSpeedColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$stormSpeed(), false);
        Date realmGet$sunrise = ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$sunrise();
        if (realmGet$sunrise != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.sunriseColKey, rowIndex, realmGet$sunrise.getTime(), false);
        }
        Date realmGet$sunset = ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$sunset();
        if (realmGet$sunset != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.sunsetColKey, rowIndex, realmGet$sunset.getTime(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.scoreValueColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$scoreValue(), false);
        String realmGet$scoreColor = ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$scoreColor();
        if (realmGet$scoreColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scoreColorColKey, rowIndex, realmGet$scoreColor, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.mountainIdColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$mountainId(), false);

        RealmList<Hourly> hourlyList = ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$hourly();
        if (hourlyList != null) {
            // Each item is resolved to an object key, from the cache if this pass already wrote it
            // or else by inserting it through the Hourly proxy, and is then appended to the new
            // row's list.
            OsList hourlyOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hourlyColKey);
            for (Hourly hourlyItem : hourlyList) {
                Long cacheItemIndexhourly = cache.get(hourlyItem);
                if (cacheItemIndexhourly == null) {
                    cacheItemIndexhourly = com_torlador_model_domain_hourly_HourlyRealmProxy.insert(realm, hourlyItem, cache);
                }
                hourlyOsList.addRow(cacheItemIndexhourly);
            }
        }

        return rowIndex;
    }

    /**
     * Applies the single insert's writes to each object in the iterator, fetching the table,
     * pointer and column info once. Objects already in the cache are skipped, and managed objects
     * of a realm at this path are cached with their own key instead of being written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Forecast.class);
        long tableNativePtr = table.getNativePtr();
        ForecastColumnInfo columnInfo = (ForecastColumnInfo) realm.getSchema().getColumnInfo(Forecast.class);
        long pkColumnKey = columnInfo.idColKey;
        Forecast object = null;
        while (objects.hasNext()) {
            object = (Forecast) objects.next();
            // A Forecast met twice in the iterator, or already written as a nested item, is
            // written only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // An id already in the table throws and stops the batch; objects earlier in
                    // the iterator have already been written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Date realmGet$date = ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$date();
                if (realmGet$date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateColKey, rowIndex, realmGet$date.getTime(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.tempLowColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$tempLow(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.tempHighColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$tempHigh(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.maxPopColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$maxPop(), false);
                String realmGet$weatherIcon = ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$weatherIcon();
                if (realmGet$weatherIcon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.weatherIconColKey, rowIndex, realmGet$weatherIcon, false);
                }
                String realmGet$weatherText = ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$weatherText();
                if (realmGet$weatherText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.weatherTextColKey, rowIndex, realmGet$weatherText, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.riskSnowColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$riskSnow(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.riskRainColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$riskRain(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.riskThunderColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$riskThunder(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.riskWindColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$riskWind(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.riskPopColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$riskPop(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.stormDirectionColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$stormDirection(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.stormSpeedColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$stormSpeed(), false);
                Date realmGet$sunrise = ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$sunrise();
                if (realmGet$sunrise != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.sunriseColKey, rowIndex, realmGet$sunrise.getTime(), false);
                }
                Date realmGet$sunset = ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$sunset();
                if (realmGet$sunset != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.sunsetColKey, rowIndex, realmGet$sunset.getTime(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.scoreValueColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$scoreValue(), false);
                String realmGet$scoreColor = ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$scoreColor();
                if (realmGet$scoreColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scoreColorColKey, rowIndex, realmGet$scoreColor, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.mountainIdColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$mountainId(), false);

                RealmList<Hourly> hourlyList = ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$hourly();
                if (hourlyList != null) {
                    OsList hourlyOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hourlyColKey);
                    for (Hourly hourlyItem : hourlyList) {
                        Long cacheItemIndexhourly = cache.get(hourlyItem);
                        if (cacheItemIndexhourly == null) {
                            cacheItemIndexhourly = com_torlador_model_domain_hourly_HourlyRealmProxy.insert(realm, hourlyItem, cache);
                        }
                        hourlyOsList.addRow(cacheItemIndexhourly);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but an existing id reuses its row instead of throwing. Every nullable-object
     * column is written, with nativeSetNull when the source holds null, and the hourly list is
     * made to match the source list.
     */
    public static long insertOrUpdate(Realm realm, Forecast object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Forecast.class);
        long tableNativePtr = table.getNativePtr();
        ForecastColumnInfo columnInfo = (ForecastColumnInfo) realm.getSchema().getColumnInfo(Forecast.class);
        long pkColumnKey = columnInfo.idColKey;
        String primaryKeyValue = ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Date realmGet$date = ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateColKey, rowIndex, realmGet$date.getTime(), false);
        } else {
            // Null clears the stored value, so an upsert can blank a column that insert would
            // leave untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.dateColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.tempLowColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$tempLow(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.tempHighColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$tempHigh(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.maxPopColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$maxPop(), false);
        String realmGet$weatherIcon = ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$weatherIcon();
        if (realmGet$weatherIcon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weatherIconColKey, rowIndex, realmGet$weatherIcon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.weatherIconColKey, rowIndex, false);
        }
        String realmGet$weatherText = ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$weatherText();
        if (realmGet$weatherText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weatherTextColKey, rowIndex, realmGet$weatherText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.weatherTextColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.riskSnowColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$riskSnow(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.riskRainColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$riskRain(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.riskThunderColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$riskThunder(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.riskWindColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$riskWind(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.riskPopColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$riskPop(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stormDirectionColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$stormDirection(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stormSpeedColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$stormSpeed(), false);
        Date realmGet$sunrise = ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$sunrise();
        if (realmGet$sunrise != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.sunriseColKey, rowIndex, realmGet$sunrise.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sunriseColKey, rowIndex, false);
        }
        Date realmGet$sunset = ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$sunset();
        if (realmGet$sunset != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.sunsetColKey, rowIndex, realmGet$sunset.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sunsetColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.scoreValueColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$scoreValue(), false);
        String realmGet$scoreColor = ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$scoreColor();
        if (realmGet$scoreColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scoreColorColKey, rowIndex, realmGet$scoreColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scoreColorColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.mountainIdColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$mountainId(), false);

        // The target row's list is opened before comparing sizes, because a reused row may already
        // hold links.
        OsList hourlyOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hourlyColKey);
        RealmList<Hourly> hourlyList = ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$hourly();
        if (hourlyList != null && hourlyList.size() == hourlyOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = hourlyList.size();
            for (int i = 0; i < objects; i++) {
                Hourly hourlyItem = hourlyList.get(i);
                Long cacheItemIndexhourly = cache.get(hourlyItem);
                if (cacheItemIndexhourly == null) {
                    cacheItemIndexhourly = com_torlador_model_domain_hourly_HourlyRealmProxy.insertOrUpdate(realm, hourlyItem, cache);
                }
                // Example: for a row with 3 links and a source of 3 items, slots 0 to 2 are
                // overwritten; a source of 2 items removes all 3 links and appends 2.
                hourlyOsList.setRow(i, cacheItemIndexhourly);
            }
        } else {
            // Also reached for a null source list, which leaves the row with no hourly links.
            hourlyOsList.removeAll();
            if (hourlyList != null) {
                for (Hourly hourlyItem : hourlyList) {
                    Long cacheItemIndexhourly = cache.get(hourlyItem);
                    if (cacheItemIndexhourly == null) {
                        cacheItemIndexhourly = com_torlador_model_domain_hourly_HourlyRealmProxy.insertOrUpdate(realm, hourlyItem, cache);
                    }
                    hourlyOsList.addRow(cacheItemIndexhourly);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: for each object the same cache and same-path checks as the
     * batch insert, then the upsert writes of the single form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Forecast.class);
        long tableNativePtr = table.getNativePtr();
        ForecastColumnInfo columnInfo = (ForecastColumnInfo) realm.getSchema().getColumnInfo(Forecast.class);
        long pkColumnKey = columnInfo.idColKey;
        Forecast object = null;
        while (objects.hasNext()) {
            object = (Forecast) objects.next();
            // Cache membership is checked first, so objects already written in this pass, nested
            // ones included, are not written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A missing id gets a new row; a found id keeps its row and all its columns
                    // are overwritten below.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Date realmGet$date = ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$date();
                if (realmGet$date != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateColKey, rowIndex, realmGet$date.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.tempLowColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$tempLow(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.tempHighColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$tempHigh(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.maxPopColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$maxPop(), false);
                String realmGet$weatherIcon = ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$weatherIcon();
                if (realmGet$weatherIcon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.weatherIconColKey, rowIndex, realmGet$weatherIcon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.weatherIconColKey, rowIndex, false);
                }
                String realmGet$weatherText = ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$weatherText();
                if (realmGet$weatherText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.weatherTextColKey, rowIndex, realmGet$weatherText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.weatherTextColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.riskSnowColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$riskSnow(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.riskRainColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$riskRain(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.riskThunderColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$riskThunder(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.riskWindColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$riskWind(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.riskPopColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$riskPop(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.stormDirectionColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$stormDirection(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.stormSpeedColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$stormSpeed(), false);
                Date realmGet$sunrise = ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$sunrise();
                if (realmGet$sunrise != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.sunriseColKey, rowIndex, realmGet$sunrise.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sunriseColKey, rowIndex, false);
                }
                Date realmGet$sunset = ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$sunset();
                if (realmGet$sunset != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.sunsetColKey, rowIndex, realmGet$sunset.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sunsetColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.scoreValueColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$scoreValue(), false);
                String realmGet$scoreColor = ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$scoreColor();
                if (realmGet$scoreColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.scoreColorColKey, rowIndex, realmGet$scoreColor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.scoreColorColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.mountainIdColKey, rowIndex, ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$mountainId(), false);

                OsList hourlyOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hourlyColKey);
                RealmList<Hourly> hourlyList = ((com_torlador_model_domain_forecast_ForecastRealmProxyInterface) object).realmGet$hourly();
                if (hourlyList != null && hourlyList.size() == hourlyOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectsCount = hourlyList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        Hourly hourlyItem = hourlyList.get(i);
                        Long cacheItemIndexhourly = cache.get(hourlyItem);
                        if (cacheItemIndexhourly == null) {
                            cacheItemIndexhourly = com_torlador_model_domain_hourly_HourlyRealmProxy.insertOrUpdate(realm, hourlyItem, cache);
                        }
                        // The count is named objectsCount because the iterator parameter already
                        // uses the name objects.
                        hourlyOsList.setRow(i, cacheItemIndexhourly);
                    }
                } else {
                    hourlyOsList.removeAll();
                    if (hourlyList != null) {
                        for (Hourly hourlyItem : hourlyList) {
                            Long cacheItemIndexhourly = cache.get(hourlyItem);
                            if (cacheItemIndexhourly == null) {
                                cacheItemIndexhourly = com_torlador_model_domain_hourly_HourlyRealmProxy.insertOrUpdate(realm, hourlyItem, cache);
                            }
                            hourlyOsList.addRow(cacheItemIndexhourly);
                        }
                    }
                }

            }
        }
    }

    @SuppressWarnings("cast")
    public static Forecast createDetachedCopy(Forecast realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source, or a depth past maxDepth, yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Forecast unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Forecast();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Forecast)cachedObject.object;
            }
            unmanagedObject = (Forecast)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_torlador_model_domain_forecast_ForecastRealmProxyInterface unmanagedCopy = (com_torlador_model_domain_forecast_ForecastRealmProxyInterface) unmanagedObject;
        com_torlador_model_domain_forecast_ForecastRealmProxyInterface realmSource = (com_torlador_model_domain_forecast_ForecastRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // These are the plain Forecast's setters, not the row-backed ones above, so the id is set
        // on the copy too.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$date(realmSource.realmGet$date());
        unmanagedCopy.realmSet$tempLow(realmSource.realmGet$tempLow());
        unmanagedCopy.realmSet$tempHigh(realmSource.realmGet$tempHigh());
        unmanagedCopy.realmSet$maxPop(realmSource.realmGet$maxPop());
        unmanagedCopy.realmSet$weatherIcon(realmSource.realmGet$weatherIcon());
        unmanagedCopy.realmSet$weatherText(realmSource.realmGet$weatherText());
        unmanagedCopy.realmSet$riskSnow(realmSource.realmGet$riskSnow());
        unmanagedCopy.realmSet$riskRain(realmSource.realmGet$riskRain());
        unmanagedCopy.realmSet$riskThunder(realmSource.realmGet$riskThunder());
        unmanagedCopy.realmSet$riskWind(realmSource.realmGet$riskWind());
        unmanagedCopy.realmSet$riskPop(realmSource.realmGet$riskPop());
        unmanagedCopy.realmSet$stormDirection(realmSource.realmGet$stormDirection());
        unmanagedCopy.realmSet$stormSpeed(realmSource.realmGet$stormSpeed());
        unmanagedCopy.realmSet$sunrise(realmSource.realmGet$sunrise());
        unmanagedCopy.realmSet$sunset(realmSource.realmGet$sunset());
        unmanagedCopy.realmSet$scoreValue(realmSource.realmGet$scoreValue());
        unmanagedCopy.realmSet$scoreColor(realmSource.realmGet$scoreColor());
        unmanagedCopy.realmSet$mountainId(realmSource.realmGet$mountainId());

        // Deep copy of hourly
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$hourly(null);
        } else {
            RealmList<Hourly> managedhourlyList = realmSource.realmGet$hourly();
            RealmList<Hourly> unmanagedhourlyList = new RealmList<Hourly>();
            unmanagedCopy.realmSet$hourly(unmanagedhourlyList);
            int nextDepth = currentDepth + 1;
            int size = managedhourlyList.size();
            for (int i = 0; i < size; i++) {
                // Items share the cache, so an Hourly reached twice maps to one copy.
                Hourly item = com_torlador_model_domain_hourly_HourlyRealmProxy.createDetachedCopy(managedhourlyList.get(i), nextDepth, maxDepth, cache);
                unmanagedhourlyList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed Forecast with the source's values: every column, id included,
     * goes into a builder, and updateExistingTopLevelObject applies them to the existing row.
     * Returns the same realmObject it was given.
     */
    static Forecast update(Realm realm, ForecastColumnInfo columnInfo, Forecast realmObject, Forecast newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_torlador_model_domain_forecast_ForecastRealmProxyInterface realmObjectTarget = (com_torlador_model_domain_forecast_ForecastRealmProxyInterface) realmObject;
        com_torlador_model_domain_forecast_ForecastRealmProxyInterface realmObjectSource = (com_torlador_model_domain_forecast_ForecastRealmProxyInterface) newObject;
        Table table = realm.getTable(Forecast.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addDate(columnInfo.dateColKey, realmObjectSource.realmGet$date());
        builder.addInteger(columnInfo.tempLowColKey, realmObjectSource.realmGet$tempLow());
        builder.addInteger(columnInfo.tempHighColKey, realmObjectSource.realmGet$tempHigh());
        builder.addInteger(columnInfo.maxPopColKey, realmObjectSource.realmGet$maxPop());
        builder.addString(columnInfo.weatherIconColKey, realmObjectSource.realmGet$weatherIcon());
        builder.addString(columnInfo.weatherTextColKey, realmObjectSource.realmGet$weatherText());
        builder.addInteger(columnInfo.riskSnowColKey, realmObjectSource.realmGet$riskSnow());
        builder.addInteger(columnInfo.riskRainColKey, realmObjectSource.realmGet$riskRain());
        builder.addInteger(columnInfo.riskThunderColKey, realmObjectSource.realmGet$riskThunder());
        builder.addInteger(columnInfo.riskWindColKey, realmObjectSource.realmGet$riskWind());
        builder.addInteger(columnInfo.riskPopColKey, realmObjectSource.realmGet$riskPop());
        builder.addInteger(columnInfo.stormDirectionColKey, realmObjectSource.realmGet$stormDirection());
        builder.addInteger(columnInfo.stormSpeedColKey, realmObjectSource.realmGet$stormSpeed());
        builder.addDate(columnInfo.sunriseColKey, realmObjectSource.realmGet$sunrise());
        builder.addDate(columnInfo.sunsetColKey, realmObjectSource.realmGet$sunset());
        builder.addInteger(columnInfo.scoreValueColKey, realmObjectSource.realmGet$scoreValue());
        builder.addString(columnInfo.scoreColorColKey, realmObjectSource.realmGet$scoreColor());
        builder.addInteger(columnInfo.mountainIdColKey, realmObjectSource.realmGet$mountainId());

        RealmList<Hourly> hourlyList = realmObjectSource.realmGet$hourly();
        // Each hourly item not already cached is copied with update set to true, matching the
        // update chosen for the Forecast itself.
        if (hourlyList != null) {
            RealmList<Hourly> hourlyManagedCopy = new RealmList<Hourly>();
            for (int i = 0; i < hourlyList.size(); i++) {
                Hourly hourlyItem = hourlyList.get(i);
                Hourly cachehourly = (Hourly) cache.get(hourlyItem);
                if (cachehourly != null) {
                    hourlyManagedCopy.add(cachehourly);
                } else {
                    hourlyManagedCopy.add(com_torlador_model_domain_hourly_HourlyRealmProxy.copyOrUpdate(realm, (com_torlador_model_domain_hourly_HourlyRealmProxy.HourlyColumnInfo) realm.getSchema().getColumnInfo(Hourly.class), hourlyItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.hourlyColKey, hourlyManagedCopy);
        } else {
            // A null source list still writes an empty list, clearing the row's existing hourly
            // links.
            builder.addObjectList(columnInfo.hourlyColKey, new RealmList<Hourly>());
        }

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Forecast = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tempLow:");
        stringBuilder.append(realmGet$tempLow());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tempHigh:");
        stringBuilder.append(realmGet$tempHigh());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maxPop:");
        stringBuilder.append(realmGet$maxPop());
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
        stringBuilder.append("{stormDirection:");
        stringBuilder.append(realmGet$stormDirection());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stormSpeed:");
        stringBuilder.append(realmGet$stormSpeed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sunrise:");
        // A missing sunrise or sunset is printed as the text null.
        stringBuilder.append(realmGet$sunrise() != null ? realmGet$sunrise() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sunset:");
        stringBuilder.append(realmGet$sunset() != null ? realmGet$sunset() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scoreValue:");
        stringBuilder.append(realmGet$scoreValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scoreColor:");
        stringBuilder.append(realmGet$scoreColor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mountainId:");
        stringBuilder.append(realmGet$mountainId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hourly:");
        stringBuilder.append("RealmList<Hourly>[").append(realmGet$hourly().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The key's high and low halves are folded by XOR; key 5 gives 5, and a key of 2^32 folds
        // to 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_torlador_model_domain_forecast_ForecastRealmProxy aForecast = (com_torlador_model_domain_forecast_ForecastRealmProxy)o;

        BaseRealm otherRealm = aForecast.proxyState.getRealm$realm();

        BaseRealm realm = proxyState.getRealm$realm();

        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;

        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version must match too, so two frozen snapshots of one row taken at different
        // versions are unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) { return false; }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aForecast.proxyState.getRow$realm().getTable().getName();

        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aForecast.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}

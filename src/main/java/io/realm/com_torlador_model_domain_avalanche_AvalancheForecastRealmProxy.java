/*
 * Stores each AvalancheForecast in a row of the "AvalancheForecast" table of a Realm, with its
 * nineteen properties read and written through column keys instead of Java fields. The table shape
 * is built once by createExpectedObjectSchemaInfo, and AvalancheForecastColumnInfo resolves the
 * matching column keys for a given schema. A proxy is only made while BaseRealm.objectContext
 * holds a realm, a row and column info; realm$injectObjectContext copies these into proxyState,
 * and every accessor then goes through that row. Static methods move data in and out: JSON objects
 * and streams, copy or update of unmanaged objects by the id primary key, bulk insert and
 * insertOrUpdate through native setters, and detached unmanaged copies. Two proxies count as equal
 * when they share realm path, frozen state, version, table and object key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.torlador.model.domain.avalanche.AvalancheForecast;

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
 * Each realmGet$ and realmSet$ override here bypasses the fields of AvalancheForecast and uses the
 * row held in proxyState, so an instance is only usable after realm$injectObjectContext has filled
 * proxyState and columnInfo.
 */
@SuppressWarnings("all")
public class com_torlador_model_domain_avalanche_AvalancheForecastRealmProxy extends AvalancheForecast
    implements RealmObjectProxy, com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface {

    /**
     * Holds the column keys of one Realm schema for the nineteen stored properties, one long per
     * property. Every accessor and static writer indexes the row with these keys, so adding a
     * property needs a field here, a line in the schema constructor and a line in copy(ColumnInfo,
     * ColumnInfo).
     */
    static final class AvalancheForecastColumnInfo extends ColumnInfo {
        /**
         * Key of the primary key column; the lookups in createOrUpdateUsingJsonObject,
         * copyOrUpdate, insert and insertOrUpdate search this column for a matching id.
         */
        long idColKey;
        long regionIdColKey;
        long displayAtColKey;
        long displayAtLocalLabelColKey;
        /**
         * Key of one of the two nullable columns; its accessors test isNull and call setNull
         * instead of rejecting null.
         */
        long displayUntilColKey;
        long displayUntilLocalLabelColKey;
        long summaryColKey;
        long avalancheSummaryColKey;
        long snowPackSummaryColKey;
        long weatherSummaryColKey;
        long forecastUrlColKey;
        /**
         * Key of an INTEGER column that backs an int field, so reads through it are narrowed back
         * to int.
         */
        long dangerLevelColKey;
        long dangerColorColKey;
        long dangerLabelColKey;
        long dangerIconUrlColKey;
        long snapshotLightUrlColKey;
        long snapshotDarkUrlColKey;
        long snapshotShareUrlColKey;
        /**
         * Key of the required boolean column, read with getBoolean and written with setBoolean or
         * nativeSetBoolean.
         */
        long isMostRecentColKey;

        /**
         * Resolves every key by name from the "AvalancheForecast" object schema; the 19 given to
         * super is the property count and matches the nineteen addColumnDetails calls below.
         */
        AvalancheForecastColumnInfo(OsSchemaInfo schemaInfo) {
            super(19);
            // The name looked up here must match the class name given to the Builder in
            // createExpectedObjectSchemaInfo, or no object schema is found for it.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AvalancheForecast");
            // Each property passes the same Java name and stored name, so every column is named
            // after its field.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.regionIdColKey = addColumnDetails("regionId", "regionId", objectSchemaInfo);
            this.displayAtColKey = addColumnDetails("displayAt", "displayAt", objectSchemaInfo);
            this.displayAtLocalLabelColKey = addColumnDetails("displayAtLocalLabel", "displayAtLocalLabel", objectSchemaInfo);
            this.displayUntilColKey = addColumnDetails("displayUntil", "displayUntil", objectSchemaInfo);
            this.displayUntilLocalLabelColKey = addColumnDetails("displayUntilLocalLabel", "displayUntilLocalLabel", objectSchemaInfo);
            this.summaryColKey = addColumnDetails("summary", "summary", objectSchemaInfo);
            this.avalancheSummaryColKey = addColumnDetails("avalancheSummary", "avalancheSummary", objectSchemaInfo);
            this.snowPackSummaryColKey = addColumnDetails("snowPackSummary", "snowPackSummary", objectSchemaInfo);
            this.weatherSummaryColKey = addColumnDetails("weatherSummary", "weatherSummary", objectSchemaInfo);
            this.forecastUrlColKey = addColumnDetails("forecastUrl", "forecastUrl", objectSchemaInfo);
            this.dangerLevelColKey = addColumnDetails("dangerLevel", "dangerLevel", objectSchemaInfo);
            this.dangerColorColKey = addColumnDetails("dangerColor", "dangerColor", objectSchemaInfo);
            this.dangerLabelColKey = addColumnDetails("dangerLabel", "dangerLabel", objectSchemaInfo);
            this.dangerIconUrlColKey = addColumnDetails("dangerIconUrl", "dangerIconUrl", objectSchemaInfo);
            this.snapshotLightUrlColKey = addColumnDetails("snapshotLightUrl", "snapshotLightUrl", objectSchemaInfo);
            this.snapshotDarkUrlColKey = addColumnDetails("snapshotDarkUrl", "snapshotDarkUrl", objectSchemaInfo);
            this.snapshotShareUrlColKey = addColumnDetails("snapshotShareUrl", "snapshotShareUrl", objectSchemaInfo);
            this.isMostRecentColKey = addColumnDetails("isMostRecent", "isMostRecent", objectSchemaInfo);
        }

        /**
         * Copies an existing instance: the base constructor takes the shared state and the
         * mutability flag, then copy(src, this) transfers the nineteen keys declared in this
         * class.
         */
        AvalancheForecastColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AvalancheForecastColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AvalancheForecastColumnInfo src = (AvalancheForecastColumnInfo) rawSrc;
            final AvalancheForecastColumnInfo dst = (AvalancheForecastColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.regionIdColKey = src.regionIdColKey;
            dst.displayAtColKey = src.displayAtColKey;
            dst.displayAtLocalLabelColKey = src.displayAtLocalLabelColKey;
            dst.displayUntilColKey = src.displayUntilColKey;
            dst.displayUntilLocalLabelColKey = src.displayUntilLocalLabelColKey;
            dst.summaryColKey = src.summaryColKey;
            dst.avalancheSummaryColKey = src.avalancheSummaryColKey;
            dst.snowPackSummaryColKey = src.snowPackSummaryColKey;
            dst.weatherSummaryColKey = src.weatherSummaryColKey;
            dst.forecastUrlColKey = src.forecastUrlColKey;
            dst.dangerLevelColKey = src.dangerLevelColKey;
            dst.dangerColorColKey = src.dangerColorColKey;
            dst.dangerLabelColKey = src.dangerLabelColKey;
            dst.dangerIconUrlColKey = src.dangerIconUrlColKey;
            dst.snapshotLightUrlColKey = src.snapshotLightUrlColKey;
            dst.snapshotDarkUrlColKey = src.snapshotDarkUrlColKey;
            dst.snapshotShareUrlColKey = src.snapshotShareUrlColKey;
            dst.isMostRecentColKey = src.isMostRecentColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned as the same instance by
     * getExpectedObjectSchemaInfo; NO_ALIAS is declared above, so it is already set when this
     * initializer runs.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext from the object context, so it always matches the
     * schema the context was filled with.
     */
    private AvalancheForecastColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; afterwards it carries the realm, the row, the
     * accept-default flag and the excluded field names that the setters consult.
     */
    private ProxyState<com.torlador.model.domain.avalanche.AvalancheForecast> proxyState;

    /**
     * The body dereferences proxyState, which only realm$injectObjectContext assigns, so each
     * construction in this class is wrapped by objectContext.set and objectContext.clear. Marking
     * construction finished switches every setter from its under-construction branch to its normal
     * write branch.
     */
    com_torlador_model_domain_avalanche_AvalancheForecastRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Takes realm, row, column info, default flag and excluded fields from
     * BaseRealm.objectContext; the early return makes a second call a no-op, so a proxy never
     * moves to another row once injected.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is filled by newProxyInstance, copyOrUpdate or createOrUpdateUsingJsonObject
        // just before construction and cleared right after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AvalancheForecastColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.torlador.model.domain.avalanche.AvalancheForecast>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Each objectContext.set call in this class passes false for this flag, so setters called
        // while such a proxy is being built return without writing.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$id() {
        // checkIfValid runs before every read and write, so an unusable realm fails here before
        // the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // The column is INTEGER and required, so getLong returns the stored key directly with no
        // null check.
        return (long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(long value) {
        if (proxyState.isUnderConstruction()) {
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public long realmGet$regionId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.regionIdColKey);
    }

    @Override
    public void realmSet$regionId(long value) {
        if (proxyState.isUnderConstruction()) {
            // This early return is what lets a proxy wrapping an existing row be built without
            // writing over its columns.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            final Table table = row.getTable();
            // row.getObjectKey() selects this object's row inside the table the row belongs to.
            table.setLong(columnInfo.regionIdColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // Outside construction the write goes through the Row after the validity check, so the
            // managed object reads the new value at once.
            proxyState.getRow$realm().setLong(columnInfo.regionIdColKey, value);
        }
    }

    @Override
    public java.util.Date realmGet$displayAt() {
        // displayAt is required in the schema, so getDate is called without an isNull check.
        proxyState.getRealm$realm().checkIfValid();
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.displayAtColKey);
    }

    @Override
    public void realmSet$displayAt(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            final Table table = row.getTable();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'displayAt' to null.");
            }
            table.setDate(columnInfo.displayAtColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'displayAt' to null.");
            }
            proxyState.getRow$realm().setDate(columnInfo.displayAtColKey, value);
        }
    }

    @Override
    public String realmGet$displayAtLocalLabel() {
        proxyState.getRealm$realm().checkIfValid();
        // A required string column, so a stored value is always present when it is read.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.displayAtLocalLabelColKey);
    }

    @Override
    public void realmSet$displayAtLocalLabel(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            final Table table = row.getTable();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'displayAtLocalLabel' to null.");
            }
            table.setString(columnInfo.displayAtLocalLabelColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'displayAtLocalLabel' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.displayAtLocalLabelColKey, value);
        }
    }

    @Override
    public java.util.Date realmGet$displayUntil() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.displayUntilColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.displayUntilColKey);
    }

    @Override
    public void realmSet$displayUntil(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            final Table table = row.getTable();
            // Returning after setNull keeps the date write below from running with a null value.
            if (value == null) {
                table.setNull(columnInfo.displayUntilColKey, row.getObjectKey(), true);
                return;
            }
            table.setDate(columnInfo.displayUntilColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.displayUntilColKey);
                return;
            }
            proxyState.getRow$realm().setDate(columnInfo.displayUntilColKey, value);
        }
    }

    @Override
    public String realmGet$displayUntilLocalLabel() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.displayUntilLocalLabelColKey);
    }

    @Override
    public void realmSet$displayUntilLocalLabel(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            final Table table = row.getTable();
            if (value == null) {
                table.setNull(columnInfo.displayUntilLocalLabelColKey, row.getObjectKey(), true);
                return;
            }
            table.setString(columnInfo.displayUntilLocalLabelColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.displayUntilLocalLabelColKey);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.displayUntilLocalLabelColKey, value);
        }
    }

    @Override
    public String realmGet$summary() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.summaryColKey);
    }

    @Override
    public void realmSet$summary(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            final Table table = row.getTable();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'summary' to null.");
            }
            table.setString(columnInfo.summaryColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'summary' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.summaryColKey, value);
        }
    }

    @Override
    public String realmGet$avalancheSummary() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.avalancheSummaryColKey);
    }

    @Override
    public void realmSet$avalancheSummary(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            final Table table = row.getTable();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'avalancheSummary' to null.");
            }
            table.setString(columnInfo.avalancheSummaryColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'avalancheSummary' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.avalancheSummaryColKey, value);
        }
    }

    @Override
    public String realmGet$snowPackSummary() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.snowPackSummaryColKey);
    }

    @Override
    public void realmSet$snowPackSummary(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            final Table table = row.getTable();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'snowPackSummary' to null.");
            }
            table.setString(columnInfo.snowPackSummaryColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'snowPackSummary' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.snowPackSummaryColKey, value);
        }
    }

    @Override
    public String realmGet$weatherSummary() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.weatherSummaryColKey);
    }

    @Override
    public void realmSet$weatherSummary(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            final Table table = row.getTable();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'weatherSummary' to null.");
            }
            table.setString(columnInfo.weatherSummaryColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'weatherSummary' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.weatherSummaryColKey, value);
        }
    }

    @Override
    public String realmGet$forecastUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.forecastUrlColKey);
    }

    @Override
    public void realmSet$forecastUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            final Table table = row.getTable();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'forecastUrl' to null.");
            }
            table.setString(columnInfo.forecastUrlColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'forecastUrl' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.forecastUrlColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$dangerLevel() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long; the cast keeps only its low 32 bits, so a stored 4294967299
        // reads back as 3.
        return (int) proxyState.getRow$realm().getLong(columnInfo.dangerLevelColKey);
    }

    @Override
    public void realmSet$dangerLevel(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            final Table table = row.getTable();
            table.setLong(columnInfo.dangerLevelColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.dangerLevelColKey, value);
        }
    }

    @Override
    public String realmGet$dangerColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dangerColorColKey);
    }

    @Override
    public void realmSet$dangerColor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            final Table table = row.getTable();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dangerColor' to null.");
            }
            table.setString(columnInfo.dangerColorColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dangerColor' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.dangerColorColKey, value);
        }
    }

    @Override
    public String realmGet$dangerLabel() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dangerLabelColKey);
    }

    @Override
    public void realmSet$dangerLabel(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            final Table table = row.getTable();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dangerLabel' to null.");
            }
            table.setString(columnInfo.dangerLabelColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dangerLabel' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.dangerLabelColKey, value);
        }
    }

    @Override
    public String realmGet$dangerIconUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dangerIconUrlColKey);
    }

    @Override
    public void realmSet$dangerIconUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            final Table table = row.getTable();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dangerIconUrl' to null.");
            }
            table.setString(columnInfo.dangerIconUrlColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'dangerIconUrl' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.dangerIconUrlColKey, value);
        }
    }

    @Override
    public String realmGet$snapshotLightUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.snapshotLightUrlColKey);
    }

    @Override
    public void realmSet$snapshotLightUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            final Table table = row.getTable();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'snapshotLightUrl' to null.");
            }
            table.setString(columnInfo.snapshotLightUrlColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'snapshotLightUrl' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.snapshotLightUrlColKey, value);
        }
    }

    @Override
    public String realmGet$snapshotDarkUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.snapshotDarkUrlColKey);
    }

    @Override
    public void realmSet$snapshotDarkUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            final Table table = row.getTable();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'snapshotDarkUrl' to null.");
            }
            table.setString(columnInfo.snapshotDarkUrlColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'snapshotDarkUrl' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.snapshotDarkUrlColKey, value);
        }
    }

    @Override
    public String realmGet$snapshotShareUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.snapshotShareUrlColKey);
    }

    /**
     * Same required-string handling as the light and dark snapshot URLs.
     */
    @Override
    public void realmSet$snapshotShareUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            final Table table = row.getTable();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'snapshotShareUrl' to null.");
            }
            table.setString(columnInfo.snapshotShareUrlColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'snapshotShareUrl' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.snapshotShareUrlColKey, value);
        }
    }

    @Override
    public boolean realmGet$isMostRecent() {
        proxyState.getRealm$realm().checkIfValid();
        // Required boolean column, read with getBoolean and no null check.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isMostRecentColKey);
    }

    @Override
    public void realmSet$isMostRecent(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            final Table table = row.getTable();
            table.setBoolean(columnInfo.isMostRecentColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isMostRecentColKey, value);
        }
    }

    /**
     * Describes the table this class expects: the class name, not embedded, and room for 19
     * persisted and 0 computed properties. For each property the three flags after the type are
     * primary key, indexed and required, in that order.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "AvalancheForecast", false, 19, 0);
        // id is the only property flagged as primary key, and it is required; the import paths
        // search this column by value.
        builder.addPersistedProperty(NO_ALIAS, "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty(NO_ALIAS, "regionId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "displayAt", RealmFieldType.DATE, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "displayAtLocalLabel", RealmFieldType.STRING, false, false, true);
        // displayUntil and displayUntilLocalLabel are the only properties with required false,
        // which is why only their setters accept null.
        builder.addPersistedProperty(NO_ALIAS, "displayUntil", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "displayUntilLocalLabel", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "summary", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "avalancheSummary", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "snowPackSummary", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "weatherSummary", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "forecastUrl", RealmFieldType.STRING, false, false, true);
        // dangerLevel is an int field but uses the INTEGER type, the same type as id and regionId.
        builder.addPersistedProperty(NO_ALIAS, "dangerLevel", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "dangerColor", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "dangerLabel", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "dangerIconUrl", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "snapshotLightUrl", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "snapshotDarkUrl", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "snapshotShareUrl", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "isMostRecent", RealmFieldType.BOOLEAN, false, false, true);
        // Adding a property means a new line here, a raised persisted count in the Builder, and
        // matching key handling in AvalancheForecastColumnInfo.
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, not a fresh one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given schema; each call builds a new instance.
     */
    public static AvalancheForecastColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AvalancheForecastColumnInfo(schemaInfo);
    }

    /**
     * Same name as the schema class name used in createExpectedObjectSchemaInfo and in the column
     * lookup of AvalancheForecastColumnInfo.
     */
    public static String getSimpleClassName() {
        return "AvalancheForecast";
    }

    /**
     * Exposes the stored class name as a constant for code that needs it without a method call.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AvalancheForecast";
    }

    /**
     * Writes one JSON object into the realm. With update true it first looks up a row by "id" and
     * wraps it; otherwise, or when none is found, it creates a row with that id. Each key present
     * in the JSON is then written through the setters, and absent keys leave the row as it is.
     * Example: {"id":7,"dangerLevel":3} with update true and row 7 present changes only
     * dangerLevel.
     */
    @SuppressWarnings("cast")
    public static com.torlador.model.domain.avalanche.AvalancheForecast createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Empty, so the object created below skips no field.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.torlador.model.domain.avalanche.AvalancheForecast obj = null;
        if (update) {
            Table table = realm.getTable(com.torlador.model.domain.avalanche.AvalancheForecast.class);
            AvalancheForecastColumnInfo columnInfo = (AvalancheForecastColumnInfo) realm.getSchema().getColumnInfo(com.torlador.model.domain.avalanche.AvalancheForecast.class);
            long pkColumnKey = columnInfo.idColKey;
            // Stays NO_MATCH when "id" is missing or null, which sends control to the create path
            // below.
            long objKey = Table.NO_MATCH;
            // JSONObject.isNull is true both for a JSON null and for a missing key, so either case
            // skips the lookup.
            if (!json.isNull("id")) {
                objKey = table.findFirstLong(pkColumnKey, json.getLong("id"));
            }
            if (objKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Wraps the found row without accepting defaults, so construction writes
                    // nothing over its values.
                    objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(com.torlador.model.domain.avalanche.AvalancheForecast.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_torlador_model_domain_avalanche_AvalancheForecastRealmProxy();
                } finally {
                    // Clearing in finally keeps this row from leaking into the next proxy built
                    // from the context, even if construction throws.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or the id was not found; a missing "id" key fails here
        // before anything is created.
        if (obj == null) {
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                obj = (io.realm.com_torlador_model_domain_avalanche_AvalancheForecastRealmProxy) realm.createObjectInternal(com.torlador.model.domain.avalanche.AvalancheForecast.class, null, true, excludeFields);
            } else {
                // The third argument true lets setter calls made while the object is constructed
                // be stored as defaults, unlike the update path above.
                obj = (io.realm.com_torlador_model_domain_avalanche_AvalancheForecastRealmProxy) realm.createObjectInternal(com.torlador.model.domain.avalanche.AvalancheForecast.class, json.getLong("id"), true, excludeFields);
            }
        }

        // The setters below run in declaration order; if one throws, the fields written before it
        // stay written.
        final com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface objProxy = (com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface) obj;
        if (json.has("regionId")) {
            // regionId is a primitive long, so a JSON null is refused here rather than in the
            // setter.
            if (json.isNull("regionId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'regionId' to null.");
            } else {
                objProxy.realmSet$regionId((long) json.getLong("regionId"));
            }
        }
        if (json.has("displayAt")) {
            if (json.isNull("displayAt")) {
                // displayAt is required, so this null reaches realmSet$displayAt and throws there.
                objProxy.realmSet$displayAt(null);
            } else {
                // json.get returns the raw value: a String is parsed by JsonUtils.stringToDate,
                // anything else is read as milliseconds since the epoch, so 86400000 gives one day
                // after the epoch.
                Object timestamp = json.get("displayAt");
                if (timestamp instanceof String) {
                    objProxy.realmSet$displayAt(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$displayAt(new Date(json.getLong("displayAt")));
                }
            }
        }
        if (json.has("displayAtLocalLabel")) {
            if (json.isNull("displayAtLocalLabel")) {
                objProxy.realmSet$displayAtLocalLabel(null);
            } else {
                objProxy.realmSet$displayAtLocalLabel((String) json.getString("displayAtLocalLabel"));
            }
        }
        if (json.has("displayUntil")) {
            if (json.isNull("displayUntil")) {
                // displayUntil is nullable, so a JSON null clears the stored date.
                objProxy.realmSet$displayUntil(null);
            } else {
                Object timestamp = json.get("displayUntil");
                if (timestamp instanceof String) {
                    objProxy.realmSet$displayUntil(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$displayUntil(new Date(json.getLong("displayUntil")));
                }
            }
        }
        if (json.has("displayUntilLocalLabel")) {
            if (json.isNull("displayUntilLocalLabel")) {
                // A JSON null clears this nullable label.
                objProxy.realmSet$displayUntilLocalLabel(null);
            } else {
                objProxy.realmSet$displayUntilLocalLabel((String) json.getString("displayUntilLocalLabel"));
            }
        }
        if (json.has("summary")) {
            if (json.isNull("summary")) {
                // Passing null to a required string setter throws IllegalArgumentException naming
                // the field, so JSON null is refused for summary and for each required string
                // below.
                objProxy.realmSet$summary(null);
            } else {
                objProxy.realmSet$summary((String) json.getString("summary"));
            }
        }
        if (json.has("avalancheSummary")) {
            if (json.isNull("avalancheSummary")) {
                objProxy.realmSet$avalancheSummary(null);
            } else {
                objProxy.realmSet$avalancheSummary((String) json.getString("avalancheSummary"));
            }
        }
        if (json.has("snowPackSummary")) {
            if (json.isNull("snowPackSummary")) {
                objProxy.realmSet$snowPackSummary(null);
            } else {
                objProxy.realmSet$snowPackSummary((String) json.getString("snowPackSummary"));
            }
        }
        if (json.has("weatherSummary")) {
            if (json.isNull("weatherSummary")) {
                objProxy.realmSet$weatherSummary(null);
            } else {
                objProxy.realmSet$weatherSummary((String) json.getString("weatherSummary"));
            }
        }
        if (json.has("forecastUrl")) {
            if (json.isNull("forecastUrl")) {
                objProxy.realmSet$forecastUrl(null);
            } else {
                objProxy.realmSet$forecastUrl((String) json.getString("forecastUrl"));
            }
        }
        if (json.has("dangerLevel")) {
            if (json.isNull("dangerLevel")) {
                // dangerLevel is a primitive int, so null is refused here; otherwise getInt reads
                // the value.
                throw new IllegalArgumentException("Trying to set non-nullable field 'dangerLevel' to null.");
            } else {
                objProxy.realmSet$dangerLevel((int) json.getInt("dangerLevel"));
            }
        }
        if (json.has("dangerColor")) {
            if (json.isNull("dangerColor")) {
                objProxy.realmSet$dangerColor(null);
            } else {
                objProxy.realmSet$dangerColor((String) json.getString("dangerColor"));
            }
        }
        if (json.has("dangerLabel")) {
            if (json.isNull("dangerLabel")) {
                objProxy.realmSet$dangerLabel(null);
            } else {
                objProxy.realmSet$dangerLabel((String) json.getString("dangerLabel"));
            }
        }
        if (json.has("dangerIconUrl")) {
            if (json.isNull("dangerIconUrl")) {
                objProxy.realmSet$dangerIconUrl(null);
            } else {
                objProxy.realmSet$dangerIconUrl((String) json.getString("dangerIconUrl"));
            }
        }
        if (json.has("snapshotLightUrl")) {
            if (json.isNull("snapshotLightUrl")) {
                objProxy.realmSet$snapshotLightUrl(null);
            } else {
                objProxy.realmSet$snapshotLightUrl((String) json.getString("snapshotLightUrl"));
            }
        }
        if (json.has("snapshotDarkUrl")) {
            if (json.isNull("snapshotDarkUrl")) {
                objProxy.realmSet$snapshotDarkUrl(null);
            } else {
                objProxy.realmSet$snapshotDarkUrl((String) json.getString("snapshotDarkUrl"));
            }
        }
        if (json.has("snapshotShareUrl")) {
            if (json.isNull("snapshotShareUrl")) {
                objProxy.realmSet$snapshotShareUrl(null);
            } else {
                objProxy.realmSet$snapshotShareUrl((String) json.getString("snapshotShareUrl"));
            }
        }
        if (json.has("isMostRecent")) {
            if (json.isNull("isMostRecent")) {
                // The same null rule holds for the boolean isMostRecent.
                throw new IllegalArgumentException("Trying to set non-nullable field 'isMostRecent' to null.");
            } else {
                objProxy.realmSet$isMostRecent((boolean) json.getBoolean("isMostRecent"));
            }
        }
        // Returns the managed proxy, either the wrapped existing row or the newly created one.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a new unmanaged AvalancheForecast, then hands it to
     * copyToRealmOrUpdate, so a row with the same id is overwritten and otherwise a new row is
     * made. Unlike the JSONObject path, nothing reaches the realm until the whole object has been
     * read, and fields absent from the stream keep the unmanaged object's initial values.
     */
    @SuppressWarnings("cast")
    public static com.torlador.model.domain.avalanche.AvalancheForecast createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set once an "id" key is read and checked after endObject, so the key may appear anywhere
        // in the object.
        boolean jsonHasPrimaryKey = false;
        final com.torlador.model.domain.avalanche.AvalancheForecast obj = new com.torlador.model.domain.avalanche.AvalancheForecast();
        // obj is a plain AvalancheForecast, not this proxy, so none of the row-writing overrides
        // above apply to these setter calls.
        final com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface objProxy = (com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null before throwing, leaving the reader past this
                    // value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // Because obj is not a proxy, setting the key here does not hit the override
                    // that forbids key changes.
                    objProxy.realmSet$id((long) reader.nextLong());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("regionId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'regionId' to null.");
                } else {
                    objProxy.realmSet$regionId((long) reader.nextLong());
                }
            } else if (name.equals("displayAt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$displayAt(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$displayAt(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and parsed by JsonUtils.stringToDate.
                    objProxy.realmSet$displayAt(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("displayAtLocalLabel")) {
                // A string value is stored; a JSON null is consumed first so the reader stays in
                // step, then passed on as null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$displayAtLocalLabel((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$displayAtLocalLabel(null);
                }
            } else if (name.equals("displayUntil")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$displayUntil(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Same number rule as displayAt: negative values are skipped, while an
                    // explicit JSON null clears this nullable field.
                    if (timestamp > -1) {
                        objProxy.realmSet$displayUntil(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$displayUntil(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("displayUntilLocalLabel")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$displayUntilLocalLabel((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$displayUntilLocalLabel(null);
                }
            } else if (name.equals("summary")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$summary((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$summary(null);
                }
            } else if (name.equals("avalancheSummary")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$avalancheSummary((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$avalancheSummary(null);
                }
            } else if (name.equals("snowPackSummary")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$snowPackSummary((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$snowPackSummary(null);
                }
            } else if (name.equals("weatherSummary")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$weatherSummary((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$weatherSummary(null);
                }
            } else if (name.equals("forecastUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$forecastUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$forecastUrl(null);
                }
            } else if (name.equals("dangerLevel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dangerLevel' to null.");
                } else {
                    // JsonReader.nextInt fails for a number that does not fit an int.
                    objProxy.realmSet$dangerLevel((int) reader.nextInt());
                }
            } else if (name.equals("dangerColor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dangerColor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dangerColor(null);
                }
            } else if (name.equals("dangerLabel")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dangerLabel((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dangerLabel(null);
                }
            } else if (name.equals("dangerIconUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dangerIconUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dangerIconUrl(null);
                }
            } else if (name.equals("snapshotLightUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$snapshotLightUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$snapshotLightUrl(null);
                }
            } else if (name.equals("snapshotDarkUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$snapshotDarkUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$snapshotDarkUrl(null);
                }
            } else if (name.equals("snapshotShareUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$snapshotShareUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$snapshotShareUrl(null);
                }
            } else if (name.equals("isMostRecent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isMostRecent' to null.");
                } else {
                    // nextBoolean expects a JSON true or false token.
                    objProxy.realmSet$isMostRecent((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown keys are skipped whole, nested objects or arrays included, so extra
                // fields in the input are tolerated.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace; the id check only runs after the whole object has
        // been read.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The returned object is the managed copy; obj itself stays unmanaged.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row: fills the object context, builds the proxy, which picks the context
     * up through realm$injectObjectContext, then clears it.
     */
    static com_torlador_model_domain_avalanche_AvalancheForecastRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted while wrapping an existing row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.torlador.model.domain.avalanche.AvalancheForecast.class), false, Collections.<String>emptyList());
        io.realm.com_torlador_model_domain_avalanche_AvalancheForecastRealmProxy obj = new io.realm.com_torlador_model_domain_avalanche_AvalancheForecastRealmProxy();
        // Cleared right after construction so the context does not carry this row to the next
        // proxy.
        objectContext.clear();
        return obj;
    }

    /**
     * Brings an object into this realm. One already managed by this same realm file is returned
     * unchanged, and one from a realm on another thread is refused. Otherwise, with update true
     * and a row already holding the same id, that row is overwritten through update; in every
     * other case copy builds a new row.
     */
    public static com.torlador.model.domain.avalanche.AvalancheForecast copyOrUpdate(Realm realm, AvalancheForecastColumnInfo columnInfo, com.torlador.model.domain.avalanche.AvalancheForecast object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip these checks and are copied by value.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // Mixing threads is refused before any path comparison.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object is already stored here; a managed object from a
                // different file is copied like an unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy made for it during this call chain, so a
        // source seen twice gets one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.torlador.model.domain.avalanche.AvalancheForecast) cachedRealmObject;
        }

        com.torlador.model.domain.avalanche.AvalancheForecast realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.torlador.model.domain.avalanche.AvalancheForecast.class);
            long pkColumnKey = columnInfo.idColKey;
            // The id is read from the source, which may be unmanaged or managed by another realm
            // file.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                // No row holds this id, so the copy path below creates one.
                canUpdate = false;
            } else {
                try {
                    // acceptDefaultValue false: wrapping the found row must not let construction
                    // write defaults over it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_torlador_model_domain_avalanche_AvalancheForecastRealmProxy();
                    // Cached before update runs, so the same source maps to this proxy from here
                    // on.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: update true and a row with id 7 present leads to update, which writes every
        // field of the source over row 7; update false leads to copy, which builds a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding every field of newObject. All nineteen values go into one
     * OsObjectBuilder and createNewObject makes the row in one step; the result is wrapped by
     * newProxyInstance and cached under newObject.
     */
    public static com.torlador.model.domain.avalanche.AvalancheForecast copy(Realm realm, AvalancheForecastColumnInfo columnInfo, com.torlador.model.domain.avalanche.AvalancheForecast newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // copy is public, so it checks the cache itself as well.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.torlador.model.domain.avalanche.AvalancheForecast) cachedRealmObject;
        }

        com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface realmObjectSource = (com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface) newObject;

        Table table = realm.getTable(com.torlador.model.domain.avalanche.AvalancheForecast.class);
        // flags are the import flags passed in by the caller and travel with the builder
        // unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // id goes into the builder like any other value and becomes the new row's primary key.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.regionIdColKey, realmObjectSource.realmGet$regionId());
        builder.addDate(columnInfo.displayAtColKey, realmObjectSource.realmGet$displayAt());
        builder.addString(columnInfo.displayAtLocalLabelColKey, realmObjectSource.realmGet$displayAtLocalLabel());
        builder.addDate(columnInfo.displayUntilColKey, realmObjectSource.realmGet$displayUntil());
        builder.addString(columnInfo.displayUntilLocalLabelColKey, realmObjectSource.realmGet$displayUntilLocalLabel());
        builder.addString(columnInfo.summaryColKey, realmObjectSource.realmGet$summary());
        builder.addString(columnInfo.avalancheSummaryColKey, realmObjectSource.realmGet$avalancheSummary());
        builder.addString(columnInfo.snowPackSummaryColKey, realmObjectSource.realmGet$snowPackSummary());
        builder.addString(columnInfo.weatherSummaryColKey, realmObjectSource.realmGet$weatherSummary());
        builder.addString(columnInfo.forecastUrlColKey, realmObjectSource.realmGet$forecastUrl());
        builder.addInteger(columnInfo.dangerLevelColKey, realmObjectSource.realmGet$dangerLevel());
        builder.addString(columnInfo.dangerColorColKey, realmObjectSource.realmGet$dangerColor());
        builder.addString(columnInfo.dangerLabelColKey, realmObjectSource.realmGet$dangerLabel());
        builder.addString(columnInfo.dangerIconUrlColKey, realmObjectSource.realmGet$dangerIconUrl());
        builder.addString(columnInfo.snapshotLightUrlColKey, realmObjectSource.realmGet$snapshotLightUrl());
        builder.addString(columnInfo.snapshotDarkUrlColKey, realmObjectSource.realmGet$snapshotDarkUrl());
        builder.addString(columnInfo.snapshotShareUrlColKey, realmObjectSource.realmGet$snapshotShareUrl());
        builder.addBoolean(columnInfo.isMostRecentColKey, realmObjectSource.realmGet$isMostRecent());
        // createNewObject returns the new row, which newProxyInstance wraps as a managed proxy.
        io.realm.com_torlador_model_domain_avalanche_AvalancheForecastRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Inserts one object by writing straight to the native table, without building a proxy, and
     * returns the new row's object key. An object already managed by this realm file only has its
     * key returned. An id already present in the table throws through
     * throwDuplicatePrimaryKeyException.
     */
    public static long insert(Realm realm, com.torlador.model.domain.avalanche.AvalancheForecast object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            // Same file path means the object is already stored here, so nothing is written.
            if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.torlador.model.domain.avalanche.AvalancheForecast.class);
        // The native table pointer is fetched once and reused by every setter below.
        long tableNativePtr = table.getNativePtr();
        // Column keys come from the realm's own schema, since the object may be unmanaged and have
        // no column info of its own.
        AvalancheForecastColumnInfo columnInfo = (AvalancheForecastColumnInfo) realm.getSchema().getColumnInfo(com.torlador.model.domain.avalanche.AvalancheForecast.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with its primary key already set and returns its object key for the
            // setters below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface) object).realmGet$id());
        } else {
            // Throws, so the writes below only run for a newly created row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the object's row key for the caller before the fields are written.
        cache.put(object, rowIndex);
        // Primitive fields are always written; the final false on each native setter marks the
        // value as not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.regionIdColKey, rowIndex, ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$regionId(), false);
        java.util.Date realmGet$displayAt = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$displayAt();
        // Object fields that are null are skipped, so the column keeps the value the new row was
        // created with.
        if (realmGet$displayAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.displayAtColKey, rowIndex, realmGet$displayAt.getTime(), false);
        }
        String realmGet$displayAtLocalLabel = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$displayAtLocalLabel();
        if (realmGet$displayAtLocalLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayAtLocalLabelColKey, rowIndex, realmGet$displayAtLocalLabel, false);
        }
        java.util.Date realmGet$displayUntil = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$displayUntil();
        if (realmGet$displayUntil != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.displayUntilColKey, rowIndex, realmGet$displayUntil.getTime(), false);
        }
        String realmGet$displayUntilLocalLabel = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$displayUntilLocalLabel();
        if (realmGet$displayUntilLocalLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayUntilLocalLabelColKey, rowIndex, realmGet$displayUntilLocalLabel, false);
        }
        String realmGet$summary = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$summary();
        if (realmGet$summary != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.summaryColKey, rowIndex, realmGet$summary, false);
        }
        String realmGet$avalancheSummary = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$avalancheSummary();
        if (realmGet$avalancheSummary != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avalancheSummaryColKey, rowIndex, realmGet$avalancheSummary, false);
        }
        String realmGet$snowPackSummary = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$snowPackSummary();
        if (realmGet$snowPackSummary != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.snowPackSummaryColKey, rowIndex, realmGet$snowPackSummary, false);
        }
        String realmGet$weatherSummary = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$weatherSummary();
        if (realmGet$weatherSummary != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weatherSummaryColKey, rowIndex, realmGet$weatherSummary, false);
        }
        String realmGet$forecastUrl = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$forecastUrl();
        if (realmGet$forecastUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.forecastUrlColKey, rowIndex, realmGet$forecastUrl, false);
        }
        // dangerLevel widens from int to long for nativeSetLong.
        Table.nativeSetLong(tableNativePtr, columnInfo.dangerLevelColKey, rowIndex, ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$dangerLevel(), false);
        String realmGet$dangerColor = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$dangerColor();
        if (realmGet$dangerColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dangerColorColKey, rowIndex, realmGet$dangerColor, false);
        }
        String realmGet$dangerLabel = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$dangerLabel();
        if (realmGet$dangerLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dangerLabelColKey, rowIndex, realmGet$dangerLabel, false);
        }
        String realmGet$dangerIconUrl = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$dangerIconUrl();
        if (realmGet$dangerIconUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dangerIconUrlColKey, rowIndex, realmGet$dangerIconUrl, false);
        }
        String realmGet$snapshotLightUrl = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$snapshotLightUrl();
        if (realmGet$snapshotLightUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.snapshotLightUrlColKey, rowIndex, realmGet$snapshotLightUrl, false);
        }
        String realmGet$snapshotDarkUrl = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$snapshotDarkUrl();
        if (realmGet$snapshotDarkUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.snapshotDarkUrlColKey, rowIndex, realmGet$snapshotDarkUrl, false);
        }
        String realmGet$snapshotShareUrl = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$snapshotShareUrl();
        if (realmGet$snapshotShareUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.snapshotShareUrlColKey, rowIndex, realmGet$snapshotShareUrl, false);
        }
        // isMostRecent is a primitive and so always written, like regionId and dangerLevel.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMostRecentColKey, rowIndex, ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$isMostRecent(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer and column info are looked up once for all
     * objects. Each object found in cache is skipped, one already managed here is only recorded
     * with its key, and the rest are inserted with the same rules as the single-object insert,
     * duplicate-id exception included.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.torlador.model.domain.avalanche.AvalancheForecast.class);
        long tableNativePtr = table.getNativePtr();
        AvalancheForecastColumnInfo columnInfo = (AvalancheForecastColumnInfo) realm.getSchema().getColumnInfo(com.torlador.model.domain.avalanche.AvalancheForecast.class);
        long pkColumnKey = columnInfo.idColKey;
        com.torlador.model.domain.avalanche.AvalancheForecast object = null;
        while (objects.hasNext()) {
            // Each item is cast to AvalancheForecast, so an item of another model type throws
            // ClassCastException.
            object = (com.torlador.model.domain.avalanche.AvalancheForecast) objects.next();
            // The cache lets the caller or an earlier item of this same iterator mark an object as
            // done, so a repeated object is inserted once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Records the existing key so later cache lookups resolve this object without
                    // a write.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Reset for each object so no row key carries over from the previous item.
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface) object).realmGet$id());
            } else {
                // A duplicate id stops the whole loop; objects inserted before it stay inserted.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.regionIdColKey, rowIndex, ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$regionId(), false);
            java.util.Date realmGet$displayAt = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$displayAt();
            if (realmGet$displayAt != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.displayAtColKey, rowIndex, realmGet$displayAt.getTime(), false);
            }
            String realmGet$displayAtLocalLabel = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$displayAtLocalLabel();
            if (realmGet$displayAtLocalLabel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayAtLocalLabelColKey, rowIndex, realmGet$displayAtLocalLabel, false);
            }
            java.util.Date realmGet$displayUntil = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$displayUntil();
            if (realmGet$displayUntil != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.displayUntilColKey, rowIndex, realmGet$displayUntil.getTime(), false);
            }
            String realmGet$displayUntilLocalLabel = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$displayUntilLocalLabel();
            if (realmGet$displayUntilLocalLabel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayUntilLocalLabelColKey, rowIndex, realmGet$displayUntilLocalLabel, false);
            }
            String realmGet$summary = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$summary();
            if (realmGet$summary != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.summaryColKey, rowIndex, realmGet$summary, false);
            }
            String realmGet$avalancheSummary = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$avalancheSummary();
            if (realmGet$avalancheSummary != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.avalancheSummaryColKey, rowIndex, realmGet$avalancheSummary, false);
            }
            String realmGet$snowPackSummary = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$snowPackSummary();
            if (realmGet$snowPackSummary != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.snowPackSummaryColKey, rowIndex, realmGet$snowPackSummary, false);
            }
            String realmGet$weatherSummary = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$weatherSummary();
            if (realmGet$weatherSummary != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.weatherSummaryColKey, rowIndex, realmGet$weatherSummary, false);
            }
            String realmGet$forecastUrl = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$forecastUrl();
            if (realmGet$forecastUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.forecastUrlColKey, rowIndex, realmGet$forecastUrl, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.dangerLevelColKey, rowIndex, ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$dangerLevel(), false);
            String realmGet$dangerColor = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$dangerColor();
            if (realmGet$dangerColor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dangerColorColKey, rowIndex, realmGet$dangerColor, false);
            }
            String realmGet$dangerLabel = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$dangerLabel();
            if (realmGet$dangerLabel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dangerLabelColKey, rowIndex, realmGet$dangerLabel, false);
            }
            String realmGet$dangerIconUrl = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$dangerIconUrl();
            if (realmGet$dangerIconUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dangerIconUrlColKey, rowIndex, realmGet$dangerIconUrl, false);
            }
            String realmGet$snapshotLightUrl = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$snapshotLightUrl();
            if (realmGet$snapshotLightUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.snapshotLightUrlColKey, rowIndex, realmGet$snapshotLightUrl, false);
            }
            String realmGet$snapshotDarkUrl = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$snapshotDarkUrl();
            if (realmGet$snapshotDarkUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.snapshotDarkUrlColKey, rowIndex, realmGet$snapshotDarkUrl, false);
            }
            String realmGet$snapshotShareUrl = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$snapshotShareUrl();
            if (realmGet$snapshotShareUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.snapshotShareUrlColKey, rowIndex, realmGet$snapshotShareUrl, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isMostRecentColKey, rowIndex, ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$isMostRecent(), false);
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and overwritten instead of
     * refused. Every column is written, null object fields as null, so the row ends up holding
     * exactly the source's values.
     */
    public static long insertOrUpdate(Realm realm, com.torlador.model.domain.avalanche.AvalancheForecast object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.torlador.model.domain.avalanche.AvalancheForecast.class);
        long tableNativePtr = table.getNativePtr();
        AvalancheForecastColumnInfo columnInfo = (AvalancheForecastColumnInfo) realm.getSchema().getColumnInfo(com.torlador.model.domain.avalanche.AvalancheForecast.class);
        long pkColumnKey = columnInfo.idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface) object).realmGet$id());
        }
        // No duplicate check: a found row is kept and its fields are overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface) object).realmGet$id());
        }
        cache.put(object, rowIndex);
        // regionId is a primitive, so it is written with no null branch.
        Table.nativeSetLong(tableNativePtr, columnInfo.regionIdColKey, rowIndex, ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$regionId(), false);
        java.util.Date realmGet$displayAt = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$displayAt();
        if (realmGet$displayAt != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.displayAtColKey, rowIndex, realmGet$displayAt.getTime(), false);
        } else {
            // Writes null explicitly so an old value in a reused row does not survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.displayAtColKey, rowIndex, false);
        }
        String realmGet$displayAtLocalLabel = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$displayAtLocalLabel();
        if (realmGet$displayAtLocalLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayAtLocalLabelColKey, rowIndex, realmGet$displayAtLocalLabel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayAtLocalLabelColKey, rowIndex, false);
        }
        java.util.Date realmGet$displayUntil = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$displayUntil();
        if (realmGet$displayUntil != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.displayUntilColKey, rowIndex, realmGet$displayUntil.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayUntilColKey, rowIndex, false);
        }
        String realmGet$displayUntilLocalLabel = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$displayUntilLocalLabel();
        if (realmGet$displayUntilLocalLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayUntilLocalLabelColKey, rowIndex, realmGet$displayUntilLocalLabel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayUntilLocalLabelColKey, rowIndex, false);
        }
        String realmGet$summary = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$summary();
        if (realmGet$summary != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.summaryColKey, rowIndex, realmGet$summary, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.summaryColKey, rowIndex, false);
        }
        String realmGet$avalancheSummary = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$avalancheSummary();
        if (realmGet$avalancheSummary != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avalancheSummaryColKey, rowIndex, realmGet$avalancheSummary, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avalancheSummaryColKey, rowIndex, false);
        }
        String realmGet$snowPackSummary = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$snowPackSummary();
        if (realmGet$snowPackSummary != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.snowPackSummaryColKey, rowIndex, realmGet$snowPackSummary, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.snowPackSummaryColKey, rowIndex, false);
        }
        String realmGet$weatherSummary = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$weatherSummary();
        if (realmGet$weatherSummary != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weatherSummaryColKey, rowIndex, realmGet$weatherSummary, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.weatherSummaryColKey, rowIndex, false);
        }
        String realmGet$forecastUrl = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$forecastUrl();
        if (realmGet$forecastUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.forecastUrlColKey, rowIndex, realmGet$forecastUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.forecastUrlColKey, rowIndex, false);
        }
        // dangerLevel is written unconditionally, widened from int to long.
        Table.nativeSetLong(tableNativePtr, columnInfo.dangerLevelColKey, rowIndex, ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$dangerLevel(), false);
        String realmGet$dangerColor = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$dangerColor();
        if (realmGet$dangerColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dangerColorColKey, rowIndex, realmGet$dangerColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dangerColorColKey, rowIndex, false);
        }
        String realmGet$dangerLabel = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$dangerLabel();
        if (realmGet$dangerLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dangerLabelColKey, rowIndex, realmGet$dangerLabel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dangerLabelColKey, rowIndex, false);
        }
        String realmGet$dangerIconUrl = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$dangerIconUrl();
        if (realmGet$dangerIconUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dangerIconUrlColKey, rowIndex, realmGet$dangerIconUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dangerIconUrlColKey, rowIndex, false);
        }
        String realmGet$snapshotLightUrl = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$snapshotLightUrl();
        if (realmGet$snapshotLightUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.snapshotLightUrlColKey, rowIndex, realmGet$snapshotLightUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.snapshotLightUrlColKey, rowIndex, false);
        }
        String realmGet$snapshotDarkUrl = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$snapshotDarkUrl();
        if (realmGet$snapshotDarkUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.snapshotDarkUrlColKey, rowIndex, realmGet$snapshotDarkUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.snapshotDarkUrlColKey, rowIndex, false);
        }
        String realmGet$snapshotShareUrl = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$snapshotShareUrl();
        if (realmGet$snapshotShareUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.snapshotShareUrlColKey, rowIndex, realmGet$snapshotShareUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.snapshotShareUrlColKey, rowIndex, false);
        }
        // The boolean is always written, replacing any earlier value in a reused row.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMostRecentColKey, rowIndex, ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$isMostRecent(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with one table and column info lookup for the whole batch; each
     * object is skipped if cached, recorded if already managed here, and otherwise written over
     * the row of its id or into a new row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.torlador.model.domain.avalanche.AvalancheForecast.class);
        long tableNativePtr = table.getNativePtr();
        AvalancheForecastColumnInfo columnInfo = (AvalancheForecastColumnInfo) realm.getSchema().getColumnInfo(com.torlador.model.domain.avalanche.AvalancheForecast.class);
        long pkColumnKey = columnInfo.idColKey;
        com.torlador.model.domain.avalanche.AvalancheForecast object = null;
        while (objects.hasNext()) {
            object = (com.torlador.model.domain.avalanche.AvalancheForecast) objects.next();
            // Objects already in the cache, from the caller or from earlier in this iterator, are
            // not written again.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                // Creates a row only when the id is not in the table yet.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface) object).realmGet$id());
            }
            // Cached before the field writes, mapping the object to the row it now fills.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.regionIdColKey, rowIndex, ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$regionId(), false);
            java.util.Date realmGet$displayAt = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$displayAt();
            if (realmGet$displayAt != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.displayAtColKey, rowIndex, realmGet$displayAt.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.displayAtColKey, rowIndex, false);
            }
            String realmGet$displayAtLocalLabel = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$displayAtLocalLabel();
            if (realmGet$displayAtLocalLabel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayAtLocalLabelColKey, rowIndex, realmGet$displayAtLocalLabel, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.displayAtLocalLabelColKey, rowIndex, false);
            }
            java.util.Date realmGet$displayUntil = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$displayUntil();
            if (realmGet$displayUntil != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.displayUntilColKey, rowIndex, realmGet$displayUntil.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.displayUntilColKey, rowIndex, false);
            }
            String realmGet$displayUntilLocalLabel = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$displayUntilLocalLabel();
            if (realmGet$displayUntilLocalLabel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.displayUntilLocalLabelColKey, rowIndex, realmGet$displayUntilLocalLabel, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.displayUntilLocalLabelColKey, rowIndex, false);
            }
            String realmGet$summary = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$summary();
            if (realmGet$summary != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.summaryColKey, rowIndex, realmGet$summary, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.summaryColKey, rowIndex, false);
            }
            String realmGet$avalancheSummary = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$avalancheSummary();
            if (realmGet$avalancheSummary != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.avalancheSummaryColKey, rowIndex, realmGet$avalancheSummary, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.avalancheSummaryColKey, rowIndex, false);
            }
            String realmGet$snowPackSummary = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$snowPackSummary();
            if (realmGet$snowPackSummary != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.snowPackSummaryColKey, rowIndex, realmGet$snowPackSummary, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.snowPackSummaryColKey, rowIndex, false);
            }
            String realmGet$weatherSummary = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$weatherSummary();
            if (realmGet$weatherSummary != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.weatherSummaryColKey, rowIndex, realmGet$weatherSummary, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.weatherSummaryColKey, rowIndex, false);
            }
            String realmGet$forecastUrl = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$forecastUrl();
            if (realmGet$forecastUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.forecastUrlColKey, rowIndex, realmGet$forecastUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.forecastUrlColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.dangerLevelColKey, rowIndex, ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$dangerLevel(), false);
            String realmGet$dangerColor = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$dangerColor();
            if (realmGet$dangerColor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dangerColorColKey, rowIndex, realmGet$dangerColor, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dangerColorColKey, rowIndex, false);
            }
            String realmGet$dangerLabel = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$dangerLabel();
            if (realmGet$dangerLabel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dangerLabelColKey, rowIndex, realmGet$dangerLabel, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dangerLabelColKey, rowIndex, false);
            }
            String realmGet$dangerIconUrl = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$dangerIconUrl();
            if (realmGet$dangerIconUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.dangerIconUrlColKey, rowIndex, realmGet$dangerIconUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dangerIconUrlColKey, rowIndex, false);
            }
            String realmGet$snapshotLightUrl = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$snapshotLightUrl();
            if (realmGet$snapshotLightUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.snapshotLightUrlColKey, rowIndex, realmGet$snapshotLightUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.snapshotLightUrlColKey, rowIndex, false);
            }
            String realmGet$snapshotDarkUrl = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$snapshotDarkUrl();
            if (realmGet$snapshotDarkUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.snapshotDarkUrlColKey, rowIndex, realmGet$snapshotDarkUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.snapshotDarkUrlColKey, rowIndex, false);
            }
            String realmGet$snapshotShareUrl = ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$snapshotShareUrl();
            if (realmGet$snapshotShareUrl != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.snapshotShareUrlColKey, rowIndex, realmGet$snapshotShareUrl, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.snapshotShareUrlColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isMostRecentColKey, rowIndex, ((com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface)object).realmGet$isMostRecent(), false);
        }
    }

    /**
     * Makes an unmanaged copy of a managed object, returning null for a null input or when
     * currentDepth is past maxDepth. The cache keeps, per source, the copy and the smallest depth
     * it was filled at: a source met again at the same or a greater depth returns the stored copy,
     * and one met at a smaller depth refills that same copy and lowers minDepth. Example: first
     * reached at depth 2, later at depth 1, it is refilled and minDepth becomes 1.
     */
    public static com.torlador.model.domain.avalanche.AvalancheForecast createDetachedCopy(com.torlador.model.domain.avalanche.AvalancheForecast realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.torlador.model.domain.avalanche.AvalancheForecast unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.torlador.model.domain.avalanche.AvalancheForecast();
            // Cached before the fields are filled, with the current depth as its minimum.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already filled at this depth or a shallower one, so the copy is reused as is.
                return (com.torlador.model.domain.avalanche.AvalancheForecast) cachedObject.object;
            }
            unmanagedObject = (com.torlador.model.domain.avalanche.AvalancheForecast) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface unmanagedCopy = (com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface) unmanagedObject;
        com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface realmSource = (com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
        // unmanagedObject is a plain AvalancheForecast, so realmSet$id here is not the override
        // that forbids key changes.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$regionId(realmSource.realmGet$regionId());
        // Each getter on the managed source checks that its realm is still usable, so an unusable
        // realm fails partway through the copy.
        unmanagedCopy.realmSet$displayAt(realmSource.realmGet$displayAt());
        unmanagedCopy.realmSet$displayAtLocalLabel(realmSource.realmGet$displayAtLocalLabel());
        unmanagedCopy.realmSet$displayUntil(realmSource.realmGet$displayUntil());
        unmanagedCopy.realmSet$displayUntilLocalLabel(realmSource.realmGet$displayUntilLocalLabel());
        unmanagedCopy.realmSet$summary(realmSource.realmGet$summary());
        unmanagedCopy.realmSet$avalancheSummary(realmSource.realmGet$avalancheSummary());
        unmanagedCopy.realmSet$snowPackSummary(realmSource.realmGet$snowPackSummary());
        unmanagedCopy.realmSet$weatherSummary(realmSource.realmGet$weatherSummary());
        unmanagedCopy.realmSet$forecastUrl(realmSource.realmGet$forecastUrl());
        unmanagedCopy.realmSet$dangerLevel(realmSource.realmGet$dangerLevel());
        unmanagedCopy.realmSet$dangerColor(realmSource.realmGet$dangerColor());
        unmanagedCopy.realmSet$dangerLabel(realmSource.realmGet$dangerLabel());
        unmanagedCopy.realmSet$dangerIconUrl(realmSource.realmGet$dangerIconUrl());
        unmanagedCopy.realmSet$snapshotLightUrl(realmSource.realmGet$snapshotLightUrl());
        unmanagedCopy.realmSet$snapshotDarkUrl(realmSource.realmGet$snapshotDarkUrl());
        unmanagedCopy.realmSet$snapshotShareUrl(realmSource.realmGet$snapshotShareUrl());
        unmanagedCopy.realmSet$isMostRecent(realmSource.realmGet$isMostRecent());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject. The values, id
     * included, are gathered into one OsObjectBuilder, which carries the import flags, and
     * updateExistingTopLevelObject writes them in one step; realmObject is returned and then reads
     * the new values.
     */
    static com.torlador.model.domain.avalanche.AvalancheForecast update(Realm realm, AvalancheForecastColumnInfo columnInfo, com.torlador.model.domain.avalanche.AvalancheForecast realmObject, com.torlador.model.domain.avalanche.AvalancheForecast newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface realmObjectTarget = (com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface) realmObject;
        com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface realmObjectSource = (com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface) newObject;
        Table table = realm.getTable(com.torlador.model.domain.avalanche.AvalancheForecast.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // id is added along with the other fields, so the builder carries the full object.
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo.regionIdColKey, realmObjectSource.realmGet$regionId());
        builder.addDate(columnInfo.displayAtColKey, realmObjectSource.realmGet$displayAt());
        builder.addString(columnInfo.displayAtLocalLabelColKey, realmObjectSource.realmGet$displayAtLocalLabel());
        builder.addDate(columnInfo.displayUntilColKey, realmObjectSource.realmGet$displayUntil());
        builder.addString(columnInfo.displayUntilLocalLabelColKey, realmObjectSource.realmGet$displayUntilLocalLabel());
        builder.addString(columnInfo.summaryColKey, realmObjectSource.realmGet$summary());
        builder.addString(columnInfo.avalancheSummaryColKey, realmObjectSource.realmGet$avalancheSummary());
        builder.addString(columnInfo.snowPackSummaryColKey, realmObjectSource.realmGet$snowPackSummary());
        builder.addString(columnInfo.weatherSummaryColKey, realmObjectSource.realmGet$weatherSummary());
        builder.addString(columnInfo.forecastUrlColKey, realmObjectSource.realmGet$forecastUrl());
        builder.addInteger(columnInfo.dangerLevelColKey, realmObjectSource.realmGet$dangerLevel());
        builder.addString(columnInfo.dangerColorColKey, realmObjectSource.realmGet$dangerColor());
        builder.addString(columnInfo.dangerLabelColKey, realmObjectSource.realmGet$dangerLabel());
        builder.addString(columnInfo.dangerIconUrlColKey, realmObjectSource.realmGet$dangerIconUrl());
        builder.addString(columnInfo.snapshotLightUrlColKey, realmObjectSource.realmGet$snapshotLightUrl());
        builder.addString(columnInfo.snapshotDarkUrlColKey, realmObjectSource.realmGet$snapshotDarkUrl());
        builder.addString(columnInfo.snapshotShareUrlColKey, realmObjectSource.realmGet$snapshotShareUrl());
        builder.addBoolean(columnInfo.isMostRecentColKey, realmObjectSource.realmGet$isMostRecent());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Lists every field in declaration order, as in AvalancheForecast =
     * proxy[{id:7},{regionId:3},...,{isMostRecent:true}]; an object that is no longer valid prints
     * "Invalid object" instead of reading columns.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AvalancheForecast = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{regionId:");
        stringBuilder.append(realmGet$regionId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayAt:");
        stringBuilder.append(realmGet$displayAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayAtLocalLabel:");
        stringBuilder.append(realmGet$displayAtLocalLabel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayUntil:");
        // The two nullable fields print the word null when empty; every other field is required
        // and always has a value.
        stringBuilder.append(realmGet$displayUntil() != null ? realmGet$displayUntil() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayUntilLocalLabel:");
        stringBuilder.append(realmGet$displayUntilLocalLabel() != null ? realmGet$displayUntilLocalLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{summary:");
        stringBuilder.append(realmGet$summary());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avalancheSummary:");
        stringBuilder.append(realmGet$avalancheSummary());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{snowPackSummary:");
        stringBuilder.append(realmGet$snowPackSummary());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{weatherSummary:");
        stringBuilder.append(realmGet$weatherSummary());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{forecastUrl:");
        stringBuilder.append(realmGet$forecastUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dangerLevel:");
        stringBuilder.append(realmGet$dangerLevel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dangerColor:");
        stringBuilder.append(realmGet$dangerColor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dangerLabel:");
        stringBuilder.append(realmGet$dangerLabel());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dangerIconUrl:");
        stringBuilder.append(realmGet$dangerIconUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{snapshotLightUrl:");
        stringBuilder.append(realmGet$snapshotLightUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{snapshotDarkUrl:");
        stringBuilder.append(realmGet$snapshotDarkUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{snapshotShareUrl:");
        stringBuilder.append(realmGet$snapshotShareUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isMostRecent:");
        stringBuilder.append(realmGet$isMostRecent());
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
        // A null path or table name counts as 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an unmanaged AvalancheForecast never equals a proxy, even
        // with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_torlador_model_domain_avalanche_AvalancheForecastRealmProxy aAvalancheForecast = (com_torlador_model_domain_avalanche_AvalancheForecastRealmProxy)o;

        BaseRealm otherRealm = aAvalancheForecast.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Null-safe path comparison: two null paths match, one null and one set do not.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version ids separates proxies of one row read at different versions of the
        // realm.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAvalancheForecast.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        // Field values are never compared; equality rests on the row alone.
        if (proxyState.getRow$realm().getObjectKey() != aAvalancheForecast.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}

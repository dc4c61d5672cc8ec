/*
 * Backs the TrailQuality model with a row in a Realm table that holds two single-object links, one
 * required string and one list of links. newProxyInstance fills a thread-local context before
 * construction, and realm$injectObjectContext reads it to wire an instance to its Realm and row.
 * Every getter and setter then goes through the resulting ProxyState and the column keys held in
 * TrailQualityColumnInfo. The static methods write data into the table from JSON objects, JSON
 * streams or unmanaged objects, recursing into the proxy classes of the linked types with one
 * identity cache per operation so that an object reached twice is written once. createDetachedCopy
 * goes the other way and builds an unmanaged graph bounded by a depth limit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.torlador.model.domain.trail.TrailCondition;
import com.torlador.model.domain.trail.TrailPrecipitation;
import com.torlador.model.domain.trail.TrailPrecipitationHistory;
import com.torlador.model.domain.trail.TrailQuality;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_torlador_model_domain_trail_TrailQualityRealmProxy extends TrailQuality
    implements
        RealmObjectProxy,
        com_torlador_model_domain_trail_TrailQualityRealmProxyInterface {

    /**
     * Holds the column key of each of the four TrailQuality properties, looked up by name in the
     * Realm's schema, so accessors address columns by key instead of by name on every call.
     */
    static final class TrailQualityColumnInfo extends ColumnInfo {
        long conditionsColKey;
        long lastPrecipitationColKey;
        long precipTextColKey;
        long historyColKey;

        TrailQualityColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity given here matches the four addColumnDetails calls below; a new
            // property needs a higher count here, a new key field, and that field filled in this
            // constructor and in copy.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TrailQuality");
            this.conditionsColKey = addColumnDetails("conditions", "conditions", objectSchemaInfo);
            this.lastPrecipitationColKey = addColumnDetails("lastPrecipitation", "lastPrecipitation", objectSchemaInfo);
            this.precipTextColKey = addColumnDetails("precipText", "precipText", objectSchemaInfo);
            this.historyColKey = addColumnDetails("history", "history", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean); the base constructor takes over the column details and the
         * mutability, and copy(src, this) then fills the four key fields declared in this
         * subclass.
         */
        TrailQualityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new column info holding the same four keys, with the requested mutability.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TrailQualityColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be TrailQualityColumnInfo instances, or the casts throw
         * ClassCastException. Any key field left out of this list would keep its default of zero
         * in every copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TrailQualityColumnInfo src = (TrailQualityColumnInfo) rawSrc;
            final TrailQualityColumnInfo dst = (TrailQualityColumnInfo) rawDst;
            dst.conditionsColKey = src.conditionsColKey;
            dst.lastPrecipitationColKey = src.lastPrecipitationColKey;
            dst.precipTextColKey = src.precipTextColKey;
            dst.historyColKey = src.historyColKey;
        }
    }

    private static final String NO_ALIAS = "";

    @SuppressWarnings("FieldCanBeLocal")
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Describes the schema this class expects for "TrailQuality": not embedded, four persisted
     * properties and no computed ones, so the count must agree with the number of add calls. Each
     * link property names its target class, which ties this table to the three linked tables.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "TrailQuality", false, 4, 0);
        builder.addPersistedLinkProperty("", "conditions", RealmFieldType.OBJECT, "TrailCondition");
        builder.addPersistedLinkProperty("", "lastPrecipitation", RealmFieldType.OBJECT, "TrailPrecipitation");
        // The three booleans mark precipText as not a primary key, not indexed and required, which
        // is why both branches of realmSet$precipText reject null.
        builder.addPersistedProperty("", "precipText", RealmFieldType.STRING, false, false, true);
        builder.addPersistedLinkProperty("", "history", RealmFieldType.LIST, "TrailPrecipitationHistory");
        return builder.build();
    }

    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext runs; historyRealmList
     * caches the list wrapper built on the first realmGet$history call.
     */
    private TrailQualityColumnInfo columnInfo;
    private ProxyState<TrailQuality> proxyState;
    private RealmList<TrailPrecipitationHistory> historyRealmList;

    /**
     * proxyState must already be set by realm$injectObjectContext when this body runs, or this
     * line throws NullPointerException; newProxyInstance fills the thread-local context that
     * injection copies from. Until this call the proxy counts as under construction, so setters
     * called before it take their construction branch.
     */
    com_torlador_model_domain_trail_TrailQualityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded-field list out of the
     * thread-local context. The early return makes any second call a no-op, so the binding set by
     * the first call is never replaced.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TrailQualityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TrailQuality>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid throws if the Realm can no longer be used from here. An empty link returns
     * null; otherwise the Realm builds an object for the linked TrailCondition row from its object
     * key, with no excluded fields. Nothing is cached here, unlike the history list, so each call
     * asks the Realm again.
     */
    @SuppressWarnings("cast")
    @Override
    public TrailCondition realmGet$conditions() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.conditionsColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(TrailCondition.class, proxyState.getRow$realm().getLink(columnInfo.conditionsColKey), false, Collections.<String>emptyList());
    }

    /**
     * There are two paths. While the proxy is still under construction, the call is ignored when
     * default values are refused or when "conditions" is excluded, as the JSON import does for
     * keys it sets itself. An unmanaged value is first copied into the Realm so that a row key
     * exists to link to, and the link is written as a default value. After construction the value
     * must be null or a valid managed object, and the Realm is checked before the link is replaced
     * or cleared.
     */
    @Override
    public void realmSet$conditions(com.torlador.model.domain.trail.TrailCondition value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("conditions")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.conditionsColKey);
            } else {
                this.proxyState.checkValidObject(value);
                // The final true marks this write as a default value, matching the
                // construction-time path it sits in.
                row.getTable().setLink(columnInfo.conditionsColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.conditionsColKey);
            } else {
                // This branch makes no copy, so an unmanaged value is refused by checkValidObject
                // instead of being inserted; only the target's object key is stored.
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.conditionsColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Same lookup as realmGet$conditions, applied to the lastPrecipitation link; an empty link
     * returns null.
     */
    @SuppressWarnings("cast")
    @Override
    public TrailPrecipitation realmGet$lastPrecipitation() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.lastPrecipitationColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(TrailPrecipitation.class, proxyState.getRow$realm().getLink(columnInfo.lastPrecipitationColKey), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$conditions for lastPrecipitation. During construction it honours the
     * default-value flag and the excluded-field list and copies an unmanaged value into the Realm
     * first; after construction it accepts only null or a valid managed object.
     */
    @Override
    public void realmSet$lastPrecipitation(com.torlador.model.domain.trail.TrailPrecipitation value) {
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("lastPrecipitation")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.lastPrecipitationColKey);
            } else {
                this.proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.lastPrecipitationColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.lastPrecipitationColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.lastPrecipitationColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Reads the required string column after the same validity check as the other getters; the
     * cast only restates the return type of getString.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$precipText() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.precipTextColKey);
    }

    /**
     * Unlike the link setters, this one makes no excluded-field check, because the JSON object
     * import never adds precipText to that list. Null is refused in both branches with
     * IllegalArgumentException, matching the required flag in the expected schema. The null check
     * comes after the default-value test, so a null passed during construction with defaults
     * refused is ignored without an error.
     */
    @Override
    public void realmSet$precipText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'precipText' to null.");
            }
            row.getTable().setString(columnInfo.precipTextColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'precipText' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.precipTextColKey, value);
        }
    }

    /**
     * The first call wraps the row's OsList in a RealmList and keeps it in historyRealmList. Later
     * calls return that same wrapper, which reads through to the stored list, so it stays current
     * after writes made through realmSet$history.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<TrailPrecipitationHistory> realmGet$history() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (historyRealmList != null) {
            return historyRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.historyColKey);
            historyRealmList = new RealmList<TrailPrecipitationHistory>(TrailPrecipitationHistory.class, osList, proxyState.getRealm$realm());
            return historyRealmList;
        }
    }

    /**
     * Replaces the stored list with the given elements. During construction it first returns if
     * defaults are refused or "history" is excluded. It then swaps an unmanaged list for a new one
     * in which each unmanaged element is copied into the Realm, while null or managed elements are
     * kept as they are. Both phases then fall through to the same write below.
     */
    @Override
    public void realmSet$history(RealmList<TrailPrecipitationHistory> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("history")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<TrailPrecipitationHistory> original = value;
                value = new RealmList<TrailPrecipitationHistory>();
                for (TrailPrecipitationHistory item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.historyColKey);

        // When the sizes match, each slot is overwritten in place; otherwise the stored list is
        // emptied and refilled. Example: with a stored list [a, b, c], the value [d, e, f] gives
        // three setRow calls, while [d, e] gives removeAll and then two addRow calls. A null value
        // leaves the stored list empty.
        boolean valid = value != null && value.size() == osList.size();
        if (valid) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Each element must be a valid managed object of this Realm, since only its object
                // key goes into the list.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns the schema built once, when the class loads, by createExpectedObjectSchemaInfo.
     */
    @SuppressWarnings("cast")
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the four column keys against the given schema's "TrailQuality" class.
     */
    public static TrailQualityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TrailQualityColumnInfo(schemaInfo);
    }

    /**
     * Creates a managed TrailQuality and sets only the keys present in json; absent keys keep what
     * the object was created with. Each link key that is present goes on the excluded list first,
     * so creation does not write a default that would be overwritten at once. Nested objects go
     * through the matching proxy's JSON import with the same update flag. A null precipText ends
     * in IllegalArgumentException from its setter.
     */
    @SuppressWarnings("cast")
    public static TrailQuality createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Sized for the three link fields, the only ones ever added. precipText is never excluded
        // because its setter does not consult this list.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("conditions")) {
            excludeFields.add("conditions");
        }
        if (json.has("lastPrecipitation")) {
            excludeFields.add("lastPrecipitation");
        }
        if (json.has("history")) {
            excludeFields.add("history");
        }
        // The true argument accepts default values during construction, so fields that are not on
        // excludeFields receive them.
        TrailQuality obj = realm.createObjectInternal(TrailQuality.class, true, excludeFields);

        final com_torlador_model_domain_trail_TrailQualityRealmProxyInterface objProxy = (com_torlador_model_domain_trail_TrailQualityRealmProxyInterface) obj;
        if (json.has("conditions")) {
            if (json.isNull("conditions")) {
                objProxy.realmSet$conditions(null);
            } else {
                // The nested object is created by the TrailCondition proxy's own JSON import, with
                // the same update flag, before it is linked here.
                com.torlador.model.domain.trail.TrailCondition conditionsObj = com_torlador_model_domain_trail_TrailConditionRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("conditions"), update);
                objProxy.realmSet$conditions(conditionsObj);
            }
        }
        if (json.has("lastPrecipitation")) {
            if (json.isNull("lastPrecipitation")) {
                objProxy.realmSet$lastPrecipitation(null);
            } else {
                com.torlador.model.domain.trail.TrailPrecipitation lastPrecipitationObj = com_torlador_model_domain_trail_TrailPrecipitationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("lastPrecipitation"), update);
                objProxy.realmSet$lastPrecipitation(lastPrecipitationObj);
            }
        }
        if (json.has("precipText")) {
            if (json.isNull("precipText")) {
                objProxy.realmSet$precipText(null);
            } else {
                objProxy.realmSet$precipText((String) json.getString("precipText"));
            }
        }
        // Example: {"history": [{...}, {...}]} empties the list, then imports two entries and
        // appends them in array order. {"history": null} goes through realmSet$history(null),
        // which also leaves the list empty.
        if (json.has("history")) {
            if (json.isNull("history")) {
                objProxy.realmSet$history(null);
            } else {
                objProxy.realmGet$history().clear();
                JSONArray array = json.getJSONArray("history");
                for (int i = 0; i < array.length(); i++) {
                    com.torlador.model.domain.trail.TrailPrecipitationHistory item = com_torlador_model_domain_trail_TrailPrecipitationHistoryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$history().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the reader into a new unmanaged TrailQuality, then copies the
     * object into the Realm with one copyToRealm call at the end. Nested objects are parsed from
     * the same reader by the linked proxies' own stream methods, and unknown names are skipped. A
     * name that appears twice overwrites its earlier value.
     */
    @SuppressWarnings("cast")
    public static TrailQuality createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final TrailQuality obj = new TrailQuality();
        final com_torlador_model_domain_trail_TrailQualityRealmProxyInterface objProxy = (com_torlador_model_domain_trail_TrailQualityRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("conditions")) {
                // A JSON null has to be consumed with skipValue; otherwise the reader stays on
                // that token and the next nextName call fails.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$conditions(null);
                } else {
                    com.torlador.model.domain.trail.TrailCondition conditionsObj = com_torlador_model_domain_trail_TrailConditionRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$conditions(conditionsObj);
                }
            } else if (name.equals("lastPrecipitation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lastPrecipitation(null);
                } else {
                    com.torlador.model.domain.trail.TrailPrecipitation lastPrecipitationObj = com_torlador_model_domain_trail_TrailPrecipitationRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$lastPrecipitation(lastPrecipitationObj);
                }
            } else if (name.equals("precipText")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$precipText((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$precipText(null);
                }
            } else if (name.equals("history")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$history(null);
                } else {
                    // A fresh unmanaged list is installed first, so the items read below are
                    // appended to it through the getter, and any list set by an earlier "history"
                    // key is replaced.
                    objProxy.realmSet$history(new RealmList<com.torlador.model.domain.trail.TrailPrecipitationHistory>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.torlador.model.domain.trail.TrailPrecipitationHistory item = com_torlador_model_domain_trail_TrailPrecipitationHistoryRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$history().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The unmanaged graph built above reaches the Realm only here, and the managed copy is
        // what the caller gets back.
        return realm.copyToRealm(obj);
    }

    /**
     * The thread-local context carries the Realm, row and column info to realm$injectObjectContext
     * during the constructor call. Default values are refused, so setters called during
     * construction return without touching the row's stored fields. Clearing the context
     * afterwards keeps a later construction on this thread from picking up this row.
     */
    static com_torlador_model_domain_trail_TrailQualityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(TrailQuality.class), false, Collections.<String> emptyList());
        com_torlador_model_domain_trail_TrailQualityRealmProxy obj = new com_torlador_model_domain_trail_TrailQualityRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the argument unchanged when it is already a live object of a Realm at the same path,
     * and throws IllegalArgumentException when it belongs to a Realm on another thread. Frozen
     * objects skip both checks and are copied. Otherwise a copy already made in this operation is
     * reused, and only when there is none is a new copy made.
     */
    @SuppressWarnings("cast")
    public static TrailQuality copyOrUpdate(Realm realm, TrailQualityColumnInfo columnInfo, TrailQuality object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its copy for the current operation, so a graph that
        // reaches the same object twice, or loops back to it, links to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TrailQuality) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes precipText through an OsObjectBuilder, creates the row, then sets the links. A link
     * target already in the cache is linked directly. Any other target goes through its own
     * proxy's copyOrUpdate with that class's column info, which either copies it or returns it
     * unchanged if it is already managed here. A null link is written as null, while a null
     * history list on the source leaves the new row's list empty.
     */
    public static TrailQuality copy(Realm realm, TrailQualityColumnInfo columnInfo, TrailQuality newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TrailQuality) cachedRealmObject;
        }

        final com_torlador_model_domain_trail_TrailQualityRealmProxyInterface realmObjectSource = (com_torlador_model_domain_trail_TrailQualityRealmProxyInterface) newObject;

        Table table = realm.getTable(TrailQuality.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.precipTextColKey, realmObjectSource.realmGet$precipText());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance refuses default values, so building this proxy does not change the row
        // that was just created.
        com_torlador_model_domain_trail_TrailQualityRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        com.torlador.model.domain.trail.TrailCondition conditionsObj = ((com_torlador_model_domain_trail_TrailQualityRealmProxyInterface) newObject).realmGet$conditions();
        if (conditionsObj == null) {
            realmObjectCopy.realmSet$conditions(null);
        } else {
            com.torlador.model.domain.trail.TrailCondition cachetrailQualityconditions = (com.torlador.model.domain.trail.TrailCondition) cache.get(conditionsObj);
            if (cachetrailQualityconditions != null) {
                realmObjectCopy.realmSet$conditions(cachetrailQualityconditions);
            } else {
                realmObjectCopy.realmSet$conditions(com_torlador_model_domain_trail_TrailConditionRealmProxy.copyOrUpdate(realm, (com_torlador_model_domain_trail_TrailConditionRealmProxy.TrailConditionColumnInfo) realm.getSchema().getColumnInfo(com.torlador.model.domain.trail.TrailCondition.class), conditionsObj, update, cache, flags));
            }
        }

        com.torlador.model.domain.trail.TrailPrecipitation lastPrecipitationObj = ((com_torlador_model_domain_trail_TrailQualityRealmProxyInterface) newObject).realmGet$lastPrecipitation();
        if (lastPrecipitationObj == null) {
            realmObjectCopy.realmSet$lastPrecipitation(null);
        } else {
            com.torlador.model.domain.trail.TrailPrecipitation cachetrailQualitylastPrecipitation = (com.torlador.model.domain.trail.TrailPrecipitation) cache.get(lastPrecipitationObj);
            if (cachetrailQualitylastPrecipitation != null) {
                realmObjectCopy.realmSet$lastPrecipitation(cachetrailQualitylastPrecipitation);
            } else {
                realmObjectCopy.realmSet$lastPrecipitation(com_torlador_model_domain_trail_TrailPrecipitationRealmProxy.copyOrUpdate(realm, (com_torlador_model_domain_trail_TrailPrecipitationRealmProxy.TrailPrecipitationColumnInfo) realm.getSchema().getColumnInfo(com.torlador.model.domain.trail.TrailPrecipitation.class), lastPrecipitationObj, update, cache, flags));
            }
        }

        RealmList<com.torlador.model.domain.trail.TrailPrecipitationHistory> historyList = ((com_torlador_model_domain_trail_TrailQualityRealmProxyInterface) newObject).realmGet$history();
        if (historyList != null) {
            RealmList<com.torlador.model.domain.trail.TrailPrecipitationHistory> historyRealmList = realmObjectCopy.realmGet$history();
            // The row was just created, so the clear only guarantees an empty start. Elements are
            // then appended in source order, each one either taken from the cache or copied by the
            // history proxy.
            historyRealmList.clear();
            for (int i = 0; i < historyList.size(); i++) {
                com.torlador.model.domain.trail.TrailPrecipitationHistory historyItem = historyList.get(i);
                com.torlador.model.domain.trail.TrailPrecipitationHistory cachehistory = (com.torlador.model.domain.trail.TrailPrecipitationHistory) cache.get(historyItem);
                if (cachehistory != null) {
                    historyRealmList.add(cachehistory);
                } else {
                    historyRealmList.add(com_torlador_model_domain_trail_TrailPrecipitationHistoryRealmProxy.copyOrUpdate(realm, (com_torlador_model_domain_trail_TrailPrecipitationHistoryRealmProxy.TrailPrecipitationHistoryColumnInfo) realm.getSchema().getColumnInfo(com.torlador.model.domain.trail.TrailPrecipitationHistory.class), historyItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes an object and the graph reachable from it straight to the native table and returns
     * the new object key. An object already managed by a Realm at the same path only returns its
     * existing key. The key is cached before any link is followed, so cycles and shared targets
     * resolve to one row. A null link or a null precipText is skipped, leaving that column as the
     * new row has it, and a null history list adds nothing.
     */
    public static long insert(Realm realm, TrailQuality object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TrailQuality.class);
        long tableNativePtr = table.getNativePtr();
        TrailQualityColumnInfo columnInfo = (TrailQualityColumnInfo) realm.getSchema().getColumnInfo(TrailQuality.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);

        com_torlador_model_domain_trail_TrailQualityRealmProxyInterface objProxy = (com_torlador_model_domain_trail_TrailQualityRealmProxyInterface) object;

        com.torlador.model.domain.trail.TrailCondition conditionsObj = objProxy.realmGet$conditions();
        if (conditionsObj != null) {
            // A linked object already written in this operation is found in the cache; otherwise
            // the TrailCondition proxy inserts it with the same cache and returns its key.
            Long cachetrailCondition = cache.get(conditionsObj);
            if (cachetrailCondition == null) {
                cachetrailCondition = com_torlador_model_domain_trail_TrailConditionRealmProxy.insert(realm, conditionsObj, cache);
            }
            // The last argument, false, writes the link as an ordinary value rather than a
            // default.
            Table.nativeSetLink(tableNativePtr, columnInfo.conditionsColKey, objKey, cachetrailCondition, false);
        }

        com.torlador.model.domain.trail.TrailPrecipitation lastPrecipitationObj = objProxy.realmGet$lastPrecipitation();
        if (lastPrecipitationObj != null) {
            Long cachetrailPrecipitation = cache.get(lastPrecipitationObj);
            if (cachetrailPrecipitation == null) {
                cachetrailPrecipitation = com_torlador_model_domain_trail_TrailPrecipitationRealmProxy.insert(realm, lastPrecipitationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.lastPrecipitationColKey, objKey, cachetrailPrecipitation, false);
        }
        String realmGet$precipText = objProxy.realmGet$precipText();
        if (realmGet$precipText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.precipTextColKey, objKey, realmGet$precipText, false);
        }

        RealmList<com.torlador.model.domain.trail.TrailPrecipitationHistory> historyList = objProxy.realmGet$history();
        if (historyList != null) {
            // The list accessor is built on the row just created; every element is appended,
            // whether its key came from the cache or from inserting it now.
            OsList historyOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.historyColKey);
            for (com.torlador.model.domain.trail.TrailPrecipitationHistory historyItem : historyList) {
                Long cachehistory = cache.get(historyItem);
                if (cachehistory == null) {
                    cachehistory = com_torlador_model_domain_trail_TrailPrecipitationHistoryRealmProxy.insert(realm, historyItem, cache);
                }
                historyOsList.addRow(cachehistory);
            }
        }

        return objKey;
    }

    /**
     * Batch form of insert that shares one table, one column info and one cache across the
     * iterator. An object already in the cache is skipped. An object already managed by a Realm at
     * the same path is only recorded under its existing key, so its fields are not rewritten.
     * Unlike the single insert, this version returns no key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TrailQuality.class);
        long tableNativePtr = table.getNativePtr();
        TrailQualityColumnInfo columnInfo = (TrailQualityColumnInfo) realm.getSchema().getColumnInfo(TrailQuality.class);
        TrailQuality object = null;
        while (objects.hasNext()) {
            // Each element is cast to TrailQuality, so the iterator must yield only this type.
            object = (TrailQuality) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_torlador_model_domain_trail_TrailQualityRealmProxyInterface objProxy = (com_torlador_model_domain_trail_TrailQualityRealmProxyInterface) object;

            com.torlador.model.domain.trail.TrailCondition conditionsObj = objProxy.realmGet$conditions();
            if (conditionsObj != null) {
                Long cachetrailCondition = cache.get(conditionsObj);
                if (cachetrailCondition == null) {
                    cachetrailCondition = com_torlador_model_domain_trail_TrailConditionRealmProxy.insert(realm, conditionsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.conditionsColKey, objKey, cachetrailCondition, false);
            }

            com.torlador.model.domain.trail.TrailPrecipitation lastPrecipitationObj = objProxy.realmGet$lastPrecipitation();
            if (lastPrecipitationObj != null) {
                Long cachetrailPrecipitation = cache.get(lastPrecipitationObj);
                if (cachetrailPrecipitation == null) {
                    cachetrailPrecipitation = com_torlador_model_domain_trail_TrailPrecipitationRealmProxy.insert(realm, lastPrecipitationObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.lastPrecipitationColKey, objKey, cachetrailPrecipitation, false);
            }
            String realmGet$precipText = objProxy.realmGet$precipText();
            if (realmGet$precipText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.precipTextColKey, objKey, realmGet$precipText, false);
            }

            RealmList<com.torlador.model.domain.trail.TrailPrecipitationHistory> historyList = objProxy.realmGet$history();
            if (historyList != null) {
                OsList historyOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.historyColKey);
                for (com.torlador.model.domain.trail.TrailPrecipitationHistory historyItem : historyList) {
                    Long cachehistory = cache.get(historyItem);
                    if (cachehistory == null) {
                        cachehistory = com_torlador_model_domain_trail_TrailPrecipitationHistoryRealmProxy.insert(realm, historyItem, cache);
                    }
                    historyOsList.addRow(cachehistory);
                }
            }

        }
    }

    /**
     * Follows the same walk as insert, but passes linked objects on to the linked proxies'
     * insertOrUpdate and writes empty values explicitly instead of skipping them. The history list
     * is reconciled the same way realmSet$history does it: overwritten in place when the lengths
     * match, and rebuilt otherwise.
     */
    public static long insertOrUpdate(Realm realm, TrailQuality object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TrailQuality.class);
        long tableNativePtr = table.getNativePtr();
        TrailQualityColumnInfo columnInfo = (TrailQualityColumnInfo) realm.getSchema().getColumnInfo(TrailQuality.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);

        com_torlador_model_domain_trail_TrailQualityRealmProxyInterface objProxy = (com_torlador_model_domain_trail_TrailQualityRealmProxyInterface) object;

        com.torlador.model.domain.trail.TrailCondition conditionsObj = objProxy.realmGet$conditions();
        if (conditionsObj != null) {
            Long cachetrailCondition = cache.get(conditionsObj);
            if (cachetrailCondition == null) {
                cachetrailCondition = com_torlador_model_domain_trail_TrailConditionRealmProxy.insertOrUpdate(realm, conditionsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.conditionsColKey, objKey, cachetrailCondition, false);
        } else {
            // Unlike insert, an empty link here is cleared explicitly on the row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.conditionsColKey, objKey);
        }

        com.torlador.model.domain.trail.TrailPrecipitation lastPrecipitationObj = objProxy.realmGet$lastPrecipitation();
        if (lastPrecipitationObj != null) {
            Long cachetrailPrecipitation = cache.get(lastPrecipitationObj);
            if (cachetrailPrecipitation == null) {
                cachetrailPrecipitation = com_torlador_model_domain_trail_TrailPrecipitationRealmProxy.insertOrUpdate(realm, lastPrecipitationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.lastPrecipitationColKey, objKey, cachetrailPrecipitation, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.lastPrecipitationColKey, objKey);
        }
        String realmGet$precipText = objProxy.realmGet$precipText();
        if (realmGet$precipText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.precipTextColKey, objKey, realmGet$precipText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.precipTextColKey, objKey, false);
        }

        OsList historyOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.historyColKey);
        RealmList<com.torlador.model.domain.trail.TrailPrecipitationHistory> historyList = objProxy.realmGet$history();
        // Example: a row created just above starts with an empty list, so a source list of two
        // items takes the else branch and gets two addRow calls, while an empty source list
        // matches length zero and nothing is written.
        if (historyList != null && historyList.size() == historyOsList.size()) {
            // For lists of equal lengths, each element is set in place.
            int objects = historyList.size();
            for (int i = 0; i < objects; i++) {
                com.torlador.model.domain.trail.TrailPrecipitationHistory historyItem = historyList.get(i);
                Long cachehistory = cache.get(historyItem);
                if (cachehistory == null) {
                    cachehistory = com_torlador_model_domain_trail_TrailPrecipitationHistoryRealmProxy.insertOrUpdate(realm, historyItem, cache);
                }
                historyOsList.setRow(i, cachehistory);
            }
        } else {
            // Mismatched lengths, including a null source list, clear the stored list first; a
            // null source then leaves it empty.
            historyOsList.removeAll();
            if (historyList != null) {
                for (com.torlador.model.domain.trail.TrailPrecipitationHistory historyItem : historyList) {
                    Long cachehistory = cache.get(historyItem);
                    if (cachehistory == null) {
                        cachehistory = com_torlador_model_domain_trail_TrailPrecipitationHistoryRealmProxy.insertOrUpdate(realm, historyItem, cache);
                    }
                    historyOsList.addRow(cachehistory);
                }
            }
        }

        return objKey;
    }

    /**
     * Batch form of insertOrUpdate over an iterator with one shared cache. It skips objects
     * already cached, records same-Realm managed objects under their existing keys, and otherwise
     * writes each object the way the single-object version does.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TrailQuality.class);
        long tableNativePtr = table.getNativePtr();
        TrailQualityColumnInfo columnInfo = (TrailQualityColumnInfo) realm.getSchema().getColumnInfo(TrailQuality.class);
        TrailQuality object = null;
        while (objects.hasNext()) {
            object = (TrailQuality) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_torlador_model_domain_trail_TrailQualityRealmProxyInterface objProxy = (com_torlador_model_domain_trail_TrailQualityRealmProxyInterface) object;

            com.torlador.model.domain.trail.TrailCondition conditionsObj = objProxy.realmGet$conditions();
            if (conditionsObj != null) {
                Long cachetrailCondition = cache.get(conditionsObj);
                if (cachetrailCondition == null) {
                    cachetrailCondition = com_torlador_model_domain_trail_TrailConditionRealmProxy.insertOrUpdate(realm, conditionsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.conditionsColKey, objKey, cachetrailCondition, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.conditionsColKey, objKey);
            }

            com.torlador.model.domain.trail.TrailPrecipitation lastPrecipitationObj = objProxy.realmGet$lastPrecipitation();
            if (lastPrecipitationObj != null) {
                Long cachetrailPrecipitation = cache.get(lastPrecipitationObj);
                if (cachetrailPrecipitation == null) {
                    cachetrailPrecipitation = com_torlador_model_domain_trail_TrailPrecipitationRealmProxy.insertOrUpdate(realm, lastPrecipitationObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.lastPrecipitationColKey, objKey, cachetrailPrecipitation, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.lastPrecipitationColKey, objKey);
            }
            String realmGet$precipText = objProxy.realmGet$precipText();
            if (realmGet$precipText != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.precipTextColKey, objKey, realmGet$precipText, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.precipTextColKey, objKey, false);
            }

            OsList historyOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.historyColKey);
            RealmList<com.torlador.model.domain.trail.TrailPrecipitationHistory> historyList = objProxy.realmGet$history();
            if (historyList != null && historyList.size() == historyOsList.size()) {
                int objectCount = historyList.size();
                for (int i = 0; i < objectCount; i++) {
                    com.torlador.model.domain.trail.TrailPrecipitationHistory historyItem = historyList.get(i);
                    Long cachehistory = cache.get(historyItem);
                    if (cachehistory == null) {
                        cachehistory = com_torlador_model_domain_trail_TrailPrecipitationHistoryRealmProxy.insertOrUpdate(realm, historyItem, cache);
                    }
                    historyOsList.setRow(i, cachehistory);
                }
            } else {
                historyOsList.removeAll();
                if (historyList != null) {
                    for (com.torlador.model.domain.trail.TrailPrecipitationHistory historyItem : historyList) {
                        Long cachehistory = cache.get(historyItem);
                        if (cachehistory == null) {
                            cachehistory = com_torlador_model_domain_trail_TrailPrecipitationHistoryRealmProxy.insertOrUpdate(realm, historyItem, cache);
                        }
                        historyOsList.addRow(cachehistory);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth. Null is
     * returned for a null object or when currentDepth exceeds maxDepth, which is how links beyond
     * the limit end up null. The cache records each copy with the smallest depth at which it was
     * reached. A later visit at the same or a greater depth reuses that copy, while a visit at a
     * smaller depth fills the same instance again, because more of its graph fits under the limit
     * from there.
     */
    public static TrailQuality createDetachedCopy(TrailQuality realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TrailQuality unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TrailQuality();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (TrailQuality)cachedObject.object;
            }
            // Example with maxDepth 3: an object first met at depth 3 gets null links and a null
            // history. If it is met again at depth 1, minDepth becomes 1 and its fields are copied
            // again, this time down to depth 3.
            unmanagedObject = (TrailQuality) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_torlador_model_domain_trail_TrailQualityRealmProxyInterface unmanagedCopy = (com_torlador_model_domain_trail_TrailQualityRealmProxyInterface) unmanagedObject;
        com_torlador_model_domain_trail_TrailQualityRealmProxyInterface realmSource = (com_torlador_model_domain_trail_TrailQualityRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of conditions
        unmanagedCopy.realmSet$conditions(com_torlador_model_domain_trail_TrailConditionRealmProxy.createDetachedCopy(realmSource.realmGet$conditions(), currentDepth + 1, maxDepth, cache));

        // Deep copy of lastPrecipitation
        unmanagedCopy.realmSet$lastPrecipitation(com_torlador_model_domain_trail_TrailPrecipitationRealmProxy.createDetachedCopy(realmSource.realmGet$lastPrecipitation(), currentDepth + 1, maxDepth, cache));
        // precipText is a plain value, so it is copied at every depth, including when currentDepth
        // equals maxDepth.
        unmanagedCopy.realmSet$precipText(realmSource.realmGet$precipText());

        // Deep copy of history
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than to an empty list, because its
            // elements would lie one level beyond the limit.
            unmanagedCopy.realmSet$history(null);
        } else {
            RealmList<TrailPrecipitationHistory> managedhistoryList = realmSource.realmGet$history();
            RealmList<TrailPrecipitationHistory> unmanagedhistoryList = new RealmList<TrailPrecipitationHistory>();
            // The new list is attached before it is filled. Each element is copied one level
            // deeper through the shared cache, so an element seen earlier in the graph can come
            // back as its earlier copy.
            unmanagedCopy.realmSet$history(unmanagedhistoryList);
            int nextDepth = currentDepth + 1;
            int size = managedhistoryList.size();
            for (int i = 0; i < size; i++) {
                TrailPrecipitationHistory item = com_torlador_model_domain_trail_TrailPrecipitationHistoryRealmProxy.createDetachedCopy(managedhistoryList.get(i), nextDepth, maxDepth, cache);
                unmanagedhistoryList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Prints links only as their type name or "null" and the history list only as its size, so it
     * never walks into linked objects. A proxy whose object is no longer valid prints "Invalid
     * object" without reading the row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TrailQuality = proxy[");
        stringBuilder.append("{conditions:");
        stringBuilder.append(realmGet$conditions() != null ? "TrailCondition" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastPrecipitation:");
        stringBuilder.append(realmGet$lastPrecipitation() != null ? "TrailPrecipitation" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{precipText:");
        stringBuilder.append(realmGet$precipText());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{history:");
        stringBuilder.append("RealmList<TrailPrecipitationHistory>[").append(realmGet$history().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the Realm and row binding; the link setters and copy methods read it from linked
     * objects to get the object key to store.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, the table name and the object key with the usual multiply-by-31
     * scheme starting from 17. The key is folded to an int by XOR of its high and low 32 bits; for
     * example, key 5 has zero high bits and contributes 5. The snapshot version is left out, which
     * stays consistent because equals also requires the same path, table and key.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they are of the same class, come from Realms at the same path
     * with the same frozen state and the same version, and point to the same table and object key.
     * A frozen copy and the live object for the same row are therefore never equal, and neither
     * are two frozen copies taken at different versions.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_torlador_model_domain_trail_TrailQualityRealmProxy aTrailQuality = (com_torlador_model_domain_trail_TrailQualityRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aTrailQuality.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTrailQuality.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aTrailQuality.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Holds the internal class name, the same string that the expected schema and the column info
     * use.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "TrailQuality";
    }

    /**
     * Returns the same class name string as ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "TrailQuality";
    }
}

/*
 * Routes each class-specific operation the Realm runtime asks of this module to the proxy class
 * paired with one of 24 model classes. Each override first resolves a model class, either from an
 * argument, from a name string or from an object's runtime class. It then walks an if/else chain
 * of exact comparisons that ends in a throw for anything unlisted. Schema, column-info, name and
 * primary-key lookups describe the models, while the newInstance, copy, insert, JSON and detach
 * calls move object data through the proxies' static methods. The only state held here is the
 * fixed set of model classes, and newInstance also fills and then clears an object context kept by
 * BaseRealm.
 */
package io.realm;

import android.util.JsonReader;

import com.torlador.model.domain.article.Article;
import com.torlador.model.domain.avalanche.AvalancheForecast;
import com.torlador.model.domain.avalanche.AvalancheZone;
import com.torlador.model.domain.dailyread.DailyRead;
import com.torlador.model.domain.dailyread.DailyReadPost;
import com.torlador.model.domain.dailyread.DailyReadType;
import com.torlador.model.domain.forecast.Forecast;
import com.torlador.model.domain.hourly.Hourly;
import com.torlador.model.domain.map.MapBaseLayer;
import com.torlador.model.domain.map.Tile;
import com.torlador.model.domain.map.TileSource;
import com.torlador.model.domain.map.TileSourceCategory;
import com.torlador.model.domain.map.TileSourceLegend;
import com.torlador.model.domain.map.TileSourceLegendGroup;
import com.torlador.model.domain.map.TileSourceLegendStep;
import com.torlador.model.domain.mountain.Mountain;
import com.torlador.model.domain.mountain.Sponsor;
import com.torlador.model.domain.state.State;
import com.torlador.model.domain.trail.TrailCondition;
import com.torlador.model.domain.trail.TrailPrecipitation;
import com.torlador.model.domain.trail.TrailPrecipitationHistory;
import com.torlador.model.domain.trail.TrailQuality;
import com.torlador.model.domain.user.User;
import com.torlador.model.domain.user.UserBanner;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mediator for the default Realm module.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Every model this module handles is listed here, 24 in total. Each class must also appear in
     * every if/else chain below and in the expected schema map. A class present here but missing
     * from a chain reaches that chain's final throw at runtime. Each model pairs with a proxy
     * named by joining its package and class name with underscores and appending "RealmProxy". For
     * example, com.torlador.model.domain.user.UserBanner pairs with
     * com_torlador_model_domain_user_UserBannerRealmProxy.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The 24 is only an initial capacity hint for the HashSet. The set's real contents come
        // from the add calls below. A repeated add would leave the size unchanged, because a set
        // keeps a single copy of each class.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(24);
        // A HashSet keeps no insertion order, so the sequence of these add calls carries no
        // meaning. The chains below repeat the same sequence, but since each class can match at
        // most one branch, their order affects no result either.
        modelClasses.add(UserBanner.class);
        modelClasses.add(User.class);
        modelClasses.add(TrailQuality.class);
        modelClasses.add(TrailPrecipitationHistory.class);
        modelClasses.add(TrailPrecipitation.class);
        modelClasses.add(TrailCondition.class);
        modelClasses.add(State.class);
        modelClasses.add(Sponsor.class);
        modelClasses.add(Mountain.class);
        modelClasses.add(TileSourceLegendStep.class);
        modelClasses.add(TileSourceLegendGroup.class);
        modelClasses.add(TileSourceLegend.class);
        modelClasses.add(TileSourceCategory.class);
        modelClasses.add(TileSource.class);
        modelClasses.add(Tile.class);
        modelClasses.add(MapBaseLayer.class);
        modelClasses.add(Hourly.class);
        modelClasses.add(Forecast.class);
        modelClasses.add(DailyReadType.class);
        modelClasses.add(DailyReadPost.class);
        modelClasses.add(DailyRead.class);
        modelClasses.add(AvalancheZone.class);
        modelClasses.add(AvalancheForecast.class);
        modelClasses.add(Article.class);
        // Wrapping the local set in an unmodifiable view stops callers of getModelClasses from
        // adding or removing classes. The modifiable set is referenced only inside this static
        // block, so the contents are fixed once the class has been initialized.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a new map on every call, pairing each model class with the schema its proxy reports.
     * Its keys should cover the same classes as MODEL_CLASSES. A class that is left out here gets
     * no entry in the returned map, even though the other methods still route it.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // The 24 again only sizes the table. A repeated key would overwrite the earlier schema and
        // leave fewer entries than there are models.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(24);
        // Every value is fetched from the proxy's static method while this map is being built.
        // None of them is stored in a field of this class, so each call asks all the proxies
        // again.
        map.put(UserBanner.class, com_torlador_model_domain_user_UserBannerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(User.class, com_torlador_model_domain_user_UserRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TrailQuality.class, com_torlador_model_domain_trail_TrailQualityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TrailPrecipitationHistory.class, com_torlador_model_domain_trail_TrailPrecipitationHistoryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TrailPrecipitation.class, com_torlador_model_domain_trail_TrailPrecipitationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TrailCondition.class, com_torlador_model_domain_trail_TrailConditionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(State.class, com_torlador_model_domain_state_StateRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Sponsor.class, com_torlador_model_domain_mountain_SponsorRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Mountain.class, com_torlador_model_domain_mountain_MountainRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TileSourceLegendStep.class, com_torlador_model_domain_map_TileSourceLegendStepRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TileSourceLegendGroup.class, com_torlador_model_domain_map_TileSourceLegendGroupRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TileSourceLegend.class, com_torlador_model_domain_map_TileSourceLegendRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TileSourceCategory.class, com_torlador_model_domain_map_TileSourceCategoryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TileSource.class, com_torlador_model_domain_map_TileSourceRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Tile.class, com_torlador_model_domain_map_TileRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MapBaseLayer.class, com_torlador_model_domain_map_MapBaseLayerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Hourly.class, com_torlador_model_domain_hourly_HourlyRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Forecast.class, com_torlador_model_domain_forecast_ForecastRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DailyReadType.class, com_torlador_model_domain_dailyread_DailyReadTypeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DailyReadPost.class, com_torlador_model_domain_dailyread_DailyReadPostRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DailyRead.class, com_torlador_model_domain_dailyread_DailyReadRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AvalancheZone.class, com_torlador_model_domain_avalanche_AvalancheZoneRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AvalancheForecast.class, com_torlador_model_domain_avalanche_AvalancheForecastRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Article.class, com_torlador_model_domain_article_ArticleRealmProxy.getExpectedObjectSchemaInfo());
        // The caller receives its own map because a new HashMap is created on every call. Changing
        // the returned map therefore cannot affect what later calls return.
        return map;
    }

    /**
     * Produces the column metadata for one model class by handing schemaInfo to that class's proxy
     * and returning the proxy's result. Classes are compared with equals, so only the exact model
     * class matches a branch. A proxy class or any other subtype of a model matches none of them.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Validation runs before any comparison, so a class rejected here never reaches the chain.
        // The throw at the end only covers classes that pass validation but have no branch.
        checkClass(clazz);

        // For example, createColumnInfo(UserBanner.class, info) matches this first test and
        // returns the UserBanner proxy's column info built from info. Article, the last entry, is
        // matched only on the 24th comparison. The position in the chain changes how many tests
        // run, not which proxy is chosen.
        if (clazz.equals(UserBanner.class)) {
            return com_torlador_model_domain_user_UserBannerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(User.class)) {
            return com_torlador_model_domain_user_UserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TrailQuality.class)) {
            return com_torlador_model_domain_trail_TrailQualityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TrailPrecipitationHistory.class)) {
            return com_torlador_model_domain_trail_TrailPrecipitationHistoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TrailPrecipitation.class)) {
            return com_torlador_model_domain_trail_TrailPrecipitationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TrailCondition.class)) {
            return com_torlador_model_domain_trail_TrailConditionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(State.class)) {
            return com_torlador_model_domain_state_StateRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Sponsor.class)) {
            return com_torlador_model_domain_mountain_SponsorRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Mountain.class)) {
            return com_torlador_model_domain_mountain_MountainRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TileSourceLegendStep.class)) {
            return com_torlador_model_domain_map_TileSourceLegendStepRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TileSourceLegendGroup.class)) {
            return com_torlador_model_domain_map_TileSourceLegendGroupRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TileSourceLegend.class)) {
            return com_torlador_model_domain_map_TileSourceLegendRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TileSourceCategory.class)) {
            return com_torlador_model_domain_map_TileSourceCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TileSource.class)) {
            return com_torlador_model_domain_map_TileSourceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Tile.class)) {
            return com_torlador_model_domain_map_TileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MapBaseLayer.class)) {
            return com_torlador_model_domain_map_MapBaseLayerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Hourly.class)) {
            return com_torlador_model_domain_hourly_HourlyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Forecast.class)) {
            return com_torlador_model_domain_forecast_ForecastRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DailyReadType.class)) {
            return com_torlador_model_domain_dailyread_DailyReadTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DailyReadPost.class)) {
            return com_torlador_model_domain_dailyread_DailyReadPostRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DailyRead.class)) {
            return com_torlador_model_domain_dailyread_DailyReadRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AvalancheZone.class)) {
            return com_torlador_model_domain_avalanche_AvalancheZoneRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AvalancheForecast.class)) {
            return com_torlador_model_domain_avalanche_AvalancheForecastRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Article.class)) {
            return com_torlador_model_domain_article_ArticleRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached only by a class that passed validation but equals none of the 24 models. The
            // exception is thrown rather than returned, so this method never yields null from this
            // path.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to a plain name string, and getClazzImpl below performs the reverse
     * lookup. The two chains must use identical strings for a round trip to work. For example,
     * TileSourceLegend.class gives "TileSourceLegend", and getClazzImpl("TileSourceLegend") gives
     * TileSourceLegend.class back.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // As in createColumnInfo, validation comes before the chain and matching uses equals.
        // Passing a proxy class instead of its model therefore matches none of the branches below.
        checkClass(clazz);

        // Each returned string is the model's simple class name with no package. Two models with
        // the same simple name in different packages would map to the same string and break the
        // reverse lookup. The 24 names listed here are all distinct.
        if (clazz.equals(UserBanner.class)) {
            return "UserBanner";
        } else if (clazz.equals(User.class)) {
            return "User";
        } else if (clazz.equals(TrailQuality.class)) {
            return "TrailQuality";
        } else if (clazz.equals(TrailPrecipitationHistory.class)) {
            return "TrailPrecipitationHistory";
        } else if (clazz.equals(TrailPrecipitation.class)) {
            return "TrailPrecipitation";
        } else if (clazz.equals(TrailCondition.class)) {
            return "TrailCondition";
        } else if (clazz.equals(State.class)) {
            return "State";
        } else if (clazz.equals(Sponsor.class)) {
            return "Sponsor";
        } else if (clazz.equals(Mountain.class)) {
            return "Mountain";
        } else if (clazz.equals(TileSourceLegendStep.class)) {
            return "TileSourceLegendStep";
        } else if (clazz.equals(TileSourceLegendGroup.class)) {
            return "TileSourceLegendGroup";
        } else if (clazz.equals(TileSourceLegend.class)) {
            return "TileSourceLegend";
        } else if (clazz.equals(TileSourceCategory.class)) {
            return "TileSourceCategory";
        } else if (clazz.equals(TileSource.class)) {
            return "TileSource";
        } else if (clazz.equals(Tile.class)) {
            return "Tile";
        } else if (clazz.equals(MapBaseLayer.class)) {
            return "MapBaseLayer";
        } else if (clazz.equals(Hourly.class)) {
            return "Hourly";
        } else if (clazz.equals(Forecast.class)) {
            return "Forecast";
        } else if (clazz.equals(DailyReadType.class)) {
            return "DailyReadType";
        } else if (clazz.equals(DailyReadPost.class)) {
            return "DailyReadPost";
        } else if (clazz.equals(DailyRead.class)) {
            return "DailyRead";
        } else if (clazz.equals(AvalancheZone.class)) {
            return "AvalancheZone";
        } else if (clazz.equals(AvalancheForecast.class)) {
            return "AvalancheForecast";
        } else if (clazz.equals(Article.class)) {
            return "Article";
        } else {
            // Any class that validates but is absent from the chain ends here. No default name is
            // derived from the class, so a new model must be added to this chain by hand.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Resolves a name string to its model class, the inverse of getSimpleClassNameImpl.
     * String.equals makes the comparison exact and case-sensitive. "user" or " User" matches
     * nothing and reaches the throw, which receives the string rather than a class.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // The chain calls className.equals directly. A null that got past this step would
        // therefore fail with a NullPointerException at the first comparison.
        checkClassName(className);

        if (className.equals("UserBanner")) {
            return UserBanner.class;
        } else if (className.equals("User")) {
            return User.class;
        } else if (className.equals("TrailQuality")) {
            return TrailQuality.class;
        } else if (className.equals("TrailPrecipitationHistory")) {
            // Reached only for the exact string "TrailPrecipitationHistory". Matching is
            // whole-string, so "TrailPrecipitation" fails this test and matches the next branch.
            // Swapping the two branches would change nothing.
            return TrailPrecipitationHistory.class;
        } else if (className.equals("TrailPrecipitation")) {
            return TrailPrecipitation.class;
        } else if (className.equals("TrailCondition")) {
            return TrailCondition.class;
        } else if (className.equals("State")) {
            return State.class;
        } else if (className.equals("Sponsor")) {
            return Sponsor.class;
        } else if (className.equals("Mountain")) {
            return Mountain.class;
        } else if (className.equals("TileSourceLegendStep")) {
            return TileSourceLegendStep.class;
        } else if (className.equals("TileSourceLegendGroup")) {
            return TileSourceLegendGroup.class;
        } else if (className.equals("TileSourceLegend")) {
            return TileSourceLegend.class;
        } else if (className.equals("TileSourceCategory")) {
            return TileSourceCategory.class;
        } else if (className.equals("TileSource")) {
            // "TileSource" is matched whole here. "TileSourceLegend" and "TileSourceCategory" were
            // already tested above, and "Tile" below cannot be confused with it, because no branch
            // matches on a prefix.
            return TileSource.class;
        } else if (className.equals("Tile")) {
            return Tile.class;
        } else if (className.equals("MapBaseLayer")) {
            return MapBaseLayer.class;
        } else if (className.equals("Hourly")) {
            return Hourly.class;
        } else if (className.equals("Forecast")) {
            return Forecast.class;
        } else if (className.equals("DailyReadType")) {
            return DailyReadType.class;
        } else if (className.equals("DailyReadPost")) {
            return DailyReadPost.class;
        } else if (className.equals("DailyRead")) {
            return DailyRead.class;
        } else if (className.equals("AvalancheZone")) {
            return AvalancheZone.class;
        } else if (className.equals("AvalancheForecast")) {
            return AvalancheForecast.class;
        } else if (className.equals("Article")) {
            return Article.class;
        } else {
            // This overload receives the unmatched name string, so the failure carries the text
            // that was asked for rather than a class object.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Returns true for 16 of the 24 models. The other eight, TrailQuality,
     * TrailPrecipitationHistory, TrailPrecipitation, TrailCondition, Sponsor,
     * TileSourceLegendStep, TileSourceLegendGroup and TileSourceLegend, yield false. Unlike the
     * other lookups, there is no validation step and no throw, so a class outside the module
     * simply gets false.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // isAssignableFrom accepts the model and any subtype of it. A proxy class is a subtype of
        // its model, since newInstance casts each new proxy to that model. For example, the
        // Mountain proxy class tests true at the Mountain term. The || chain stops at the first
        // true term, so term order changes only how many tests run.
        return UserBanner.class.isAssignableFrom(clazz) ||
                User.class.isAssignableFrom(clazz) ||
                State.class.isAssignableFrom(clazz) ||
                Mountain.class.isAssignableFrom(clazz) ||
                TileSourceCategory.class.isAssignableFrom(clazz) ||
                TileSource.class.isAssignableFrom(clazz) ||
                Tile.class.isAssignableFrom(clazz) ||
                MapBaseLayer.class.isAssignableFrom(clazz) ||
                Hourly.class.isAssignableFrom(clazz) ||
                Forecast.class.isAssignableFrom(clazz) ||
                DailyReadType.class.isAssignableFrom(clazz) ||
                DailyReadPost.class.isAssignableFrom(clazz) ||
                DailyRead.class.isAssignableFrom(clazz) ||
                AvalancheZone.class.isAssignableFrom(clazz) ||
                AvalancheForecast.class.isAssignableFrom(clazz) ||
                Article.class.isAssignableFrom(clazz);
    }

    /**
     * Creates the proxy object for a model class bound to the given row. The no-argument proxy
     * constructors receive none of the realm, row, column info, default-value flag or excluded
     * fields directly. Those values are placed in BaseRealm's object context before construction,
     * and the context is cleared afterwards on every exit path.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched once and reused for both set and clear. The clear in the
        // finally block therefore acts on the same context that was filled.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast here. A value that is not a BaseRealm throws
            // ClassCastException inside the try, so the finally block still runs. The context is
            // filled before the class check, so even a rejected class leaves it filled until
            // finally clears it.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Validation comes after the context is filled. Because both steps sit inside the try,
            // a rejection still ends with the context cleared.
            checkClass(clazz);

            // clazz.cast checks the new proxy against the requested model at run time and returns
            // it typed as E. Each branch builds the proxy paired with its own model, so the cast
            // succeeds for every listed class.
            if (clazz.equals(UserBanner.class)) {
                return clazz.cast(new com_torlador_model_domain_user_UserBannerRealmProxy());
            } else if (clazz.equals(User.class)) {
                return clazz.cast(new com_torlador_model_domain_user_UserRealmProxy());
            } else if (clazz.equals(TrailQuality.class)) {
                return clazz.cast(new com_torlador_model_domain_trail_TrailQualityRealmProxy());
            } else if (clazz.equals(TrailPrecipitationHistory.class)) {
                return clazz.cast(new com_torlador_model_domain_trail_TrailPrecipitationHistoryRealmProxy());
            } else if (clazz.equals(TrailPrecipitation.class)) {
                return clazz.cast(new com_torlador_model_domain_trail_TrailPrecipitationRealmProxy());
            } else if (clazz.equals(TrailCondition.class)) {
                return clazz.cast(new com_torlador_model_domain_trail_TrailConditionRealmProxy());
            } else if (clazz.equals(State.class)) {
                return clazz.cast(new com_torlador_model_domain_state_StateRealmProxy());
            } else if (clazz.equals(Sponsor.class)) {
                return clazz.cast(new com_torlador_model_domain_mountain_SponsorRealmProxy());
            } else if (clazz.equals(Mountain.class)) {
                return clazz.cast(new com_torlador_model_domain_mountain_MountainRealmProxy());
            } else if (clazz.equals(TileSourceLegendStep.class)) {
                return clazz.cast(new com_torlador_model_domain_map_TileSourceLegendStepRealmProxy());
            } else if (clazz.equals(TileSourceLegendGroup.class)) {
                return clazz.cast(new com_torlador_model_domain_map_TileSourceLegendGroupRealmProxy());
            } else if (clazz.equals(TileSourceLegend.class)) {
                return clazz.cast(new com_torlador_model_domain_map_TileSourceLegendRealmProxy());
            } else if (clazz.equals(TileSourceCategory.class)) {
                return clazz.cast(new com_torlador_model_domain_map_TileSourceCategoryRealmProxy());
            } else if (clazz.equals(TileSource.class)) {
                return clazz.cast(new com_torlador_model_domain_map_TileSourceRealmProxy());
            } else if (clazz.equals(Tile.class)) {
                return clazz.cast(new com_torlador_model_domain_map_TileRealmProxy());
            } else if (clazz.equals(MapBaseLayer.class)) {
                return clazz.cast(new com_torlador_model_domain_map_MapBaseLayerRealmProxy());
            } else if (clazz.equals(Hourly.class)) {
                return clazz.cast(new com_torlador_model_domain_hourly_HourlyRealmProxy());
            } else if (clazz.equals(Forecast.class)) {
                return clazz.cast(new com_torlador_model_domain_forecast_ForecastRealmProxy());
            } else if (clazz.equals(DailyReadType.class)) {
                return clazz.cast(new com_torlador_model_domain_dailyread_DailyReadTypeRealmProxy());
            } else if (clazz.equals(DailyReadPost.class)) {
                return clazz.cast(new com_torlador_model_domain_dailyread_DailyReadPostRealmProxy());
            } else if (clazz.equals(DailyRead.class)) {
                return clazz.cast(new com_torlador_model_domain_dailyread_DailyReadRealmProxy());
            } else if (clazz.equals(AvalancheZone.class)) {
                return clazz.cast(new com_torlador_model_domain_avalanche_AvalancheZoneRealmProxy());
            } else if (clazz.equals(AvalancheForecast.class)) {
                return clazz.cast(new com_torlador_model_domain_avalanche_AvalancheForecastRealmProxy());
            } else if (clazz.equals(Article.class)) {
                return clazz.cast(new com_torlador_model_domain_article_ArticleRealmProxy());
            } else {
                // The unknown-class exception leaves through the finally block, so the context is
                // cleared before the caller sees the exception.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing here, after the proxy is returned or an exception escapes, stops this
            // call's row and column info from lingering in the context for the next newInstance
            // call that uses it.
            objectContext.clear();
        }
    }

    /**
     * Returns the same unmodifiable set instance on every call. A caller that needs a collection
     * it can change must copy it first.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Hands obj to the proxy of its model class, together with that class's column info from
     * realm's schema. It passes update, cache and flags through unchanged and returns the proxy's
     * result cast to E. The class comes from the object itself, so a managed Hourly proxy and an
     * unmanaged Hourly both resolve to Hourly.class.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        // This method has no validation step. Any resolved class not in the chain goes straight to
        // the final throw. That includes an unmanaged subclass of a model, whose runtime class is
        // the subclass itself and equals none of the 24.
        if (clazz.equals(UserBanner.class)) {
            // The schema returns column info typed as the base ColumnInfo. The cast to the
            // UserBanner proxy's own column-info type succeeds only if the schema's entry for
            // UserBanner really has that type; otherwise it throws ClassCastException before the
            // proxy is called.
            return clazz.cast(com_torlador_model_domain_user_UserBannerRealmProxy.copyOrUpdate(realm, (com_torlador_model_domain_user_UserBannerRealmProxy.UserBannerColumnInfo) realm.getSchema().getColumnInfo(UserBanner.class), (UserBanner) obj, update, cache, flags));
        } else if (clazz.equals(User.class)) {
            return clazz.cast(com_torlador_model_domain_user_UserRealmProxy.copyOrUpdate(realm, (com_torlador_model_domain_user_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(User.class), (User) obj, update, cache, flags));
        } else if (clazz.equals(TrailQuality.class)) {
            return clazz.cast(com_torlador_model_domain_trail_TrailQualityRealmProxy.copyOrUpdate(realm, (com_torlador_model_domain_trail_TrailQualityRealmProxy.TrailQualityColumnInfo) realm.getSchema().getColumnInfo(TrailQuality.class), (TrailQuality) obj, update, cache, flags));
        } else if (clazz.equals(TrailPrecipitationHistory.class)) {
            return clazz.cast(com_torlador_model_domain_trail_TrailPrecipitationHistoryRealmProxy.copyOrUpdate(realm, (com_torlador_model_domain_trail_TrailPrecipitationHistoryRealmProxy.TrailPrecipitationHistoryColumnInfo) realm.getSchema().getColumnInfo(TrailPrecipitationHistory.class), (TrailPrecipitationHistory) obj, update, cache, flags));
        } else if (clazz.equals(TrailPrecipitation.class)) {
            return clazz.cast(com_torlador_model_domain_trail_TrailPrecipitationRealmProxy.copyOrUpdate(realm, (com_torlador_model_domain_trail_TrailPrecipitationRealmProxy.TrailPrecipitationColumnInfo) realm.getSchema().getColumnInfo(TrailPrecipitation.class), (TrailPrecipitation) obj, update, cache, flags));
        } else if (clazz.equals(TrailCondition.class)) {
            return clazz.cast(com_torlador_model_domain_trail_TrailConditionRealmProxy.copyOrUpdate(realm, (com_torlador_model_domain_trail_TrailConditionRealmProxy.TrailConditionColumnInfo) realm.getSchema().getColumnInfo(TrailCondition.class), (TrailCondition) obj, update, cache, flags));
        } else if (clazz.equals(State.class)) {
            return clazz.cast(com_torlador_model_domain_state_StateRealmProxy.copyOrUpdate(realm, (com_torlador_model_domain_state_StateRealmProxy.StateColumnInfo) realm.getSchema().getColumnInfo(State.class), (State) obj, update, cache, flags));
        } else if (clazz.equals(Sponsor.class)) {
            return clazz.cast(com_torlador_model_domain_mountain_SponsorRealmProxy.copyOrUpdate(realm, (com_torlador_model_domain_mountain_SponsorRealmProxy.SponsorColumnInfo) realm.getSchema().getColumnInfo(Sponsor.class), (Sponsor) obj, update, cache, flags));
        } else if (clazz.equals(Mountain.class)) {
            return clazz.cast(com_torlador_model_domain_mountain_MountainRealmProxy.copyOrUpdate(realm, (com_torlador_model_domain_mountain_MountainRealmProxy.MountainColumnInfo) realm.getSchema().getColumnInfo(Mountain.class), (Mountain) obj, update, cache, flags));
        } else if (clazz.equals(TileSourceLegendStep.class)) {
            return clazz.cast(com_torlador_model_domain_map_TileSourceLegendStepRealmProxy.copyOrUpdate(realm, (com_torlador_model_domain_map_TileSourceLegendStepRealmProxy.TileSourceLegendStepColumnInfo) realm.getSchema().getColumnInfo(TileSourceLegendStep.class), (TileSourceLegendStep) obj, update, cache, flags));
        } else if (clazz.equals(TileSourceLegendGroup.class)) {
            return clazz.cast(com_torlador_model_domain_map_TileSourceLegendGroupRealmProxy.copyOrUpdate(realm, (com_torlador_model_domain_map_TileSourceLegendGroupRealmProxy.TileSourceLegendGroupColumnInfo) realm.getSchema().getColumnInfo(TileSourceLegendGroup.class), (TileSourceLegendGroup) obj, update, cache, flags));
        } else if (clazz.equals(TileSourceLegend.class)) {
            return clazz.cast(com_torlador_model_domain_map_TileSourceLegendRealmProxy.copyOrUpdate(realm, (com_torlador_model_domain_map_TileSourceLegendRealmProxy.TileSourceLegendColumnInfo) realm.getSchema().getColumnInfo(TileSourceLegend.class), (TileSourceLegend) obj, update, cache, flags));
        } else if (clazz.equals(TileSourceCategory.class)) {
            return clazz.cast(com_torlador_model_domain_map_TileSourceCategoryRealmProxy.copyOrUpdate(realm, (com_torlador_model_domain_map_TileSourceCategoryRealmProxy.TileSourceCategoryColumnInfo) realm.getSchema().getColumnInfo(TileSourceCategory.class), (TileSourceCategory) obj, update, cache, flags));
        } else if (clazz.equals(TileSource.class)) {
            return clazz.cast(com_torlador_model_domain_map_TileSourceRealmProxy.copyOrUpdate(realm, (com_torlador_model_domain_map_TileSourceRealmProxy.TileSourceColumnInfo) realm.getSchema().getColumnInfo(TileSource.class), (TileSource) obj, update, cache, flags));
        } else if (clazz.equals(Tile.class)) {
            return clazz.cast(com_torlador_model_domain_map_TileRealmProxy.copyOrUpdate(realm, (com_torlador_model_domain_map_TileRealmProxy.TileColumnInfo) realm.getSchema().getColumnInfo(Tile.class), (Tile) obj, update, cache, flags));
        } else if (clazz.equals(MapBaseLayer.class)) {
            return clazz.cast(com_torlador_model_domain_map_MapBaseLayerRealmProxy.copyOrUpdate(realm, (com_torlador_model_domain_map_MapBaseLayerRealmProxy.MapBaseLayerColumnInfo) realm.getSchema().getColumnInfo(MapBaseLayer.class), (MapBaseLayer) obj, update, cache, flags));
        } else if (clazz.equals(Hourly.class)) {
            return clazz.cast(com_torlador_model_domain_hourly_HourlyRealmProxy.copyOrUpdate(realm, (com_torlador_model_domain_hourly_HourlyRealmProxy.HourlyColumnInfo) realm.getSchema().getColumnInfo(Hourly.class), (Hourly) obj, update, cache, flags));
        } else if (clazz.equals(Forecast.class)) {
            return clazz.cast(com_torlador_model_domain_forecast_ForecastRealmProxy.copyOrUpdate(realm, (com_torlador_model_domain_forecast_ForecastRealmProxy.ForecastColumnInfo) realm.getSchema().getColumnInfo(Forecast.class), (Forecast) obj, update, cache, flags));
        } else if (clazz.equals(DailyReadType.class)) {
            return clazz.cast(com_torlador_model_domain_dailyread_DailyReadTypeRealmProxy.copyOrUpdate(realm, (com_torlador_model_domain_dailyread_DailyReadTypeRealmProxy.DailyReadTypeColumnInfo) realm.getSchema().getColumnInfo(DailyReadType.class), (DailyReadType) obj, update, cache, flags));
        } else if (clazz.equals(DailyReadPost.class)) {
            return clazz.cast(com_torlador_model_domain_dailyread_DailyReadPostRealmProxy.copyOrUpdate(realm, (com_torlador_model_domain_dailyread_DailyReadPostRealmProxy.DailyReadPostColumnInfo) realm.getSchema().getColumnInfo(DailyReadPost.class), (DailyReadPost) obj, update, cache, flags));
        } else if (clazz.equals(DailyRead.class)) {
            return clazz.cast(com_torlador_model_domain_dailyread_DailyReadRealmProxy.copyOrUpdate(realm, (com_torlador_model_domain_dailyread_DailyReadRealmProxy.DailyReadColumnInfo) realm.getSchema().getColumnInfo(DailyRead.class), (DailyRead) obj, update, cache, flags));
        } else if (clazz.equals(AvalancheZone.class)) {
            return clazz.cast(com_torlador_model_domain_avalanche_AvalancheZoneRealmProxy.copyOrUpdate(realm, (com_torlador_model_domain_avalanche_AvalancheZoneRealmProxy.AvalancheZoneColumnInfo) realm.getSchema().getColumnInfo(AvalancheZone.class), (AvalancheZone) obj, update, cache, flags));
        } else if (clazz.equals(AvalancheForecast.class)) {
            return clazz.cast(com_torlador_model_domain_avalanche_AvalancheForecastRealmProxy.copyOrUpdate(realm, (com_torlador_model_domain_avalanche_AvalancheForecastRealmProxy.AvalancheForecastColumnInfo) realm.getSchema().getColumnInfo(AvalancheForecast.class), (AvalancheForecast) obj, update, cache, flags));
        } else if (clazz.equals(Article.class)) {
            return clazz.cast(com_torlador_model_domain_article_ArticleRealmProxy.copyOrUpdate(realm, (com_torlador_model_domain_article_ArticleRealmProxy.ArticleColumnInfo) realm.getSchema().getColumnInfo(Article.class), (Article) obj, update, cache, flags));
        } else {
            // Reached when obj's resolved class is not one of the 24 models. The exception
            // receives that resolved class, which for a proxy is its parent rather than the proxy
            // type.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object through its model's proxy and returns the long that the proxy reports.
     * The class is resolved from the object the same way as in copyOrUpdate. The caller's cache
     * map is handed to the proxy as it is, and this method neither reads nor clears it.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy)
                                         ? (Class<RealmModel>) object.getClass().getSuperclass()
                                         : (Class<RealmModel>) object.getClass();

        // No validation runs before this chain. A null object would already have failed on the
        // class-resolving line: null is not an instance of RealmObjectProxy, so object.getClass()
        // is called and throws a NullPointerException.
        if (clazz.equals(UserBanner.class)) {
            // The cast to UserBanner cannot fail here. clazz was taken from this same object and
            // equals UserBanner.class, so the object is a UserBanner or a proxy whose parent is
            // UserBanner.
            return com_torlador_model_domain_user_UserBannerRealmProxy.insert(realm, (UserBanner) object, cache);
        } else if (clazz.equals(User.class)) {
            return com_torlador_model_domain_user_UserRealmProxy.insert(realm, (User) object, cache);
        } else if (clazz.equals(TrailQuality.class)) {
            return com_torlador_model_domain_trail_TrailQualityRealmProxy.insert(realm, (TrailQuality) object, cache);
        } else if (clazz.equals(TrailPrecipitationHistory.class)) {
            return com_torlador_model_domain_trail_TrailPrecipitationHistoryRealmProxy.insert(realm, (TrailPrecipitationHistory) object, cache);
        } else if (clazz.equals(TrailPrecipitation.class)) {
            return com_torlador_model_domain_trail_TrailPrecipitationRealmProxy.insert(realm, (TrailPrecipitation) object, cache);
        } else if (clazz.equals(TrailCondition.class)) {
            return com_torlador_model_domain_trail_TrailConditionRealmProxy.insert(realm, (TrailCondition) object, cache);
        } else if (clazz.equals(State.class)) {
            return com_torlador_model_domain_state_StateRealmProxy.insert(realm, (State) object, cache);
        } else if (clazz.equals(Sponsor.class)) {
            return com_torlador_model_domain_mountain_SponsorRealmProxy.insert(realm, (Sponsor) object, cache);
        } else if (clazz.equals(Mountain.class)) {
            return com_torlador_model_domain_mountain_MountainRealmProxy.insert(realm, (Mountain) object, cache);
        } else if (clazz.equals(TileSourceLegendStep.class)) {
            return com_torlador_model_domain_map_TileSourceLegendStepRealmProxy.insert(realm, (TileSourceLegendStep) object, cache);
        } else if (clazz.equals(TileSourceLegendGroup.class)) {
            return com_torlador_model_domain_map_TileSourceLegendGroupRealmProxy.insert(realm, (TileSourceLegendGroup) object, cache);
        } else if (clazz.equals(TileSourceLegend.class)) {
            return com_torlador_model_domain_map_TileSourceLegendRealmProxy.insert(realm, (TileSourceLegend) object, cache);
        } else if (clazz.equals(TileSourceCategory.class)) {
            return com_torlador_model_domain_map_TileSourceCategoryRealmProxy.insert(realm, (TileSourceCategory) object, cache);
        } else if (clazz.equals(TileSource.class)) {
            return com_torlador_model_domain_map_TileSourceRealmProxy.insert(realm, (TileSource) object, cache);
        } else if (clazz.equals(Tile.class)) {
            return com_torlador_model_domain_map_TileRealmProxy.insert(realm, (Tile) object, cache);
        } else if (clazz.equals(MapBaseLayer.class)) {
            return com_torlador_model_domain_map_MapBaseLayerRealmProxy.insert(realm, (MapBaseLayer) object, cache);
        } else if (clazz.equals(Hourly.class)) {
            return com_torlador_model_domain_hourly_HourlyRealmProxy.insert(realm, (Hourly) object, cache);
        } else if (clazz.equals(Forecast.class)) {
            return com_torlador_model_domain_forecast_ForecastRealmProxy.insert(realm, (Forecast) object, cache);
        } else if (clazz.equals(DailyReadType.class)) {
            return com_torlador_model_domain_dailyread_DailyReadTypeRealmProxy.insert(realm, (DailyReadType) object, cache);
        } else if (clazz.equals(DailyReadPost.class)) {
            return com_torlador_model_domain_dailyread_DailyReadPostRealmProxy.insert(realm, (DailyReadPost) object, cache);
        } else if (clazz.equals(DailyRead.class)) {
            return com_torlador_model_domain_dailyread_DailyReadRealmProxy.insert(realm, (DailyRead) object, cache);
        } else if (clazz.equals(AvalancheZone.class)) {
            return com_torlador_model_domain_avalanche_AvalancheZoneRealmProxy.insert(realm, (AvalancheZone) object, cache);
        } else if (clazz.equals(AvalancheForecast.class)) {
            return com_torlador_model_domain_avalanche_AvalancheForecastRealmProxy.insert(realm, (AvalancheForecast) object, cache);
        } else if (clazz.equals(Article.class)) {
            return com_torlador_model_domain_article_ArticleRealmProxy.insert(realm, (Article) object, cache);
        } else {
            // Only an object whose resolved class is outside the module gets here. This method
            // writes nothing before throwing.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection, routing every element by the class of the first one. The first
     * element goes through the proxy's single-object insert. The rest are handed, through the same
     * iterator, to that proxy's iterator-based insert, and one cache map is shared by both steps.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is created once and advanced here. The proxy later receives it already
        // positioned past the first element.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // A new cache map is made on each call, sized to the collection. It lives only for this
        // call, so entries never carry over between separate collection inserts.
        Map<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());
        // An empty collection fails this test. The method then returns without resolving any
        // class, touching realm or throwing.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy)
                    ? (Class<RealmModel>) object.getClass().getSuperclass()
                    : (Class<RealmModel>) object.getClass();

            // Only the first element decides the branch, and later elements are not checked here.
            // A collection headed by a Tile is routed to the Tile proxy's batch insert even if it
            // also holds TileSource objects.
            if (clazz.equals(UserBanner.class)) {
                com_torlador_model_domain_user_UserBannerRealmProxy.insert(realm, (UserBanner) object, cache);
            } else if (clazz.equals(User.class)) {
                com_torlador_model_domain_user_UserRealmProxy.insert(realm, (User) object, cache);
            } else if (clazz.equals(TrailQuality.class)) {
                com_torlador_model_domain_trail_TrailQualityRealmProxy.insert(realm, (TrailQuality) object, cache);
            } else if (clazz.equals(TrailPrecipitationHistory.class)) {
                com_torlador_model_domain_trail_TrailPrecipitationHistoryRealmProxy.insert(realm, (TrailPrecipitationHistory) object, cache);
            } else if (clazz.equals(TrailPrecipitation.class)) {
                com_torlador_model_domain_trail_TrailPrecipitationRealmProxy.insert(realm, (TrailPrecipitation) object, cache);
            } else if (clazz.equals(TrailCondition.class)) {
                com_torlador_model_domain_trail_TrailConditionRealmProxy.insert(realm, (TrailCondition) object, cache);
            } else if (clazz.equals(State.class)) {
                com_torlador_model_domain_state_StateRealmProxy.insert(realm, (State) object, cache);
            } else if (clazz.equals(Sponsor.class)) {
                com_torlador_model_domain_mountain_SponsorRealmProxy.insert(realm, (Sponsor) object, cache);
            } else if (clazz.equals(Mountain.class)) {
                com_torlador_model_domain_mountain_MountainRealmProxy.insert(realm, (Mountain) object, cache);
            } else if (clazz.equals(TileSourceLegendStep.class)) {
                com_torlador_model_domain_map_TileSourceLegendStepRealmProxy.insert(realm, (TileSourceLegendStep) object, cache);
            } else if (clazz.equals(TileSourceLegendGroup.class)) {
                com_torlador_model_domain_map_TileSourceLegendGroupRealmProxy.insert(realm, (TileSourceLegendGroup) object, cache);
            } else if (clazz.equals(TileSourceLegend.class)) {
                com_torlador_model_domain_map_TileSourceLegendRealmProxy.insert(realm, (TileSourceLegend) object, cache);
            } else if (clazz.equals(TileSourceCategory.class)) {
                com_torlador_model_domain_map_TileSourceCategoryRealmProxy.insert(realm, (TileSourceCategory) object, cache);
            } else if (clazz.equals(TileSource.class)) {
                com_torlador_model_domain_map_TileSourceRealmProxy.insert(realm, (TileSource) object, cache);
            } else if (clazz.equals(Tile.class)) {
                com_torlador_model_domain_map_TileRealmProxy.insert(realm, (Tile) object, cache);
            } else if (clazz.equals(MapBaseLayer.class)) {
                com_torlador_model_domain_map_MapBaseLayerRealmProxy.insert(realm, (MapBaseLayer) object, cache);
            } else if (clazz.equals(Hourly.class)) {
                com_torlador_model_domain_hourly_HourlyRealmProxy.insert(realm, (Hourly) object, cache);
            } else if (clazz.equals(Forecast.class)) {
                com_torlador_model_domain_forecast_ForecastRealmProxy.insert(realm, (Forecast) object, cache);
            } else if (clazz.equals(DailyReadType.class)) {
                com_torlador_model_domain_dailyread_DailyReadTypeRealmProxy.insert(realm, (DailyReadType) object, cache);
            } else if (clazz.equals(DailyReadPost.class)) {
                com_torlador_model_domain_dailyread_DailyReadPostRealmProxy.insert(realm, (DailyReadPost) object, cache);
            } else if (clazz.equals(DailyRead.class)) {
                com_torlador_model_domain_dailyread_DailyReadRealmProxy.insert(realm, (DailyRead) object, cache);
            } else if (clazz.equals(AvalancheZone.class)) {
                com_torlador_model_domain_avalanche_AvalancheZoneRealmProxy.insert(realm, (AvalancheZone) object, cache);
            } else if (clazz.equals(AvalancheForecast.class)) {
                com_torlador_model_domain_avalanche_AvalancheForecastRealmProxy.insert(realm, (AvalancheForecast) object, cache);
            } else if (clazz.equals(Article.class)) {
                com_torlador_model_domain_article_ArticleRealmProxy.insert(realm, (Article) object, cache);
            } else {
                // If the first element's class is unknown, the method throws before inserting
                // anything. The remaining elements are left unread in the iterator.
                throw getMissingProxyClassException(clazz);
            }
            // For example, with [a, b, c] of Forecast objects, a has just been inserted on its
            // own. The iterator now stands at b, so this test is true and the Forecast proxy's
            // batch insert receives b and c. With a single element, the test is false and the
            // second chain is skipped.
            if (iterator.hasNext()) {
                // The same cache map used for the first element is passed again. Whatever the
                // first call put in it is therefore visible to the batch call.
                if (clazz.equals(UserBanner.class)) {
                    com_torlador_model_domain_user_UserBannerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(User.class)) {
                    com_torlador_model_domain_user_UserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TrailQuality.class)) {
                    com_torlador_model_domain_trail_TrailQualityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TrailPrecipitationHistory.class)) {
                    com_torlador_model_domain_trail_TrailPrecipitationHistoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TrailPrecipitation.class)) {
                    com_torlador_model_domain_trail_TrailPrecipitationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TrailCondition.class)) {
                    com_torlador_model_domain_trail_TrailConditionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(State.class)) {
                    com_torlador_model_domain_state_StateRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Sponsor.class)) {
                    com_torlador_model_domain_mountain_SponsorRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Mountain.class)) {
                    com_torlador_model_domain_mountain_MountainRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TileSourceLegendStep.class)) {
                    com_torlador_model_domain_map_TileSourceLegendStepRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TileSourceLegendGroup.class)) {
                    com_torlador_model_domain_map_TileSourceLegendGroupRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TileSourceLegend.class)) {
                    com_torlador_model_domain_map_TileSourceLegendRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TileSourceCategory.class)) {
                    com_torlador_model_domain_map_TileSourceCategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TileSource.class)) {
                    com_torlador_model_domain_map_TileSourceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Tile.class)) {
                    com_torlador_model_domain_map_TileRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MapBaseLayer.class)) {
                    com_torlador_model_domain_map_MapBaseLayerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Hourly.class)) {
                    com_torlador_model_domain_hourly_HourlyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Forecast.class)) {
                    com_torlador_model_domain_forecast_ForecastRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DailyReadType.class)) {
                    com_torlador_model_domain_dailyread_DailyReadTypeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DailyReadPost.class)) {
                    com_torlador_model_domain_dailyread_DailyReadPostRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DailyRead.class)) {
                    com_torlador_model_domain_dailyread_DailyReadRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AvalancheZone.class)) {
                    com_torlador_model_domain_avalanche_AvalancheZoneRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AvalancheForecast.class)) {
                    com_torlador_model_domain_avalanche_AvalancheForecastRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Article.class)) {
                    com_torlador_model_domain_article_ArticleRealmProxy.insert(realm, iterator, cache);
                } else {
                    // This chain must list the same classes as the one above. A class present
                    // above but absent here would have its first element inserted and then throw,
                    // leaving a partial write of the collection.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Works like the single-object insert but calls each proxy's insertOrUpdate. Class resolution,
     * the absence of validation and the pass-through cache all follow the single insert above. The
     * long returned is whatever the proxy returns.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel,Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (obj instanceof RealmObjectProxy) ? (Class<RealmModel>) obj.getClass().getSuperclass() : (Class<RealmModel>) obj.getClass();

        // For example, an unmanaged DailyReadPost resolves to DailyReadPost.class. It matches the
        // twentieth branch and is passed to the DailyReadPost proxy's insertOrUpdate.
        if (clazz.equals(UserBanner.class)) {
            return com_torlador_model_domain_user_UserBannerRealmProxy.insertOrUpdate(realm, (UserBanner) obj, cache);
        } else if (clazz.equals(User.class)) {
            return com_torlador_model_domain_user_UserRealmProxy.insertOrUpdate(realm, (User) obj, cache);
        } else if (clazz.equals(TrailQuality.class)) {
            return com_torlador_model_domain_trail_TrailQualityRealmProxy.insertOrUpdate(realm, (TrailQuality) obj, cache);
        } else if (clazz.equals(TrailPrecipitationHistory.class)) {
            return com_torlador_model_domain_trail_TrailPrecipitationHistoryRealmProxy.insertOrUpdate(realm, (TrailPrecipitationHistory) obj, cache);
        } else if (clazz.equals(TrailPrecipitation.class)) {
            return com_torlador_model_domain_trail_TrailPrecipitationRealmProxy.insertOrUpdate(realm, (TrailPrecipitation) obj, cache);
        } else if (clazz.equals(TrailCondition.class)) {
            return com_torlador_model_domain_trail_TrailConditionRealmProxy.insertOrUpdate(realm, (TrailCondition) obj, cache);
        } else if (clazz.equals(State.class)) {
            return com_torlador_model_domain_state_StateRealmProxy.insertOrUpdate(realm, (State) obj, cache);
        } else if (clazz.equals(Sponsor.class)) {
            return com_torlador_model_domain_mountain_SponsorRealmProxy.insertOrUpdate(realm, (Sponsor) obj, cache);
        } else if (clazz.equals(Mountain.class)) {
            return com_torlador_model_domain_mountain_MountainRealmProxy.insertOrUpdate(realm, (Mountain) obj, cache);
        } else if (clazz.equals(TileSourceLegendStep.class)) {
            return com_torlador_model_domain_map_TileSourceLegendStepRealmProxy.insertOrUpdate(realm, (TileSourceLegendStep) obj, cache);
        } else if (clazz.equals(TileSourceLegendGroup.class)) {
            return com_torlador_model_domain_map_TileSourceLegendGroupRealmProxy.insertOrUpdate(realm, (TileSourceLegendGroup) obj, cache);
        } else if (clazz.equals(TileSourceLegend.class)) {
            return com_torlador_model_domain_map_TileSourceLegendRealmProxy.insertOrUpdate(realm, (TileSourceLegend) obj, cache);
        } else if (clazz.equals(TileSourceCategory.class)) {
            return com_torlador_model_domain_map_TileSourceCategoryRealmProxy.insertOrUpdate(realm, (TileSourceCategory) obj, cache);
        } else if (clazz.equals(TileSource.class)) {
            return com_torlador_model_domain_map_TileSourceRealmProxy.insertOrUpdate(realm, (TileSource) obj, cache);
        } else if (clazz.equals(Tile.class)) {
            return com_torlador_model_domain_map_TileRealmProxy.insertOrUpdate(realm, (Tile) obj, cache);
        } else if (clazz.equals(MapBaseLayer.class)) {
            return com_torlador_model_domain_map_MapBaseLayerRealmProxy.insertOrUpdate(realm, (MapBaseLayer) obj, cache);
        } else if (clazz.equals(Hourly.class)) {
            return com_torlador_model_domain_hourly_HourlyRealmProxy.insertOrUpdate(realm, (Hourly) obj, cache);
        } else if (clazz.equals(Forecast.class)) {
            return com_torlador_model_domain_forecast_ForecastRealmProxy.insertOrUpdate(realm, (Forecast) obj, cache);
        } else if (clazz.equals(DailyReadType.class)) {
            return com_torlador_model_domain_dailyread_DailyReadTypeRealmProxy.insertOrUpdate(realm, (DailyReadType) obj, cache);
        } else if (clazz.equals(DailyReadPost.class)) {
            return com_torlador_model_domain_dailyread_DailyReadPostRealmProxy.insertOrUpdate(realm, (DailyReadPost) obj, cache);
        } else if (clazz.equals(DailyRead.class)) {
            return com_torlador_model_domain_dailyread_DailyReadRealmProxy.insertOrUpdate(realm, (DailyRead) obj, cache);
        } else if (clazz.equals(AvalancheZone.class)) {
            return com_torlador_model_domain_avalanche_AvalancheZoneRealmProxy.insertOrUpdate(realm, (AvalancheZone) obj, cache);
        } else if (clazz.equals(AvalancheForecast.class)) {
            return com_torlador_model_domain_avalanche_AvalancheForecastRealmProxy.insertOrUpdate(realm, (AvalancheForecast) obj, cache);
        } else if (clazz.equals(Article.class)) {
            return com_torlador_model_domain_article_ArticleRealmProxy.insertOrUpdate(realm, (Article) obj, cache);
        } else {
            // An object whose resolved class is outside the module reaches this point without
            // anything having been written by this method.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Mirrors the collection insert above, with insertOrUpdate used for both the first element and
     * the remainder. The first element still fixes the proxy for every element that follows it.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The map's capacity is the element count, which is only a sizing hint. The map is dropped
        // when the method returns.
        Map<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());
        // An empty collection skips everything and returns with nothing written and no exception.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            // The first element is written on its own before the batch call. For a two-element
            // list of State objects, the first goes through this branch and the second through the
            // State branch of the batch chain below.
            if (clazz.equals(UserBanner.class)) {
                com_torlador_model_domain_user_UserBannerRealmProxy.insertOrUpdate(realm, (UserBanner) object, cache);
            } else if (clazz.equals(User.class)) {
                com_torlador_model_domain_user_UserRealmProxy.insertOrUpdate(realm, (User) object, cache);
            } else if (clazz.equals(TrailQuality.class)) {
                com_torlador_model_domain_trail_TrailQualityRealmProxy.insertOrUpdate(realm, (TrailQuality) object, cache);
            } else if (clazz.equals(TrailPrecipitationHistory.class)) {
                com_torlador_model_domain_trail_TrailPrecipitationHistoryRealmProxy.insertOrUpdate(realm, (TrailPrecipitationHistory) object, cache);
            } else if (clazz.equals(TrailPrecipitation.class)) {
                com_torlador_model_domain_trail_TrailPrecipitationRealmProxy.insertOrUpdate(realm, (TrailPrecipitation) object, cache);
            } else if (clazz.equals(TrailCondition.class)) {
                com_torlador_model_domain_trail_TrailConditionRealmProxy.insertOrUpdate(realm, (TrailCondition) object, cache);
            } else if (clazz.equals(State.class)) {
                com_torlador_model_domain_state_StateRealmProxy.insertOrUpdate(realm, (State) object, cache);
            } else if (clazz.equals(Sponsor.class)) {
                com_torlador_model_domain_mountain_SponsorRealmProxy.insertOrUpdate(realm, (Sponsor) object, cache);
            } else if (clazz.equals(Mountain.class)) {
                com_torlador_model_domain_mountain_MountainRealmProxy.insertOrUpdate(realm, (Mountain) object, cache);
            } else if (clazz.equals(TileSourceLegendStep.class)) {
                com_torlador_model_domain_map_TileSourceLegendStepRealmProxy.insertOrUpdate(realm, (TileSourceLegendStep) object, cache);
            } else if (clazz.equals(TileSourceLegendGroup.class)) {
                com_torlador_model_domain_map_TileSourceLegendGroupRealmProxy.insertOrUpdate(realm, (TileSourceLegendGroup) object, cache);
            } else if (clazz.equals(TileSourceLegend.class)) {
                com_torlador_model_domain_map_TileSourceLegendRealmProxy.insertOrUpdate(realm, (TileSourceLegend) object, cache);
            } else if (clazz.equals(TileSourceCategory.class)) {
                com_torlador_model_domain_map_TileSourceCategoryRealmProxy.insertOrUpdate(realm, (TileSourceCategory) object, cache);
            } else if (clazz.equals(TileSource.class)) {
                com_torlador_model_domain_map_TileSourceRealmProxy.insertOrUpdate(realm, (TileSource) object, cache);
            } else if (clazz.equals(Tile.class)) {
                com_torlador_model_domain_map_TileRealmProxy.insertOrUpdate(realm, (Tile) object, cache);
            } else if (clazz.equals(MapBaseLayer.class)) {
                com_torlador_model_domain_map_MapBaseLayerRealmProxy.insertOrUpdate(realm, (MapBaseLayer) object, cache);
            } else if (clazz.equals(Hourly.class)) {
                com_torlador_model_domain_hourly_HourlyRealmProxy.insertOrUpdate(realm, (Hourly) object, cache);
            } else if (clazz.equals(Forecast.class)) {
                com_torlador_model_domain_forecast_ForecastRealmProxy.insertOrUpdate(realm, (Forecast) object, cache);
            } else if (clazz.equals(DailyReadType.class)) {
                com_torlador_model_domain_dailyread_DailyReadTypeRealmProxy.insertOrUpdate(realm, (DailyReadType) object, cache);
            } else if (clazz.equals(DailyReadPost.class)) {
                com_torlador_model_domain_dailyread_DailyReadPostRealmProxy.insertOrUpdate(realm, (DailyReadPost) object, cache);
            } else if (clazz.equals(DailyRead.class)) {
                com_torlador_model_domain_dailyread_DailyReadRealmProxy.insertOrUpdate(realm, (DailyRead) object, cache);
            } else if (clazz.equals(AvalancheZone.class)) {
                com_torlador_model_domain_avalanche_AvalancheZoneRealmProxy.insertOrUpdate(realm, (AvalancheZone) object, cache);
            } else if (clazz.equals(AvalancheForecast.class)) {
                com_torlador_model_domain_avalanche_AvalancheForecastRealmProxy.insertOrUpdate(realm, (AvalancheForecast) object, cache);
            } else if (clazz.equals(Article.class)) {
                com_torlador_model_domain_article_ArticleRealmProxy.insertOrUpdate(realm, (Article) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The batch step runs only when at least two elements were supplied, because the first
            // has already been consumed from the iterator.
            if (iterator.hasNext()) {
                // The iterator and cache passed here are the same objects used for the first
                // element. The proxy therefore continues from the second element with the first
                // element's cache entries in place.
                if (clazz.equals(UserBanner.class)) {
                    com_torlador_model_domain_user_UserBannerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(User.class)) {
                    com_torlador_model_domain_user_UserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TrailQuality.class)) {
                    com_torlador_model_domain_trail_TrailQualityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TrailPrecipitationHistory.class)) {
                    com_torlador_model_domain_trail_TrailPrecipitationHistoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TrailPrecipitation.class)) {
                    com_torlador_model_domain_trail_TrailPrecipitationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TrailCondition.class)) {
                    com_torlador_model_domain_trail_TrailConditionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(State.class)) {
                    com_torlador_model_domain_state_StateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Sponsor.class)) {
                    com_torlador_model_domain_mountain_SponsorRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Mountain.class)) {
                    com_torlador_model_domain_mountain_MountainRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TileSourceLegendStep.class)) {
                    com_torlador_model_domain_map_TileSourceLegendStepRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TileSourceLegendGroup.class)) {
                    com_torlador_model_domain_map_TileSourceLegendGroupRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TileSourceLegend.class)) {
                    com_torlador_model_domain_map_TileSourceLegendRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TileSourceCategory.class)) {
                    com_torlador_model_domain_map_TileSourceCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TileSource.class)) {
                    com_torlador_model_domain_map_TileSourceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Tile.class)) {
                    com_torlador_model_domain_map_TileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MapBaseLayer.class)) {
                    com_torlador_model_domain_map_MapBaseLayerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Hourly.class)) {
                    com_torlador_model_domain_hourly_HourlyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Forecast.class)) {
                    com_torlador_model_domain_forecast_ForecastRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DailyReadType.class)) {
                    com_torlador_model_domain_dailyread_DailyReadTypeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DailyReadPost.class)) {
                    com_torlador_model_domain_dailyread_DailyReadPostRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DailyRead.class)) {
                    com_torlador_model_domain_dailyread_DailyReadRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AvalancheZone.class)) {
                    com_torlador_model_domain_avalanche_AvalancheZoneRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AvalancheForecast.class)) {
                    com_torlador_model_domain_avalanche_AvalancheForecastRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Article.class)) {
                    com_torlador_model_domain_article_ArticleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // As in the insert chain, a class missing here but present above would write
                    // the first element and then fail. Both chains must be edited together.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates one object of clazz from a JSONObject by calling the matching proxy with
     * realm, json and update, then casts the result back to E. Any JSONException the proxy raises
     * propagates unchanged, because nothing here catches it.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Unlike copyOrUpdate and insert, the class is an explicit argument, so validation runs
        // first. A proxy class or any other non-model class then matches no branch below, because
        // matching is by equals.
        checkClass(clazz);

        // For example, a call with AvalancheZone.class and update true skips 21 branches and
        // reaches the AvalancheZone proxy, with json and true passed through.
        if (clazz.equals(UserBanner.class)) {
            return clazz.cast(com_torlador_model_domain_user_UserBannerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(User.class)) {
            return clazz.cast(com_torlador_model_domain_user_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TrailQuality.class)) {
            return clazz.cast(com_torlador_model_domain_trail_TrailQualityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TrailPrecipitationHistory.class)) {
            return clazz.cast(com_torlador_model_domain_trail_TrailPrecipitationHistoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TrailPrecipitation.class)) {
            return clazz.cast(com_torlador_model_domain_trail_TrailPrecipitationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TrailCondition.class)) {
            return clazz.cast(com_torlador_model_domain_trail_TrailConditionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(State.class)) {
            return clazz.cast(com_torlador_model_domain_state_StateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Sponsor.class)) {
            return clazz.cast(com_torlador_model_domain_mountain_SponsorRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Mountain.class)) {
            return clazz.cast(com_torlador_model_domain_mountain_MountainRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TileSourceLegendStep.class)) {
            return clazz.cast(com_torlador_model_domain_map_TileSourceLegendStepRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TileSourceLegendGroup.class)) {
            return clazz.cast(com_torlador_model_domain_map_TileSourceLegendGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TileSourceLegend.class)) {
            return clazz.cast(com_torlador_model_domain_map_TileSourceLegendRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TileSourceCategory.class)) {
            return clazz.cast(com_torlador_model_domain_map_TileSourceCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TileSource.class)) {
            return clazz.cast(com_torlador_model_domain_map_TileSourceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Tile.class)) {
            return clazz.cast(com_torlador_model_domain_map_TileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MapBaseLayer.class)) {
            return clazz.cast(com_torlador_model_domain_map_MapBaseLayerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Hourly.class)) {
            return clazz.cast(com_torlador_model_domain_hourly_HourlyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Forecast.class)) {
            return clazz.cast(com_torlador_model_domain_forecast_ForecastRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DailyReadType.class)) {
            return clazz.cast(com_torlador_model_domain_dailyread_DailyReadTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DailyReadPost.class)) {
            return clazz.cast(com_torlador_model_domain_dailyread_DailyReadPostRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DailyRead.class)) {
            return clazz.cast(com_torlador_model_domain_dailyread_DailyReadRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AvalancheZone.class)) {
            return clazz.cast(com_torlador_model_domain_avalanche_AvalancheZoneRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AvalancheForecast.class)) {
            return clazz.cast(com_torlador_model_domain_avalanche_AvalancheForecastRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Article.class)) {
            return clazz.cast(com_torlador_model_domain_article_ArticleRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // On this path the json object is never read; the exception is raised before any proxy
            // sees it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of clazz from an android.util.JsonReader stream through the matching proxy.
     * The reader is passed as it is, and this method neither opens nor closes it. An IOException
     * from the proxy propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // If validation throws, this method has not read anything from the reader.
        checkClass(clazz);

        // Unlike the JSONObject variant, this path has no update flag. The proxy receives only
        // realm and the reader.
        if (clazz.equals(UserBanner.class)) {
            return clazz.cast(com_torlador_model_domain_user_UserBannerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(User.class)) {
            return clazz.cast(com_torlador_model_domain_user_UserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TrailQuality.class)) {
            return clazz.cast(com_torlador_model_domain_trail_TrailQualityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TrailPrecipitationHistory.class)) {
            return clazz.cast(com_torlador_model_domain_trail_TrailPrecipitationHistoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TrailPrecipitation.class)) {
            return clazz.cast(com_torlador_model_domain_trail_TrailPrecipitationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TrailCondition.class)) {
            return clazz.cast(com_torlador_model_domain_trail_TrailConditionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(State.class)) {
            return clazz.cast(com_torlador_model_domain_state_StateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Sponsor.class)) {
            return clazz.cast(com_torlador_model_domain_mountain_SponsorRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Mountain.class)) {
            return clazz.cast(com_torlador_model_domain_mountain_MountainRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TileSourceLegendStep.class)) {
            return clazz.cast(com_torlador_model_domain_map_TileSourceLegendStepRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TileSourceLegendGroup.class)) {
            return clazz.cast(com_torlador_model_domain_map_TileSourceLegendGroupRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TileSourceLegend.class)) {
            return clazz.cast(com_torlador_model_domain_map_TileSourceLegendRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TileSourceCategory.class)) {
            return clazz.cast(com_torlador_model_domain_map_TileSourceCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TileSource.class)) {
            return clazz.cast(com_torlador_model_domain_map_TileSourceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Tile.class)) {
            return clazz.cast(com_torlador_model_domain_map_TileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MapBaseLayer.class)) {
            return clazz.cast(com_torlador_model_domain_map_MapBaseLayerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Hourly.class)) {
            return clazz.cast(com_torlador_model_domain_hourly_HourlyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Forecast.class)) {
            return clazz.cast(com_torlador_model_domain_forecast_ForecastRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DailyReadType.class)) {
            return clazz.cast(com_torlador_model_domain_dailyread_DailyReadTypeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DailyReadPost.class)) {
            return clazz.cast(com_torlador_model_domain_dailyread_DailyReadPostRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DailyRead.class)) {
            return clazz.cast(com_torlador_model_domain_dailyread_DailyReadRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AvalancheZone.class)) {
            return clazz.cast(com_torlador_model_domain_avalanche_AvalancheZoneRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AvalancheForecast.class)) {
            return clazz.cast(com_torlador_model_domain_avalanche_AvalancheForecastRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Article.class)) {
            return clazz.cast(com_torlador_model_domain_article_ArticleRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // The reader is still untouched by this method when this throw is reached.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes a detached copy of a realm object through its proxy, starting at depth 0 and passing
     * maxDepth and cache unchanged. The class is always taken from the object's superclass, with
     * no check that the object is a proxy. The argument is therefore expected to be a proxy whose
     * parent is its model.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // For an unmanaged instance, getSuperclass yields the model's own parent rather than the
        // model. That matches a branch only if the parent is itself one of the 24 models;
        // otherwise the call reaches the throw. A managed Tile proxy, by contrast, resolves to
        // Tile.class and takes the Tile branch.
        if (clazz.equals(UserBanner.class)) {
            // The literal 0 is passed as the depth of the root object, and the caller's maxDepth
            // is passed unchanged as the limit. The same starting value is used in every branch.
            return clazz.cast(com_torlador_model_domain_user_UserBannerRealmProxy.createDetachedCopy((UserBanner) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(User.class)) {
            return clazz.cast(com_torlador_model_domain_user_UserRealmProxy.createDetachedCopy((User) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TrailQuality.class)) {
            return clazz.cast(com_torlador_model_domain_trail_TrailQualityRealmProxy.createDetachedCopy((TrailQuality) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TrailPrecipitationHistory.class)) {
            return clazz.cast(com_torlador_model_domain_trail_TrailPrecipitationHistoryRealmProxy.createDetachedCopy((TrailPrecipitationHistory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TrailPrecipitation.class)) {
            return clazz.cast(com_torlador_model_domain_trail_TrailPrecipitationRealmProxy.createDetachedCopy((TrailPrecipitation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TrailCondition.class)) {
            return clazz.cast(com_torlador_model_domain_trail_TrailConditionRealmProxy.createDetachedCopy((TrailCondition) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(State.class)) {
            return clazz.cast(com_torlador_model_domain_state_StateRealmProxy.createDetachedCopy((State) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Sponsor.class)) {
            return clazz.cast(com_torlador_model_domain_mountain_SponsorRealmProxy.createDetachedCopy((Sponsor) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Mountain.class)) {
            return clazz.cast(com_torlador_model_domain_mountain_MountainRealmProxy.createDetachedCopy((Mountain) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TileSourceLegendStep.class)) {
            return clazz.cast(com_torlador_model_domain_map_TileSourceLegendStepRealmProxy.createDetachedCopy((TileSourceLegendStep) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TileSourceLegendGroup.class)) {
            return clazz.cast(com_torlador_model_domain_map_TileSourceLegendGroupRealmProxy.createDetachedCopy((TileSourceLegendGroup) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TileSourceLegend.class)) {
            return clazz.cast(com_torlador_model_domain_map_TileSourceLegendRealmProxy.createDetachedCopy((TileSourceLegend) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TileSourceCategory.class)) {
            return clazz.cast(com_torlador_model_domain_map_TileSourceCategoryRealmProxy.createDetachedCopy((TileSourceCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TileSource.class)) {
            return clazz.cast(com_torlador_model_domain_map_TileSourceRealmProxy.createDetachedCopy((TileSource) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Tile.class)) {
            return clazz.cast(com_torlador_model_domain_map_TileRealmProxy.createDetachedCopy((Tile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MapBaseLayer.class)) {
            return clazz.cast(com_torlador_model_domain_map_MapBaseLayerRealmProxy.createDetachedCopy((MapBaseLayer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Hourly.class)) {
            return clazz.cast(com_torlador_model_domain_hourly_HourlyRealmProxy.createDetachedCopy((Hourly) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Forecast.class)) {
            return clazz.cast(com_torlador_model_domain_forecast_ForecastRealmProxy.createDetachedCopy((Forecast) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DailyReadType.class)) {
            return clazz.cast(com_torlador_model_domain_dailyread_DailyReadTypeRealmProxy.createDetachedCopy((DailyReadType) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DailyReadPost.class)) {
            return clazz.cast(com_torlador_model_domain_dailyread_DailyReadPostRealmProxy.createDetachedCopy((DailyReadPost) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DailyRead.class)) {
            return clazz.cast(com_torlador_model_domain_dailyread_DailyReadRealmProxy.createDetachedCopy((DailyRead) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AvalancheZone.class)) {
            return clazz.cast(com_torlador_model_domain_avalanche_AvalancheZoneRealmProxy.createDetachedCopy((AvalancheZone) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AvalancheForecast.class)) {
            return clazz.cast(com_torlador_model_domain_avalanche_AvalancheForecastRealmProxy.createDetachedCopy((AvalancheForecast) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Article.class)) {
            return clazz.cast(com_torlador_model_domain_article_ArticleRealmProxy.createDetachedCopy((Article) realmObject, 0, maxDepth, cache));
        } else {
            // The exception receives the resolved parent class, not the runtime class of the
            // object that was passed.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports whether a model class is embedded, and each of the 24 models answers false. Matching
     * is by equals, so a class that is not listed, including a proxy class, throws instead of
     * returning false.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Each branch names its class, so an unknown class still ends at the throw. A single
        // unconditional return false would answer false for unknown classes instead.
        if (clazz.equals(UserBanner.class)) {
            return false;
        } else if (clazz.equals(User.class)) {
            return false;
        } else if (clazz.equals(TrailQuality.class)) {
            return false;
        } else if (clazz.equals(TrailPrecipitationHistory.class)) {
            return false;
        } else if (clazz.equals(TrailPrecipitation.class)) {
            return false;
        } else if (clazz.equals(TrailCondition.class)) {
            return false;
        } else if (clazz.equals(State.class)) {
            return false;
        } else if (clazz.equals(Sponsor.class)) {
            return false;
        } else if (clazz.equals(Mountain.class)) {
            return false;
        } else if (clazz.equals(TileSourceLegendStep.class)) {
            return false;
        } else if (clazz.equals(TileSourceLegendGroup.class)) {
            return false;
        } else if (clazz.equals(TileSourceLegend.class)) {
            return false;
        } else if (clazz.equals(TileSourceCategory.class)) {
            return false;
        } else if (clazz.equals(TileSource.class)) {
            return false;
        } else if (clazz.equals(Tile.class)) {
            return false;
        } else if (clazz.equals(MapBaseLayer.class)) {
            return false;
        } else if (clazz.equals(Hourly.class)) {
            return false;
        } else if (clazz.equals(Forecast.class)) {
            return false;
        } else if (clazz.equals(DailyReadType.class)) {
            return false;
        } else if (clazz.equals(DailyReadPost.class)) {
            return false;
        } else if (clazz.equals(DailyRead.class)) {
            return false;
        } else if (clazz.equals(AvalancheZone.class)) {
            return false;
        } else if (clazz.equals(AvalancheForecast.class)) {
            return false;
        } else if (clazz.equals(Article.class)) {
            return false;
        } else {
            // The only way out of this method other than returning false.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Every branch throws because none of the models is embedded, which matches isEmbedded
     * returning false for all 24. The realm, unmanagedObject, cache and flags parameters are never
     * read on any path.
     */
    @SuppressWarnings("unused")
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because managedObject is always a proxy generated by RealmProxy
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedObject.getClass().getSuperclass();

        // For example, a managed Sponsor proxy resolves through its superclass to Sponsor.class.
        // It matches the eighth branch and throws the not-embedded exception carrying Sponsor's
        // package-qualified name.
        if (clazz.equals(UserBanner.class)) {
            // The string passed here is the model's package-qualified class name, unlike the
            // simple names returned by getSimpleClassNameImpl. Error text from this method
            // therefore shows the full name.
            throw getNotEmbeddedClassException("com.torlador.model.domain.user.UserBanner");
        } else if (clazz.equals(User.class)) {
            throw getNotEmbeddedClassException("com.torlador.model.domain.user.User");
        } else if (clazz.equals(TrailQuality.class)) {
            throw getNotEmbeddedClassException("com.torlador.model.domain.trail.TrailQuality");
        } else if (clazz.equals(TrailPrecipitationHistory.class)) {
            throw getNotEmbeddedClassException("com.torlador.model.domain.trail.TrailPrecipitationHistory");
        } else if (clazz.equals(TrailPrecipitation.class)) {
            throw getNotEmbeddedClassException("com.torlador.model.domain.trail.TrailPrecipitation");
        } else if (clazz.equals(TrailCondition.class)) {
            throw getNotEmbeddedClassException("com.torlador.model.domain.trail.TrailCondition");
        } else if (clazz.equals(State.class)) {
            throw getNotEmbeddedClassException("com.torlador.model.domain.state.State");
        } else if (clazz.equals(Sponsor.class)) {
            throw getNotEmbeddedClassException("com.torlador.model.domain.mountain.Sponsor");
        } else if (clazz.equals(Mountain.class)) {
            throw getNotEmbeddedClassException("com.torlador.model.domain.mountain.Mountain");
        } else if (clazz.equals(TileSourceLegendStep.class)) {
            throw getNotEmbeddedClassException("com.torlador.model.domain.map.TileSourceLegendStep");
        } else if (clazz.equals(TileSourceLegendGroup.class)) {
            throw getNotEmbeddedClassException("com.torlador.model.domain.map.TileSourceLegendGroup");
        } else if (clazz.equals(TileSourceLegend.class)) {
            throw getNotEmbeddedClassException("com.torlador.model.domain.map.TileSourceLegend");
        } else if (clazz.equals(TileSourceCategory.class)) {
            throw getNotEmbeddedClassException("com.torlador.model.domain.map.TileSourceCategory");
        } else if (clazz.equals(TileSource.class)) {
            throw getNotEmbeddedClassException("com.torlador.model.domain.map.TileSource");
        } else if (clazz.equals(Tile.class)) {
            throw getNotEmbeddedClassException("com.torlador.model.domain.map.Tile");
        } else if (clazz.equals(MapBaseLayer.class)) {
            throw getNotEmbeddedClassException("com.torlador.model.domain.map.MapBaseLayer");
        } else if (clazz.equals(Hourly.class)) {
            throw getNotEmbeddedClassException("com.torlador.model.domain.hourly.Hourly");
        } else if (clazz.equals(Forecast.class)) {
            throw getNotEmbeddedClassException("com.torlador.model.domain.forecast.Forecast");
        } else if (clazz.equals(DailyReadType.class)) {
            throw getNotEmbeddedClassException("com.torlador.model.domain.dailyread.DailyReadType");
        } else if (clazz.equals(DailyReadPost.class)) {
            throw getNotEmbeddedClassException("com.torlador.model.domain.dailyread.DailyReadPost");
        } else if (clazz.equals(DailyRead.class)) {
            throw getNotEmbeddedClassException("com.torlador.model.domain.dailyread.DailyRead");
        } else if (clazz.equals(AvalancheZone.class)) {
            throw getNotEmbeddedClassException("com.torlador.model.domain.avalanche.AvalancheZone");
        } else if (clazz.equals(AvalancheForecast.class)) {
            throw getNotEmbeddedClassException("com.torlador.model.domain.avalanche.AvalancheForecast");
        } else if (clazz.equals(Article.class)) {
            throw getNotEmbeddedClassException("com.torlador.model.domain.article.Article");
        } else {
            // Only a class outside the module reaches this point, and it gets the missing-proxy
            // exception rather than the not-embedded one.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Always reports true. The answer depends on no argument or field, so every call on every
     * instance returns the same value.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}

/*
 * Declares realmGet$/realmSet$ accessor pairs for an avalanche zone record that Realm's proxy
 * implements. It holds name, slug and URL strings, country fields, a time zone identifier, four
 * bounding box doubles and a list of AvalancheForecast objects, which makes this the only type
 * here linking zones to forecasts.
 */
package io.realm;

import com.torlador.model.domain.avalanche.AvalancheForecast;

public interface com_torlador_model_domain_avalanche_AvalancheZoneRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$slug();
    public void realmSet$slug(String value);
    public String realmGet$center();
    public void realmSet$center(String value);
    public String realmGet$centerUrl();
    public void realmSet$centerUrl(String value);
    public String realmGet$shareUrl();
    public void realmSet$shareUrl(String value);
    public String realmGet$regionUrl();
    public void realmSet$regionUrl(String value);
    /**
     * countryId is a boxed Long, unlike the primitive id, so it can be null.
     */
    public Long realmGet$countryId();
    public void realmSet$countryId(Long value);
    public String realmGet$countryCode();
    public void realmSet$countryCode(String value);
    public String realmGet$countryName();
    public void realmSet$countryName(String value);
    public String realmGet$timeZoneIdentifier();
    public void realmSet$timeZoneIdentifier(String value);
    /**
     * The four bounding box values are primitive doubles and can never be null.
     */
    public double realmGet$boundingBoxMinX();
    public void realmSet$boundingBoxMinX(double value);
    public double realmGet$boundingBoxMinY();
    public void realmSet$boundingBoxMinY(double value);
    public double realmGet$boundingBoxMaxX();
    public void realmSet$boundingBoxMaxX(double value);
    public double realmGet$boundingBoxMaxY();
    public void realmSet$boundingBoxMaxY(double value);
    /**
     * forecasts is a RealmList, a to-many link to AvalancheForecast objects; the setter replaces
     * the whole list.
     */
    public RealmList<AvalancheForecast> realmGet$forecasts();
    public void realmSet$forecasts(RealmList<AvalancheForecast> value);
}

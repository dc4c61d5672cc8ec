/*
 * Declares realmGet$/realmSet$ accessor pairs for an avalanche forecast record that Realm's proxy
 * implements. Identity comes from id and regionId, the display window from two Dates, and the
 * danger rating from a colour string, an int level, an icon URL and a label. Four summary texts, a
 * most-recent flag and two preformatted label strings complete the record.
 */
package io.realm;

import java.util.Date;

public interface com_torlador_model_domain_avalanche_AvalancheForecastRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    /**
     * regionId is a plain long rather than a linked object, so the forecast refers to its region
     * only by number.
     */
    public long realmGet$regionId();
    public void realmSet$regionId(long value);
    public String realmGet$forecastUrl();
    public void realmSet$forecastUrl(String value);
    public String realmGet$snapshotShareUrl();
    public void realmSet$snapshotShareUrl(String value);
    public String realmGet$snapshotLightUrl();
    public void realmSet$snapshotLightUrl(String value);
    public String realmGet$snapshotDarkUrl();
    public void realmSet$snapshotDarkUrl(String value);
    /**
     * displayAt and displayUntil are separate nullable Dates, and no method here checks that the
     * first comes before the second.
     */
    public Date realmGet$displayAt();
    public void realmSet$displayAt(Date value);
    public Date realmGet$displayUntil();
    public void realmSet$displayUntil(Date value);
    public String realmGet$dangerColor();
    public void realmSet$dangerColor(String value);
    public int realmGet$dangerLevel();
    public void realmSet$dangerLevel(int value);
    public String realmGet$dangerIconUrl();
    public void realmSet$dangerIconUrl(String value);
    public String realmGet$dangerLabel();
    public void realmSet$dangerLabel(String value);
    public String realmGet$summary();
    public void realmSet$summary(String value);
    public String realmGet$weatherSummary();
    public void realmSet$weatherSummary(String value);
    public String realmGet$snowPackSummary();
    public void realmSet$snowPackSummary(String value);
    public String realmGet$avalancheSummary();
    public void realmSet$avalancheSummary(String value);
    /**
     * isMostRecent is a stored flag; nothing here clears it on other forecasts when one is set.
     */
    public boolean realmGet$isMostRecent();
    public void realmSet$isMostRecent(boolean value);
    /**
     * These labels are stored strings, independent of displayAt and displayUntil, so changing a
     * Date leaves its label unchanged.
     */
    public String realmGet$displayAtLocalLabel();
    public void realmSet$displayAtLocalLabel(String value);
    public String realmGet$displayUntilLocalLabel();
    public void realmSet$displayUntilLocalLabel(String value);
}

/*
 * Declares realmGet$/realmSet$ accessor pairs for an hourly weather record that Realm's proxy
 * implements. It holds a String id, mountainId, date and hourOfDay, temperature and feelsLike, a
 * precipitation type, an isFake flag, wind, cloud and pop values, thunder, text and icon, and the
 * same five risk ints that Forecast has.
 */
package io.realm;

import java.util.Date;

public interface com_torlador_model_domain_hourly_HourlyRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public long realmGet$mountainId();
    public void realmSet$mountainId(long value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
    /**
     * hourOfDay is stored separately from the Date date, and nothing here keeps the two
     * consistent.
     */
    public int realmGet$hourOfDay();
    public void realmSet$hourOfDay(int value);
    public int realmGet$temperature();
    public void realmSet$temperature(int value);
    public int realmGet$feelsLike();
    public void realmSet$feelsLike(int value);
    public String realmGet$precipitationType();
    public void realmSet$precipitationType(String value);
    /**
     * isFake is a primitive boolean stored with each record, so it always reads true or false.
     */
    public boolean realmGet$isFake();
    public void realmSet$isFake(boolean value);
    public int realmGet$windSpeed();
    public void realmSet$windSpeed(int value);
    public int realmGet$windGust();
    public void realmSet$windGust(int value);
    public int realmGet$windDirection();
    public void realmSet$windDirection(int value);
    public int realmGet$cloudCover();
    public void realmSet$cloudCover(int value);
    public int realmGet$pop();
    public void realmSet$pop(int value);
    public int realmGet$thunder();
    public void realmSet$thunder(int value);
    public String realmGet$weatherText();
    public void realmSet$weatherText(String value);
    public String realmGet$weatherIcon();
    public void realmSet$weatherIcon(String value);
    /**
     * The names and int types here match Forecast's risk accessors.
     */
    public int realmGet$riskSnow();
    public void realmSet$riskSnow(int value);
    public int realmGet$riskRain();
    public void realmSet$riskRain(int value);
    public int realmGet$riskThunder();
    public void realmSet$riskThunder(int value);
    public int realmGet$riskPop();
    public void realmSet$riskPop(int value);
    public int realmGet$riskWind();
    public void realmSet$riskWind(int value);
}

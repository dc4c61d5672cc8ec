/*
 * Declares realmGet$/realmSet$ accessor pairs for a daily forecast record that Realm's proxy
 * implements. It holds a String id, a mountainId and date, weather text and icon, high and low
 * temperatures, sunrise and sunset, storm, risk, maxPop and score values, and a list of Hourly
 * records.
 */
package io.realm;

import com.torlador.model.domain.hourly.Hourly;

import java.util.Date;

public interface com_torlador_model_domain_forecast_ForecastRealmProxyInterface {
    /**
     * id is a String here, unlike the long ids of most other types in this package.
     */
    public String realmGet$id();
    public void realmSet$id(String value);
    public long realmGet$mountainId();
    public void realmSet$mountainId(long value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
    public String realmGet$weatherIcon();
    public void realmSet$weatherIcon(String value);
    public String realmGet$weatherText();
    public void realmSet$weatherText(String value);
    /**
     * Temperatures are ints, so only whole values are stored.
     */
    public int realmGet$tempHigh();
    public void realmSet$tempHigh(int value);
    public int realmGet$tempLow();
    public void realmSet$tempLow(int value);
    public Date realmGet$sunrise();
    public void realmSet$sunrise(Date value);
    public Date realmGet$sunset();
    public void realmSet$sunset(Date value);
    public int realmGet$stormSpeed();
    public void realmSet$stormSpeed(int value);
    public int realmGet$stormDirection();
    public void realmSet$stormDirection(int value);
    /**
     * These five risk ints use the same names and types as the risk fields in Hourly.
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
    public int realmGet$maxPop();
    public void realmSet$maxPop(int value);
    public int realmGet$scoreValue();
    public void realmSet$scoreValue(int value);
    public String realmGet$scoreColor();
    public void realmSet$scoreColor(String value);
    /**
     * hourly is a to-many link to Hourly objects. Each Hourly also stores its own mountainId and
     * date, so these values are kept twice, not read from this forecast.
     */
    public RealmList<Hourly> realmGet$hourly();
    public void realmSet$hourly(RealmList<Hourly> value);
}

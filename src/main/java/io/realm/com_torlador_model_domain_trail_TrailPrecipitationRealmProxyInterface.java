/*
 * Declares get and set accessors for a trail quality's lastPrecipitation: a type string, a double
 * amount, an int hoursAgo, a local Date and a color string.
 */
package io.realm;

import java.util.Date;

public interface com_torlador_model_domain_trail_TrailPrecipitationRealmProxyInterface {
    public String realmGet$type();
    public void realmSet$type(String value);
    public double realmGet$amount();
    public void realmSet$amount(double value);
    public int realmGet$hoursAgo();
    public void realmSet$hoursAgo(int value);
    public Date realmGet$localDate();
    public void realmSet$localDate(Date value);
    public String realmGet$color();
    public void realmSet$color(String value);
}

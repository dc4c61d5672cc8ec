/*
 * Declares get and set accessors for one entry in a trail quality's history list.
 */
package io.realm;

import java.util.Date;

public interface com_torlador_model_domain_trail_TrailPrecipitationHistoryRealmProxyInterface {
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
    /**
     * The pairs above match the precipitation accessors declared alongside; temp and isFake are
     * extra, and the two interfaces are separate types.
     */
    public int realmGet$temp();
    public void realmSet$temp(int value);
    public boolean realmGet$isFake();
    public void realmSet$isFake(boolean value);
}

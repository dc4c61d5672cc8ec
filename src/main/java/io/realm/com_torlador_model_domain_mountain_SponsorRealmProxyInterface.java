/*
 * Declares get and set accessors for the sponsor a mountain links to: start and end Dates, a text
 * string and a click URL.
 */
package io.realm;

import java.util.Date;

public interface com_torlador_model_domain_mountain_SponsorRealmProxyInterface {
    public Date realmGet$endDate();
    public void realmSet$endDate(Date value);
    public Date realmGet$startDate();
    public void realmSet$startDate(Date value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public String realmGet$clickUrl();
    public void realmSet$clickUrl(String value);
}

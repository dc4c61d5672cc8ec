/*
 * Declares realmGet$/realmSet$ accessor pairs for a map tile record with an id, sourceLayerId,
 * type and url strings, and two Dates.
 */
package io.realm;

import java.util.Date;

public interface com_torlador_model_domain_map_TileRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$sourceLayerId();
    public void realmSet$sourceLayerId(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    /**
     * sourceTimeStamp and updatedAt are separate nullable Dates.
     */
    public Date realmGet$sourceTimeStamp();
    public void realmSet$sourceTimeStamp(Date value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
}

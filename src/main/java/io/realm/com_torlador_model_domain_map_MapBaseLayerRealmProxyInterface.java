/*
 * Declares realmGet$/realmSet$ accessor pairs for a map base layer record that Realm's proxy
 * implements. It holds display, short name, description, slug and image strings, three boolean
 * flags, a style URL, an int sortWeight and a double offlineDownloadMultiplier.
 */
package io.realm;

public interface com_torlador_model_domain_map_MapBaseLayerRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$display();
    public void realmSet$display(String value);
    public String realmGet$shortName();
    public void realmSet$shortName(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$slug();
    public void realmSet$slug(String value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    /**
     * isDark, isActive and isAllAccess are primitive booleans and never null.
     */
    public boolean realmGet$isDark();
    public void realmSet$isDark(boolean value);
    public boolean realmGet$isActive();
    public void realmSet$isActive(boolean value);
    public boolean realmGet$isAllAccess();
    public void realmSet$isAllAccess(boolean value);
    public String realmGet$styleUrl();
    public void realmSet$styleUrl(String value);
    public int realmGet$sortWeight();
    public void realmSet$sortWeight(int value);
    /**
     * offlineDownloadMultiplier is a double, so fractional values are stored.
     */
    public double realmGet$offlineDownloadMultiplier();
    public void realmSet$offlineDownloadMultiplier(double value);
}

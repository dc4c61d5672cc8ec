/*
 * Declares realmGet$/realmSet$ accessor pairs for a tile source category record with an id, name,
 * description, int sortWeight and an isVisible flag.
 */
package io.realm;

public interface com_torlador_model_domain_map_TileSourceCategoryRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public int realmGet$sortWeight();
    public void realmSet$sortWeight(int value);
    public boolean realmGet$isVisible();
    public void realmSet$isVisible(boolean value);
}

/*
 * Declares realmGet$/realmSet$ accessor pairs for a category record with a long id, a name and a
 * code string.
 */
package io.realm;

public interface com_torlador_model_domain_dailyread_DailyReadTypeRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
}

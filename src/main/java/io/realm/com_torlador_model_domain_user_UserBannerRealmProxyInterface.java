/*
 * Declares get and set accessors for the banner a user links to through its banner field.
 */
package io.realm;

import java.util.Date;

public interface com_torlador_model_domain_user_UserBannerRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public String realmGet$action();
    public void realmSet$action(String value);
    public String realmGet$actionUrl();
    public void realmSet$actionUrl(String value);
    public Date realmGet$expiresAt();
    public void realmSet$expiresAt(Date value);
    /**
     * isDismissible is a primitive boolean, so it always reads as true or false, while expiresAt,
     * a Date reference, has no such guarantee from its type.
     */
    public boolean realmGet$isDismissible();
    public void realmSet$isDismissible(boolean value);
}

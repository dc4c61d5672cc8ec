/*
 * Declares get and set accessors for a user record, one pair per stored field with matching types.
 * Most pairs carry account, unit and payment details as strings, Dates and booleans. Two pairs
 * link to other models: a single UserBanner and a RealmList of Mountain named favoriteLocations.
 * Each favorite entry reaches that mountain's own links to its state, forecasts, conditions, trail
 * quality and sponsor.
 */
package io.realm;

import com.torlador.model.domain.mountain.Mountain;
import com.torlador.model.domain.user.UserBanner;

import java.util.Date;

public interface com_torlador_model_domain_user_UserRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public boolean realmGet$hasPassword();
    public void realmSet$hasPassword(boolean value);
    public String realmGet$token();
    public void realmSet$token(String value);
    public String realmGet$unit();
    public void realmSet$unit(String value);
    public String realmGet$proStatus();
    public void realmSet$proStatus(String value);
    public Date realmGet$paidUntil();
    public void realmSet$paidUntil(Date value);
    public String realmGet$proType();
    public void realmSet$proType(String value);
    public String realmGet$proParent();
    public void realmSet$proParent(String value);
    public String realmGet$paymentType();
    public void realmSet$paymentType(String value);
    public String realmGet$paymentSource();
    public void realmSet$paymentSource(String value);
    public Date realmGet$subscriptionExpirationDate();
    public void realmSet$subscriptionExpirationDate(Date value);
    public boolean realmGet$subscriptionAutoRenew();
    public void realmSet$subscriptionAutoRenew(boolean value);
    public UserBanner realmGet$banner();
    public void realmSet$banner(UserBanner value);
    /**
     * This is a RealmList rather than a single Mountain, so favorites can hold zero or more
     * entries.
     */
    public RealmList<Mountain> realmGet$favoriteLocations();
    public void realmSet$favoriteLocations(RealmList<Mountain> value);
}

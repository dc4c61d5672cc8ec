/*
 * Declares realmGet$/realmSet$ accessor pairs for a daily read record that Realm's proxy
 * implements. It holds a name, slug and limit, two sort keys, a coordinate pair and a time zone
 * identifier. Two RealmList links connect it to DailyReadPost and DailyReadType objects.
 */
package io.realm;

import com.torlador.model.domain.dailyread.DailyReadPost;
import com.torlador.model.domain.dailyread.DailyReadType;

public interface com_torlador_model_domain_dailyread_DailyReadRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$slug();
    public void realmSet$slug(String value);
    /**
     * limit is stored as a String, not a number.
     */
    public String realmGet$limit();
    public void realmSet$limit(String value);
    /**
     * adminSort and userSort are two independent int sort keys.
     */
    public int realmGet$adminSort();
    public void realmSet$adminSort(int value);
    public int realmGet$userSort();
    public void realmSet$userSort(int value);
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    public String realmGet$timeZoneIdentifier();
    public void realmSet$timeZoneIdentifier(String value);
    /**
     * posts and categories are separate to-many links, and each setter replaces its whole list.
     */
    public RealmList<DailyReadPost> realmGet$posts();
    public void realmSet$posts(RealmList<DailyReadPost> value);
    public RealmList<DailyReadType> realmGet$categories();
    public void realmSet$categories(RealmList<DailyReadType> value);
}

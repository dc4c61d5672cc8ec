/*
 * Declares realmGet$/realmSet$ accessor pairs for a daily read post record that Realm's proxy
 * implements. It holds a title, image, share and post URLs, posted and updated Dates, author
 * details, the ids of neighbouring posts and a summary.
 */
package io.realm;

import java.util.Date;

public interface com_torlador_model_domain_dailyread_DailyReadPostRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public String realmGet$shareUrl();
    public void realmSet$shareUrl(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public Date realmGet$postedAt();
    public void realmSet$postedAt(Date value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
    /**
     * Author data is stored flat on each post as separate fields, not as a linked object, so two
     * posts by one author each keep their own copy.
     */
    public long realmGet$authorId();
    public void realmSet$authorId(long value);
    public String realmGet$authorName();
    public void realmSet$authorName(String value);
    public String realmGet$authorUser();
    public void realmSet$authorUser(String value);
    public String realmGet$authorJobTitle();
    public void realmSet$authorJobTitle(String value);
    public String realmGet$authorPhotoUrl();
    public void realmSet$authorPhotoUrl(String value);
    /**
     * olderId and newerId are primitive longs that point at other posts by number; they cannot be
     * null.
     */
    public long realmGet$olderId();
    public void realmSet$olderId(long value);
    public long realmGet$newerId();
    public void realmSet$newerId(long value);
    public String realmGet$summary();
    public void realmSet$summary(String value);
}

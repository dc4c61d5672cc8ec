/*
 * Declares getter and setter pairs, each named realmGet$ or realmSet$ plus a field name, for an
 * article record: a long id, several text and URL strings, a Date postDate and a boolean sponsored
 * flag, which Realm's proxy reads and writes.
 */
package io.realm;

import java.util.Date;

public interface com_torlador_model_domain_article_ArticleRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$shortText();
    public void realmSet$shortText(String value);
    public String realmGet$shareUrl();
    public void realmSet$shareUrl(String value);
    public String realmGet$postUrl();
    public void realmSet$postUrl(String value);
    public String realmGet$slug();
    public void realmSet$slug(String value);
    /**
     * postDate is the only object-typed value here and can hold null; id and sponsored are
     * primitives and always hold a value.
     */
    public Date realmGet$postDate();
    public void realmSet$postDate(Date value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public boolean realmGet$sponsored();
    public void realmSet$sponsored(boolean value);
}

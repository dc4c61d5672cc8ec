/*
 * Declares get and set accessors for the condition a trail quality links to: text, two color
 * strings and an int score.
 */
package io.realm;

public interface com_torlador_model_domain_trail_TrailConditionRealmProxyInterface {
    public String realmGet$text();
    public void realmSet$text(String value);
    public String realmGet$backgroundColor();
    public void realmSet$backgroundColor(String value);
    public String realmGet$textColor();
    public void realmSet$textColor(String value);
    public int realmGet$score();
    public void realmSet$score(int value);
}

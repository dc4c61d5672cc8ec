/*
 * Declares paired get and set accessors for a legend step: a double step value and two color
 * strings.
 */
package io.realm;

public interface com_torlador_model_domain_map_TileSourceLegendStepRealmProxyInterface {
    public double realmGet$step();
    public void realmSet$step(double value);
    public String realmGet$color();
    public void realmSet$color(String value);
    public String realmGet$colorDark();
    public void realmSet$colorDark(String value);
}

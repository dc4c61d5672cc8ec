/*
 * Declares get and set accessors that assemble a trail quality from other models: one
 * TrailCondition, one TrailPrecipitation as lastPrecipitation, a precipText string and a RealmList
 * of TrailPrecipitationHistory entries.
 */
package io.realm;

import com.torlador.model.domain.trail.TrailCondition;
import com.torlador.model.domain.trail.TrailPrecipitation;
import com.torlador.model.domain.trail.TrailPrecipitationHistory;

public interface com_torlador_model_domain_trail_TrailQualityRealmProxyInterface {
    public TrailCondition realmGet$conditions();
    public void realmSet$conditions(TrailCondition value);
    public TrailPrecipitation realmGet$lastPrecipitation();
    public void realmSet$lastPrecipitation(TrailPrecipitation value);
    public String realmGet$precipText();
    public void realmSet$precipText(String value);
    public RealmList<TrailPrecipitationHistory> realmGet$history();
    public void realmSet$history(RealmList<TrailPrecipitationHistory> value);
}

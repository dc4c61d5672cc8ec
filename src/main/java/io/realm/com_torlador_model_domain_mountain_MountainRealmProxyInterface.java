/*
 * Declares the get and set accessors for a mountain's stored fields, pairing each getter with a
 * setter of the same type. Besides identity, naming, position and link fields, it ties a mountain
 * to other models: one State, a RealmList of Forecast, an Hourly value for conditions, a
 * TrailQuality and a Sponsor. The quality link leads into the trail accessors declared alongside,
 * and the user accessors point back here through a list of favorite mountains.
 */
package io.realm;

import com.torlador.model.domain.forecast.Forecast;
import com.torlador.model.domain.hourly.Hourly;
import com.torlador.model.domain.mountain.Sponsor;
import com.torlador.model.domain.state.State;
import com.torlador.model.domain.trail.TrailQuality;

import java.util.Date;

public interface com_torlador_model_domain_mountain_MountainRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$shortName();
    public void realmSet$shortName(String value);
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    public int realmGet$elevation();
    public void realmSet$elevation(int value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public String realmGet$shareUrl();
    public void realmSet$shareUrl(String value);
    public Date realmGet$forecastUpdatedAt();
    public void realmSet$forecastUpdatedAt(Date value);
    public String realmGet$forecastSource();
    public void realmSet$forecastSource(String value);
    public State realmGet$state();
    public void realmSet$state(State value);
    /**
     * Forecasts are a RealmList, the only to-many link among these accessors.
     */
    public RealmList<Forecast> realmGet$forecasts();
    public void realmSet$forecasts(RealmList<Forecast> value);
    public Hourly realmGet$conditions();
    public void realmSet$conditions(Hourly value);
    public TrailQuality realmGet$quality();
    public void realmSet$quality(TrailQuality value);
    public Sponsor realmGet$sponsor();
    public void realmSet$sponsor(Sponsor value);
}

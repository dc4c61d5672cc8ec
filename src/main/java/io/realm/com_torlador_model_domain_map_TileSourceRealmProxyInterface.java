/*
 * Declares the get and set accessors a tile source object exposes, one pair per stored field. Each
 * getter's return type matches its setter's parameter type, so a value written through a setter
 * reads back as the same type. Most pairs carry scalars, strings or a Date. Three pairs link to
 * other model objects: a TileSourceCategory, a single TileSourceLegend and a RealmList of Tile.
 */
package io.realm;

import com.torlador.model.domain.map.Tile;
import com.torlador.model.domain.map.TileSourceCategory;
import com.torlador.model.domain.map.TileSourceLegend;

import java.util.Date;

public interface com_torlador_model_domain_map_TileSourceRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$slug();
    public void realmSet$slug(String value);
    public int realmGet$sortWeight();
    public void realmSet$sortWeight(int value);
    public String realmGet$display();
    public void realmSet$display(String value);
    public String realmGet$shortName();
    public void realmSet$shortName(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public Date realmGet$lastDownloadDate();
    public void realmSet$lastDownloadDate(Date value);
    public boolean realmGet$isAllAccess();
    public void realmSet$isAllAccess(boolean value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public String realmGet$credit();
    public void realmSet$credit(String value);
    public float realmGet$defaultOpacity();
    public void realmSet$defaultOpacity(float value);
    public int realmGet$staleThreshold();
    public void realmSet$staleThreshold(int value);
    public boolean realmGet$isEstimated();
    public void realmSet$isEstimated(boolean value);
    public TileSourceCategory realmGet$category();
    public void realmSet$category(TileSourceCategory value);
    public TileSourceLegend realmGet$legend();
    public void realmSet$legend(TileSourceLegend value);
    /**
     * The tiles relation is a RealmList, so one tile source can refer to many Tile objects,
     * whereas category and legend each hold one object.
     */
    public RealmList<Tile> realmGet$tiles();
    public void realmSet$tiles(RealmList<Tile> value);
    public boolean realmGet$isActive();
    public void realmSet$isActive(boolean value);
}

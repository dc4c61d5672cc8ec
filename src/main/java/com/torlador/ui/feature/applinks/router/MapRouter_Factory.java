/*
 * Builds MapRouter objects for Dagger. The factory stores three providers: a MapClient, a
 * MapBaseLayerRepository and a TileSourceRepository. On each get it takes one value from each
 * provider and passes them to newInstance, which calls the constructor. create is the static way
 * to build the factory during wiring.
 */
package com.torlador.ui.feature.applinks.router;

import com.torlador.model.domain.map.MapBaseLayerRepository;
import com.torlador.model.domain.map.TileSourceRepository;
import com.torlador.network.client.MapClient;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MapRouter_Factory implements Factory<MapRouter> {
  private final Provider<MapClient> clientProvider;

  private final Provider<MapBaseLayerRepository> mapBaseLayerRepositoryProvider;

  // The field is named for map tile sources, but it supplies the TileSourceRepository argument.
  private final Provider<TileSourceRepository> mapTileSourceRepositoryProvider;

  public MapRouter_Factory(Provider<MapClient> clientProvider,
      Provider<MapBaseLayerRepository> mapBaseLayerRepositoryProvider,
      Provider<TileSourceRepository> mapTileSourceRepositoryProvider) {
    this.clientProvider = clientProvider;
    this.mapBaseLayerRepositoryProvider = mapBaseLayerRepositoryProvider;
    this.mapTileSourceRepositoryProvider = mapTileSourceRepositoryProvider;
  }

  @Override
  public MapRouter get() {
    // The arguments follow the constructor order: client, then base layer repository, then tile
    // source repository. Each provider is queried again on every call.
    return newInstance(clientProvider.get(), mapBaseLayerRepositoryProvider.get(), mapTileSourceRepositoryProvider.get());
  }

  public static MapRouter_Factory create(Provider<MapClient> clientProvider,
      Provider<MapBaseLayerRepository> mapBaseLayerRepositoryProvider,
      Provider<TileSourceRepository> mapTileSourceRepositoryProvider) {
    return new MapRouter_Factory(clientProvider, mapBaseLayerRepositoryProvider, mapTileSourceRepositoryProvider);
  }

  public static MapRouter newInstance(MapClient client,
      MapBaseLayerRepository mapBaseLayerRepository, TileSourceRepository tileSourceRepository) {
    // This method builds a router directly from values the caller already has.
    return new MapRouter(client, mapBaseLayerRepository, tileSourceRepository);
  }
}

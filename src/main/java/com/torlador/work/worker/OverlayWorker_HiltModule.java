package com.torlador.work.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * HiltWorkerFactory looks the factory up by the worker class name it is asked for, so the key
 * must stay the worker's fully qualified name.
 */
@dagger.Module
public interface OverlayWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.torlador.work.worker.OverlayWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(OverlayWorker_AssistedFactory factory);
}

package com.torlador.work.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * The component implements this with an anonymous class that passes the two assisted arguments
 * from WorkManager through and supplies the worker's client itself.
 */
@AssistedFactory
public interface UserWorker_AssistedFactory extends WorkerAssistedFactory<UserWorker> {
}

package com.zalrano.android.core.location.observer

import android.content.Context
import android.location.Location

import androidx.lifecycle.LifecycleOwner

/**
 * Keeps receiving updates after the first location; they begin through startLocationUpdates.
 */
class ContinuousLocationManager(
  lifecycleOwner: LifecycleOwner,
  context: Context,
  onLocationFound: (Location) -> Unit
) : LifecycleLocationManager(
  lifecycleOwner = lifecycleOwner,
  context = context,
  isOneShot = false,
  onLocationFound = onLocationFound
)

package com.zalrano.android.core.location.observer

import android.content.Context
import android.location.Location

import androidx.lifecycle.LifecycleOwner

/**
 * Only forwards owner, context and callback; updates begin through startLocationUpdates.
 */
class ContinuousLocationManager(
  lifecycleOwner: LifecycleOwner,
  context: Context,
  onLocationFound: (Location) -> Unit
) : LifecycleLocationManager(
  lifecycleOwner = lifecycleOwner,
  context = context,
  onLocationFound = onLocationFound
)

/*
 * Location manager that keeps the default isOneShot of true, so updates are removed when the first
 * location arrives.
 */
package com.zalrano.android.core.location.observer

import android.content.Context
import android.location.Location

import androidx.lifecycle.LifecycleOwner

class OneShotLocationManager(
  lifecycleOwner: LifecycleOwner,
  context: Context,
  onLocationFound: (Location) -> Unit
): LifecycleLocationManager(
  lifecycleOwner = lifecycleOwner,
  context = context,
  onLocationFound = onLocationFound
)

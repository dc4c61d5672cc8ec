package com.zalrano.android.core.location.extension

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.zalrano.android.core.location.model.LocationError
import com.fondesa.kpermissions.anyDenied
import com.fondesa.kpermissions.anyGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.coroutines.sendSuspend
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import kotlinx.coroutines.launch

/**
 * Request code for the Play Services resolution dialog. Its result is delivered back to this
 * activity under this code.
 */
private const val REQUEST_PLAY_SERVICES_RESOLUTION = 1277

/**
 * Returns true if the application has been granted access to
 * the device's current location.
 */
fun Context.hasLocationPermissionsGranted() = ContextCompat.checkSelfPermission(
   this,
   Manifest.permission.ACCESS_FINE_LOCATION
) == PackageManager.PERMISSION_GRANTED

/**
 * Checks the location prerequisites, invokes the location permission
 * request if needed and reports the result back to [completion].
 */
fun FragmentActivity.requestLocationPermissions(
   completion: (Boolean, LocationError?) -> Unit
) {
   // Check play services
   if (!checkPlayServices()) {
      // Checks run in this order and stop at the first failure, so the permission prompt is only
      // reached once all device prerequisites pass.
      return completion(
         false,
         LocationError.PlayServicesUnavailable
      )
   }

   // Check provider availability
   if (!hasAnyProviderAvailable()) {
      return completion(
         false,
         LocationError.NoProvidersAvailable
      )
   }

   // Check device location service settings
   if (!hasLocationServicesEnabled()) {
      return completion(
         false,
         LocationError.LocationServicesUnavailable
      )
   }

   // Check permissions state
   if (hasLocationPermissionsGranted()) {
      // If fine location is already granted, this completes synchronously without launching a
      // request.
      return completion(true, null)
   }

   // The request runs in the activity's lifecycleScope. If that scope is cancelled first,
   // completion is not invoked.
   lifecycleScope.launch {
      val responses = permissionsBuilder(
         Manifest.permission.ACCESS_COARSE_LOCATION,
         Manifest.permission.ACCESS_FINE_LOCATION,
      ).build().sendSuspend()

      // Branches are tested in order and only the first match reports.
      when {
         // Either permission counts as success, so a coarse-only grant reports true here even
         // though hasLocationPermissionsGranted checks fine location only.
         responses.anyGranted() -> {
            completion(true, null)
         }
         responses.anyPermanentlyDenied() -> {
            completion(false, LocationError.LocationDenied)
         }
         responses.anyDenied() -> {
            completion(false, LocationError.LocationDeniedShowRationale)
         }
      }
   }
}

/**
 * Either the GPS or the network provider being enabled is enough.
 */
private fun Context.hasAnyProviderAvailable() = (getSystemService(Context.LOCATION_SERVICE) as LocationManager).let {
   it.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
           it.isProviderEnabled(LocationManager.NETWORK_PROVIDER) }

/**
 * Returns true if the device's location services are turned on.
 */
fun Context.hasLocationServicesEnabled() = LocationManagerCompat.isLocationEnabled(
   getSystemService(Context.LOCATION_SERVICE) as LocationManager
)

/**
 * Returns true if the fine location permission is denied and a rationale
 * should be shown for it.
 */
fun FragmentActivity.hasDeniedLocationNeverAgain() = when (PermissionChecker
   .checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
   // A runtime denial and an app-op denial both defer to the rationale check. Any other state
   // yields false.
   PermissionChecker.PERMISSION_DENIED_APP_OP, PermissionChecker.PERMISSION_DENIED -> {
      this.shouldShowLocationRationale()
   }
   else -> {
      false
   }
}

/**
 * Returns true if a rationale should be shown before requesting
 * the location permissions once again.
 */
fun FragmentActivity.shouldShowLocationRationale() = shouldShowRequestPermissionRationale(
   Manifest.permission.ACCESS_FINE_LOCATION
)

/**
 * Returns true if Google Play Services are available; otherwise shows
 * an error dialog and returns false.
  */
fun FragmentActivity.checkPlayServices(): Boolean {
   val googleApiAvailability = GoogleApiAvailability.getInstance()
   val status = googleApiAvailability.isGooglePlayServicesAvailable(this)
   if (status != ConnectionResult.SUCCESS) {
      // User-resolvable errors get the Play Services dialog. If getErrorDialog returns null,
      // nothing is shown, but false is still returned.
      if (googleApiAvailability.isUserResolvableError(status)) {
         googleApiAvailability
            .getErrorDialog(this, status, REQUEST_PLAY_SERVICES_RESOLUTION)
            ?.show()
      } else {
         // For errors the user cannot resolve, this dialog's button only dismisses it.
         AlertDialog.Builder(
            this,
            android.R.style.ThemeOverlay_Material_Dialog,
         ).setTitle("Oops!")
            .setMessage("This device requires Google Play Services to use location.")
            .setPositiveButton("OK") { _, _ ->
            }.show()
      }
      return false
   }
   return true
}

/**
 * Opens the application's details settings, showing an error dialog
 * if they cannot be launched.
 */
fun Context.launchLocationSettings() {
   try {
      Intent().apply {
         action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
         // The package URI points the settings screen at this app's own details page.
         data = Uri.fromParts("package", packageName, null)
         startActivity(this)
      }
   } catch (e: ActivityNotFoundException) {
      // This is shown only when no activity handles the settings intent.
      AlertDialog.Builder(this, android.R.style.ThemeOverlay_Material_Dialog)
         .setTitle("Oops!")
         .setMessage("Unable to launch location settings.")
         .setPositiveButton("OK") { _, _ ->
         }
         .show()
   }
}

/**
 * Parameter check for valid latitude inputs.
 */
fun Double.isValidLatitude(): Boolean {
   // The value is compared directly, so both -90.0 and 90.0 are accepted and anything beyond
   // them is rejected.
   return (-90.0 <= this && this <= 90.0)
}
/**
 * Same rule as the Double overload.
 */
fun Float.isValidLatitude(): Boolean {
   return (-90f <= this && this <= 90f)
}

/**
 * Parameter check for valid longitude inputs.
 */
fun Double.isValidLongitude(): Boolean {
   // The value is compared directly, so -180.7 is rejected; 180.0, the same meridian as -180.0,
   // is rejected too.
   return (-180.0 <= this && this < 180.0)
}
/**
 * Same rule as the Double overload.
 */
fun Float.isValidLongitude(): Boolean {
   return (-180f <= this && this < 180f)
}

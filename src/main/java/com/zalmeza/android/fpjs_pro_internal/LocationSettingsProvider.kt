/*
 * Keeps a Context and a LocationManager that may be null as private properties.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.location.LocationManager

class LocationSettingsProvider(private val context: Context, private val locationManager: LocationManager?)

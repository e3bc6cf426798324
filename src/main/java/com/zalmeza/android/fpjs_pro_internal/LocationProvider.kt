/*
 * Holds a Context, plus a LocationManager and a Geocoder that may each be null, all as private
 * properties.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.location.Geocoder
import android.location.LocationManager

class LocationProvider(
    private val context: Context,
    private val locationManager: LocationManager?,
    private val geocoder: Geocoder?
)

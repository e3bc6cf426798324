/*
 * Holds a location provider and a context info provider, both private, and declares no members.
 */
package com.zalmeza.android.fpjs_pro_internal

class LocationInfoProvider(
    private val locationProvider: LocationProvider,
    private val contextInfoProvider: ContextInfoProvider
)

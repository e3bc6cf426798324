/*
 * Keeps a location provider, a context info provider, a flag and a duration as private constructor
 * properties.
 */
package com.zalmeza.android.fpjs_pro_internal

class CachedLocationInfoProvider(
    private val locationProvider: LocationProvider,
    private val contextInfoProvider: ContextInfoProvider,
    private val isExtended: Boolean,
    private val duration: Long
)

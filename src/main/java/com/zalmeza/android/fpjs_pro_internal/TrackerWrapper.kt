/*
 * Wraps a Tracker in a private property and adds no members.
 */
package com.zalmeza.android.fpjs_pro_internal

class TrackerWrapper(private val tracker: Tracker)

/*
 * Builds DeviceInfoSource and AppInfoSource objects, handing each the Context it receives
 * unchanged.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context

object SourceFactory {
    fun createDeviceInfoSource(context: Context): DeviceInfoSource = DeviceInfoSource(context)

    fun createAppInfoSource(context: Context): AppInfoSource = AppInfoSource(context)
}

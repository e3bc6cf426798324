/*
 * Holds a Context privately; SourceFactory builds one from the Context it receives.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context

class DeviceInfoSource(private val context: Context)

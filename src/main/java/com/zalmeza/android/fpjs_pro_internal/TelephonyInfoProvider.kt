/*
 * Keeps a TelephonyManager, which may be null, in a private property.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.telephony.TelephonyManager

class TelephonyInfoProvider(private val telephonyManager: TelephonyManager?)

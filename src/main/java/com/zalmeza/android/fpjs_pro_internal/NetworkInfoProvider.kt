/*
 * Keeps a Context and a ConnectivityManager, which may be null, as private properties.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.net.ConnectivityManager

class NetworkInfoProvider(private val context: Context, private val connectivityManager: ConnectivityManager?)

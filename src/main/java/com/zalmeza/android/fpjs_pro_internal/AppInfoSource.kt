/*
 * Holds a Context in a private property and declares no other members.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context

class AppInfoSource(private val context: Context)

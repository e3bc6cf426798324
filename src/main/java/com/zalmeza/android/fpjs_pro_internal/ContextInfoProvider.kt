/*
 * Wraps a Context in a private property, with no methods of its own.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context

class ContextInfoProvider(private val context: Context)

/*
 * Takes a DataSource and a Context and keeps both privately, declaring nothing else.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context

class ContextSettingsProvider(private val dataSource: DataSource, private val context: Context)

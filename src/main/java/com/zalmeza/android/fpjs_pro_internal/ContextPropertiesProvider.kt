/*
 * Pairs a DataSource with a Context, both kept as private properties.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context

class ContextPropertiesProvider(private val dataSource: DataSource, private val context: Context)

/*
 * Stores a DataSource in a private property; the class has no body.
 */
package com.zalmeza.android.fpjs_pro_internal

class PropertiesProvider(private val dataSource: DataSource)

/*
 * Keeps a DataSource in a private property and declares nothing further.
 */
package com.zalmeza.android.fpjs_pro_internal

class FeaturesProvider(private val dataSource: DataSource)

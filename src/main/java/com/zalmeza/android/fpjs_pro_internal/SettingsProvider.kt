/*
 * Holds a DataSource privately and declares no members of its own.
 */
package com.zalmeza.android.fpjs_pro_internal

class SettingsProvider(private val dataSource: DataSource)

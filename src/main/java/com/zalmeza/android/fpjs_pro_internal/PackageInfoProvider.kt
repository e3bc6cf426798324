/*
 * Holds a PackageManager and a package name, either of which may be null.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.pm.PackageManager

class PackageInfoProvider(private val packageManager: PackageManager?, private val packageName: String?)

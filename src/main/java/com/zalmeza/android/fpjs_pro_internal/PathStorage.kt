/*
 * Implements Storage over a path string that may be null, kept privately.
 */
package com.zalmeza.android.fpjs_pro_internal

class PathStorage(private val path: String?) : Storage

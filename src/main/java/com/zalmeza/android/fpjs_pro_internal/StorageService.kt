/*
 * Wraps one StorageRepository in a private property, with no further members.
 */
package com.zalmeza.android.fpjs_pro_internal

class StorageService(private val storageRepository: StorageRepository)

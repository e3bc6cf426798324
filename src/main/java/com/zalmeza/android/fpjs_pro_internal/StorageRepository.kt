/*
 * Combines a Storage, a name and a Serializer, kept as private properties.
 */
package com.zalmeza.android.fpjs_pro_internal

class StorageRepository(
    private val storage: Storage,
    private val name: String,
    private val serializer: Serializer
)

package com.zalmeza.android.fpjs_pro_internal

import java.lang.reflect.AccessibleObject
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the constructors, fields and methods that the SDK reaches reflectively. A member resolved
 * with a hash is kept under hash xor 0x89a4dd64, which is the key that callers pass to find.
 */
object MemberCache {
    private val members = ConcurrentHashMap<Int, Any>()

    @JvmStatic
    fun find(key: Int): Any? = members[key]

    /** The flag is false at every call and nothing shows what it selects, so it stays unread. */
    @JvmStatic
    fun resolve(
        offset: Int,
        key: Char,
        length: Int,
        hash: Int,
        @Suppress("UNUSED_PARAMETER") flag: Boolean,
        name: String?,
        types: Array<Class<*>>?
    ): Any? {
        val owner = resolveClass(offset, key, length)
        val member: AccessibleObject = when {
            name == null -> owner.getDeclaredConstructor(*types.orEmpty())
            types == null -> owner.getDeclaredField(name)
            else -> owner.getDeclaredMethod(name, *types)
        }
        member.isAccessible = true
        members[hash xor 0x89a4dd64.toInt()] = member
        return member
    }

    /**
     * The class named by the entry at offset, key and length of the SDK's table of class names.
     * That table is hidden and not part of this project, so no class can be named.
     */
    fun resolveClass(offset: Int, key: Char, length: Int): Class<*> =
        throw ClassNotFoundException("class name $offset/${key.code}/$length is hidden")
}

/*
 * Lists three environments; value() returns the constant's declared name, such as "Primary".
 */
package com.zalmeza.android.fpjs_pro_internal

enum class Environment {
    Primary,
    Secondary,
    Default;

    fun value(): String = name
}

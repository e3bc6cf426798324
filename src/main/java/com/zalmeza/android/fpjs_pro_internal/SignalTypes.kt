/*
 * Nests an enum whose single constant, DEFAULT, carries the key "default".
 */
package com.zalmeza.android.fpjs_pro_internal

object SignalTypes {
    enum class Kind(val key: String) {
        DEFAULT("default")
    }
}

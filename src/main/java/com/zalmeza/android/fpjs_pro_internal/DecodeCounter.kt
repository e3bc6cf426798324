/*
 * Holds one mutable int, starting at zero, exposed to Java as a plain field.
 */
package com.zalmeza.android.fpjs_pro_internal

class DecodeCounter {
    @JvmField
    var index: Int = 0
}

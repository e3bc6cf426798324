/*
 * Holds an index, a shift and a current char, all starting at zero.
 */
package com.zalmeza.android.fpjs_pro_internal

class StateHolder {
    @JvmField
    var index: Int = 0

    @JvmField
    var shift: Int = 0

    @JvmField
    var current: Char = '\u0000'
}

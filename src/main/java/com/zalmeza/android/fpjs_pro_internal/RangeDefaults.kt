/*
 * defaultRange() returns IntRange.EMPTY, so a loop over it runs zero times and contains() is false
 * for every value.
 */
package com.zalmeza.android.fpjs_pro_internal

object RangeDefaults {
    fun defaultRange(): IntRange = IntRange.EMPTY
}

/*
 * Keeps fourteen private constructor values: two groups of flag, duration, count and limit, then
 * third and fourth flags with a third duration and count, then fifth and sixth flags.
 */
package com.zalmeza.android.fpjs_pro_internal

class SdkSettings(
    private val firstFlag: Boolean,
    private val firstDuration: Long,
    private val firstCount: Int,
    private val firstLimit: Int,
    private val secondFlag: Boolean,
    private val secondDuration: Long,
    private val secondCount: Int,
    private val secondLimit: Int,
    private val thirdFlag: Boolean,
    private val fourthFlag: Boolean,
    private val thirdDuration: Long,
    private val thirdCount: Int,
    private val fifthFlag: Boolean,
    private val sixthFlag: Boolean
)

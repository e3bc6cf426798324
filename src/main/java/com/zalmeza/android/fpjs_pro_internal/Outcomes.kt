package com.zalmeza.android.fpjs_pro_internal

object Outcomes {
    /** The outcome's value, or default when a Throwable stopped the call. */
    @Suppress("UNCHECKED_CAST")
    fun <T> valueOrDefault(outcome: Outcome, default: T): T =
        if (outcome.failure != null) default else outcome.value as T
}

package com.zalmeza.android.fpjs_pro_internal

/** What a safely run call gives back: the call's value, or the Throwable that stopped it. */
class Outcome(@JvmField val value: Any?, @JvmField val failure: Throwable?)

package com.zalmeza.android.fpjs_pro_internal

/** Holds the static that ReflectiveProxy reads by a hidden field name. */
object StaticsHolder

package com.zalmeza.android.fpjs_pro_internal

/** Holds the map that ReflectiveProxy reaches by a hidden field and method name. */
object ResultStore

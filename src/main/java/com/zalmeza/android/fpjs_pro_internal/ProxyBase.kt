/*
 * Open base class keeping a key, a process name and a completion callback whose nested interface
 * declares no methods, so an empty anonymous object implements it.
 */
package com.zalmeza.android.fpjs_pro_internal

open class ProxyBase(
    private val key: String,
    private val processName: String,
    private val onCompleteCallback: Callback
) {
    interface Callback
}

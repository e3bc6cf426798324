/*
 * Declares an empty class; TrackerWrapper takes one in its constructor.
 */
package com.zalmeza.android.fpjs_pro_internal

class Tracker

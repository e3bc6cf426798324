/*
 * Pins resolveHandles for a null Context and inputs 123456, 32 and -9: slots 0 and 2 echo 123456,
 * slot 1 is null, and slot 3 holds -1485991339.
 */
package com.zalmeza.android.fpjs_pro_internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ReflectiveProxyTest {
    @Test
    public void resolvesHandlesWithoutContextWithNoCheckFired() {
        Object[] handles = ReflectiveProxy.resolveHandles(null, 123456, 32, -9);

        assertArrayEquals(new int[]{123456}, (int[]) handles[0]);
        assertNull(handles[1]);
        assertArrayEquals(new int[]{123456}, (int[]) handles[2]);
        assertArrayEquals(new int[]{-1485991339}, (int[]) handles[3]);
    }
}

/*
 * Shows that a resolve call which fails leaves the member cache without an entry for its key.
 */
package com.zalmeza.android.fpjs_pro_internal;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class MemberCacheTest {
    @Test
    public void hiddenClassNameFailsResolveAndKeepsNothing() {
        assertThrows(ClassNotFoundException.class, () -> MemberCache.resolve(
                847, (char) 0, 52, -1316401137, false, "setPivotYN16904", new Class[]{long.class}));

        // 942509419 equals -1316401137 xor 0x89a4dd64, the key a successful resolve would have
        // stored under.
        assertNull(MemberCache.find(942509419));
    }
}

/*
 * Checks both branches of valueOrDefault: a null failure yields the stored value, and a set
 * failure yields the default.
 */
package com.zalmeza.android.fpjs_pro_internal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OutcomesTest {
    @Test
    public void givesValueUnlessAThrowableStoppedTheCall() {
        assertEquals("value", Outcomes.INSTANCE.valueOrDefault(new Outcome("value", null), "default"));
        assertEquals("default",
                Outcomes.INSTANCE.valueOrDefault(new Outcome(null, new IllegalStateException()), "default"));
    }
}

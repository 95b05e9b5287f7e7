/*
 * Checks the static conversions in ServerField, and that every declared SystemProperties method
 * returns "unknown" when no property is set.
 */
package com.dralavo.ballballconsult.core;

import com.dralavo.ballballconsult.AppTest;
import com.dralavo.ballballconsult.net.ServerField;
import com.dralavo.ballballconsult.net.TaskObserver;
import com.dralavo.ballballconsult.util.SystemProperties;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** ServerField conversions and SystemProperties getters. */
public class ConversionsTest extends AppTest {

    /** Seconds to ms, only "1" is true, flags back to "1"/"0", failure text from the message. */
    @Test
    public void serverFieldConversions() {
        // covertTime reads its text as seconds: 1500000000 × 1000 = 1500000000000 ms, and
        // non-numeric text throws NumberFormatException.
        assertEquals(1500000000000L, ServerField.covertTime("1500000000"));
        assertThrows(NumberFormatException.class, () -> ServerField.covertTime("soon"));
        assertTrue(ServerField.Boolean("1"));
        assertFalse(ServerField.Boolean("0"));
        assertFalse(ServerField.Boolean(null));
        // Only the exact text "1" is true, while "0", null and "true" all read false.
        assertFalse(ServerField.Boolean("true"));
        assertEquals("1", ServerField.convertBoolean(true));
        assertEquals("0", ServerField.convertBoolean(false));
        assertEquals("no match", ServerField.convertFailureText(RuntimeEnvironment.getApplication(),
                new TaskObserver.Failure(400, "no match", true, null)));
    }

    /** Every SystemProperties getter gives "unknown" for an unset property. */
    @Test
    public void systemPropertiesDefaultToUnknown() throws Exception {
        // The count of 15 covers every declared method, and each is invoked as a static
        // no-argument getter with null as the receiver, so a method of any other shape fails this
        // loop.
        Method[] getters = SystemProperties.class.getDeclaredMethods();
        assertEquals(15, getters.length);
        for (Method getter : getters) {
            // The method name is the failure message, naming the getter that did not return
            // "unknown".
            assertEquals(getter.getName(), "unknown", getter.invoke(null));
        }
    }
}

/*
 * Checks TextKits count and phone formatting, including the 9999 to 10000 boundary, a short phone
 * and null.
 */
package cn.com.ralvazo.easymakeapp.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class TextKitsTest {
    @Test
    public void countsAbove9999ShowInWanAndPhonesHideTheMiddleFour() {
        assertEquals("9999", TextKits.formatCommentCount(9999));
        assertEquals("1万", TextKits.formatCommentCount(10000));
        // 12999 gives 1.2万 rather than 1.3万, so the tenths digit is cut off, not rounded.
        assertEquals("1.2万", TextKits.formatCommentCount(12999));
        assertEquals("138****5678", TextKits.formatPhone("13812345678"));
        assertEquals("12345", TextKits.formatPhone("12345"));
        assertEquals("", TextKits.formatPhone(null));
    }
}

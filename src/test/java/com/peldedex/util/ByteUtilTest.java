/*
 * Checks that the int-to-bytes conversion is big-endian and round-trips: 0x00FF8001 gives 0x00,
 * then 0xFF as -1, 0x80 as -128 and 0x01, and negative values keep their sign.
 */
package com.peldedex.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class ByteUtilTest {
    @Test
    public void intToFourBytesAndBack() {
        assertArrayEquals(new byte[] {0, -1, -128, 1}, ByteUtil.convertIntToByteArray(0x00FF8001));
        for (int n : new int[] {0x12345678, -1, Integer.MIN_VALUE, 0x00FF8001}) {
            assertEquals(n, ByteUtil.convertByteArrayToInt(ByteUtil.convertIntToByteArray(n)));
        }
    }
}

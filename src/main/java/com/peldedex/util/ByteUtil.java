package com.peldedex.util;

public class ByteUtil
{
  /**
   * Big-endian: 0x01020304 gives {1, 2, 3, 4}; the byte cast keeps only the low eight bits of each
   * shift.
   */
  public static byte[] convertIntToByteArray(int number)
  {
    byte[] bytes = new byte[4];

    bytes[0] = (byte)(number >> 24);            // bitwise shift 3 bytes to the right
    bytes[1] = (byte)((number << 8) >> 24);     // shift 1 byte left and then 3 bytes right
    bytes[2] = (byte)((number << 16) >> 24);    // shift 2 bytes left and then 3 bytes right
    bytes[3] = (byte)((number << 24) >> 24);    // shift 3 bytes left and then 3 bytes right

    return bytes;
  }

  /**
   * Needs at least four bytes; masking with 0xFF stops negative bytes sign-extending.
   */
  public static int convertByteArrayToInt(byte[] numbers)
  {
    // bitwise shift each byte, add them back into an integer.
    return ((numbers[0] & 0xFF) << 24) | ((numbers[1] & 0xFF) << 16) | ((numbers[2] & 0xFF) << 8) | (numbers[3] & 0xFF);
  }
}

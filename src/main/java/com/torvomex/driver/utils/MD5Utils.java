/*
 * Turns a string or byte array into its MD5 digest written as 32 uppercase hexadecimal characters,
 * or null if hashing throws; the string form hashes its bytes in the platform default encoding.
 */
package com.torvomex.driver.utils;

import java.security.MessageDigest;

public class MD5Utils {

    public static String getMD5(String content) {
        return getMD5(content.getBytes());
    }

    public static String getMD5(byte[] source) {
        String s = null;
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F'};
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte tmp[];
            synchronized (MD5Utils.class) {
                md.update(source);
                tmp = md.digest();
            }

            char str[] = new char[16 * 2];
            int k = 0;
            for (int i = 0; i < 16; i++) {
                byte byte0 = tmp[i];
                // Each digest byte yields two characters, high nibble first: 0xA7 (-89) is
                // sign-extended, shifted and masked to 0xA, then masked to 0x7, giving "A7".
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            s = new String(str);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return s;
    }

}

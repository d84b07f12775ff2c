/*
 * Converts bytes to lowercase hex through a fixed digit table and returns MD5 digests in that
 * form.
 */
package util.device;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HexUtil {
    public static final String HEX_DIGITS[]={"0","1","2","3","4","5","6","7","8","9","a","b","c","d","e","f"};

    /**
     * 转换字节为16进制字符串
     */
    public static String byteToHex(byte b){
        int n = b;
        // Maps the signed byte to 0..255; for -1, n is 255, so d1 is 15 and d2 is 15, which gives
        // "ff".
        if (n < 0)
            n=256+n;
        int d1 = n/16;
        int d2 = n % 16;
        return HEX_DIGITS[d1]+HEX_DIGITS[d2];
    }

    /**
     * 转换字节数组为16进制字符串
     */
    public static String bytesToHex(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i=0;i<b.length;i++) {
            resultSb.append(byteToHex(b[i]));
        }
        return resultSb.toString();
    }

    /**
     * 对输入字节进行MD5
     */
    public static String md5Hex(byte[] byteArray){
        try{
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // A 16-byte MD5 digest becomes 32 lowercase hex characters.
            return bytesToHex(messageDigest.digest(byteArray));
        }catch (NoSuchAlgorithmException e){
            e.printStackTrace();
            // Callers receive null if the MD5 algorithm is unavailable.
            return null;
        }
    }

}

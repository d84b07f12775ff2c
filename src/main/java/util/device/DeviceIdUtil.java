/*
 * Produces a persistent device identifier. getDeviceId2 first returns any id already stored in the
 * file chosen by getDeviceFile. Otherwise it concatenates the IMEI and the colon-free MAC address,
 * or a random UUID when both are missing. It then MD5-hashes the result to 32 lowercase hex
 * characters and writes it back, so later calls read the same value. HexUtil-style hex encoding is
 * done locally by bytesToHex.
 */
package util.device;

import android.content.Context;
import android.os.Environment;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.util.UUID;

public class DeviceIdUtil {
    /**
     * 获取设备id
     */
    public static String getDeviceId2(Context context){
        // 1.读取文件中保存的设备id
        String deviceId = readDeviceId(context);

        // readDeviceId returns null when the file is missing or unreadable; that case and empty
        // content both fall through to generating a new id.
        if (deviceId != null && !"".equals(deviceId)) {
            return deviceId;
        }
        StringBuffer sb = new StringBuffer();
        // 2. 获取IMEI , 并且该项有值
        try{
            // Any exception from getImei, such as a missing phone permission, is caught so the MAC
            // step still runs.
            String imeiStr = getImei(context);
            if (imeiStr != null) {
                sb.append(imeiStr);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // 3. 获取mac地址并拼装起来
        try {
            // getMacAddress returns "" when no interface is found, so this only appends nothing;
            // "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF".
            String macStr = getMacAddress(context).replace(":", "");
            sb.append(macStr);
        } catch (Exception e){
            e.printStackTrace();
        }
        // 4. 判断是否获取的IMEI和Mac都无效（手机系统不存在或系统阉割等），采用uuid作为设备id。拼装至sb中，
        if (sb.length() <= 0) {
            // A UUID has no hardware link, so the id stays stable only because it is saved below.
            sb.append(UUID.randomUUID().toString().replace("-",""));
        }
        // 5. md5 sb
        String nid = md5(sb.toString(),false);
        // 6. 写入文件中
        if (sb.length() > 0) {
            // sb is never empty here after the UUID step, so the id is always saved; if md5
            // failed, "" is stored and the next read treats it as absent.
            saveDeviceId(nid, context);
        }
        // 7. 返回
        return nid;
    }

    /**
     * 取MD5摘要算法
     * @param is16 true表示返回大写，false表示返回小写
     */
    public static String md5(String sText,boolean is16){
        try{
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset; MD5 gives 16 bytes, which is 32 hex
            // characters.
            byte[] btInput=sText.getBytes();
            md.update(btInput);
            byte[] digest = md.digest();
            return bytesToHex(digest, is16);
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 转换字节数组为16进制字符串
     * @param is16 true表示返回大写，false表示返回小写
     */
    public static String bytesToHex(byte[] bytes,boolean is16){
        StringBuffer sb = new StringBuffer();
        for (int i=0;i<bytes.length;i++){
            int b = bytes[i];
            // Turns the signed byte into 0..255: -1 becomes 255, printed as "ff".
            if (b<0) {
                b=256+b;
            }
            // Pads single-digit values so every byte takes two characters: 10 gives "0a", not "a".
            if (b < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(b));
        }
        // is16 only picks the letter case; the length stays two characters per byte.
        return is16 ? sb.toString().toUpperCase(): sb.toString().toLowerCase();
    }

    /**
     * 保存设备id
     */
    public static void saveDeviceId(String deviceId, Context context) {
        File deviceFile = getDeviceFile(context);
        // Truncates any previous file; closing the writer flushes its buffered characters before
        // try-with-resources closes the stream.
        try (FileOutputStream fOut = new FileOutputStream(deviceFile)) {
            OutputStreamWriter writer = new OutputStreamWriter(fOut,"UTF-8");
            writer.write(deviceId);
            writer.close();
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    /**
     * 获取device file存储位置
     */
    public static File getDeviceFile(Context context) {
        // Both branches end in devices/devices/.DEVICES; mkdirs creates only the parent
        // directories, and the file is created when first written.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //可以获取sd卡存储文件，就先sd卡存储文件
            File tempFile = new File(Environment.getExternalStorageDirectory(),
                    "devices/devices");
            if (!tempFile.exists()) {
                tempFile.mkdirs();
            }
            tempFile = new File(tempFile, ".DEVICES");
            return tempFile;
        } else {
            //sd卡不可用，就放在应用内部文件目录里面
            File tempFile = new File(context.getFilesDir(),
                    "devices/devices");
            if (!tempFile.exists()) {
                tempFile.mkdirs();
            }
            tempFile = new File(tempFile, ".DEVICES");
            return tempFile;
        }
    }

    /**
     * 获取imei串
     */
    public static String getImei(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // May return null, which getDeviceId2 checks before appending.
        String imei = telephonyManager.getDeviceId();
        return imei;
    }

    /**
     * 获取mac
     */
    public static String getMacAddress(Context context) {
        StringBuffer mac=new StringBuffer();
        try {
            // eth1 is tried first and wlan0 second; if neither exists the result is "".
            NetworkInterface netif = NetworkInterface.getByName("eth1");
            if (netif == null) {
                netif = NetworkInterface.getByName("wlan0");
            }
            if (netif == null)
                return "";
            else {
                byte[] macbytes = netif.getHardwareAddress();
                for (byte b : macbytes) {
                    // Each byte is written as two uppercase hex digits plus a colon, for example
                    // 0x0a as "0A:".
                    mac.append(String.format("%02X:", b));
                }
                // Drops the trailing colon left by the loop.
                if (mac.length() > 0)
                    mac.deleteCharAt(mac.length() - 1);
                return mac.toString();
            }

        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 读取设备id
     */
    public static String readDeviceId(Context context) {
        File deviceFile = getDeviceFile(context);
        StringBuffer deviceIdSb = new StringBuffer();
        try (FileInputStream fin = new FileInputStream(deviceFile)) {
            InputStreamReader reader = new InputStreamReader(fin, "UTF-8");
            BufferedReader bufReader = new BufferedReader(reader);
            int len =0;
            // Reads character by character until -1, so the whole file, including any newline,
            // becomes the id.
            while ((len = bufReader.read()) > -1) {
                deviceIdSb.append((char)len);
            }
            bufReader.close();
            return deviceIdSb.toString();
        } catch (IOException e) {
            e.printStackTrace();
            // null signals getDeviceId2 to generate and save a new id.
            return null;
        }
    }
}

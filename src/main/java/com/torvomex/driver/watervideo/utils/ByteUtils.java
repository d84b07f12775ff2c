package com.torvomex.driver.watervideo.utils;

/**
 * PCM 数据工具
 */
public class ByteUtils {

    /**
     * Loudness of 16-bit little-endian PCM in dB (10·log10 of the mean square). Silence or no
     * data gives 0.
     */
    public static double calcDecibelValue(byte[] buffer, int readSize) {
        if (buffer == null) {
            return 0;
        }
        int size = Math.min(readSize, buffer.length) / 2;
        if (size <= 0) {
            return 0;
        }
        double sum = 0;
        for (int i = 0; i < size; i++) {
            short sample = (short) ((buffer[2 * i] & 0xff) | (buffer[2 * i + 1] << 8));
            sum += sample * sample;
        }
        double mean = sum / size;
        return mean > 1 ? 10 * Math.log10(mean) : 0;
    }
}

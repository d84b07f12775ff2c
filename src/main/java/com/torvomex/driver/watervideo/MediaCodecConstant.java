package com.torvomex.driver.watervideo;

/**
 * 音视频编码配置类
 */
public class MediaCodecConstant {
    /**
     * Process-wide static state; nothing here resets it, so values carry over between recordings.
     */
    public static boolean encodeStart = false;//是否允许编码
    public static boolean videoStop = false;//停止视频编码
    public static boolean audioStop = false;//停止音频编码
    public static boolean surfaceChange = false;//surface尺寸改变
    public static boolean surfaceCreate = false;//surface创建

    /**
     * Both stay 0 until assigned.
     */
    public static int videoTrackIndex;//视频轨道
    public static int audioTrackIndex;//音频轨道

    /**
     * Non-zero values, so 0 is never taken as a muxer event.
     */
    public static final int MUXER_START = 0x01;//开始合成视音频
    public static final int MUXER_STOP = 0x02;//停止合成视音频

    /**
     * 视频缩放比例
     */
    public static final int  NOT_SCALE = 0;//不缩放
    public static final int  LARGE_SCALE = 1;//大缩放
    public static final int  LITTLE_SCALE = 2;//小缩放
}

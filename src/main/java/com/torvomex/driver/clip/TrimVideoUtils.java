/*
 * Cuts a time range out of a local video without re-encoding. startTrim validates the range and
 * adds each audio and video track's format to a MediaMuxer. It then copies samples from the key
 * frame at or before the start up to the end, shifting them so the output begins at zero. Work
 * runs on the caller's thread, and success and errors both go to the one TrimFileCallBack set on
 * the shared instance, so setting a new one replaces the old.
 */
package com.torvomex.driver.clip;

import android.app.Activity;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.util.Log;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * 视频裁剪：用 MediaExtractor 读出原视频 [开始, 结束] 秒之间的音视频数据（从开始前最近的关键帧起），
 * 不重新编码，用 MediaMuxer 写成新的 mp4。结果通过 TrimFileCallBack 回调（在裁剪线程里）。
 */
public class TrimVideoUtils {
    private static final String TAG = "TrimVideoUtils";
    //最长可裁剪秒数
    public static final int MAX_SECONDS = 15;
    //错误码：文件不存在、超过15秒、其他失败
    public static final int ERROR_NO_FILE = -10;
    public static final int ERROR_TOO_LONG = -13;
    public static final int ERROR_FAILED = -11;

    private static TrimVideoUtils instance;
    private TrimFileCallBack trimCallBack;

    public static synchronized TrimVideoUtils getInstance() {
        if (instance == null) {
            instance = new TrimVideoUtils();
        }
        return instance;
    }

    public void setTrimCallBack(TrimFileCallBack trimCallBack) {
        this.trimCallBack = trimCallBack;
    }

    /**
     * Length of the video in ms, or defaultMs when the file can't be read.
     */
    public double reckonFrameTime(File file, int defaultMs) {
        if (file == null || !file.exists()) {
            return defaultMs;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is a millisecond string, so a 12.5 s clip yields 12500.0.
            return duration == null ? defaultMs : Double.parseDouble(duration);
        } catch (Exception e) {
            return defaultMs;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // ignore
            }
        }
    }

    /**
     * Writes seconds [startS, endS] of inputFile to outputFile. Runs on the calling thread; errors
     * are reported through trimError, not thrown.
     *
     * @param newTrim handed back in trimCallback
     */
    public void startTrim(boolean newTrim, int startS, int endS, File inputFile, File outputFile, Activity activity) {
        if (inputFile == null || !inputFile.exists()) {
            error(ERROR_NO_FILE);
            return;
        }
        // This check runs before the sanity check. So start -20, end 0 reports ERROR_TOO_LONG (20
        // s) rather than ERROR_FAILED, and a range of exactly 15 s passes.
        if (endS - startS > MAX_SECONDS) {
            error(ERROR_TOO_LONG);
            return;
        }
        if (endS <= startS || startS < 0) {
            error(ERROR_FAILED);
            return;
        }
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        boolean muxerStarted = false;
        int totalS = 0;
        try {
            extractor.setDataSource(inputFile.getAbsolutePath());
            File parent = outputFile.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            muxer = new MediaMuxer(outputFile.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int trackCount = extractor.getTrackCount();
            int[] trackMap = new int[trackCount];
            // Starts at 1 MiB and grows to the largest KEY_MAX_INPUT_SIZE among kept tracks, so a
            // sample of that advertised size fits the one reused buffer.
            int bufferSize = 1024 * 1024;
            boolean hasTrack = false;
            for (int i = 0; i < trackCount; i++) {
                // -1 marks tracks that are neither audio nor video. They are never selected, and
                // the copy loop skips any sample mapped to -1.
                trackMap[i] = -1;
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime == null || !(mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    continue;
                }
                extractor.selectTrack(i);
                // addTrack must run before muxer.start. The muxer's index can differ from the
                // extractor's, which is why trackMap translates between them.
                trackMap[i] = muxer.addTrack(format);
                hasTrack = true;
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
                if (format.containsKey(MediaFormat.KEY_DURATION)) {
                    // totalS is the longest kept track in whole seconds, truncated, so 14.9 s
                    // gives 14. It is only passed to the callback, never checked against the
                    // range.
                    totalS = Math.max(totalS, (int) (format.getLong(MediaFormat.KEY_DURATION) / 1000000L));
                }
                if (mime.startsWith("video/") && format.containsKey(MediaFormat.KEY_ROTATION)) {
                    muxer.setOrientationHint(format.getInteger(MediaFormat.KEY_ROTATION));
                }
            }
            if (!hasTrack) {
                throw new IllegalStateException("no audio or video track");
            }
            muxer.start();
            muxerStarted = true;

            long startUs = startS * 1000000L;
            long endUs = endS * 1000000L;
            // Seeking to the previous sync sample makes the output start on a key frame, so it can
            // begin before startS. With key frames every 2 s and startS 5, copying starts at 4 s.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            // baseUs is the first sample time after the seek, clamped to 0 when getSampleTime
            // returns -1. Subtracting it makes output times start at 0.
            long baseUs = Math.max(0, extractor.getSampleTime());
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                int size = extractor.readSampleData(buffer, 0);
                if (size < 0) {
                    break;
                }
                long time = extractor.getSampleTime();
                // The loop ends at the first sample later than endUs on any track; a sample
                // exactly at endUs is still written.
                if (time > endUs) {
                    break;
                }
                int track = trackMap[extractor.getSampleTrackIndex()];
                // time >= baseUs drops earlier samples of other tracks that lie before the key
                // frame the seek landed on, keeping presentation times non-negative.
                if (track >= 0 && time >= baseUs) {
                    info.offset = 0;
                    info.size = size;
                    info.presentationTimeUs = time - baseUs;
                    info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                            ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                    muxer.writeSampleData(track, buffer, info);
                }
                extractor.advance();
            }
            muxer.stop();
            muxerStarted = false;
        } catch (Exception e) {
            Log.e(TAG, "startTrim: " + e.getMessage());
            release(extractor, muxer, muxerStarted);
            // A partly written output is deleted before ERROR_FAILED is reported.
            outputFile.delete();
            error(ERROR_FAILED);
            return;
        }
        release(extractor, muxer, false);
        TrimFileCallBack callBack = trimCallBack;
        if (callBack != null) {
            // The success callback runs only after the extractor and muxer are released, so the
            // output is finalized when the listener opens it.
            callBack.trimCallback(newTrim, startS, endS, totalS, inputFile, outputFile);
        }
    }

    private static void release(MediaExtractor extractor, MediaMuxer muxer, boolean stopMuxer) {
        extractor.release();
        if (muxer != null) {
            try {
                // stop can throw, for example when no sample was written. It is wrapped so that
                // release still frees the native muxer.
                if (stopMuxer) {
                    muxer.stop();
                }
            } catch (Exception e) {
                // nothing written
            }
            muxer.release();
        }
    }

    private void error(int code) {
        TrimFileCallBack callBack = trimCallBack;
        if (callBack != null) {
            callBack.trimError(code);
        }
    }

    public interface TrimFileCallBack {
        /**
         * @param totalS length of the source video in seconds
         */
        void trimCallback(boolean newTrim, int startS, int endS, int totalS, File inputFile, File outputFile);

        void trimError(int err);
    }
}

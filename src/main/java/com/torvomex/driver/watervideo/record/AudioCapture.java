/*
 * Reads 16-bit stereo PCM from the microphone on its own thread and passes each chunk to the
 * CaptureListener set at that moment. start and stop are synchronized with each other, and running
 * and captureListener are volatile so the capture thread sees changes made from other threads.
 * While no listener is set, the thread sleeps in 10 ms steps without reading; it copies the
 * listener once per loop, so the listener can be swapped at any time.
 */
package com.torvomex.driver.watervideo.record;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

/**
 * 麦克风录音：44100Hz、双声道、16位 PCM，读到的数据交给 CaptureListener。
 */
public class AudioCapture {
    private static final String TAG = "AudioCapture";
    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_STEREO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    private AudioRecord audioRecord;
    private Thread thread;
    private volatile boolean running;
    private volatile CaptureListener captureListener;

    /**
     * Starts recording on a thread of its own. A microphone that cannot be opened is logged and
     * leaves the capture idle.
     */
    public synchronized void start() {
        // A second start while recording does nothing.
        if (running) {
            return;
        }
        // getMinBufferSize returns a negative error code for combinations the device does not
        // support.
        final int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
        if (bufferSize <= 0) {
            Log.e(TAG, "start: unsupported audio parameters");
            return;
        }
        try {
            // The recorder's buffer is twice the minimum while each read takes at most bufferSize,
            // leaving room for data that arrives while the listener is busy. At 44100 Hz × 2
            // channels × 2 bytes = 176400 bytes/s, a 14112-byte read covers 80 ms.
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize * 2);
            // The constructor can return a recorder that is not initialized, so the exception
            // routes it through the same release path as other failures.
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                throw new IllegalStateException("AudioRecord not initialized");
            }
            audioRecord.startRecording();
        } catch (Exception e) {
            Log.e(TAG, "start: " + e.getMessage());
            releaseRecord();
            return;
        }
        running = true;
        // The thread keeps its own reference, so it is not affected when stop sets audioRecord to
        // null.
        final AudioRecord record = audioRecord;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // One buffer is reused for every read.
                byte[] buffer = new byte[bufferSize];
                while (running) {
                    CaptureListener listener = captureListener;
                    if (listener == null) {
                        // Nobody takes the data yet.
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            break;
                        }
                        continue;
                    }
                    // A read returns a count of bytes, or a negative error code that ends the
                    // thread.
                    int read = record.read(buffer, 0, buffer.length);
                    if (read > 0) {
                        listener.onCaptureListener(buffer, read);
                    } else if (read < 0) {
                        Log.e(TAG, "read error " + read);
                        break;
                    }
                }
            }
        }, "AudioCapture");
        thread.start();
    }

    /**
     * Stops and releases the microphone. Safe to call when not started.
     */
    public synchronized void stop() {
        // running is cleared first so that the loop exits after the current read; stopping the
        // recorder lets a blocked read return.
        running = false;
        if (audioRecord != null) {
            try {
                audioRecord.stop();
            } catch (Exception e) {
                Log.e(TAG, "stop: " + e.getMessage());
            }
        }
        if (thread != null) {
            try {
                // Waits at most 500 ms for the thread before the recorder is released.
                thread.join(500);
            } catch (InterruptedException e) {
                // Restores the interrupt flag for the caller.
                Thread.currentThread().interrupt();
            }
            thread = null;
        }
        releaseRecord();
    }

    private void releaseRecord() {
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
    }

    public CaptureListener getCaptureListener() {
        return captureListener;
    }

    public void setCaptureListener(CaptureListener captureListener) {
        this.captureListener = captureListener;
    }

    public interface CaptureListener {
        /**
         * Called on the capture thread; the buffer is reused by the next read.
         */
        void onCaptureListener(byte[] audioSource, int audioReadSize);
    }
}

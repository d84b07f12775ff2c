package com.torvomex.driver.clip.compres;

import android.app.Activity;

import com.vincent.videocompressor.VideoCompress;

/**
 * 视频压缩。调用方给的是 ffmpeg 风格的命令（"-y -i 源文件 ... 目标文件"），这里取出源文件和目标文件，
 * 交给应用已经在用的 VideoCompress（低质量压缩）去做，不执行 ffmpeg 的其他参数（分辨率等由 VideoCompress 决定）。
 * 项目里的 VideoCompress 替身不重新编码，只把文件原样拷过去。
 */
public class CompressorPre {

    /**
     * The compression needs nothing from the calling screen.
     */
    public CompressorPre(Activity activity) {
    }

    /**
     * No ffmpeg binary is needed, so loading always succeeds.
     */
    public void loadBinary(InitListener listener) {
        if (listener != null) {
            listener.onLoadSuccess();
        }
    }

    /**
     * Runs the compression in the background; the listener hears progress and the result on the
     * main thread. A command without "-i source" and a target fails at once.
     */
    public void execCommand(String cmd, final CompressListener listener) {
        String[] args = cmd == null ? new String[0] : cmd.trim().split("\\s+");
        String source = null;
        for (int i = 0; i < args.length - 1; i++) {
            if ("-i".equals(args[i])) {
                source = args[i + 1];
                break;
            }
        }
        final String target = args.length > 0 ? args[args.length - 1] : null;
        if (source == null || target == null || target.equals(source)) {
            listener.onExecFail("命令格式错误");
            return;
        }
        VideoCompress.compressVideoLow(source, target, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess() {
                listener.onExecSuccess(target);
            }

            @Override
            public void onFail() {
                listener.onExecFail("压缩失败");
            }

            @Override
            public void onProgress(float percent) {
                listener.onExecProgress(String.valueOf(percent));
            }
        });
    }
}

/*
 * Renders each frame on a thread that owns a GL context: the camera's external OES texture fills
 * the viewport, using texture coordinates chosen by camera facing, and a text watermark is then
 * alpha-blended over the bottom-left corner. The watermark text is rebuilt on every frame from
 * static fields of WaterVideoActivity plus the current second. It is drawn into a bitmap and
 * loaded into a 2D texture only when it differs from the text already uploaded. onSurfaceCreated
 * must run first to build both programs and the watermark texture, and onSurfaceChanged supplies
 * the size that uploadMark needs; both clear markText so the next frame uploads again.
 */
package com.torvomex.driver.watervideo.codec;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.torvomex.driver.view.order.WaterVideoActivity;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 画一帧：相机的 OES 纹理铺满画面，左下角叠加水印文字（步骤、车牌、时间、地址、经纬度、验证提示）。
 * 预览（CameraSurfaceView）和录制（MediaEncodeManager 的编码线程）各用一个实例，都在有 GL 上下文的线程里调用。
 */
public class VideoEncodeRender {
    private static final String TAG = "VideoEncodeRender";

    private static final String VERTEX_SHADER = "attribute vec4 aPosition;\n"
            + "attribute vec2 aTexCoord;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "  gl_Position = aPosition;\n"
            + "  vTexCoord = aTexCoord;\n"
            + "}\n";
    private static final String OES_FRAGMENT_SHADER = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 vTexCoord;\n"
            + "uniform samplerExternalOES sTexture;\n"
            + "void main() {\n"
            + "  gl_FragColor = texture2D(sTexture, vTexCoord);\n"
            + "}\n";
    private static final String BITMAP_FRAGMENT_SHADER = "precision mediump float;\n"
            + "varying vec2 vTexCoord;\n"
            + "uniform sampler2D sTexture;\n"
            + "void main() {\n"
            + "  gl_FragColor = texture2D(sTexture, vTexCoord);\n"
            + "}\n";

    //全屏四边形（三角形带：左下、右下、左上、右上）
    private static final float[] FULL_VERTEX = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    //相机图像是横的：后置顺时针转90度，前置转270度并镜像，竖屏显示
    private static final float[] BACK_TEXTURE = {1f, 1f, 1f, 0f, 0f, 1f, 0f, 0f};
    /**
     * Same pairs as BACK_TEXTURE with s replaced by 1 - s, which mirrors the picture horizontally
     * for the front camera.
     */
    private static final float[] FRONT_TEXTURE = {0f, 1f, 0f, 0f, 1f, 1f, 1f, 0f};
    /**
     * Bottom vertices get t = 1 and top vertices t = 0 because GLUtils.texImage2D puts the
     * bitmap's first (top) row at t = 0; without the flip the text would appear upside down.
     */
    private static final float[] BITMAP_TEXTURE = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};

    /**
     * Screen metrics, used to turn sp and dp into pixels and to scale them from the screen width
     * to this surface's width.
     */
    private final DisplayMetrics metrics;
    private final int textureId;
    private final int color;
    private int type;

    private int oesProgram;
    private int bitmapProgram;
    private int markTextureId;
    /**
     * Text now held in the watermark texture; null forces a redraw and upload on the next frame.
     */
    private String markText;
    /**
     * True only after a successful upload; an early return in uploadMark leaves it false, so no
     * overlay is drawn.
     */
    private boolean hasMark;
    private int width;
    private int height;
    private final FloatBuffer fullVertex = floatBuffer(FULL_VERTEX);
    private final FloatBuffer backTexture = floatBuffer(BACK_TEXTURE);
    private final FloatBuffer frontTexture = floatBuffer(FRONT_TEXTURE);
    private final FloatBuffer bitmapTexture = floatBuffer(BITMAP_TEXTURE);
    /**
     * Watermark quad in clip coordinates, rebuilt by each successful upload.
     */
    private FloatBuffer markVertex;
    /**
     * Second resolution means the time line, and so the uploaded texture, changes about once per
     * second when the other fields stay the same.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.CHINA);

    /**
     * @param textureId the camera's OES texture (shared GL context)
     * @param type      camera facing, Camera.CameraInfo.CAMERA_FACING_BACK or _FRONT
     * @param color     watermark text color
     */
    public VideoEncodeRender(Context context, int textureId, int type, int color) {
        this.metrics = context.getResources().getDisplayMetrics();
        this.textureId = textureId;
        this.type = type;
        this.color = color;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Program and texture ids belong to the current context, so this must run on the GL thread
     * after that context is current.
     */
    public void onSurfaceCreated() {
        oesProgram = createProgram(VERTEX_SHADER, OES_FRAGMENT_SHADER);
        bitmapProgram = createProgram(VERTEX_SHADER, BITMAP_FRAGMENT_SHADER);
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        markTextureId = textures[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, markTextureId);
        // The texture has no mipmaps and arbitrary bitmap sizes, so GLES 2.0 needs a non-mipmap
        // min filter and clamp-to-edge wrapping; otherwise the texture would be incomplete and
        // sample as black.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        markText = null;
    }

    /**
     * The size is used both for the viewport and for mapping the watermark's pixel size to clip
     * coordinates.
     */
    public void onSurfaceChanged(int width, int height) {
        this.width = width;
        this.height = height;
        GLES20.glViewport(0, 0, width, height);
        //尺寸变了，水印重画
        markText = null;
    }

    public void onDrawFrame() {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // The camera image is drawn first so the watermark can be blended on top of it.
        draw(oesProgram, GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId, fullVertex,
                type == Camera.CameraInfo.CAMERA_FACING_FRONT ? frontTexture : backTexture);
        String text = watermarkText();
        // markText is null after a reset, so equals returns false and the upload happens.
        if (!text.equals(markText)) {
            markText = text;
            uploadMark(text);
        }
        if (hasMark) {
            GLES20.glEnable(GLES20.GL_BLEND);
            // ONE / ONE_MINUS_SRC_ALPHA suits Android bitmaps, whose colors are already multiplied
            // by alpha, so the source is not scaled by alpha a second time.
            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            draw(bitmapProgram, GLES20.GL_TEXTURE_2D, markTextureId, markVertex, bitmapTexture);
            // Blending is turned off again so that the next frame's camera quad draws opaque.
            GLES20.glDisable(GLES20.GL_BLEND);
        }
    }

    /**
     * The lines come from the recording screen's fields; the time is the current second.
     */
    private String watermarkText() {
        // Line order is step, plate, time, address, coordinates and tip; appendLine drops null or
        // empty values. For example, latStr "30.5" and lonStr "114.3" give the line
        // "30.5°N,114.3°E".
        StringBuilder sb = new StringBuilder();
        appendLine(sb, WaterVideoActivity.stepStr);
        appendLine(sb, WaterVideoActivity.plateStr);
        appendLine(sb, dateFormat.format(new Date()));
        appendLine(sb, WaterVideoActivity.locationStr);
        if (!TextUtils.isEmpty(WaterVideoActivity.latStr) || !TextUtils.isEmpty(WaterVideoActivity.lonStr)) {
            appendLine(sb, WaterVideoActivity.latStr + "°N," + WaterVideoActivity.lonStr + "°E");
        }
        appendLine(sb, WaterVideoActivity.verifyTip);
        return sb.toString();
    }

    private static void appendLine(StringBuilder sb, String line) {
        if (TextUtils.isEmpty(line)) {
            return;
        }
        // The newline is added only between lines, so the text never starts or ends with one.
        if (sb.length() > 0) {
            sb.append('\n');
        }
        sb.append(line);
    }

    /**
     * Draws the text into a bitmap (14sp, scaled from the screen to this surface), loads it into
     * the watermark texture and places it at the bottom left.
     */
    private void uploadMark(String text) {
        // Cleared first so that any early return hides the overlay instead of drawing an old quad.
        hasMark = false;
        if (width <= 0 || height <= 0 || text.length() == 0) {
            return;
        }
        // Example: a screen 1080 px wide and a 720 px surface give a scale of about 0.667; 14sp at
        // scaledDensity 3 becomes 42 × 0.667 ≈ 28 px, so the text takes the same share of the
        // width in the preview and in the recording.
        float scale = metrics.widthPixels > 0 ? (float) width / metrics.widthPixels : 1f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(14 * metrics.scaledDensity * scale);
        paint.setShadowLayer(2 * scale, 1, 1, Color.BLACK);
        int margin = (int) (12 * metrics.density * scale);
        int maxWidth = width - 2 * margin;
        if (maxWidth <= 0) {
            return;
        }
        List<String> lines = new ArrayList<>();
        // Each input line is wrapped to maxWidth. Math.max(1, …) cuts at least one character even
        // when none fits, so the loop always shortens the line and ends.
        for (String line : text.split("\n")) {
            while (line.length() > 0) {
                int count = Math.max(1, paint.breakText(line, true, maxWidth, null));
                lines.add(line.substring(0, count));
                line = line.substring(count);
            }
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        int lineHeight = (int) Math.ceil(fm.descent - fm.ascent);
        int bitmapWidth = 1;
        for (String line : lines) {
            // The bitmap is as wide as the widest wrapped line plus two pixels, and at least 1 px
            // wide.
            bitmapWidth = Math.max(bitmapWidth, (int) Math.ceil(paint.measureText(line)) + 2);
        }
        // The height is capped at the space between the top and bottom margins; lines are drawn
        // from the top, so any lines past the cap fall outside the bitmap.
        int bitmapHeight = Math.min(lineHeight * lines.size(), height - 2 * margin);
        if (bitmapHeight <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The first baseline sits at -ascent, which puts the top of the first line on the bitmap's
        // top edge.
        float y = -fm.ascent;
        for (String line : lines) {
            canvas.drawText(line, 0, y, paint);
            y += lineHeight;
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, markTextureId);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        // The pixels have been copied into the texture, so the bitmap's memory is freed at once.
        bitmap.recycle();

        // Pixels become clip units through 2 / width. Example: width 720 and margin 24 give left =
        // -1 + 48/720 ≈ -0.933; a 300 px bitmap gives right ≈ -0.933 + 0.833 = -0.1.
        float left = -1f + 2f * margin / width;
        float right = left + 2f * bitmapWidth / width;
        float bottom = -1f + 2f * margin / height;
        float top = bottom + 2f * bitmapHeight / height;
        // The vertex order (left-bottom, right-bottom, left-top, right-top) matches FULL_VERTEX
        // and BITMAP_TEXTURE for the triangle strip.
        markVertex = floatBuffer(new float[]{left, bottom, right, bottom, left, top, right, top});
        hasMark = true;
    }

    /**
     * Both programs share the attribute and uniform names, so one routine draws either quad. The
     * stride of 8 bytes is two floats per vertex, and the texture is bound on unit 0.
     */
    private void draw(int program, int target, int texture, FloatBuffer vertex, FloatBuffer coord) {
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 8, vertex);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 8, coord);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(target, texture);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "sTexture"), 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
        GLES20.glBindTexture(target, 0);
    }

    private static FloatBuffer floatBuffer(float[] values) {
        // A direct buffer in native byte order is what glVertexAttribPointer's Buffer overload
        // reads; the position is reset to 0 so GL reads from the first value.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    private static int createProgram(String vertexSource, String fragmentSource) {
        int vertex = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragment = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            Log.e(TAG, "link: " + GLES20.glGetProgramInfoLog(program));
        }
        // The shaders stay attached to the linked program, so deleting them here only marks them
        // for deletion together with the program.
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        // A failed compile is only logged with its info log, and the shader id is returned either
        // way.
        if (status[0] == 0) {
            Log.e(TAG, "compile: " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }
}

package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

/**
 * Part of the RxGalleryFinal stand-in: a window-less helper that starts the system picker
 * (ACTION_GET_CONTENT), copies the picked items into the app cache on a background thread and
 * hands them to the waiting RxBusResultDisposable on the main thread. Written for this project.
 */
public class GalleryPickActivity extends Activity {
    private static final String EXTRA_MIME = "mime";
    private static final String EXTRA_MULTIPLE = "multiple";
    private static final String EXTRA_MAX = "max";
    private static final int REQUEST_PICK = 1;

    private static RxBusResultDisposable<?> pending;

    static void start(Context context, String mime, boolean multiple, int max, RxBusResultDisposable<?> disposable) {
        pending = disposable;
        Intent intent = new Intent(context, GalleryPickActivity.class)
                .putExtra(EXTRA_MIME, mime)
                .putExtra(EXTRA_MULTIPLE, multiple)
                .putExtra(EXTRA_MAX, max);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return; // the picker is already open
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType(getIntent().getStringExtra(EXTRA_MIME));
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        if (getIntent().getBooleanExtra(EXTRA_MULTIPLE, false) && Build.VERSION.SDK_INT >= 18) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        startActivityForResult(pick, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final RxBusResultDisposable<?> disposable = pending;
        pending = null;
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        final List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int max = getIntent().getIntExtra(EXTRA_MAX, 1);
        // The system picker cannot cap how many items are chosen, so extra picks are dropped from
        // the end of the list afterwards. RxGalleryFinal's own gallery instead stops the user at
        // maxSize while picking.
        while (uris.size() > max) {
            uris.remove(uris.size() - 1);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<MediaBean> beans = new ArrayList<>();
                for (int i = 0; i < uris.size(); i++) {
                    try {
                        beans.add(new MediaBean(copy(uris.get(i), i).getPath()));
                    } catch (IOException e) {
                        Log.e("RxGalleryFinal", "copy failed: " + uris.get(i), e);
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        deliver(disposable, beans);
                        finish();
                    }
                });
            }
        }).start();
    }

    private File copy(Uri uri, int index) throws IOException {
        String type = getContentResolver().getType(uri);
        String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        if (ext == null) {
            ext = getIntent().getStringExtra(EXTRA_MIME).startsWith("video") ? "mp4" : "jpg";
        }
        File dir = new File(getCacheDir(), "rxgalleryfinal");
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "_" + index + "." + ext);
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
        }
        return out;
    }

    /** Sends a radio or a multiple event, as the subscriber's type argument asks. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void deliver(RxBusResultDisposable disposable, List<MediaBean> beans) {
        if (disposable == null || beans.isEmpty()) {
            return;
        }
        Type type = disposable.getClass().getGenericSuperclass();
        boolean radio = type instanceof ParameterizedType
                && ((ParameterizedType) type).getActualTypeArguments()[0] == ImageRadioResultEvent.class;
        disposable.onNext(radio ? new ImageRadioResultEvent(beans.get(0)) : new ImageMultipleResultEvent(beans));
    }
}

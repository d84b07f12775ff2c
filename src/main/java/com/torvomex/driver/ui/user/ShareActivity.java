/*
 * Loads the share data with invite_index when the screen opens and keeps the first entry of the
 * answer. It hands that entry's link, title and description to ShareManager, then draws the link
 * as a QR code. The share button acts only after the answer has arrived, because the same callback
 * sets model and sets up ShareManager. An empty answer leaves the QR image blank and the button
 * inert.
 */
package com.torvomex.driver.ui.user;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.retrofit.http.Api;
import com.torvomex.driver.retrofit.http.HttpUtil;
import com.torvomex.driver.retrofit.http.ProgressSubscriber;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.mine.InviteModel;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.retrofit.util.MapUtils;
import com.torvomex.driver.utils.PxDp;
import com.torvomex.driver.utils.ShareManager;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Share the app (old Mine tab QR icon): shows the share link from invite_index as a QR code and
 * shares it to WeChat through ShareManager.
 */
public class ShareActivity extends BaseActivity {

    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.ll_share)
    LinearLayout llShare;

    /**
     * First entry of the invite_index answer. It stays null until that answer arrives.
     */
    private InviteModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("分享");
        getData();
    }

    private void getData() {
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<InviteModel>>> observable = Api.getDefault().invite_index(map);
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<InviteModel>>(this) {
            @Override
            protected void _onNext(List<InviteModel> list) {
                // A null or empty answer draws nothing and leaves model null.
                if (list == null || list.isEmpty()) {
                    return;
                }
                model = list.get(0);
                // init runs before model can pass the null check in onViewClicked, so ShareManager
                // already holds the link when share is called.
                ShareManager.getInstance().init(ShareActivity.this, model.getShare_url(), model.getShare_title(), model.getShare_desc());
                createQRcodeImage(model.getShare_url());
            }
        }, "invite_index", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    @OnClick({R.id.top_back, R.id.ll_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.ll_share:
                // The share link comes with the answer of invite_index.
                if (model != null) {
                    ShareManager.getInstance().share();
                }
                break;
        }
    }

    private void createQRcodeImage(String text) {
        if (isEmpty(text)) {
            return;
        }
        // The 200 dp side converted to pixels by PxDp. The matrix is encoded at this size, so each
        // matrix cell maps to exactly one bitmap pixel.
        int size = PxDp.dip2px(this, 200);
        Hashtable<EncodeHintType, String> hints = new Hashtable<>();
        // The UTF-8 hint lets non-ASCII text in the link be encoded.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
            // One ARGB int per pixel, stored row by row at index y*size+x. For example, with size
            // 600 the cell at x 5, y 2 lands at index 1205.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Set cells become opaque black and all other cells opaque white.
                    pixels[y * size + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            // The stride equals size because each row in pixels is exactly size ints wide.
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            ivCode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Presents the driver invitation screen. initData sets the title and requests the invite record.
 * The first entry of the response fills the two reward texts, gives ShareManager the share link,
 * title and description, and builds the QR code dialog. The face-to-face action and the rule link
 * depend on that response: showCode does nothing while dialog is null, and the rule click is
 * ignored while model is null. createQRcodeImage draws the code from a global-layout callback on
 * the dialog's image view, because the view's width and height, which set the bitmap size, are
 * only known after layout.
 */
package com.torvomex.driver.ui.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.torvomex.driver.utils.ShareManager;
import com.yanzhenjie.alertdialog.AlertDialog;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class InviteDriverActivity extends BaseActivity {
    @BindView(R.id.top_back)
    LinearLayout topBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.rl_my_invite)
    RelativeLayout rlMyInvite;
    @BindView(R.id.tv_text_one)
    TextView tvTextOne;
    @BindView(R.id.tv_text_two)
    TextView tvTextTwo;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_face_to_face)
    LinearLayout llFaceToFace;
    @BindView(R.id.tv_activity_rule)
    TextView tvActivityRule;
    /**
     * Set from the first record of the response. It stays null if the list is null or empty, which
     * the rule click checks.
     */
    private InviteModel model;
    /**
     * Built in initDialog. It is null until a non-empty response arrives.
     */
    private AlertDialog dialog;
    /**
     * The image view inside the dialog. createQRcodeImage reads its size and sets the bitmap on
     * it.
     */
    private ImageView iv_code;
    /**
     * Pixel width and height of iv_code, read at encode time. They serve as both the QR matrix
     * size and the bitmap size.
     */
    private int w;
    private int h;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_driver);
        ButterKnife.bind(this);
        setStatusBarWhite();
        initData();
    }

    @Override
    protected void initData() {
        tvTitleContent.setText("邀请司机");
        getData();
    }

    private void getData() {
        Map<String, String> map = MapUtils.createMap();
        Observable<HttpResult<List<InviteModel>>> ci = Api.getDefault().invite_index(map);
        HttpUtil.getInstance().toSubscribe(ci, new ProgressSubscriber<List<InviteModel>>(this) {
            @Override
            protected void _onNext(List<InviteModel> list) {
                // An empty response leaves model and dialog null, so the reward texts keep their
                // layout text and the face-to-face button does nothing.
                if (list == null || list.isEmpty()) {
                    return;
                }
                model = list.get(0);
                // The string resources act as format patterns: one value is put into invite_one
                // and two values into invite_two, all taken from the record's money fields.
                tvTextOne.setText(String.format(getString(R.string.invite_one), model.getShare_money()));
                tvTextTwo.setText(String.format(getString(R.string.invite_two), model.getFirst_money(), model.getFirst_other_money()));
               // Configured here so that a later share click uses this record's link, title and
               // description.
               ShareManager.getInstance().init(InviteDriverActivity.this,model.getShare_url(),model.getShare_title(),model.getShare_desc());
                initDialog();
            }
        }, "invite_index", ActivityLifeCycleEvent.DESTROY, lifecycleSubject, false, false, true);
    }

    @OnClick({R.id.top_back, R.id.rl_my_invite, R.id.ll_share, R.id.ll_face_to_face, R.id.tv_activity_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.rl_my_invite: //我的邀请
                openActivity(MyInviteActivity.class);
                break;
            case R.id.ll_share: //分享好友
                ShareManager.getInstance().share();
                break;
            case R.id.ll_face_to_face:  //当面邀请
                showCode();
                break;
            case R.id.tv_activity_rule: //活动详情
                if (model == null) {
                    break;
                }
                Intent intent = new Intent(this, ProtocolActivity.class);
                intent.putExtra("type", "common");
                intent.putExtra("title", "活动规则");
                intent.putExtra("url", model.getDetail_url());
                startActivity(intent);
                break;
        }
    }

    private void initDialog() {
        AlertDialog.Builder builder = AlertDialog.newBuilder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_invite_qrcode, null);
        iv_code = (ImageView) view.findViewById(R.id.iv_code);
        // Runs on each global layout of the dialog's view tree. The code is therefore drawn once
        // the dialog is shown and the image view has a measured size.
        iv_code.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Reads model from the field, which was set before initDialog was called in the
                // same response handler.
                createQRcodeImage(model.getShare_url());
            }
        });
        builder.setView(view);
        // 创建
        dialog = builder.create();
    }

    private void showCode() {
        // Nothing to show until the invite response has built the dialog.
        if (dialog == null) {
            return;
        }
        // The dialog is shown before its window attributes are changed, and the new attributes
        // then apply to the visible window.
        if (!dialog.isShowing()) {
            dialog.show();
        }

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        Display d = getWindowManager().getDefaultDisplay();
        lp.gravity = Gravity.CENTER;
        // The width is 80% of the display width. For example, a 1080-pixel-wide display gives
        // (int)(1080 * 0.8) = 864 pixels.
        lp.width = (int) (d.getWidth() * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.dialog_anim_center);
        window.setAttributes(lp);
        // Colour 0 is fully transparent, so the default window background is removed and only the
        // inflated layout's own background is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * 生成二维码
     */
    public void createQRcodeImage(String text) {
        // 先得到这个imageview的宽和高
        w = iv_code.getWidth();
        // The size is read before the text check, so w and h are updated even when nothing gets
        // drawn.
        h = iv_code.getHeight();
        // Null or empty text returns without touching the image view.
        if (text == null || "".equals(text) || text.length() < 1) {
            return;
        }
        // 设置二维码图片的参数
        Hashtable<EncodeHintType, String> hst = new Hashtable<>();
        // UTF-8 is set so that characters outside ASCII in the link are encoded as UTF-8 bytes.
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            // 生成二维矩阵,编码时指定大小
            BitMatrix encode = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, w,
                    h, hst);
            // One ARGB int per pixel in row-major order, at index y * w + x. On a 300 by 300 view,
            // the pixel at x 5, y 2 is index 2 * 300 + 5 = 605.
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // A set module becomes opaque black and an unset one opaque white. Only the w
                    // by h region of the matrix is read.
                    if (encode.get(x, y)) {
                        pixels[y * w + x] = 0xff000000;// 黑色
                    } else {
                        pixels[y * w + x] = 0xffffffff;// 白色
                    }
                }
            }
            // 生成二维码图片
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            // The stride equals w because the rows are packed back to back in pixels.
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            iv_code.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }
}

/*
 * getInstance hands out one shared object, so settings from earlier chained calls carry over to
 * later update calls. init must run before update, because update reads the stored context for the
 * sizes, the views, the dialog and the started activity.
 */
package update;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import model.UiConfig;
import model.UpdateConfig;

/**
 * Stand-in for UpdateAppUtils 2.x (update): shows a dialog with the title and content; the update
 * button hands apkUrl to the system (ACTION_VIEW), no download of its own. A forced update has no
 * cancel button, cannot be dismissed, and stays up after the button. Written for this project
 * from its callers.
 */
public class UpdateAppUtils {
    private static UpdateAppUtils instance;
    private static Context context;

    private String apkUrl = "";
    private CharSequence title = "版本更新";
    private CharSequence content = "";
    private UiConfig uiConfig = new UiConfig();
    private UpdateConfig updateConfig = new UpdateConfig();

    /** The dialog is shown on this context, so pass the Activity that calls update(). */
    public static void init(Context ctx) {
        context = ctx;
    }

    public static UpdateAppUtils getInstance() {
        if (instance == null) {
            instance = new UpdateAppUtils();
        }
        return instance;
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public UpdateAppUtils updateContent(CharSequence content) {
        this.content = content;
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig uiConfig) {
        this.uiConfig = uiConfig;
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig updateConfig) {
        this.updateConfig = updateConfig;
        return this;
    }

    public void update() {
        final Context ctx = context;
        final String url = apkUrl;
        final boolean force = updateConfig.isForce();
        int pad = (int) (20 * ctx.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(ctx);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        root.addView(titleView);
        ScrollView scroll = new ScrollView(ctx);
        TextView contentView = new TextView(ctx);
        contentView.setText(content);
        contentView.setTextSize(14);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setPadding(0, pad / 2, 0, pad);
        scroll.addView(contentView);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        final Dialog dialog = new Dialog(ctx);
        TextView updateBtn = new TextView(ctx);
        updateBtn.setText("立即更新");
        updateBtn.setGravity(Gravity.CENTER);
        updateBtn.setTextColor(Color.WHITE);
        updateBtn.setPadding(0, pad / 2, 0, pad / 2);
        Integer color = uiConfig.getUpdateBtnBgColor();
        updateBtn.setBackgroundColor(color != null ? color : Color.parseColor("#4287ff"));
        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);
                if (!force) {
                    dialog.dismiss();
                }
            }
        });
        root.addView(updateBtn, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (!force) {
            TextView cancelBtn = new TextView(ctx);
            cancelBtn.setText("暂不更新");
            cancelBtn.setGravity(Gravity.CENTER);
            cancelBtn.setTextColor(Color.GRAY);
            cancelBtn.setPadding(0, pad / 2, 0, 0);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            root.addView(cancelBtn, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.setCancelable(!force);
        dialog.show();
    }
}

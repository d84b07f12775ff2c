/*
 * Base for the app's activities. onCreate removes the title bar, registers the activity with the
 * ActivityManager singleton, names TAG after the subclass and builds a reusable loading dialog.
 * onPause, onStop and onDestroy push events into lifecycleSubject for Rx subscribers. getResources
 * is overridden so that any non-default font scale is replaced by the default configuration, which
 * keeps in-app text sizes fixed whatever the system font setting. The remaining helpers are called
 * by subclasses after onCreate: status-bar styling that also locks portrait, a full-screen sign
 * prompt, the progress dialog, navigation, refresh styling and a permission rationale dialog.
 */
package com.torvomex.driver.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.flyco.dialog.widget.NormalDialog;
import com.jaeger.library.StatusBarUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.util.ActivityLifeCycleEvent;
import com.torvomex.driver.utils.FileUtil;
import com.torvomex.driver.utils.PxDp;
import com.torvomex.driver.utils.ToastUtils;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.util.List;

import rx.subjects.PublishSubject;

/**
 * Title:baseActivity基类部分封装
 */
public abstract class BaseActivity extends AppCompatActivity {

	/**
	 * Replaced in onCreate by the subclass's simple name, so "flag" is only seen before onCreate
	 * runs.
	 */
	protected String TAG = "flag";


	//	用于Rx关闭当前activity
	public final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject = PublishSubject.create();
	//强制更新
	public boolean forceUpDate = false;
	/**
	 * Static, so a single value is shared by every activity instance rather than kept per screen.
	 */
	static int versionDialogNumber;
	/**
	 * Set to this in onCreate. The loading dialog and the rationale dialog are built with it, so
	 * neither works before onCreate.
	 */
	private Context context;
	private AlertDialog.Builder dialogSignTip;
	/**
	 * Holds only the latest dialog from showSignPop. Each call replaces it, and hideSignPop
	 * dismisses whatever it holds.
	 */
	private AlertDialog alertDialogSign;
	private NormalDialog dialog_version;
	private View view;


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A window feature must be requested before any content view is set, so subclasses should
		// call setContentView only after super.onCreate returns.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		activityManager = ActivityManager.getInstance();
		activityManager.addActivity(this);
		TAG = this.getClass().getSimpleName();

		// Must come before initCommDialog, which inflates its layout through this field. With the
		// order swapped, the inflater would be handed a null context.
		context = this;
		initCommDialog();
	}


	@Override
	public void onConfigurationChanged(Configuration configuration) { //字体不随着手机字体改变而改变
		// getResources is called only for its side effect: the override below resets a scaled
		// configuration, so the returned value is dropped.
		if (configuration.fontScale != 1) {//非默认值
			getResources();
		}
		lifecycleSubject.onNext(ActivityLifeCycleEvent.CREATE);
		super.onConfigurationChanged(configuration);
	}

	@Override
	public Resources getResources() {//重写getResource,应用内字体不跟随系统字体大小发生改变
		Resources resources = super.getResources();
		// Any scale other than 1 triggers the reset, for example 1.15 after the user enlarges
		// system text. At exactly 1 the resources are returned untouched.
		if (resources.getConfiguration().fontScale != 1) {//非默认值
			// A fresh default configuration replaces the whole current one, not just fontScale.
			// Because setToDefaults puts fontScale at 1, later calls skip this branch until the
			// system changes the scale again.
			Configuration configuration = new Configuration();
			configuration.setToDefaults();//设置默认
			resources.updateConfiguration(configuration, resources.getDisplayMetrics());
		}
		return resources;
	}

	@Override
	protected void onPause() {
		// Emitted before super.onPause. A PublishSubject delivers only to observers subscribed at
		// this moment, so an observer that subscribes later misses this event.
		lifecycleSubject.onNext(ActivityLifeCycleEvent.PAUSE);
		super.onPause();
	}

	@Override
	protected void onStop() {
		lifecycleSubject.onNext(ActivityLifeCycleEvent.STOP);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Sent before super.onDestroy, so observers still receive it while the activity has not
		// yet been torn down.
		lifecycleSubject.onNext(ActivityLifeCycleEvent.DESTROY);
		super.onDestroy();
	}


	@Override
	protected void onResume() {
		super.onResume();
	}


	/**
	 * 获取状态栏高度
	 */
	protected int getStatusBarHeight() {
		int result = 0;
		int h = 0;
		Class<?> localClass;
		try {
			// Loads the framework's internal dimen class by reflection to get the resource id of
			// status_bar_height. A missing class or field, or any other failure, lands in the
			// catch and yields 0.
			localClass = Class.forName("com.android.internal.R$dimen");
			Object localObject = localClass.newInstance();
			h = Integer.parseInt(localClass.getField("status_bar_height")
					.get(localObject).toString());
			// The id is resolved to pixels through the overridden getResources. For example, a
			// 24dp dimen on a density-3 screen gives 72.
			result = getResources().getDimensionPixelSize(h);
		} catch (Exception e1) {
			e1.printStackTrace();
			return 0;
		}
		return result;
	}


	/*
	沉浸式状态栏
	 */
	protected void setStatusBar() {
		// Every status-bar helper here also locks the screen to portrait.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// "> 21" means API 22 and up. API 21 devices take the gray branch even though
		// setStatusBarColor exists there.
		if (Build.VERSION.SDK_INT > 21) {
			// LAYOUT_STABLE alone keeps content below the bar. The bar is first made transparent,
			// then StatusBarUtil paints it blue with alpha 0.
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			getWindow().setStatusBarColor(0);
			StatusBarUtil.setColor(this, getResources().getColor(R.color.blue_1577fd), 0);
		} else {
			//初始化状态栏
			StatusBarUtil.setColor(this, getResources().getColor(R.color.gray_999999), 0);
		}
	}

	protected void setStatusBarWhite() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		if (Build.VERSION.SDK_INT > 21) {
			// LIGHT_STATUS_BAR asks for dark status icons over the white bar. The system honors it
			// only from API 23, so on API 22 the icons stay light.
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			getWindow().setStatusBarColor(0);
			StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
		} else {
			//初始化状态栏
			StatusBarUtil.setColor(this, getResources().getColor(R.color.gray_999999), 0);
		}
	}

	//全透明状态栏，深色字体
	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	protected void setStatusBarTrans() {
		// LAYOUT_FULLSCREEN lets content draw under the now transparent bar, so the layout itself
		// must leave room at the top, whose height getStatusBarHeight returns. LIGHT_STATUS_BAR
		// gives dark icons.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		getWindow().setStatusBarColor(Color.TRANSPARENT);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	protected void setStatusBarTransGray() {

		// Same full-screen layout as setStatusBarTrans but without LIGHT_STATUS_BAR, so the icons
		// stay light. The bar takes the color_transparents resource.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		getWindow().setStatusBarColor(getResources().getColor(R.color.color_transparents));
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	protected void setStatusBarTransWhite() {

		// Differs from setStatusBarTransGray only in the color resource set on the bar.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		getWindow().setStatusBarColor(getResources().getColor(R.color.transparents));
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/**
	 * Declared for subclasses. Nothing in this class calls it, so each subclass decides when it
	 * runs.
	 */
	protected abstract void initData();

	public void showToast(String msg) {
		ToastUtils.getInstance().toastShow(msg);
	}


	protected void setDialogWH(AlertDialog dialog) {

		// Makes the dialog a full-screen window with a transparent background: the decor padding
		// is zeroed and the background becomes color 0, so only the custom view's own background
		// shows.
		Window window = dialog.getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		window.getDecorView().setPadding(0, 0, 0, 0);
		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
		window.setBackgroundDrawable(new ColorDrawable(0));
		window.setAttributes(layoutParams);
	}

	//清除缓存
	public void clearCacheImgVideo() {

		// The new thread only posts to runOnUiThread, so the folder deletion itself runs on the
		// main thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							Log.d("flag", "initData: 清空缓存" + System.currentTimeMillis());
							// getExternalFilesDir can return null when external storage is
							// unavailable. The resulting exception, like any thrown by the delete,
							// is swallowed by the empty catch.
							String path = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + "lnmf";
							boolean b = FileUtil.getInstances().deleteFolderFile(path, false);
							Log.d("flag", "initData: 缓存文件清空" + b + System.currentTimeMillis());
						} catch (Exception e) {

						}
					}
				});
			}
		}).start();

	}


	/***
	 * 返回资源文件中的字符串数据
	 *
	 * @param resourseId 资源文件中定义的标识
	 * @return 对应的字符串数据
	 */
	public String getStringMethod(int resourseId) {
		return getResources().getString(resourseId);
	}

	/***
	 * 判断空字符串
	 *
	 * @param str 待判定字符
	 * @return true 空字符串，false  非空字符串
	 */
	public boolean isEmpty(String str) {
		return TextUtils.isEmpty(str);
	}


	/**
	 * 跳转界面--不传数据
	 **/
	public void openActivity(Class<?> mClass) {
		// Delegates with a null bundle, which the overload treats as "no extras".
		openActivity(mClass, null);
	}


	/**
	 * 跳转界面--传数据
	 **/
	public void openActivity(Class<?> mClass, Bundle mBundle) {
		Intent mIntent = new Intent(this, mClass);
		if (mBundle != null) {
			mIntent.putExtras(mBundle);
		}
		startActivity(mIntent);
	}

	private ActivityManager activityManager;

	/**
	 * 初始化刷新控件
	 */
	protected void initSwipToRefresh(EasyRecyclerView mEasyRecyclerView, Context context) {
		// Sets three progress colors, then converts the pull distance (60dp) and the indicator's
		// end offset (40dp) to pixels with PxDp for the given context.
		mEasyRecyclerView.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright,
				R.color.color_red_light);
		mEasyRecyclerView.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(context, 60));// 设置手指在屏幕上下拉多少距离开始刷新
		mEasyRecyclerView.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(context, 40));
	}


	private Dialog progressDialog;
	SweetAlertDialog commonDialog;
	TextView tvLoadingText;
	private ImageView ivLoading;
	private Animation animation;

	protected void initCommDialog() {
		// Built once per activity. Later calls keep the existing dialog and views, which the show
		// methods rely on.
		if (progressDialog == null) {
			View view = LayoutInflater.from(context).inflate(R.layout.custom_progress_layout, null);
			tvLoadingText = (TextView) view.findViewById(R.id.tvLoadingText);
			ivLoading = (ImageView) view.findViewById(R.id.ivLoading);
			// The rotation animation is loaded once and restarted on each show.
			animation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.loading_animation);
			LinearInterpolator interpolator = new LinearInterpolator();//插补器的作用是定义动画的变化速度，显然我们这里需要做的是匀速旋转，所以使用线性插补器即可。
			animation.setInterpolator(interpolator);

			progressDialog = new Dialog(context, R.style.MyDialog);
			// Not cancelable, so the back key and outside taps leave it open. Only
			// dismissCommonDialog closes it.
			progressDialog.setCancelable(false);
			progressDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		}
	}

	protected void showCommonDialog() {
		// Skips when the dialog is already showing, so repeated calls neither restart the
		// animation nor reset the default text.
		if (progressDialog != null && !progressDialog.isShowing()) {
			ivLoading.startAnimation(animation);
			tvLoadingText.setText("加载中...");
			progressDialog.show();
		}
	}

	protected void showCommonDialog(String msg) {
		// While the dialog is showing, the text is not refreshed: showCommonDialog("A") followed
		// by showCommonDialog("B") keeps "A" until dismissal.
		if (progressDialog != null && !progressDialog.isShowing()) {
			ivLoading.startAnimation(animation);
			tvLoadingText.setText(msg);
			progressDialog.show();
		}

	}

	protected void dismissCommonDialog() {
		// Null only if initCommDialog never ran. Calling dismiss on a dialog that is not showing
		// is allowed by Dialog.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}


	public void showSignPop(String show) {
		// Every call builds a fresh builder, view and dialog and stores them in the fields,
		// replacing the previous ones.
		dialogSignTip = AlertDialog.newBuilder(this);
		view = LayoutInflater.from(this).inflate(R.layout.dialog_sign_tip_layout, null, false);
		TextView tvConfirm = (TextView) view.findViewById(R.id.tvConfirm);
		dialogSignTip.setView(view);
		dialogSignTip.setCancelable(false);
		alertDialogSign = dialogSignTip.create();

		// Applies the same full-screen, transparent window setup as setDialogWH to the new dialog
		// before it is shown.
		Window window = alertDialogSign.getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		window.getDecorView().setPadding(0, 0, 0, 0);
		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
		window.setBackgroundDrawable(new ColorDrawable(0));
		window.setAttributes(layoutParams);
		alertDialogSign.show();
		// Captures this instance so its confirm button dismisses it even after a later showSignPop
		// has replaced alertDialogSign.
		final AlertDialog shownDialog = alertDialogSign;

		tvConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				shownDialog.dismiss();
			}
		});

	}

	public void hideSignPop() {
		// Requires showSignPop to have run at least once, since the field starts null. Only the
		// latest prompt is dismissed.
		alertDialogSign.dismiss();
	}

	/**
	 * Used by the permission library when a rationale is due. The agree button resumes the pending
	 * request through rationale.resume, and the refuse button ends it through rationale.cancel.
	 * Both buttons close the dialog first.
	 */
	protected RationaleListener mRationaleListener = new RationaleListener() {
		@Override
		public void showRequestPermissionRationale(final int requestCode, final Rationale rationale) {
			// 这里的对话框可以自定义，只要调用rationale.resume()就可以继续申请。
			AlertDialog.newBuilder(context)
					.setTitle("温馨提示")
					.setMessage("请授予应用访问权限")
					.setPositiveButton("同意", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.cancel();
									rationale.resume();
								}
							}

					)
					.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.cancel();
									rationale.cancel();
								}
							}

					).show();
		}
	};

	/**
	 * The default callbacks do nothing on grant or denial. Subclasses that need a reaction assign
	 * their own listener to this field.
	 */
	protected PermissionListener permissionListener = new PermissionListener() {
		@Override
		public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
		}

		@Override
		public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
		}
	};
}

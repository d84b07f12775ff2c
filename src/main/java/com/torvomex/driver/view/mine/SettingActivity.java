/*
 * Settings screen. initData sets the recommendation switch icon from the stored "ad" flag and
 * hides the service row for one device maker. One click handler covers back, account safety, app
 * details settings, the recommendation switch and log-out. Turning recommendations off and logging
 * out each need confirmation in a dialog first; turning recommendations on happens at once. Both
 * switch changes save the flag with Hawk and post an UpdateRecommendEvent.
 */
package com.torvomex.driver.view.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvomex.driver.R;
import com.torvomex.driver.base.BaseActivity;
import com.torvomex.driver.model.event.UpdateRecommendEvent;
import com.torvomex.driver.utils.CustomDialogManager;
import com.torvomex.driver.utils.UserInfoUtils;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity
{
	@BindView(R.id.rlBack)
	RelativeLayout rlBack;

	@BindView(R.id.tvTitle)
	TextView tvTitle;

	@BindView(R.id.llAccountSafe)
	LinearLayout llAccountSafe;

	@BindView(R.id.tvCacheSize)
	TextView tvCacheSize;

	@BindView(R.id.llClearCache)
	LinearLayout llClearCache;

	@BindView(R.id.llServiceCon)
	LinearLayout llServiceCon;

	@BindView(R.id.ivRecommend)
	ImageView ivRecommend;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_layout);
		ButterKnife.bind(this);
		setStatusBarWhite();
		initData();
	}

	@Override
	protected void initData()
	{
		tvTitle.setText("设置");

		//set ad status
		boolean isAd = Hawk.get("ad", true);
		// The flag counts as on until it has been stored, so a new install shows the switch as
		// open.
		ivRecommend.setImageResource(isAd ? R.mipmap.icon_switch_open : R.mipmap.icon_switch_close);

		String product = Build.MANUFACTURER;
		// The maker name is lower-cased before the switch, so the match ignores case.
		if (product != null && product.length() > 0)
		{
			switch (product.toLowerCase())
			{
				case "vivo":
					llServiceCon.setVisibility(View.GONE);
					break;
				default:
					break;
			}
		}
	}

	@OnClick({R.id.rlBack, R.id.llAccountSafe, R.id.llClearCache, R.id.ivRecommend, R.id.tvExit, R.id.llBatterySet})
	public void onViewClicked(View view)
	{
		switch (view.getId())
		{
			case R.id.rlBack:
				finish();
				break;
			case R.id.llAccountSafe:
				openActivity(AccountSafeActivity.class);
				break;
			case R.id.llClearCache:
				break;
			case R.id.llBatterySet:
				// Opens the system settings page for this app's package.
				Intent intent = new Intent();
				intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				intent.setData(Uri.fromParts("package", getPackageName(), null));
				startActivity(intent);
				break;
			case R.id.ivRecommend:
				// Switch toggle: when on, a confirm dialog must be accepted to turn it off; when
				// off, it turns on with no dialog.
				if (Hawk.get("ad", true))
				{
					closeRecommend();
				}
				else
				{
					openRecommend();
				}
				break;
			case R.id.tvExit:
				quit();
				break;
			default:
				break;
		}
	}

	private void openRecommend()
	{
		ivRecommend.setImageResource(R.mipmap.icon_switch_open);
		Hawk.put("ad", true);
		// Posting the event lets EventBus subscribers reload with the new setting.
		EventBus.getDefault().post(new UpdateRecommendEvent());
	}

	private void closeRecommend()
	{
		// The icon, the stored flag and the event change only when the dialog's confirm listener
		// runs; cancelling leaves the switch on.
		CustomDialogManager.getInstance().showWormConformDialog(this, getString(R.string.closeRecommendTip), new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				ivRecommend.setImageResource(R.mipmap.icon_switch_close);
				Hawk.put("ad", false);
				EventBus.getDefault().post(new UpdateRecommendEvent());
			}
		});
	}

	private void quit()
	{
		CustomDialogManager.getInstance().showWormConformDialog(this, getString(R.string.exitLoginTip), new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The account is signed out through UserInfoUtils before this screen closes.
				UserInfoUtils.exitAccount(SettingActivity.this);
				finish();
			}
		});
	}

}

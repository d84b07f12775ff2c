/*
 * Base for the app's fragments, with lazy data loading. onCreateView inflates the layout id from
 * setLayout and binds it with ButterKnife, and onViewCreated runs initFragmentData. lazyLoad runs
 * once both the view exists and the user-visible hint is true, whichever happens last. The
 * isViewPrepare and hasLoadData flags track that state, so this path fires lazyLoad at most once
 * per fragment instance. EventBus registration is opt-in through setEventBus and is undone in
 * onDestroyView.
 */
package com.torvomex.driver.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;
import com.torvomex.driver.utils.PxDp;
import com.torvomex.driver.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Title:baseFragment基类部分封装
 */
public abstract class BaseFragment extends Fragment {
	protected boolean isVisible;
	private boolean isEventBus = false;
	private boolean isViewPrepare;
	/**
	 * Never reset, so a view recreated for the same instance does not trigger lazyLoad again
	 * through lazyLoadDataIfPrepared.
	 */
	private boolean hasLoadData;// 标志位，标志已经加载过数据。
	private Unbinder unbinder;
	/**
	 * Calls lazyLoad directly, bypassing the hasLoadData check, so each call loads again.
	 */
	protected void onVisible() {
		lazyLoad();
	}

	protected void onInvisible() {
	}

	/**
	 * Registers only when passed true. EventBus requires the object to declare subscriber methods
	 * and rejects registering the same object twice, so call this once. The flag tells
	 * onDestroyView whether to unregister.
	 */
	public void setEventBus(boolean isEventBus) {
		this.isEventBus = isEventBus;
		if (isEventBus) EventBus.getDefault().register(this);
	}
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(setLayout(), container, false);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	/**
	 * 在这里实现Fragment数据的缓加载.
	 */
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The view is marked ready before the load attempt. initFragmentData runs first, so its
		// setup is in place when lazyLoad starts.
		isViewPrepare = true;
		unbinder = ButterKnife.bind(this, view);
		initFragmentData();
		lazyLoadDataIfPrepared();
	}


	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			// A pager adapter may send true before the view exists. In that case this does nothing
			// and onViewCreated performs the load later, giving the sequence hint true, view
			// created, lazyLoad once.
			lazyLoadDataIfPrepared();
		} else {
			onInvisible();
		}
	}

	private void lazyLoadDataIfPrepared() {
		// All three must hold: visible, view created and not yet loaded. The flag is set only
		// after lazyLoad returns, so an exception inside it leaves a retry possible.
		if (getUserVisibleHint() && isViewPrepare && !hasLoadData) {
			lazyLoad();
			hasLoadData = true;
		}
	}

	public void showToast(String msg) {
		ToastUtils.getInstance().toastShow(msg);
	}


	protected void initSwipToRefresh(EasyRecyclerView mEasyRecyclerView, Context context) {
		mEasyRecyclerView.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright,
				R.color.color_red_light);
		mEasyRecyclerView.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(context, 60));// 设置手指在屏幕下拉多少距离会触发下拉刷新
		mEasyRecyclerView.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(context, 40));
	}

	protected abstract void initFragmentData();

	protected abstract int setLayout();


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
	 * 做懒加载
	 */
	protected abstract void lazyLoad();

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Requires that onCreateView ran and set unbinder.
		unbinder.unbind();
		if (isEventBus) EventBus.getDefault().unregister(this);//解除订阅
	}
	/**
	 * 跳转界面--不传数据
	 **/
	public void openActivity(Context context, Class<?> mClass) {
		openActivity(context, mClass, null);
	}


	/**
	 * 跳转界面--传数据
	 **/
	public void openActivity(Context context, Class<?> mClass, Bundle mBundle) {
		// The given context only builds the intent. startActivity is the fragment's own method,
		// which requires the fragment to be attached to an activity.
		Intent mIntent = new Intent(context, mClass);
		if (mBundle != null) {
			mIntent.putExtras(mBundle);
		}
		startActivity(mIntent);
	}
}

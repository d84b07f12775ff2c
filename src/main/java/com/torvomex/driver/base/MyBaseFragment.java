/*
 * Base fragment that inflates a layout chosen by the subclass, binds its views with ButterKnife,
 * and holds back the subclass's lazyLoad until the view exists and the fragment is visible to the
 * user. Two flags link onViewCreated and setUserVisibleHint, because either may arrive last;
 * whichever call finds both conditions true runs lazyLoad, and hasLoadData limits it to one run.
 * EventBus registration is opt-in through setEventBus and is undone in onDestroyView. Helper
 * methods style the pull-to-refresh of an EasyRecyclerView and start activities.
 */
package com.torvomex.driver.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;
import com.torvomex.driver.utils.PxDp;

import de.greenrobot.event.EventBus;

public abstract class MyBaseFragment extends Fragment {
    /**
     * Set once the view is bound; onDestroyView does not clear it, so it stays true afterwards.
     */
    private boolean isViewPrepare;
    /**
     * Nothing resets this flag, so lazyLoad runs at most once per fragment instance, even if the
     * view is destroyed and recreated.
     */
    private boolean hasLoadData;
    private View view;
    private Unbinder unbinder;
    private boolean isEventBus = false;

    /**
     * Registration happens at the moment of the call; onDestroyView reads the same flag to decide
     * whether to unregister.
     */
    public void setEventBus(boolean isEventBus) {
        this.isEventBus = isEventBus;
        if (this.isEventBus) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(setLayout(), container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewPrepare = true;

        // Binding comes before initFragmentData and lazyLoad so that both can use the bound views;
        // the Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        initFragmentData();
        // Covers the case where setUserVisibleHint(true) arrived before the view existed, when the
        // load could not run yet.
        lazyLoadDataIfPrepared();
    }

    protected abstract void initFragmentData();

    protected abstract void lazyLoad();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoadDataIfPrepared();
        } else {
            onInvisible();
        }
    }

    private void lazyLoadDataIfPrepared() {
        // Example: with the hint true, the view ready and nothing loaded yet, lazyLoad runs and
        // hasLoadData is set, so a later hint of true is ignored.
        if (getUserVisibleHint() && isViewPrepare && !hasLoadData) {
            lazyLoad();
            hasLoadData = true;
        }
    }

    protected void onInvisible() {
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected abstract int setLayout();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onViewCreated having run, because unbinder is only assigned there.
        unbinder.unbind();
        if (this.isEventBus) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The distances are given in dp and converted to pixels for this context through PxDp before
     * they reach the refresh layout.
     */
    protected void initSwipToRefresh(EasyRecyclerView mysclerviewhx, Context context) {
        mysclerviewhx.getSwipeToRefresh().setColorSchemeResources(R.color.color_green_light, R.color.color_blue_bright, R.color.color_red_light);
        mysclerviewhx.getSwipeToRefresh().setDistanceToTriggerSync(PxDp.dip2px(context, 60));// 滑动距离
        mysclerviewhx.getSwipeToRefresh().setProgressViewOffset(false, 0, PxDp.dip2px(context, 40)); // 刷新图标出现位置
    }


    public void openActivity(Context context, Class<?> activity_class) {
        openActivity(context, activity_class, null);
    }

    /**
     * Extras are added only when they are non-null; the context is used only to build the Intent,
     * and the launch goes through the fragment's own startActivity.
     */
    public void openActivity(Context context, Class<?> activity_class, Bundle extras) {
        Intent intent = new Intent(context, activity_class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }
}

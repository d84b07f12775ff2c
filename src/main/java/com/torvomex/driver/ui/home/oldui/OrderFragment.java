/*
 * Hosts a view pager whose pages come from a fragment list, with two radio buttons kept in step
 * with the current page. Views are bound with ButterKnife in onCreateView and released in
 * onDestroyView. Button clicks move the pager, and page changes check the matching button. onStart
 * puts the pager back on the first page each time the fragment starts.
 */
package com.torvomex.driver.ui.home.oldui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torvomex.driver.R;
import com.torvomex.driver.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends Fragment {

  //    货源
  @BindView(R.id.logistics_goods)
  RadioButton rb_goods;
  //    车源
  @BindView(R.id.logistics_car)
  RadioButton rb_car;
  @BindView(R.id.viewpager)
  NoScrollViewPager viewpager;

  /**
   * Backs the pager adapter. Its order sets the page index, so index 0 pairs with rb_goods and
   * index 1 with rb_car.
   */
  private List<Fragment> ls_fragment = new ArrayList<>();
  private Unbinder unbinder;
  private String params_search;
  /**
   * Initial page chooser read by initFragmentData: 0 selects the first page, 1 the second, and any
   * other value leaves the pager where it is.
   */
  private int type = 0;

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_order, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The null check and reset keep a repeated onDestroyView from calling unbind twice, which
    // would throw.
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  private void initFragmentData() {
    viewpager.setAdapter(new MyFrageStatePagerAdapter(getChildFragmentManager()));
    viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // Any position other than 0 checks rb_car, so page 1 checks the second button.
        if (position == 0) {
          rb_goods.setChecked(true);
        } else {
          rb_car.setChecked(true);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    switch (type) {
      case 0:
        rb_goods.setChecked(true);
        viewpager.setCurrentItem(0);
        break;
      case 1:
        rb_car.setChecked(true);
        viewpager.setCurrentItem(1);
        break;
      default:
        break;
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // 重置viewpager默认为第一页
    viewpager.setCurrentItem(0);
  }

  class MyFrageStatePagerAdapter extends FragmentPagerAdapter {

    public MyFrageStatePagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int arg0) {
      // Returns the list entry itself, so the adapter creates no fragments, and the page count is
      // simply the list size.
      return ls_fragment.get(arg0);
    }

    @Override
    public int getCount() {
      return ls_fragment.size();
    }

  }

  @OnClick({R.id.logistics_goods, R.id.logistics_car, R.id.title_back})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.logistics_goods:
        // The true flag animates the move between pages.
        viewpager.setCurrentItem(0, true);
        break;
      case R.id.logistics_car:
        viewpager.setCurrentItem(1, true);
        break;
      case R.id.title_back:
        break;
    }
  }
}

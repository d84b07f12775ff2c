/*
 * Shows a two-column staggered grid of video cards with one header row, and opens a video list
 * screen when a card is tapped. onCreateView binds the fields to the view returned by the base
 * class, and onDestroyView releases them. initFragmentData uses easyrecycleview, so it must run
 * between those two calls. The grid is filled with ten empty-string items, and the item holder
 * only ever receives those strings.
 */
package com.torvomex.driver.ui.message.communite;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.torvomex.driver.R;
import com.torvomex.driver.base.MyBaseFragment;
import com.torvomex.driver.utils.PxDp;
import com.torvomex.driver.viewholder.mine.CommunicateVideoItemholder;

public class CommuniteVideoFragment extends MyBaseFragment
{
    Unbinder unbinder;

    @BindView(R.id.easyrecycleview)
    EasyRecyclerView easyrecycleview;
    /**
     * A new adapter is created on each initFragmentData call and set on the list straight away.
     */
    RecyclerArrayAdapter<String> adapter;


    @Override
    protected int setLayout()
    {
        return R.layout.fragment_communite_item_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so that onDestroyView can release exactly this binding.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // unbind sets easyrecycleview to null, and calling it a second time throws.
        unbinder.unbind();
    }

    @Override
    protected void lazyLoad()
    {

    }

    @Override
    protected void initFragmentData()
    {
        // The grid has two columns and scrolls vertically.
        easyrecycleview.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The 10 dp gap is converted to pixels. The three false flags keep the gap between cards
        // only, leaving it off the outer edges, the top and the header.
        SpaceDecoration itemDecoration = new SpaceDecoration(PxDp.dip2px(getContext(), 10));
        itemDecoration.setPaddingEdgeSide(false);
        itemDecoration.setPaddingStart(false);
        itemDecoration.setPaddingHeaderFooter(false);
        easyrecycleview.addItemDecoration(itemDecoration);

        easyrecycleview.setVerticalScrollBarEnabled(false);

        adapter = new RecyclerArrayAdapter<String>(getContext())
        {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType)
            {
                return new CommunicateVideoItemholder(parent);
            }
        };

        easyrecycleview.setAdapter(adapter);

        adapter.addHeader(new RecyclerArrayAdapter.ItemView()
        {
            @Override
            public View onCreateView(ViewGroup parent)
            {
                return LayoutInflater.from(getContext()).inflate(R.layout.head_video_line_layout, null);
            }

            @Override
            public void onBindView(View headerView)
            {

            }
        });

//adapter设置点击事件------------------------------------------------------>>>
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(int position)
            {
                Intent intent = new Intent();
                // setClassName with a Context looks the class up in this app's own package, so the
                // named activity must be declared in this app. No extras are added, so the tapped
                // position is not passed on.
                intent.setClassName(getContext(), "com.aliyun.apsara.alivclittlevideo.activity.VideoListActivity");
                startActivity(intent);
                // This must come right after startActivity to replace that launch's transition
                // with the two fade animations.
                getActivity().overridePendingTransition(R.anim.splash_fade_in, R.anim.splash_fade_out);
            }
        });

        // Clearing first means a repeat call still leaves ten items rather than twenty.
        adapter.clear();
        for (int i = 0; i < 10; i++)
        {
            adapter.add("");
        }
    }
}

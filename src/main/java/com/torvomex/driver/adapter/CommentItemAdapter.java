/*
 * Lists comment rows in a RecyclerView, each with a TagFlowLayout of tag chips. The strings passed
 * to setList only set how many rows there are. Every row gets a new TagAdapter over the same
 * tagData, which the constructor fills with two fixed labels, and each chip is inflated from
 * truck_character_item.
 */
package com.torvomex.driver.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvomex.driver.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class CommentItemAdapter extends RecyclerView.Adapter<CommentItemAdapter.MyCommentItemHolder> {


    private Context context;
    private List<String> list;
    /**
     * Holds only the TagAdapter built by the most recent bind.
     */
    private TagAdapter<String> tagAdapter;

    public CommentItemAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        // tagData is declared further down, but field initializers run before the constructor
        // body, so the list already exists here.
        tagData.add("全程跟踪");
        tagData.add("态度好");
    }

    /**
     * A null list is allowed; getItemCount then reports zero rows.
     */
    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    List<String> tagData = new ArrayList<>();

    @Override
    public MyCommentItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_comment_item, parent, false);
        return new MyCommentItemHolder(view);
    }

    @Override
    public void onBindViewHolder(MyCommentItemHolder holder, int position) {
        // Holders are kept out of recycling, so each row keeps the views and the tag adapter built
        // for it.
        holder.setIsRecyclable(false);

        tagAdapter = new TagAdapter<String>(tagData) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                // Each chip is inflated against the row's flow layout without being attached to
                // it; the flow layout adds the returned view itself.
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.truck_character_item, holder.tagflowlayout, false);
                tv.setText(o);
                return tv;
            }
        };

        holder.tagflowlayout.setAdapter(tagAdapter);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class MyCommentItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tagflowlayout)
        TagFlowLayout tagflowlayout;

        public MyCommentItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

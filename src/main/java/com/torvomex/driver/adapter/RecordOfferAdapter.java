/*
 * Binds GoodsModel items to record_grab_item_layout rows, where a pay-deposit button opens
 * PayDepositActivity and a row tap is reported to itemClickListener. A one-second java.util.Timer
 * is started by the constructor and again on attachment. While a timer is held, startTime returns
 * early; stopTime cancels and clears it on detach. Each tick checks on the timer thread whether
 * the Activity is finishing; if not, it posts a task to the UI thread.
 */
package com.torvomex.driver.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvomex.driver.R;
import com.torvomex.driver.model.goods.GoodsModel;
import com.torvomex.driver.view.goods.PayDepositActivity;

import java.text.ParseException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RecordOfferAdapter extends RecyclerView.Adapter {
    private List<GoodsModel> mGoodsModelList;
    private Context mContext;
    private Timer mTimer;

    /**
     * Needs an Activity as context, since each tick casts it.
     */
    public RecordOfferAdapter(Context context, List<GoodsModel> goodsModelList) {
        super();
        mContext = context;
        mGoodsModelList = goodsModelList;
        startTime();
    }

    /**
     * Swaps the list without notifying the adapter, so rows change only after the caller notifies
     * or a rebind happens.
     */
    public void setmGoodsModelList(List<GoodsModel> goodsModelList) {
        mGoodsModelList = goodsModelList;

    }

    //倒计时
    private void startTime() {
        if (mTimer != null) {
            return;
        }
        // Keeping a final local lets the task cancel its own timer from the timer thread.
        final Timer timer = new Timer();
        mTimer = timer;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // This cancel goes through the local reference and leaves mTimer set, so startTime
                // keeps returning early afterwards.
                if (((Activity) mContext).isFinishing()) {
                    timer.cancel();
                    return;
                }
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        }, 0, 1000);

    }

    /**
     * Nulling after the cancel lets the next startTime create a fresh timer.
     */
    private void stopTime() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        startTime();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        stopTime();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates the same layout as RecordGradAdapter, so it must contain time_tv and
        // tvPayDeposit.
        View view = View.inflate(mContext, R.layout.record_grab_item_layout, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ViewHolder)) {
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        final GoodsModel model = mGoodsModelList.get(position);
        try {
            setTime(viewHolder, position);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Set on each bind so a recycled row gets a fresh listener; the intent carries no extras.
        viewHolder.tvPayDeposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, PayDepositActivity.class);
                mContext.startActivity(intent);
            }
        });

    }

    private void setTime(ViewHolder holder, int position) throws ParseException {

        GoodsModel model = mGoodsModelList.get(position);

    }

    /**
     * Prints one second less than given, as zero-padded HH:MM:SS; for example 7200 gives 2:0:0,
     * borrows to 1:59:59 and shows "01:59:59".
     */
    private void setTimeShow(long time, ViewHolder holder) {
        int hour = (int) (time/3600);
        int min = (int) (time / 60%60);
        int sec = (int) (time % 60);
        long d = time/3600/24; //天

        --sec;
        if(sec < 0) {
            --min;
            sec = 59;
            if(min < 0) {
                min = 59;
                --hour;
            }
        }
        String hour2;
        String min2;
        String sec2;
        if(hour < 10) {
            hour2 = "0" + hour;
        }else {
            hour2 = "" + hour;
        }
        if(min < 10) {
            min2 = "0" + min;
        }else {
            min2 = "" + min;
        }
        if(sec < 10) {
            sec2 = "0" + sec;
        }else {
            sec2 = "" + sec;
        }

        holder.timeTv.setText(hour2 + ":" + min2 + ":" + sec2);

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mGoodsModelList != null ? mGoodsModelList.size() : 0;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView timeTv;
        private TextView tvPayDeposit;

        private ViewHolder(View view) {
            super(view);
            init(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Nothing happens on a row tap until setItemClickListener supplies a listener.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view, getLayoutPosition()); //通过view 获取该item所在RecyclerView中的位置
                    }
                }
            });
        }

        private void init(View view) {
            timeTv =  view.findViewById(R.id.time_tv);
            tvPayDeposit =  view.findViewById(R.id.tvPayDeposit);

        }
    }

    // 为该adapter里的item提供的布局类定义一个监听接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public OnItemClickListener itemClickListener;

    // 为该adapter添加set方法，方便在外部定义的时候添加监听。
    public void setItemClickListener(OnItemClickListener l) {
        this.itemClickListener = l;
    }
}

/*
 * Shows a list of goods offers in count_down_item rows, each with route, truck type, goods type,
 * price, distance, an optional grab button and either a countdown or a planned pickup time. A
 * java.util.Timer created by the constructor ticks every second on its own thread and posts to the
 * Activity's UI thread, where it lowers each item's countdown by 1000 and asks for the row to be
 * rebound; binding then formats the remaining time. The timer stops when the Activity is finishing
 * or the adapter leaves its RecyclerView, and restarts on reattach. Grab taps go out as
 * RequestGrabEvent on the default EventBus, and row taps go to itemClickListener.
 */
package com.torvomex.driver.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvomex.driver.R;
import com.torvomex.driver.model.event.RequestGrabEvent;
import com.torvomex.driver.model.goods.GoodsModel;

import java.text.ParseException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class CountDownAdapter extends RecyclerView.Adapter {

    /**
     * Holds the GoodsModel objects themselves; the timer writes each new countdown back into them,
     * so the list passed in sees the changed values.
     */
    private List<GoodsModel> mGoodsModelList;

    public void setmGoodsModelList(List<GoodsModel> mGoodsModelList) {
        this.mGoodsModelList = mGoodsModelList;
        notifyDataSetChanged();
    }

    private Context mContext;

    /**
     * The context must be an Activity, since every tick casts it to Activity; the timer starts
     * here, before the adapter is attached.
     */
    public CountDownAdapter(Context context, List<GoodsModel> goodsModelList) {
        super();
        mContext = context;
        mGoodsModelList = goodsModelList;
        startTime();

    }

    private Timer mTimer;

    //倒计时
    private void startTime() {
        mTimer = new Timer();
        // A delay of 0 and a period of 1000 ms give a first tick at once and one per second after;
        // the work is posted to the UI thread so that model changes and notifyItemChanged run on
        // the same thread as binding.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Once the Activity is finishing, the timer is cancelled from inside its
                        // own tick and no rows are touched.
                        if (((Activity) mContext).isFinishing()) {
                            stopTime();
                            return;
                        }

                        for (int i = 0; i < mGoodsModelList.size(); i++) {
                            long countdown = mGoodsModelList.get(i).getCountdown();
                            // Only items with more than 1000 ms left are counted down, so an item
                            // that reaches 1000 or less stays there and is no longer rebound; for
                            // example 3000 becomes 2000, then 1000, then is left alone.
                            if (countdown > 1000) {
                                countdown = countdown - 1000;
                                mGoodsModelList.get(i).setCountdown(countdown);
                                // Either branch rebinds the row; timeFlag goes false only on the
                                // tick that brings a flagged item to 1000 ms or less, and true on
                                // every other tick.
                                if (countdown <= 1000 && mGoodsModelList.get(i).isTimeFlag()) {
                                    mGoodsModelList.get(i).setTimeFlag(false);
                                    notifyItemChanged(i);
                                }else {
                                    mGoodsModelList.get(i).setTimeFlag(true);
                                    notifyItemChanged(i);
                                }
                            }
                        }
                    }
                });
            }
        }, 0, 1000);

    }

    /**
     * Nulls the field after cancelling so onAttachedToRecyclerView can tell that a new timer is
     * needed.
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
        // The constructor has already started a timer, so this only starts one after a detach or
        // after a finish-time cancel.
        if (mTimer == null) {
            startTime();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        stopTime();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = View.inflate(mContext, R.layout.count_down_item, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ViewHolder)) {
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        final GoodsModel model = mGoodsModelList.get(position);
        viewHolder.tvSourceAddress.setText(model.getSource());
        viewHolder.tvDestinationAddress.setText(model.getDestination());
        viewHolder.tvTruckCate.setText(model.getVehicle_text());
        viewHolder.tvGoodsCate.setText(model.getGoods_text());
        viewHolder.tvPrice.setText(model.getUnit_freight_text());
        viewHolder.tvDistance.setText(model.getDistance_text());
        if(!TextUtils.isEmpty(model.getButton_text())){
            viewHolder.tvGrab.setVisibility(View.VISIBLE);
            viewHolder.tvGrab.setText(model.getButton_text());
            // The position is captured at bind time, so the event carries the index the row had
            // when it was last bound.
            viewHolder.tvGrab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //抢单
                    EventBus.getDefault().post(new RequestGrabEvent(position));
                }
            });
        }else {
            viewHolder.tvGrab.setVisibility(View.GONE);
        }
        // Channel 2 rows show the countdown label and the remaining time; all other rows show the
        // planned pickup time in the tip view and hide the time view.
        if(model.getGoods_channel()==2){
            viewHolder.tvCountDownTip.setText("倒计时");
            try {
                setTime(viewHolder, position);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else {
            viewHolder.tvCountDownTip.setText(model.getPlan_pickup_time());
            viewHolder.timeTv.setVisibility(View.GONE);
        }
    }

    private void setTime(ViewHolder holder, int position) throws ParseException {

        GoodsModel model = mGoodsModelList.get(position);


        // At 1000 ms or less the time view is hidden; above that, the milliseconds are cut to
        // whole seconds for display, e.g. 65500 ms gives 65 s.
        if(model.getCountdown() > 1000) {
            holder.timeTv.setVisibility(View.VISIBLE);
            setTimeShow(model.getCountdown() / 1000, holder);
        }else {
            holder.timeTv.setVisibility(View.GONE);
        }
    }

    /**
     * Splits seconds into total hours, minutes and seconds and shows one second less, borrowing as
     * needed; for example 3600 gives 1:0:0, then 0:-1:59, then 0:59:59, shown as "00:59:59". Hours
     * are not wrapped at 24, so 90000 shows "24:59:59".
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
        // Each part is zero-padded to at least two digits; hours of 100 or more keep all their
        // digits.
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
        // A null list shows as empty.
        return mGoodsModelList != null ? mGoodsModelList.size() : 0;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView timeTv;
        private TextView tvSourceAddress;
        private TextView tvDestinationAddress;
        private TextView tvDistance;
        private TextView tvTruckCate;
        private TextView tvGoodsCate;
        private TextView tvCountDownTip;
        private TextView tvPrice;
        private TextView tvGrab;

        private ViewHolder(View view) {
            super(view);
            init(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Row taps are dropped while no listener is set.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view, getLayoutPosition()); //通过view 获取该item所在RecyclerView中的位置
                    }
                }
            });
        }

        private void init(View view) {
            timeTv = view.findViewById(R.id.time_tv);
            tvSourceAddress = view.findViewById(R.id.tvSourceAddress);
            tvDistance = view.findViewById(R.id.tvDistance);
            tvDestinationAddress = view.findViewById(R.id.tvDestinationAddress);
            tvTruckCate = view.findViewById(R.id.tvTruckCate);
            tvGoodsCate = view.findViewById(R.id.tvGoodsCate);
            tvCountDownTip = view.findViewById(R.id.tvCountDownTip);
            tvPrice = view.findViewById(R.id.tvPrice);
            tvGrab = view.findViewById(R.id.tvGrab);

        }
    }

    // 为该adapter里的item提供的布局类定义一个监听接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Set through setItemClickListener and may stay null.
     */
    public CountDownAdapter.OnItemClickListener itemClickListener;

    // 为该adapter添加set方法，方便在外部定义的时候添加监听。
    public void setItemClickListener(CountDownAdapter.OnItemClickListener l) {
        this.itemClickListener = l;
    }
}

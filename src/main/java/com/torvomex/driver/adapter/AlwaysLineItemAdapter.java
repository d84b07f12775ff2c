/*
 * Shows the driver's saved routes in a RecyclerView, one row per AlwaysRouteModel, with a start
 * point, an end point, a message count badge and a divider. setEdit switches every row between a
 * delete button and the badge. The delete button opens a confirmation dialog, and its confirm
 * button posts a DeleteAlwaysLineEvent carrying the row position over EventBus; whoever handles
 * that event does the removal. Tapping a row opens AlwaysRouteActivity with that route's source,
 * destination and id as extras. setList swaps the backing list and redraws every row.
 */
package com.torvomex.driver.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.event.DeleteAlwaysLineEvent;
import com.torvomex.driver.retrofit.model.goods.AlwaysRouteModel;
import com.torvomex.driver.ui.goods.AlwaysRouteActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

public class AlwaysLineItemAdapter extends RecyclerView.Adapter<AlwaysLineItemAdapter.MyHolder> {
    Context context;
    /**
     * When true, rows show the delete button and hide the count badge; it is false until setEdit
     * is called.
     */
    boolean isEdit;
    private List<AlwaysRouteModel> list ;
    /**
     * Scratch reference to the model of the row most recently bound or clicked. All rows share it,
     * so it never holds more than that last row.
     */
    private AlwaysRouteModel routeModel;
    /**
     * A new dialog is built on every delete tap, and the button handlers dismiss whichever
     * instance was created last.
     */
    private NormalDialog dialogDel;

    public AlwaysLineItemAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Stores the caller's list reference itself. A null list makes getItemCount return zero, so no
     * rows are drawn.
     */
    public void setList(List<AlwaysRouteModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.always_line_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        routeModel = list.get(position);
        // Edit mode picks which of the two widgets is visible, but the count check further down
        // can still override the badge.
        holder.fbDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        holder.tvMsgNumber.setVisibility(isEdit ? View.GONE : View.VISIBLE);

        holder.fbDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured when the row was bound, and that value is what the
                // dialog posts on confirmation.
                showDialog(position);
            }
        });
        // The last row drops its divider. With three routes, position 2 hides it and positions 0
        // and 1 show it.
        if (position == getItemCount() - 1) {
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }
        holder.tvDeliver.setText(routeModel.getSource());
        holder.tvDestination.setText(routeModel.getDestination());
        // A count of "0" makes the badge INVISIBLE, so it keeps its space, even in edit mode where
        // the step above had set it GONE. Any other count is written into the badge, which shows
        // only outside edit mode.
        if (routeModel.getNumber().equals("0")) {
            holder.tvMsgNumber.setVisibility(View.INVISIBLE);
        } else {
            holder.tvMsgNumber.setVisibility(isEdit ? View.GONE : View.VISIBLE);
            holder.tvMsgNumber.setText(routeModel.getNumber());
        }

        holder.rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the list again at click time, so the extras come from whatever model sits
                // at this position when the row is tapped.
                routeModel = list.get(position);
                Intent intent = new Intent(context, AlwaysRouteActivity.class);
                intent.putExtra("del", routeModel.getSource());
                intent.putExtra("des", routeModel.getDestination());
                intent.putExtra("id", routeModel.getDriver_route_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_deliver)
        TextView tvDeliver;
        @BindView(R.id.tv_destination)
        TextView tvDestination;
        @BindView(R.id.tv_msg_number)
        TextView tvMsgNumber;
        @BindView(R.id.fb_delete)
        FancyButton fbDelete;
        @BindView(R.id.rl_right_container)
        RelativeLayout rlRightContainer;
        @BindView(R.id.rl_container)
        RelativeLayout rlContainer;
        @BindView(R.id.view_line)
        View viewLine;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * positions is the adapter position that the confirm button reports. The dialog takes 80% of
     * the screen width and 30% of its height, and it has two buttons.
     */
    private void showDialog(final int positions) {
        dialogDel = new NormalDialog(context);
        dialogDel.widthScale(0.8f);
        dialogDel.heightScale(0.3f);
        ((NormalDialog) dialogDel.content("是否删除该线路?").style(1).titleTextSize(18)).btnText("取消", "确认");

        // The first listener only closes the dialog; only the second one posts the delete event.
        dialogDel.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialogDel.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // The dialog is dismissed before the event is posted, so subscribers run after the
                // close has been requested.
                dialogDel.dismiss();
                EventBus.getDefault().post(new DeleteAlwaysLineEvent(positions));
            }
        });
        if (!dialogDel.isShowing()) {
            dialogDel.show();
        }
    }
}

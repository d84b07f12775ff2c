/*
 * Shows a full-width list of PopSelectModel rows dropped below a filter entry and reports the
 * tapped position. The single popupWindow field holds the open window. showPop closes any previous
 * one before building a new RecyclerView and window. disMissPop clears the field before
 * dismissing, so the dismiss listener can tell whether a newer window has taken its place. A row
 * tap calls selectIndex first and then closes the window, which in turn fires the caller's dismiss
 * listener.
 */
package com.torvomex.driver.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.torvomex.driver.model.home.PopSelectModel;
import com.torvomex.driver.viewholder.PopFilterViewHolder;

import java.util.List;

/**
 * Drop-down option list under a filter bar entry (rows are PopFilterViewHolder). One window at a
 * time: disMissPop closes the one that is open.
 */
public class CustomePopWinManager {

    private static volatile CustomePopWinManager instance;
    private PopupWindow popupWindow;

    public static CustomePopWinManager getInstance() {
        if (instance == null) {
            synchronized (CustomePopWinManager.class) {
                if (instance == null) {
                    instance = new CustomePopWinManager();
                }
            }
        }
        return instance;
    }

    public interface ISelectPosition {
        void selectIndex(int index);
    }

    /**
     * Shows the options under the anchor. A tap reports the position and closes the list;
     * dismissListener runs whenever the list closes.
     */
    public void showPop(Activity activity, LinearLayout anchor, final List<PopSelectModel> list,
                        final ISelectPosition selectPosition, final PopupWindow.OnDismissListener dismissListener) {
        // Replaces an open list instead of stacking a second window over it.
        disMissPop();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new RecyclerView.Adapter<PopFilterViewHolder>() {
            @Override
            public PopFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new PopFilterViewHolder(parent);
            }

            @Override
            public void onBindViewHolder(final PopFilterViewHolder holder, int position) {
                holder.setData(list.get(position));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time rather than taken from the bind, so it
                        // matches the row's current place; NO_POSITION means the row is leaving
                        // the adapter and the tap is ignored.
                        int index = holder.getAdapterPosition();
                        if (index == RecyclerView.NO_POSITION) {
                            return;
                        }
                        if (selectPosition != null) {
                            selectPosition.selectIndex(index);
                        }
                        disMissPop();
                    }
                });
            }

            @Override
            public int getItemCount() {
                // A null list gives an empty popup instead of a crash.
                return list == null ? 0 : list.size();
            }
        });

        popupWindow = new PopupWindow(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // The background drawable together with outside-touchable and focusable lets a tap outside
        // or the back key close the window.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        final PopupWindow shown = popupWindow;
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The field is cleared only if it still points at this window, so a newer window
                // shown meanwhile keeps its reference.
                if (popupWindow == shown) {
                    popupWindow = null;
                }
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
        popupWindow.showAsDropDown(anchor);
    }

    public void disMissPop() {
        if (popupWindow != null) {
            PopupWindow window = popupWindow;
            // The field is cleared before dismiss, so the onDismiss check sees it changed and a
            // disMissPop call made from a dismiss listener finds nothing to close.
            popupWindow = null;
            if (window.isShowing()) {
                window.dismiss();
            }
        }
    }
}

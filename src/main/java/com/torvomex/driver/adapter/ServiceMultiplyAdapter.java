/*
 * Chooses a row holder by the class of each item in an EasyRecyclerView array adapter. getViewType
 * maps ServiceRoomModel.Discount, Etc and Communite items to the codes 1, 2 and 3.
 * OnCreateViewHolder then builds the matching holder for each code, passing the parent view.
 */
package com.torvomex.driver.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.retrofit.model.ServiceRoomModel;
import com.torvomex.driver.viewholder.message.ServiceDiscountHolder;
import com.torvomex.driver.viewholder.message.ServiceEtcHolder;
import com.torvomex.driver.viewholder.message.SeviceCommunicateHolder;

public class ServiceMultiplyAdapter extends RecyclerArrayAdapter<Object> {
    public static final int SERVICE_DISCOUNT = 1;
    public static final int SERVICE_ETC = 2;
    public static final int SERVICE_COMMUNITCATE = 3;

    public ServiceMultiplyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewType(int position) {
        Object object = getItem(position);
        if (object instanceof ServiceRoomModel.Discount)
            return SERVICE_DISCOUNT;
        else if(object instanceof ServiceRoomModel.Etc)
            return SERVICE_ETC;
        else if(object instanceof ServiceRoomModel.Communite)
            return SERVICE_COMMUNITCATE;
        // An item of any other class gets type 0.
        return 0;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case SERVICE_DISCOUNT:
                return new ServiceDiscountHolder(parent);
            case SERVICE_ETC:
                return new ServiceEtcHolder(parent);
            case SERVICE_COMMUNITCATE:
                return new SeviceCommunicateHolder(parent);
        }
        // Reached for type 0 or any other code not handled above, and no holder is built.
        return null;
    }
}

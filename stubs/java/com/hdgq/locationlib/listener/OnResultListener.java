package com.hdgq.locationlib.listener;

import com.hdgq.locationlib.entity.ShippingNoteInfo;

import java.util.List;

/** Stand-in for OnResultListener (com.hdgq.locationlib.listener, hdgq LocationOpenApi): the code overrides the older onSuccess() (3-arg start/stop) or the newer onSuccess(List) (auth, 6-arg start/stop), so both are default methods. Written for this project from its callers. */
public interface OnResultListener {
    default void onSuccess() {
    }

    default void onSuccess(List<ShippingNoteInfo> list) {
    }

    void onFailure(String errorCode, String errorMsg);
}

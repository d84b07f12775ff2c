package com.hdgq.locationlib.listener;

import com.hdgq.locationlib.entity.ShippingNoteInfo;

import java.util.List;

/** Stand-in for OnSendResultListener (com.hdgq.locationlib.listener, hdgq LocationOpenApi): answer of a position send. Written for this project from its callers. */
public interface OnSendResultListener {
    void onSuccess(List<ShippingNoteInfo> list);

    void onFailure(String errorCode, String errorMsg, List<ShippingNoteInfo> list);
}

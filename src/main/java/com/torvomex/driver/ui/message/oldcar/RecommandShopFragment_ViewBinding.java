/*
 * Binds RecommandShopFragment's list field from a root view and clears it again. The constructor
 * throws if easyrecycleview is missing or is not an EasyRecyclerView. unbind nulls the field and
 * throws IllegalStateException on a second call.
 */
package com.torvomex.driver.ui.message.oldcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class RecommandShopFragment_ViewBinding implements Unbinder {
    private RecommandShopFragment target;

    @UiThread
    public RecommandShopFragment_ViewBinding(RecommandShopFragment target, View source) {
        this.target = target;

        target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommandShopFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the field, so a repeated unbind is detected.
        this.target = null;

        target.easyrecycleview = null;
    }
}

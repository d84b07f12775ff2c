/*
 * ButterKnife-style binder that looks up the EasyRecyclerView with id easyrecycleview in the given
 * source view and assigns it to the fragment's field. unbind clears that field and the stored
 * target, so it may be called only once.
 */
package com.torvomex.driver.ui.consignor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class ConsignorMyPublishFragment_ViewBinding implements Unbinder {
    private ConsignorMyPublishFragment target;

    @UiThread
    public ConsignorMyPublishFragment_ViewBinding(ConsignorMyPublishFragment target, View source) {
        this.target = target;

        target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsignorMyPublishFragment target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.easyrecycleview = null;
    }
}

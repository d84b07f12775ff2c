/*
 * Binds RecommandTruckFragment's list field from a root view and clears it again. Construction
 * throws if easyrecycleview is missing or has another type. unbind nulls the field and throws
 * IllegalStateException if bindings were already cleared.
 */
package com.torvomex.driver.ui.message.oldcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class RecommandTruckFragment_ViewBinding implements Unbinder {
    private RecommandTruckFragment target;

    @UiThread
    public RecommandTruckFragment_ViewBinding(RecommandTruckFragment target, View source) {
        this.target = target;

        target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommandTruckFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field is what makes a second unbind detectable.
        this.target = null;

        target.easyrecycleview = null;
    }
}

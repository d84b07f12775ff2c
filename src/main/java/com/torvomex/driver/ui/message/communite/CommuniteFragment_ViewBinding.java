/*
 * Binds and releases CommuniteFragment's easyrecycleview. The constructor looks up the required
 * view by id and stores it on the target, and unbind sets that field back to null. unbind may run
 * only once: it forgets the target first, so a second call throws IllegalStateException.
 */
package com.torvomex.driver.ui.message.communite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class CommuniteFragment_ViewBinding implements Unbinder {
    private CommuniteFragment target;

    @UiThread
    public CommuniteFragment_ViewBinding(CommuniteFragment target, View source) {
        this.target = target;

        target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommuniteFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.easyrecycleview = null;
    }
}

/*
 * Binds and releases CommuniteNewsFragment's easyRecyclerView. The constructor looks up the
 * required view by id and stores it on the target, and unbind sets that field back to null. unbind
 * may run only once: it forgets the target first, so a second call throws IllegalStateException.
 */
package com.torvomex.driver.ui.message.communite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class CommuniteNewsFragment_ViewBinding implements Unbinder {
    private CommuniteNewsFragment target;

    @UiThread
    public CommuniteNewsFragment_ViewBinding(CommuniteNewsFragment target, View source) {
        this.target = target;

        target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyRecyclerView'", EasyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommuniteNewsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.easyRecyclerView = null;
    }
}

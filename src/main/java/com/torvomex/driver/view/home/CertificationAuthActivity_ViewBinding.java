/*
 * Finds CertificationAuthActivity's rlBack, tvTitle and easyRecycleView under a root view and
 * forwards rlBack clicks to the no-argument onViewClicked. The rlBack view is kept so unbind can
 * remove its listener. unbind works once and throws on a repeat call.
 */
package com.torvomex.driver.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.torvomex.driver.R;

public class CertificationAuthActivity_ViewBinding implements Unbinder {
    private CertificationAuthActivity target;

    private View view2131296943;

    @UiThread
    public CertificationAuthActivity_ViewBinding(CertificationAuthActivity target) {
        // Uses the decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CertificationAuthActivity_ViewBinding(final CertificationAuthActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws at once if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
        view2131296943 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.easyRecycleView = Utils.findRequiredViewAsType(source, R.id.easyRecycleView, "field 'easyRecycleView'", EasyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second call throw. Then the three fields are nulled and
        // rlBack's listener is detached.
        CertificationAuthActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.tvTitle = null;
        target.easyRecycleView = null;

        view2131296943.setOnClickListener(null);
        view2131296943 = null;
    }
}

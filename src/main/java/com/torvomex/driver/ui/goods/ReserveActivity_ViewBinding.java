/*
 * Connects a ReserveActivity's layout to its view fields and sends clicks from six views to the
 * activity's one onViewClicked method, then undoes all of it in unbind. The constructor looks up
 * each view by id inside a root view, casts it to the field's type and stores it on the target.
 * Clickable views are also kept in this object's own fields. unbind clears the target's fields and
 * those listeners, and it may run only once per binding.
 */
package com.torvomex.driver.ui.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class ReserveActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null here is how unbind detects a repeated
     * call.
     */
    private ReserveActivity target;

    /**
     * Each clickable view is kept here as well as on the target, because unbind nulls the target's
     * fields first and still needs these references to remove the listeners.
     */
    private View topBackListenerView;
    private View rlSelectDateListenerView;
    private View ivLoadPlusListenerView;
    private View ivUnloadPlusListenerView;
    private View fbSubmitListenerView;
    private View rlSelectCarIdListenerView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set; otherwise the first required lookup fails.
     */
    @UiThread
    public ReserveActivity_ViewBinding(ReserveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds in layout order. Each lookup throws if the id is missing from source or the view has a
     * different class, and the quoted description names the field in that error.
     */
    @UiThread
    public ReserveActivity_ViewBinding(final ReserveActivity target, View source) {
        this.target = target;

        // Reused for every clickable view: findRequiredView returns a plain View, which is then
        // cast for the field and kept for its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
        target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
        topBackListenerView = view;
        // DebouncingOnClickListener drops clicks that arrive before it is re-enabled after a
        // click, so a fast double tap gives one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners call the same method with the clicked view, so the activity
                // must tell them apart by that view.
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are found and cast in one step and are not kept here.
        target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
        target.tvStar1 = Utils.findRequiredViewAsType(source, R.id.tv_star1, "field 'tvStar1'", TextView.class);
        target.ivNext1 = Utils.findRequiredViewAsType(source, R.id.iv_next1, "field 'ivNext1'", ImageView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_select_date, "field 'rlSelectDate' and method 'onViewClicked'");
        target.rlSelectDate = Utils.castView(view, R.id.rl_select_date, "field 'rlSelectDate'", RelativeLayout.class);
        rlSelectDateListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_load_plus, "field 'ivLoadPlus' and method 'onViewClicked'");
        target.ivLoadPlus = Utils.castView(view, R.id.iv_load_plus, "field 'ivLoadPlus'", ImageView.class);
        ivLoadPlusListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerViewLoad = Utils.findRequiredViewAsType(source, R.id.recyclerView_load, "field 'recyclerViewLoad'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_unload_plus, "field 'ivUnloadPlus' and method 'onViewClicked'");
        target.ivUnloadPlus = Utils.castView(view, R.id.iv_unload_plus, "field 'ivUnloadPlus'", ImageView.class);
        ivUnloadPlusListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerViewUnload = Utils.findRequiredViewAsType(source, R.id.recyclerView_unload, "field 'recyclerViewUnload'", RecyclerView.class);
        target.etConnection = Utils.findRequiredViewAsType(source, R.id.et_connection, "field 'etConnection'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etMark'", EditText.class);
        target.tvTextNumber = Utils.findRequiredViewAsType(source, R.id.tv_text_number, "field 'tvTextNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fb_submit, "field 'fbSubmit' and method 'onViewClicked'");
        target.fbSubmit = Utils.castView(view, R.id.fb_submit, "field 'fbSubmit'", FancyButton.class);
        fbSubmitListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvStar2 = Utils.findRequiredViewAsType(source, R.id.tv_star2, "field 'tvStar2'", TextView.class);
        target.ivNext2 = Utils.findRequiredViewAsType(source, R.id.iv_next2, "field 'ivNext2'", ImageView.class);
        target.tvCarId = Utils.findRequiredViewAsType(source, R.id.tv_car_id, "field 'tvCarId'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_select_car_id, "field 'rlSelectCarId' and method 'onViewClicked'");
        target.rlSelectCarId = Utils.castView(view, R.id.rl_select_car_id, "field 'rlSelectCarId'", RelativeLayout.class);
        rlSelectCarIdListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReserveActivity target = this.target;
        // A second unbind fails here instead of calling setOnClickListener on fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so any later unbind is refused by the check above.
        this.target = null;

        // Nulling the target's view fields lets the activity drop its references to the layout;
        // code that reads them afterwards gets null.
        target.topBack = null;
        target.tvTitleContent = null;
        target.tvStar1 = null;
        target.ivNext1 = null;
        target.tvDate = null;
        target.rlSelectDate = null;
        target.ivLoadPlus = null;
        target.recyclerViewLoad = null;
        target.ivUnloadPlus = null;
        target.recyclerViewUnload = null;
        target.etConnection = null;
        target.etPhone = null;
        target.etMark = null;
        target.tvTextNumber = null;
        target.fbSubmit = null;
        target.tvStar2 = null;
        target.ivNext2 = null;
        target.tvCarId = null;
        target.rlSelectCarId = null;

        // The listeners are anonymous classes that capture target, so each one is removed and its
        // view reference dropped; views that outlive the activity then no longer hold it.
        topBackListenerView.setOnClickListener(null);
        topBackListenerView = null;
        rlSelectDateListenerView.setOnClickListener(null);
        rlSelectDateListenerView = null;
        ivLoadPlusListenerView.setOnClickListener(null);
        ivLoadPlusListenerView = null;
        ivUnloadPlusListenerView.setOnClickListener(null);
        ivUnloadPlusListenerView = null;
        fbSubmitListenerView.setOnClickListener(null);
        fbSubmitListenerView = null;
        rlSelectCarIdListenerView.setOnClickListener(null);
        rlSelectCarIdListenerView = null;
    }
}

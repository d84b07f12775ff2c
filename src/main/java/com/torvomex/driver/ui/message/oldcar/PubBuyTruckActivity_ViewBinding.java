/*
 * Connects PubBuyTruckActivity's annotated fields to views under a given root and routes eight
 * clickable views to its onViewClicked. The constructor looks up each required view, casts it to
 * the field's type and stores it on the target. For the clickable views it also keeps the view in
 * a private field and attaches a debouncing listener that forwards the click. unbind reverses
 * this: it nulls every target field, detaches each listener and drops the stored views. It can run
 * only once after construction; a second call throws.
 */
package com.torvomex.driver.ui.message.oldcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class PubBuyTruckActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private PubBuyTruckActivity target;

    /**
     * Private references to the eight views that get listeners, kept so unbind can still detach
     * those listeners after the target's own fields have been nulled.
     */
    private View view2131297457;
    private View view2131296969;
    private View view2131296958;
    private View view2131296957;
    private View view2131296959;
    private View view2131296963;
    private View view2131296961;
    private View view2131296568;

    @UiThread
    public PubBuyTruckActivity_ViewBinding(PubBuyTruckActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // when this runs. Otherwise the required lookups find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PubBuyTruckActivity_ViewBinding(final PubBuyTruckActivity target, View source) {
        // The source may be any root that contains all the listed ids. The message strings passed
        // below are used in the exception text when a lookup or cast fails.
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the id is absent, and castView throws
        // if the view is not a LinearLayout. A layout change therefore fails here instead of as a
        // later NullPointerException.
        view = Utils.findRequiredView(source, R.id.top_back, "field 'topBack' and method 'onViewClicked'");
        target.topBack = Utils.castView(view, R.id.top_back, "field 'topBack'", LinearLayout.class);
        view2131297457 = view;
        // DebouncingOnClickListener suppresses further clicks until it re-enables itself on the
        // main thread, so a quick double tap calls onViewClicked once. p0 is the clicked view,
        // whose id the activity switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are fetched and cast in one call and are not kept in a
        // private field, because no listener has to be removed later.
        target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
        target.tvTruckType = Utils.findRequiredViewAsType(source, R.id.tv_truck_type, "field 'tvTruckType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_truck_type, "field 'llTruckType' and method 'onViewClicked'");
        target.llTruckType = Utils.castView(view, R.id.ll_truck_type, "field 'llTruckType'", LinearLayout.class);
        view2131296969 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTruckBrand = Utils.findRequiredViewAsType(source, R.id.tv_truck_brand, "field 'tvTruckBrand'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_truck_brand, "field 'llTruckBrand' and method 'onViewClicked'");
        target.llTruckBrand = Utils.castView(view, R.id.ll_truck_brand, "field 'llTruckBrand'", LinearLayout.class);
        view2131296958 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTruckArea = Utils.findRequiredViewAsType(source, R.id.tv_truck_area, "field 'tvTruckArea'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_truck_area, "field 'llTruckArea' and method 'onViewClicked'");
        target.llTruckArea = Utils.castView(view, R.id.ll_truck_area, "field 'llTruckArea'", LinearLayout.class);
        view2131296957 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTruckBudget = Utils.findRequiredViewAsType(source, R.id.tv_truck_budget, "field 'tvTruckBudget'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_truck_budget, "field 'llTruckBudget' and method 'onViewClicked'");
        target.llTruckBudget = Utils.castView(view, R.id.ll_truck_budget, "field 'llTruckBudget'", LinearLayout.class);
        view2131296959 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTruckP = Utils.findRequiredViewAsType(source, R.id.tv_truck_p, "field 'tvTruckP'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_truck_p, "field 'llTruckP' and method 'onViewClicked'");
        target.llTruckP = Utils.castView(view, R.id.ll_truck_p, "field 'llTruckP'", LinearLayout.class);
        view2131296963 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTruckEngine = Utils.findRequiredViewAsType(source, R.id.tv_truck_engine, "field 'tvTruckEngine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_truck_engine, "field 'llTruckEngine' and method 'onViewClicked'");
        target.llTruckEngine = Utils.castView(view, R.id.ll_truck_engine, "field 'llTruckEngine'", LinearLayout.class);
        view2131296961 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The name, phone, description and counter views are bound without listeners; the activity
        // reaches them only through these fields.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.llTruckConnect = Utils.findRequiredViewAsType(source, R.id.ll_truck_connect, "field 'llTruckConnect'", LinearLayout.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.llTruckPhone = Utils.findRequiredViewAsType(source, R.id.ll_truck_phone, "field 'llTruckPhone'", LinearLayout.class);
        target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
        target.tvTextNumber = Utils.findRequiredViewAsType(source, R.id.tv_text_number, "field 'tvTextNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fb_confirm, "field 'fbConfirm' and method 'onViewClicked'");
        // The view is cast to FancyButton, so the layout must use that class for fb_confirm, or
        // the cast throws.
        target.fbConfirm = Utils.castView(view, R.id.fb_confirm, "field 'fbConfirm'", FancyButton.class);
        view2131296568 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PubBuyTruckActivity target = this.target;
        // Reading and clearing target first makes a second call fail at once with an exception
        // instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding on to the view tree after its views
        // are gone.
        target.topBack = null;
        target.tvTitleContent = null;
        target.tvTruckType = null;
        target.llTruckType = null;
        target.tvTruckBrand = null;
        target.llTruckBrand = null;
        target.tvTruckArea = null;
        target.llTruckArea = null;
        target.tvTruckBudget = null;
        target.llTruckBudget = null;
        target.tvTruckP = null;
        target.llTruckP = null;
        target.tvTruckEngine = null;
        target.llTruckEngine = null;
        target.etName = null;
        target.llTruckConnect = null;
        target.etPhone = null;
        target.llTruckPhone = null;
        target.etDescribe = null;
        target.tvTextNumber = null;
        target.fbConfirm = null;

        // Each anonymous listener captures target, so removing it from its view releases that
        // reference. The order of these pairs does not matter.
        view2131297457.setOnClickListener(null);
        view2131297457 = null;
        view2131296969.setOnClickListener(null);
        view2131296969 = null;
        view2131296958.setOnClickListener(null);
        view2131296958 = null;
        view2131296957.setOnClickListener(null);
        view2131296957 = null;
        view2131296959.setOnClickListener(null);
        view2131296959 = null;
        view2131296963.setOnClickListener(null);
        view2131296963 = null;
        view2131296961.setOnClickListener(null);
        view2131296961 = null;
        view2131296568.setOnClickListener(null);
        view2131296568 = null;
    }
}

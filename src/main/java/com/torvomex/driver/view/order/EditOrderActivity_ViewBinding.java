/*
 * Looks up the views of the order-editing screen under one root view, stores each in a field of
 * the activity, and attaches a click listener to sixteen of them that forwards to the activity's
 * single onViewClicked handler. The constructor is the only place those fields are filled, and
 * unbind reverses it: it nulls all fifty-one activity fields and detaches the sixteen listeners.
 * The binding keeps its own reference to each clickable view, so unbind can still reach them after
 * the activity's fields are cleared. The required order is construct once, then unbind once; a
 * second unbind throws.
 */
package com.torvomex.driver.view.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvomex.driver.R;

/**
 * Holds the bound activity plus one reference per view that received a listener. Both exist so
 * that unbind can undo exactly what the constructor did.
 */
public class EditOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set once by the constructor and set to null by unbind. Null here marks the bindings as
     * already cleared, and that is how unbind detects a second call.
     */
    private EditOrderActivity target;

    /**
     * Each of these sixteen fields keeps the view that got a click listener in the constructor.
     * unbind reads them to remove the listeners, independent of the activity's own fields, which
     * it has already nulled by then.
     */
    private View view2131296754;
    private View view2131296767;
    private View view2131296606;
    private View view2131296607;
    private View view2131296752;
    private View view2131296617;
    private View view2131296618;
    private View view2131296775;
    private View view2131296784;
    private View view2131296631;
    private View view2131296632;
    private View view2131296782;
    private View view2131296706;
    private View view2131296771;
    private View view2131297249;
    private View view2131296943;

    /**
     * Binds against the window's decor view, so the layout must already be set on the activity.
     * Otherwise the required lookups below find nothing and throw.
     */
    @UiThread
    public EditOrderActivity_ViewBinding(EditOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target parameter is final because every anonymous listener below captures it. A click
     * therefore reaches this activity instance even though the binding's own target field is
     * separate.
     */
    @UiThread
    public EditOrderActivity_ViewBinding(final EditOrderActivity target, View source) {
        // Stored before any lookup. If a lookup throws partway through, this assignment has still
        // happened, but no caller receives the binding, so unbind cannot be reached for it.
        this.target = target;

        // Scratch variable reused for each clickable view. It is needed because those views are
        // both cast into an activity field and kept in a binding field.
        View view;
        // findRequiredViewAsType looks the id up under source and casts it to the given class. It
        // throws IllegalStateException when the view is missing or of another type, and the quoted
        // description names the field in that message. So a layout lacking any id here fails the
        // whole bind instead of leaving a null field.
        target.ivStateBg = Utils.findRequiredViewAsType(source, R.id.ivStateBg, "field 'ivStateBg'", ImageView.class);
        target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
        target.tvStateText = Utils.findRequiredViewAsType(source, R.id.tvStateText, "field 'tvStateText'", TextView.class);
        target.tvStateDateTip = Utils.findRequiredViewAsType(source, R.id.tvStateDateTip, "field 'tvStateDateTip'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
        target.tvLoadTip = Utils.findRequiredViewAsType(source, R.id.tvLoadTip, "field 'tvLoadTip'", TextView.class);
        target.tvLoadAddress = Utils.findRequiredViewAsType(source, R.id.tvLoadAddress, "field 'tvLoadAddress'", TextView.class);
        target.tvLoadCompany = Utils.findRequiredViewAsType(source, R.id.tvLoadCompany, "field 'tvLoadCompany'", TextView.class);
        target.tvUnLoadTip = Utils.findRequiredViewAsType(source, R.id.tvUnLoadTip, "field 'tvUnLoadTip'", TextView.class);
        target.tvUnLoadAddress = Utils.findRequiredViewAsType(source, R.id.tvUnLoadAddress, "field 'tvUnLoadAddress'", TextView.class);
        target.tvUnLoadCompany = Utils.findRequiredViewAsType(source, R.id.tvUnLoadCompany, "field 'tvUnLoadCompany'", TextView.class);
        target.tvAssignDate = Utils.findRequiredViewAsType(source, R.id.tvAssignDate, "field 'tvAssignDate'", TextView.class);
        target.tvTypeAndWeight = Utils.findRequiredViewAsType(source, R.id.tvTypeAndWeight, "field 'tvTypeAndWeight'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvLoadDate = Utils.findRequiredViewAsType(source, R.id.tvLoadDate, "field 'tvLoadDate'", TextView.class);
        // Clickable views take two steps: findRequiredView fetches the view untyped, then castView
        // checks its type. The same object can then be held as a plain View for the listener and
        // as a LinearLayout in the activity.
        view = Utils.findRequiredView(source, R.id.llLoadDateClick, "field 'llLoadDateClick' and method 'onViewClicked'");
        target.llLoadDateClick = Utils.castView(view, R.id.llLoadDateClick, "field 'llLoadDateClick'", LinearLayout.class);
        // Saved here only so unbind can call setOnClickListener(null) on this exact view later.
        view2131296754 = view;
        // Every DebouncingOnClickListener shares one enabled flag in ButterKnife. After a click it
        // ignores further clicks on any debounced view until a re-enable posted to the main thread
        // runs, so two quick taps, even on two different bound views, run the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All sixteen listeners call the same method and pass the clicked view. The
                // activity must tell the sources apart by the view or its id, so adding a
                // clickable view means extending that handler too.
                target.onViewClicked(p0);
            }
        });
        // Weight inputs are EditText. No listener is attached here, so their text is only read by
        // the activity, not pushed to it.
        target.etLoadWeight = Utils.findRequiredViewAsType(source, R.id.etLoadWeight, "field 'etLoadWeight'", EditText.class);
        target.tvPlanDateTip = Utils.findRequiredViewAsType(source, R.id.tvPlanDateTip, "field 'tvPlanDateTip'", TextView.class);
        target.tvPlanUnloadDate = Utils.findRequiredViewAsType(source, R.id.tvPlanUnloadDate, "field 'tvPlanUnloadDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llPlanUnloadDateClick, "field 'llPlanUnloadDateClick' and method 'onViewClicked'");
        target.llPlanUnloadDateClick = Utils.castView(view, R.id.llPlanUnloadDateClick, "field 'llPlanUnloadDateClick'", LinearLayout.class);
        view2131296767 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View with no type check, so the layout may use any view class for this
        // id. Only View methods are usable on the field.
        target.llPlanUnloadDateLine = Utils.findRequiredView(source, R.id.llPlanUnloadDateLine, "field 'llPlanUnloadDateLine'");
        target.llLoadLocalCon = Utils.findRequiredViewAsType(source, R.id.llLoadLocalCon, "field 'llLoadLocalCon'", LinearLayout.class);
        target.tvLoadBillTitle = Utils.findRequiredViewAsType(source, R.id.tvLoadBillTitle, "field 'tvLoadBillTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivLoadBill, "field 'ivLoadBill' and method 'onViewClicked'");
        target.ivLoadBill = Utils.castView(view, R.id.ivLoadBill, "field 'ivLoadBill'", ImageView.class);
        view2131296606 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivLoadBillClose, "field 'ivLoadBillClose' and method 'onViewClicked'");
        target.ivLoadBillClose = Utils.castView(view, R.id.ivLoadBillClose, "field 'ivLoadBillClose'", ImageView.class);
        view2131296607 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llLoadBillChildClick, "field 'llLoadBillChildClick' and method 'onViewClicked'");
        target.llLoadBillChildClick = Utils.castView(view, R.id.llLoadBillChildClick, "field 'llLoadBillChildClick'", LinearLayout.class);
        view2131296752 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivScene, "field 'ivScene' and method 'onViewClicked'");
        target.ivScene = Utils.castView(view, R.id.ivScene, "field 'ivScene'", ImageView.class);
        view2131296617 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivSceneClose, "field 'ivSceneClose' and method 'onViewClicked'");
        target.ivSceneClose = Utils.castView(view, R.id.ivSceneClose, "field 'ivSceneClose'", ImageView.class);
        view2131296618 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llSceneChildClick, "field 'llSceneChildClick' and method 'onViewClicked'");
        target.llSceneChildClick = Utils.castView(view, R.id.llSceneChildClick, "field 'llSceneChildClick'", LinearLayout.class);
        view2131296775 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Container views such as this have no listener. The activity presumably shows or hides
        // them; the binding only supplies the reference.
        target.llSceneCon = Utils.findRequiredViewAsType(source, R.id.llSceneCon, "field 'llSceneCon'", LinearLayout.class);
        target.tvUnloadDate = Utils.findRequiredViewAsType(source, R.id.tvUnloadDate, "field 'tvUnloadDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llUnLoadDateClick, "field 'llUnLoadDateClick' and method 'onViewClicked'");
        target.llUnLoadDateClick = Utils.castView(view, R.id.llUnLoadDateClick, "field 'llUnLoadDateClick'", LinearLayout.class);
        view2131296784 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etUnLoadWeight = Utils.findRequiredViewAsType(source, R.id.etUnLoadWeight, "field 'etUnLoadWeight'", EditText.class);
        target.llUnLoadLocalCon = Utils.findRequiredViewAsType(source, R.id.llUnLoadLocalCon, "field 'llUnLoadLocalCon'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ivUnLoadBill, "field 'ivUnLoadBill' and method 'onViewClicked'");
        target.ivUnLoadBill = Utils.castView(view, R.id.ivUnLoadBill, "field 'ivUnLoadBill'", ImageView.class);
        view2131296631 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivUnLoadBillClose, "field 'ivUnLoadBillClose' and method 'onViewClicked'");
        target.ivUnLoadBillClose = Utils.castView(view, R.id.ivUnLoadBillClose, "field 'ivUnLoadBillClose'", ImageView.class);
        view2131296632 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llUnLoadBillChildClick, "field 'llUnLoadBillChildClick' and method 'onViewClicked'");
        target.llUnLoadBillChildClick = Utils.castView(view, R.id.llUnLoadBillChildClick, "field 'llUnLoadBillChildClick'", LinearLayout.class);
        view2131296782 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llUnLoadCon = Utils.findRequiredViewAsType(source, R.id.llUnLoadCon, "field 'llUnLoadCon'", LinearLayout.class);
        target.llNoBankConatiner = Utils.findRequiredViewAsType(source, R.id.llNoBankConatiner, "field 'llNoBankConatiner'", LinearLayout.class);
        target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.ivBankLogo, "field 'ivBankLogo'", ImageView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
        target.tvBankNo = Utils.findRequiredViewAsType(source, R.id.tvBankNo, "field 'tvBankNo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llBankClick, "field 'llBankClick' and method 'onViewClicked'");
        target.llBankClick = Utils.castView(view, R.id.llBankClick, "field 'llBankClick'", LinearLayout.class);
        view2131296706 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBankCon = Utils.findRequiredViewAsType(source, R.id.llBankCon, "field 'llBankCon'", LinearLayout.class);
        // The CheckBox itself gets no listener from this binding. Taps on its surrounding row go
        // through the row's listener to onViewClicked.
        target.ckProtocol = Utils.findRequiredViewAsType(source, R.id.ckProtocol, "field 'ckProtocol'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.llProtocolClick, "field 'llProtocolClick' and method 'onViewClicked'");
        target.llProtocolClick = Utils.castView(view, R.id.llProtocolClick, "field 'llProtocolClick'", LinearLayout.class);
        view2131296771 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The submit control is a TextView with a click listener. Its debouncing helps keep a
        // rapid double tap from submitting twice within one frame.
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        view2131297249 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The scroll container is bound for the activity's use, for example to scroll
        // programmatically; it takes no listener.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // The back control is bound like the other clickables. Closing the screen therefore also
        // goes through onViewClicked and not a dedicated method.
        view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
        view2131296943 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rlTopTitle, "field 'rlTopTitle'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the activity can still be reached after the field is set to null on
        // the next lines.
        EditOrderActivity target = this.target;
        // A second unbind finds target null and throws IllegalStateException("Bindings already
        // cleared."), so callers must call unbind only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the per-field work. Even if something below failed, a retry would hit the
        // check above instead of running twice.
        this.target = null;

        // Nulling the activity's view fields drops its references to the view tree. Any use of
        // these fields after unbind meets null, so code running after teardown has to check for
        // it.
        target.ivStateBg = null;
        target.ivState = null;
        target.tvStateText = null;
        target.tvStateDateTip = null;
        target.tvOrderNo = null;
        target.tvLoadTip = null;
        target.tvLoadAddress = null;
        target.tvLoadCompany = null;
        target.tvUnLoadTip = null;
        target.tvUnLoadAddress = null;
        target.tvUnLoadCompany = null;
        target.tvAssignDate = null;
        target.tvTypeAndWeight = null;
        target.tvPrice = null;
        target.tvLoadDate = null;
        target.llLoadDateClick = null;
        target.etLoadWeight = null;
        target.tvPlanDateTip = null;
        target.tvPlanUnloadDate = null;
        target.llPlanUnloadDateClick = null;
        target.llPlanUnloadDateLine = null;
        target.llLoadLocalCon = null;
        target.tvLoadBillTitle = null;
        target.ivLoadBill = null;
        target.ivLoadBillClose = null;
        target.llLoadBillChildClick = null;
        target.ivScene = null;
        target.ivSceneClose = null;
        target.llSceneChildClick = null;
        target.llSceneCon = null;
        target.tvUnloadDate = null;
        target.llUnLoadDateClick = null;
        target.etUnLoadWeight = null;
        target.llUnLoadLocalCon = null;
        target.ivUnLoadBill = null;
        target.ivUnLoadBillClose = null;
        target.llUnLoadBillChildClick = null;
        target.llUnLoadCon = null;
        target.llNoBankConatiner = null;
        target.ivBankLogo = null;
        target.tvBankName = null;
        target.tvBankNo = null;
        target.llBankClick = null;
        target.llBankCon = null;
        target.ckProtocol = null;
        target.llProtocolClick = null;
        target.tvSubmit = null;
        target.scrollView = null;
        target.rlBack = null;
        target.tvTitle = null;
        target.rlTopTitle = null;

        // Each listener captures the activity. Detaching them stops clicks on the views from
        // calling onViewClicked on an unbound activity, and stops the views from holding the
        // activity through the listener.
        view2131296754.setOnClickListener(null);
        // Dropping the binding's own view reference too leaves this binding holding no views once
        // unbind returns.
        view2131296754 = null;
        view2131296767.setOnClickListener(null);
        view2131296767 = null;
        view2131296606.setOnClickListener(null);
        view2131296606 = null;
        view2131296607.setOnClickListener(null);
        view2131296607 = null;
        view2131296752.setOnClickListener(null);
        view2131296752 = null;
        view2131296617.setOnClickListener(null);
        view2131296617 = null;
        view2131296618.setOnClickListener(null);
        view2131296618 = null;
        view2131296775.setOnClickListener(null);
        view2131296775 = null;
        view2131296784.setOnClickListener(null);
        view2131296784 = null;
        view2131296631.setOnClickListener(null);
        view2131296631 = null;
        view2131296632.setOnClickListener(null);
        view2131296632 = null;
        view2131296782.setOnClickListener(null);
        view2131296782 = null;
        view2131296706.setOnClickListener(null);
        view2131296706 = null;
        view2131296771.setOnClickListener(null);
        view2131296771 = null;
        // The submit view is detached like the rest. A click already queued before unbind may
        // still have been delivered, but none arrives after this line.
        view2131297249.setOnClickListener(null);
        view2131297249 = null;
        view2131296943.setOnClickListener(null);
        // Last of the sixteen pairs. Each pair first calls setOnClickListener(null) and then nulls
        // the field, because the field is needed to reach the view.
        view2131296943 = null;
    }
}

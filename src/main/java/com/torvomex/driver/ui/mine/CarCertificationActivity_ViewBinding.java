/*
 * Looks up the views of the activity's layout, stores them in the activity's fields, and wires
 * click handling through ButterKnife's helpers. The constructor looks up each required view under
 * a root view, casts it to the field's widget type and assigns it to the activity. For seventeen
 * of these views it also installs a debouncing listener that sends every click to the activity's
 * one onViewClicked method. Those seventeen views are also kept in this object's own fields,
 * because unbind later needs them to detach the listeners. unbind undoes the work once: it nulls
 * all 51 activity fields and clears the listeners.
 */
package com.torvomex.driver.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

/**
 * Holds the binding state for one activity instance. A new instance is needed each time the layout
 * is inflated, because each instance unbinds only once.
 */
public class CarCertificationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses null here to detect that the binding
     * was already cleared.
     */
    private CarCertificationActivity target;

    /**
     * Each of these seventeen fields holds a view that received a click listener. Four of them
     * (rl_dangerous and the three trailer rows) have no matching activity field, so this is the
     * only reference unbind has to them.
     */
    private View view2131297457;
    private View view2131296325;
    private View view2131297287;
    private View view2131297216;
    private View view2131297211;
    private View view2131297222;
    private View view2131297217;
    private View view2131297208;
    private View view2131297190;
    private View view2131297188;
    private View view2131297288;
    private View view2131297259;
    private View view2131297286;
    private View view2131297209;
    private View view2131297269;
    private View view2131297268;
    private View view2131297266;

    /**
     * Uses the window's decor view as the search root, so every lookup searches the whole window.
     * The activity's content view must already be set, or the first required lookup fails.
     */
    @UiThread
    public CarCertificationActivity_ViewBinding(CarCertificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarCertificationActivity_ViewBinding(final CarCertificationActivity target, View source) {
        this.target = target;

        View view;
        // Views that need both a field and a listener are found untyped first, then cast, so the
        // same View can also be stored for unbind. The description string only feeds ButterKnife's
        // error message when the id is absent or the cast fails.
        view = Utils.findRequiredView(source, R.id.top_back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.top_back, "field 'back'", LinearLayout.class);
        view2131297457 = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the main thread
        // re-enables it. A quick double tap on back therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls the same onViewClicked(View). The
                // activity tells the sources apart by v's id, so any new clickable view needs a
                // matching branch there.
                target.onViewClicked(v);
            }
        });
        // Views with no click handling are looked up and cast in one call. A wrong widget type in
        // the layout makes construction throw, not fail later when the field is used.
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'title'", TextView.class);
        target.etCarNum = Utils.findRequiredViewAsType(source, R.id.et_car_num, "field 'etCarNum'", EditText.class);
        target.etCarerName = Utils.findRequiredViewAsType(source, R.id.et_carer_name, "field 'etCarerName'", EditText.class);
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
        target.rlUploadZhuye = Utils.findRequiredViewAsType(source, R.id.rl_upload_zhuye, "field 'rlUploadZhuye'", RelativeLayout.class);
        target.ivUploadZhuye = Utils.findRequiredViewAsType(source, R.id.iv_upload_zhuye, "field 'ivUploadZhuye'", ImageView.class);
        target.rlUploadFuye = Utils.findRequiredViewAsType(source, R.id.rl_upload_fuye, "field 'rlUploadFuye'", RelativeLayout.class);
        target.ivUploadFuye = Utils.findRequiredViewAsType(source, R.id.iv_upload_fuye, "field 'ivUploadFuye'", ImageView.class);
        target.rlUploadDlys = Utils.findRequiredViewAsType(source, R.id.rl_upload_dlys, "field 'rlUploadDlys'", RelativeLayout.class);
        target.ivUploadDlys = Utils.findRequiredViewAsType(source, R.id.iv_upload_dlys, "field 'ivUploadDlys'", ImageView.class);
        target.rlUploadJyxk = Utils.findRequiredViewAsType(source, R.id.rl_upload_jyxk, "field 'rlUploadJyxk'", RelativeLayout.class);
        target.ivUploadJyxk = Utils.findRequiredViewAsType(source, R.id.iv_upload_jyxk, "field 'ivUploadJyxk'", ImageView.class);
        target.rlUploadGpxy = Utils.findRequiredViewAsType(source, R.id.rl_upload_gpxy, "field 'rlUploadGpxy'", RelativeLayout.class);
        target.ivUploadGpxy = Utils.findRequiredViewAsType(source, R.id.iv_upload_gpxy, "field 'ivUploadGpxy'", ImageView.class);
        target.rlUploadCqdj = Utils.findRequiredViewAsType(source, R.id.rl_upload_cqdj, "field 'rlUploadCqdj'", RelativeLayout.class);
        target.ivUploadCqdj = Utils.findRequiredViewAsType(source, R.id.iv_upload_cqdj, "field 'ivUploadCqdj'", ImageView.class);
        target.rlUploadDangerous = Utils.findRequiredViewAsType(source, R.id.rl_upload_dangerous, "field 'rlUploadDangerous'", RelativeLayout.class);
        target.ivUploadDangerous = Utils.findRequiredViewAsType(source, R.id.iv_upload_dangerous, "field 'ivUploadDangerous'", ImageView.class);
        // btSubmit is cast to TextView, so a layout element that is a TextView subclass, such as a
        // Button, also passes the cast.
        view = Utils.findRequiredView(source, R.id.btSubmit, "field 'btSubmit' and method 'onViewClicked'");
        target.btSubmit = Utils.castView(view, R.id.btSubmit, "field 'btSubmit'", TextView.class);
        view2131296325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvStatus is only displayed and gets no listener.
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        // The rl_zhuye row is the tap target. The rl_upload_zhuye and iv_upload_zhuye views bound
        // above are separate fields the activity can update, for example to show a chosen image.
        view = Utils.findRequiredView(source, R.id.rl_zhuye, "field 'rlZhuye' and method 'onViewClicked'");
        target.rlZhuye = Utils.castView(view, R.id.rl_zhuye, "field 'rlZhuye'", RelativeLayout.class);
        view2131297287 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same pattern as rl_zhuye: lookup, cast to RelativeLayout, store for unbind, then attach
        // the debouncing listener.
        view = Utils.findRequiredView(source, R.id.rl_fuye, "field 'rlFuye' and method 'onViewClicked'");
        target.rlFuye = Utils.castView(view, R.id.rl_fuye, "field 'rlFuye'", RelativeLayout.class);
        view2131297216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each clickable row gets its own listener instance. They behave the same, but each one
        // debounces on its own.
        view = Utils.findRequiredView(source, R.id.rl_dlys, "field 'rlDlys' and method 'onViewClicked'");
        target.rlDlys = Utils.castView(view, R.id.rl_dlys, "field 'rlDlys'", RelativeLayout.class);
        view2131297211 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The row field and the entry in view2131297222 point to the same View. unbind clears the
        // listener through the entry and nulls the field separately.
        view = Utils.findRequiredView(source, R.id.rl_jyxk, "field 'rlJyxk' and method 'onViewClicked'");
        target.rlJyxk = Utils.castView(view, R.id.rl_jyxk, "field 'rlJyxk'", RelativeLayout.class);
        view2131297222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Order only matters for which failure shows first. Lookups run top to bottom, so the
        // first missing id stops construction and leaves later fields unassigned.
        view = Utils.findRequiredView(source, R.id.rl_gpxy, "field 'rlGpxy' and method 'onViewClicked'");
        target.rlGpxy = Utils.castView(view, R.id.rl_gpxy, "field 'rlGpxy'", RelativeLayout.class);
        view2131297217 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last of the upload-row click targets in this group. The dangerous-goods row is bound
        // further down without an activity field.
        view = Utils.findRequiredView(source, R.id.rl_cqdj, "field 'rlCqdj' and method 'onViewClicked'");
        target.rlCqdj = Utils.castView(view, R.id.rl_cqdj, "field 'rlCqdj'", RelativeLayout.class);
        view2131297208 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The car type text is a plain field. Taps land on the enclosing rl_cartype row bound
        // next, which the activity can use to open a chooser and then write into tvCarType.
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_cartype, "field 'rlCartype' and method 'onViewClicked'");
        target.rlCartype = Utils.castView(view, R.id.rl_cartype, "field 'rlCartype'", RelativeLayout.class);
        view2131297190 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The length text and its rl_carlength row follow the same split as the car type pair
        // above: display field first, clickable row second.
        target.tvCarLength = Utils.findRequiredViewAsType(source, R.id.tv_car_length, "field 'tvCarLength'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_carlength, "field 'rlCarlength' and method 'onViewClicked'");
        target.rlCarlength = Utils.castView(view, R.id.rl_carlength, "field 'rlCarlength'", RelativeLayout.class);
        view2131297188 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // etCarWeight is an EditText, so the value is typed in, not picked through a row click.
        target.etCarWeight = Utils.findRequiredViewAsType(source, R.id.et_car_weight, "field 'etCarWeight'", EditText.class);
        // Second upload row for zhuye, with its own preview and its own clickable rl_zhuye1 row,
        // separate from rl_zhuye.
        target.rlUploadZhuye1 = Utils.findRequiredViewAsType(source, R.id.rl_upload_zhuye1, "field 'rlUploadZhuye1'", RelativeLayout.class);
        target.ivUploadZhuye1 = Utils.findRequiredViewAsType(source, R.id.iv_upload_zhuye1, "field 'ivUploadZhuye1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_zhuye1, "field 'rlZhuye1' and method 'onViewClicked'");
        target.rlZhuye1 = Utils.castView(view, R.id.rl_zhuye1, "field 'rlZhuye1'", RelativeLayout.class);
        view2131297288 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The sfz preview pair comes before its clickable row, like the other upload groups.
        target.rlUploadSfz = Utils.findRequiredViewAsType(source, R.id.rl_upload_sfz, "field 'rlUploadSfz'", RelativeLayout.class);
        target.ivUploadSfz = Utils.findRequiredViewAsType(source, R.id.iv_upload_sfz, "field 'ivUploadSfz'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_sfz, "field 'rlSfz' and method 'onViewClicked'");
        target.rlSfz = Utils.castView(view, R.id.rl_sfz, "field 'rlSfz'", RelativeLayout.class);
        view2131297259 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The yhk group repeats the preview-then-row order. Its row is stored in view2131297286
        // for unbind.
        target.rlUploadYhk = Utils.findRequiredViewAsType(source, R.id.rl_upload_yhk, "field 'rlUploadYhk'", RelativeLayout.class);
        target.ivUploadYhk = Utils.findRequiredViewAsType(source, R.id.iv_upload_yhk, "field 'ivUploadYhk'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_yhk, "field 'rlYhk' and method 'onViewClicked'");
        target.rlYhk = Utils.castView(view, R.id.rl_yhk, "field 'rlYhk'", RelativeLayout.class);
        view2131297286 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The views from here to llNormalInfo get no listeners. They are containers and inputs
        // that the activity can show, hide or fill.
        target.rlCardStatus = Utils.findRequiredViewAsType(source, R.id.rl_card_status, "field 'rlCardStatus'", RelativeLayout.class);
        target.llTrailerInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_trailer_info_container, "field 'llTrailerInfoContainer'", LinearLayout.class);
        target.etTrailerCarNum = Utils.findRequiredViewAsType(source, R.id.et_trailer_car_num, "field 'etTrailerCarNum'", EditText.class);
        target.rlUploadTrailerZhuye1 = Utils.findRequiredViewAsType(source, R.id.rl_upload_trailer_zhuye1, "field 'rlUploadTrailerZhuye1'", RelativeLayout.class);
        target.ivUploadTrailerZhuye1 = Utils.findRequiredViewAsType(source, R.id.iv_upload_trailer_zhuye1, "field 'ivUploadTrailerZhuye1'", ImageView.class);
        target.rlUploadTrailerZhuye = Utils.findRequiredViewAsType(source, R.id.rl_upload_trailer_zhuye, "field 'rlUploadTrailerZhuye'", RelativeLayout.class);
        target.ivUploadTrailerZhuye = Utils.findRequiredViewAsType(source, R.id.iv_upload_trailer_zhuye, "field 'ivUploadTrailerZhuye'", ImageView.class);
        target.rlUploadTrailerDlys = Utils.findRequiredViewAsType(source, R.id.rl_upload_trailer_dlys, "field 'rlUploadTrailerDlys'", RelativeLayout.class);
        target.ivUploadTrailerDlys = Utils.findRequiredViewAsType(source, R.id.iv_upload_trailer_dlys, "field 'ivUploadTrailerDlys'", ImageView.class);
        target.llNormalInfo = Utils.findRequiredViewAsType(source, R.id.ll_normal_info, "field 'llNormalInfo'", LinearLayout.class);
        // This description names only the method, because no activity field receives rl_dangerous.
        // Without view2131297209, nothing here would keep a reference for unbind to clear.
        view = Utils.findRequiredView(source, R.id.rl_dangerous, "method 'onViewClicked'");
        view2131297209 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // First of three trailer rows that are bound only for clicks. Their previews were bound
        // above as plain fields.
        view = Utils.findRequiredView(source, R.id.rl_trailer_zhuye1, "method 'onViewClicked'");
        view2131297269 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // As with rl_trailer_zhuye1, the View is kept only in this object's field.
        view = Utils.findRequiredView(source, R.id.rl_trailer_zhuye, "method 'onViewClicked'");
        view2131297268 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last binding. After this line all 51 activity fields are set and all 17 listeners
        // are attached.
        view = Utils.findRequiredView(source, R.id.rl_trailer_dlys, "method 'onViewClicked'");
        view2131297266 = view;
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
        CarCertificationActivity target = this.target;
        // Second-call example: the first call set this.target to null, so a second call reads null
        // here and throws "Bindings already cleared." before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field and listener work, so even a call that fails partway marks the
        // binding as used.
        this.target = null;

        // Nulling the activity's fields stops it from holding views after this point. Code that
        // reads these fields later gets null, not a stale view.
        target.back = null;
        target.title = null;
        target.etCarNum = null;
        target.etCarerName = null;
        target.etPhoneNum = null;
        target.rlUploadZhuye = null;
        target.ivUploadZhuye = null;
        target.rlUploadFuye = null;
        target.ivUploadFuye = null;
        target.rlUploadDlys = null;
        target.ivUploadDlys = null;
        target.rlUploadJyxk = null;
        target.ivUploadJyxk = null;
        target.rlUploadGpxy = null;
        target.ivUploadGpxy = null;
        target.rlUploadCqdj = null;
        target.ivUploadCqdj = null;
        target.rlUploadDangerous = null;
        target.ivUploadDangerous = null;
        target.btSubmit = null;
        target.tvStatus = null;
        target.rlZhuye = null;
        target.rlFuye = null;
        target.rlDlys = null;
        target.rlJyxk = null;
        target.rlGpxy = null;
        target.rlCqdj = null;
        target.tvCarType = null;
        target.rlCartype = null;
        target.tvCarLength = null;
        target.rlCarlength = null;
        target.etCarWeight = null;
        target.rlUploadZhuye1 = null;
        target.ivUploadZhuye1 = null;
        target.rlZhuye1 = null;
        target.rlUploadSfz = null;
        target.ivUploadSfz = null;
        target.rlSfz = null;
        target.rlUploadYhk = null;
        target.ivUploadYhk = null;
        target.rlYhk = null;
        target.rlCardStatus = null;
        target.llTrailerInfoContainer = null;
        target.etTrailerCarNum = null;
        target.rlUploadTrailerZhuye1 = null;
        target.ivUploadTrailerZhuye1 = null;
        target.rlUploadTrailerZhuye = null;
        target.ivUploadTrailerZhuye = null;
        target.rlUploadTrailerDlys = null;
        target.ivUploadTrailerDlys = null;
        target.llNormalInfo = null;

        // Removing the listeners drops their captured reference to the activity, which the earlier
        // nulling of this.target did not. Each holder field is then nulled as well.
        view2131297457.setOnClickListener(null);
        view2131297457 = null;
        view2131296325.setOnClickListener(null);
        view2131296325 = null;
        view2131297287.setOnClickListener(null);
        view2131297287 = null;
        view2131297216.setOnClickListener(null);
        view2131297216 = null;
        view2131297211.setOnClickListener(null);
        view2131297211 = null;
        view2131297222.setOnClickListener(null);
        view2131297222 = null;
        view2131297217.setOnClickListener(null);
        view2131297217 = null;
        view2131297208.setOnClickListener(null);
        view2131297208 = null;
        view2131297190.setOnClickListener(null);
        view2131297190 = null;
        view2131297188.setOnClickListener(null);
        view2131297188 = null;
        view2131297288.setOnClickListener(null);
        view2131297288 = null;
        view2131297259.setOnClickListener(null);
        view2131297259 = null;
        view2131297286.setOnClickListener(null);
        view2131297286 = null;
        // These last four views have no activity field, so this is the only place their listeners
        // get removed.
        view2131297209.setOnClickListener(null);
        view2131297209 = null;
        view2131297269.setOnClickListener(null);
        view2131297269 = null;
        view2131297268.setOnClickListener(null);
        view2131297268 = null;
        view2131297266.setOnClickListener(null);
        view2131297266 = null;
    }
}

/*
 * Binds one customer service chat message, picking the driver side or the service side from
 * send_type. It then picks text, image, link, phone or suggested-question content from
 * message_type. Tapping an image opens an image browser on imgsLoad, link messages open
 * WebviewActivity, and suggested questions fill a nested non-scrolling list whose item taps post
 * DriverSendQuesttionEvent. The nested adapter and imgsLoad belong to the holder and are reused
 * across binds, so each bind clears them before refilling.
 */
package com.torvomex.driver.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvomex.driver.R;
import com.torvomex.driver.model.event.DriverSendQuesttionEvent;
import com.torvomex.driver.model.user.ServiceChatRecordModel;
import com.torvomex.driver.utils.CommonUtils;
import com.torvomex.driver.view.WebviewActivity;
import com.maning.imagebrowserlibrary.MNImageBrowser;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ServiceChatRecordViewHolder extends BaseViewHolder<ServiceChatRecordModel> {
    ImageView ivLinkIcon = $(R.id.ivLinkIcon);
    LinearLayout llServiceCon = $(R.id.llServiceCon);
    RelativeLayout rlDriverCon = $(R.id.rlDriverCon);
    LinearLayout llGuessCon = $(R.id.llGuessCon);
    TextView tvServiceContent = $(R.id.tvServiceContent);
    TextView tvDriverContent = $(R.id.tvDriverContent);
    EasyRecyclerView easyRecycleView = $(R.id.easyRecycleView);
    ImageView ivServiceImg = $(R.id.ivServiceImg);
    ImageView ivDriverHead = $(R.id.ivDriverHead);
    ImageView ivDriverImg = $(R.id.ivDriverImg);
    View viewServicePlaceTextAndImg = $(R.id.viewServicePlaceTextAndImg);

    /**
     * Adapter for the nested suggested-question list; it is created once in the constructor and
     * refilled only for message_type "1".
     */
    RecyclerArrayAdapter<ServiceChatRecordModel.ListBean> adapter;

    /**
     * Holds at most one URL, the last non-empty message image bound here. It is passed to the
     * image browser, which opens at index 0.
     */
    private ArrayList<String> imgsLoad = new ArrayList<>();

    public ServiceChatRecordViewHolder(ViewGroup parent) {
        super(parent, R.layout.service_chat_record_layout);
        // Vertical scrolling is disabled so the nested list lays out all its rows and leaves
        // scrolling to the outer chat list.
        easyRecycleView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        easyRecycleView.setAdapter(adapter = new RecyclerArrayAdapter<ServiceChatRecordModel.ListBean>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ServiceChatItemHolder(parent);
            }
        });
    }

    @Override
    public void setData(ServiceChatRecordModel data) {
        super.setData(data);
        // Any send_type other than "1" is shown on the service side.
        if (data.getSend_type().equals("1")) {
            //1-司机，2-客服助手
            rlDriverCon.setVisibility(View.VISIBLE);
            llServiceCon.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(data.getMessage_text())) {
                tvDriverContent.setText(data.getMessage_text());
            }
            if (!TextUtils.isEmpty(data.getMessage_image())) {
                Glide.with(getContext()).load(data.getMessage_image()).into(ivDriverImg);
                // Cleared before adding so the browser shows only this message's image, not one
                // kept from an earlier bind of the reused holder.
                imgsLoad.clear();
                imgsLoad.add(data.getMessage_image());
            }
        } else {
            rlDriverCon.setVisibility(View.GONE);
            llServiceCon.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.getMessage_text())) {
                tvServiceContent.setText(data.getMessage_text());
            }
            if (!TextUtils.isEmpty(data.getMessage_image())) {
                Glide.with(getContext()).load(data.getMessage_image()).into(ivServiceImg);
                imgsLoad.clear();
                imgsLoad.add(data.getMessage_image());
            }
        }

        // Both listeners open the browser at index 0 of imgsLoad, passing the tapped image view
        // along.
        ivServiceImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MNImageBrowser.showImageBrowser(getContext(), ivServiceImg, 0, imgsLoad);
            }
        });
        ivDriverImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MNImageBrowser.showImageBrowser(getContext(), ivDriverImg, 0, imgsLoad);
            }
        });
        // These resets run before the switch because only types "4", "5" and "6" set a link icon,
        // a click listener or the link colour. Without them, a reused holder would keep a previous
        // message's link behaviour.
        ivLinkIcon.setVisibility(View.GONE);
        tvServiceContent.setOnClickListener(null);
        ivLinkIcon.setOnClickListener(null);
        tvServiceContent.setTextColor(getContext().getResources().getColor(R.color.black_222));
        // Types "2" and "3" apply to either side, while types "4", "5", "6" and "1" change only
        // the service-side views. An unlisted type leaves visibility as it was previously set.
        switch (data.getMessage_type()) {
            case "2":
                if (data.getSend_type().equals("1")) {
                    tvDriverContent.setVisibility(View.VISIBLE);
                    ivDriverImg.setVisibility(View.GONE);
                } else {
                    tvServiceContent.setVisibility(View.VISIBLE);
                    llGuessCon.setVisibility(View.GONE);
                    ivServiceImg.setVisibility(View.GONE);
                }
                break;
            case "3":
                if (data.getSend_type().equals("1")) {
                    tvDriverContent.setVisibility(View.GONE);
                    ivDriverImg.setVisibility(View.VISIBLE);
                } else {
                    tvServiceContent.setVisibility(View.GONE);
                    llGuessCon.setVisibility(View.GONE);
                    ivServiceImg.setVisibility(View.VISIBLE);
                }
                break;
            // A plain link: the text is shown in link colour, and a tap opens WebviewActivity with
            // the message text as "title" and message_link as "url".
            case "4":
                tvServiceContent.setVisibility(View.VISIBLE);
                llGuessCon.setVisibility(View.GONE);
                ivServiceImg.setVisibility(View.GONE);
                tvServiceContent.setText(data.getMessage_text());
                tvServiceContent.setTextColor(getContext().getResources().getColor(R.color.blue_link_color));
                tvServiceContent.setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), WebviewActivity.class);
                    intent.putExtra("title", data.getMessage_text());
                    intent.putExtra("url", data.getMessage_link());
                    getContext().startActivity(intent);
                });
                break;
            // Same link target as type "4", plus message_image loaded into ivLinkIcon; both the
            // text and the icon open the page. The text itself is the one set earlier in this
            // bind, and only when it is non-empty.
            case "5":
                tvServiceContent.setVisibility(View.VISIBLE);
                ivLinkIcon.setVisibility(View.VISIBLE);
                llGuessCon.setVisibility(View.GONE);
                ivServiceImg.setVisibility(View.GONE);

                tvServiceContent.setTextColor(getContext().getResources().getColor(R.color.blue_link_color));
                Glide.with(getContext()).load(data.getMessage_image()).into(ivLinkIcon);
                tvServiceContent.setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), WebviewActivity.class);
                    intent.putExtra("title", data.getMessage_text());
                    intent.putExtra("url", data.getMessage_link());
                    getContext().startActivity(intent);
                });
                ivLinkIcon.setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), WebviewActivity.class);
                    intent.putExtra("title", data.getMessage_text());
                    intent.putExtra("url", data.getMessage_link());
                    getContext().startActivity(intent);
                });
                break;
            // A tap passes the text currently shown to CommonUtils.call. The holder's context must
            // be an Activity, or the cast throws ClassCastException.
            case "6":
                tvServiceContent.setVisibility(View.VISIBLE);
                tvServiceContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtils.getInstance().call((Activity) getContext(), tvServiceContent.getText().toString());
                    }
                });
                llGuessCon.setVisibility(View.GONE);
                ivServiceImg.setVisibility(View.GONE);
                break;
            // Suggested questions: the nested adapter is cleared and filled with data.getList().
            // The listener is replaced on each bind, so a tap at position p posts the message text
            // of list item p from this bind's data.
            case "1":
                tvServiceContent.setVisibility(View.GONE);
                llGuessCon.setVisibility(View.VISIBLE);
                ivServiceImg.setVisibility(View.GONE);
                adapter.clear();
                adapter.addAll(data.getList());
                adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        EventBus.getDefault().post(new DriverSendQuesttionEvent(data.getList().get(position).getMessage_text()));
                    }
                });
                break;
        }
    }
}

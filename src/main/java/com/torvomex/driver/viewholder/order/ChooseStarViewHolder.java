/*
 * Shows one review category with a star bar and keeps the chosen ratings in a Hawk-stored map
 * under "choose_star", keyed by review category id. Each bind writes the category's starting
 * rating into that map. Later user changes overwrite the same entry, so every category's rating
 * can be read back from storage.
 */
package com.torvomex.driver.viewholder.order;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.torvomex.driver.R;
import com.torvomex.driver.retrofit.model.consignor.CommentStarModel;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Map;

public class ChooseStarViewHolder extends BaseViewHolder<CommentStarModel> {

    TextView tv_title;
    RatingBar ratingBar;

    /**
     * This initial map is replaced on every bind by whatever Hawk holds.
     */
    private Map<String, String> star_map = new HashMap<>();

    public ChooseStarViewHolder(ViewGroup parent) {
        super(parent, R.layout.layout_choose_star_item);
        tv_title = $(R.id.tv_title);
        ratingBar = $(R.id.rat_bar);
    }

    @Override
    public void setData(final CommentStarModel data) {
        star_map = (Map<String, String>) Hawk.get("choose_star");
        if (star_map == null) {
            star_map = new HashMap<>();
        }
        tv_title.setText(data.getTitle());
        // The old listener is removed first. Otherwise setRating below, on a recycled holder,
        // would fire the previous category's listener and overwrite that category's entry.
        ratingBar.setOnRatingBarChangeListener(null);
        if (!TextUtils.isEmpty(data.getDefault_star())) {
            ratingBar.setRating(Float.parseFloat(data.getDefault_star()));
            star_map.put(data.getReview_category_id(), data.getDefault_star());
        } else {
            // With no default, the bar is set to five stars and shown full, and "5" is stored for
            // the category.
            ratingBar.setNumStars(5);
            ratingBar.setRating(5);
            star_map.put(data.getReview_category_id(), "5");
        }
        Hawk.put("choose_star", star_map);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                star_map = (Map<String, String>) Hawk.get("choose_star");
                // The float is stored as text, so a user rating of 4 is saved as "4.0", unlike the
                // "5" written on bind.
                star_map.put(data.getReview_category_id(), Math.abs(rating) + "");
                Hawk.put("choose_star", star_map);
            }
        });
    }
}

/*
 * Holds one goods entry, an id, an image path, a title and a score, all as Strings with plain
 * accessors. It implements Serializable, so its default serialized form follows these field names
 * and types; renaming or retyping a field changes that form.
 */
package com.torvomex.driver.model.user;

import java.io.Serializable;

public class PointGoodsModel implements Serializable {
    private String score_goods_id;

    private String image_path;

    private String goods_title;

    /**
     * Score as text; comparing two scores needs parsing first, since string order puts "100"
     * before "20".
     */
    private String goods_score;

    public String getScore_goods_id() {
        return score_goods_id;
    }

    public void setScore_goods_id(String score_goods_id) {
        this.score_goods_id = score_goods_id;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getGoods_score() {
        return goods_score;
    }

    public void setGoods_score(String goods_score) {
        this.goods_score = goods_score;
    }
}

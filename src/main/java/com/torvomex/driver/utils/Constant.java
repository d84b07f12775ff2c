package com.torvomex.driver.utils;

import com.torvomex.driver.R;

/**
 * App-wide constants: SDK keys, intent keys and the fixed titles of tabs, filters and sheets.
 */
public class Constant {

    /** WeChat AppId (pay and share); placeholder, the real one belongs to the app's WeChat account. */
    public static final String WX_ID = "wx0000000000000000";

    /** Baidu OCR keys; placeholders. */
    public static final String OCR_AK = "ocr_api_key";
    public static final String OCR_SK = "ocr_secret_key";

    /** Extra that tells AccountOrPhoneLoginActivity which mode to open in. */
    public static final String LOGIN_TYPE = "login_type";
    public static final String LOGIN_TYPE_PHONE = "phone";
    public static final String LOGIN_TYPE_ACCOUNT = "account";

    /** ActionSheet items: 0 camera, 1 album. */
    public static final String[] picItems = {"拍照", "从相册选择"};
    /** ActionSheet items: 0 record, 1 pick a video. */
    public static final String[] videoItems = {"拍摄视频", "从相册选择视频"};

    /** Driver home: page 0 AlwaysLineFragment, page 1 GoodsFragment. */
    public static final String[] goods_tab_titles = {"常跑路线", "货源大厅"};
    /** Consignor orders: page 0 ConsignorOrderFragment, page 1 ConsignorMyPublishFragment. */
    public static final String[] consignor_order_tab_titles = {"我的订单", "我的发布"};
    /** Card wallet tabs; tab i asks for coupon type i + 1. */
    public static final String[] discount_title = {"未使用", "已使用", "已过期"};

    /** Goods filter popups. */
    public static final String[] filter_cate = {"整车", "零担"};
    public static final String[] filter_date = {"今天", "明天", "后天"};
    /** Truck-source sort; position + 1 is the sort_type sent. */
    public static final String[] filter_sort = {"最新发布", "距离最近"};

    /** Grid of the driver "Mine" tab; NewMineFragment routes by position in this order. */
    public static final String[] new_mine_title = {"司机认证", "我的车辆", "银行卡", "我的预约", "我的账单", "我的社区"};
    public static final int[] new_mine_img = {
            R.mipmap.icon_driverr_normal,
            R.mipmap.icon_car_normal,
            R.mipmap.icon_normal_bank,
            R.mipmap.icon_msg_order,
            R.mipmap.message_freight,
            R.mipmap.icon_msg_system
    };
}

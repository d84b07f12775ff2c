/*
 * Declares the app's HTTP endpoints for Retrofit. Every method is a POST to a path relative to the
 * Retrofit base URL, and each returns an rx Observable of HttpResult wrapping a List of the reply
 * model, even for single-record replies. Most calls send their parameters as a form-encoded
 * @FieldMap. The calls upload, upload_video, uploadVideo and pubAtricle instead send a RequestBody
 * built by the caller. HttpUtil.toSubscribe takes such an Observable and adds result handling,
 * caching and the progress dialog.
 */
package com.torvomex.driver.retrofit.http;

import com.torvomex.driver.greendao.City;
import com.torvomex.driver.model.common.CerCategoryModel;
import com.torvomex.driver.model.common.CompanyInfoModel;
import com.torvomex.driver.retrofit.model.common.ConfigModel;
import com.torvomex.driver.model.common.CosInfoModel;
import com.torvomex.driver.model.common.CosStsModel;
import com.torvomex.driver.model.common.VehiclePlateModel;
import com.torvomex.driver.model.common.VersionModel;
import com.torvomex.driver.model.goods.BidGoodsDetailModel;
import com.torvomex.driver.model.goods.GoodsModel;
import com.torvomex.driver.model.goods.RouteModel;
import com.torvomex.driver.model.home.BannerModel;
import com.torvomex.driver.model.news.NewsModel;
import com.torvomex.driver.model.order.OrderDetailModel;
import com.torvomex.driver.model.order.OrderListModel;
import com.torvomex.driver.model.order.SettmentListDataModel;
import com.torvomex.driver.model.order.SettmentTopModel;
import com.torvomex.driver.model.order.SubmitSuccessModel;
import com.torvomex.driver.model.user.AuthIndexModel;
import com.torvomex.driver.model.user.BankListModel;
import com.torvomex.driver.model.user.BankManagerModel;
import com.torvomex.driver.model.user.BankProxyMdoel;
import com.torvomex.driver.model.user.DriverAuthResultModel;
import com.torvomex.driver.model.user.HelpIndexModel;
import com.torvomex.driver.model.user.HelpTypeModel;
import com.torvomex.driver.model.user.MessageListModel;
import com.torvomex.driver.model.user.MessageUnReadModel;
import com.torvomex.driver.model.user.MyExchangeDetailModel;
import com.torvomex.driver.model.user.MyExchangeGoodsModel;
import com.torvomex.driver.model.user.MyScoreModel;
import com.torvomex.driver.model.user.PointGoodsModel;
import com.torvomex.driver.model.user.RuleListDataModel;
import com.torvomex.driver.model.user.ScoreLogModel;
import com.torvomex.driver.model.user.ScoreRuleModel;
import com.torvomex.driver.model.user.ServiceChatRecordModel;
import com.torvomex.driver.model.user.TruckManagerModel;
import com.torvomex.driver.model.user.UserModel;
import com.torvomex.driver.model.user.VehicleDetailModel;
import com.torvomex.driver.retrofit.model.HttpResult;
import com.torvomex.driver.retrofit.model.AccountDetailModel;
import com.torvomex.driver.retrofit.model.CarLengthModel;
import com.torvomex.driver.retrofit.model.CarTypeModel;
import com.torvomex.driver.retrofit.model.GoodsCateModel;
import com.torvomex.driver.retrofit.model.GoodsUnitModel;
import com.torvomex.driver.retrofit.model.LoginModel;
import com.torvomex.driver.retrofit.model.MyAccountModel;
import com.torvomex.driver.retrofit.model.MyBankCard;
import com.torvomex.driver.retrofit.model.MyTransportDetailModel;
import com.torvomex.driver.retrofit.model.MyTransportListModel;
import com.torvomex.driver.retrofit.model.OilCardModel;
import com.torvomex.driver.retrofit.model.OilCardQuotaModel;
import com.torvomex.driver.retrofit.model.OilCardTypeModel;
import com.torvomex.driver.retrofit.model.OilRuleModel;
import com.torvomex.driver.retrofit.model.ReportDetailModel;
import com.torvomex.driver.retrofit.model.ReportRecordModel;
import com.torvomex.driver.retrofit.model.ServiceRoomModel;
import com.torvomex.driver.retrofit.model.TransportTrackModel;
import com.torvomex.driver.retrofit.model.UploadModel;
import com.torvomex.driver.retrofit.model.common.ReportTypeModel;
import com.torvomex.driver.retrofit.model.consignor.CinsignorRechangeRecordDetailMdoel;
import com.torvomex.driver.retrofit.model.consignor.CinsignorRechangeRecordItemMdoel;
import com.torvomex.driver.retrofit.model.consignor.ConsignorAssetsListModel;
import com.torvomex.driver.retrofit.model.consignor.ConsignorGoodsItemModel;
import com.torvomex.driver.retrofit.model.consignor.ConsignorMyCommentModel;
import com.torvomex.driver.retrofit.model.consignor.ConsignorRechageListModel;
import com.torvomex.driver.retrofit.model.consignor.ConsignorServiceIndexModel;
import com.torvomex.driver.retrofit.model.consignor.ConsignorVehicleSourceOrderDetailModel;
import com.torvomex.driver.retrofit.model.consignor.ConsignorVehicleSourceOrderModel;
import com.torvomex.driver.retrofit.model.consignor.GoodsVehicleModel;
import com.torvomex.driver.retrofit.model.goods.AlwaysRouteModel;
import com.torvomex.driver.retrofit.model.goods.GoodsDetailModel;
import com.torvomex.driver.retrofit.model.goods.MyReserveModel;
import com.torvomex.driver.retrofit.model.mine.AlipayPayModel;
import com.torvomex.driver.retrofit.model.mine.CarDetailModel;
import com.torvomex.driver.retrofit.model.mine.CarManagerModel;
import com.torvomex.driver.retrofit.model.mine.DriverCertificationModel;
import com.torvomex.driver.retrofit.model.mine.ExchangeGoodsDetailModel;
import com.torvomex.driver.retrofit.model.mine.InviteModel;
import com.torvomex.driver.retrofit.model.mine.InviteProgressModel;
import com.torvomex.driver.retrofit.model.mine.MyDiscountCardModel;
import com.torvomex.driver.retrofit.model.mine.MyInviteModel;
import com.torvomex.driver.retrofit.model.mine.MyScoreMdoel;
import com.torvomex.driver.retrofit.model.mine.OrderFeeModel;
import com.torvomex.driver.retrofit.model.mine.PayResultModel;
import com.torvomex.driver.retrofit.model.mine.PointModel;
import com.torvomex.driver.retrofit.model.mine.ScoreTaskModel;
import com.torvomex.driver.retrofit.model.mine.SignModel;
import com.torvomex.driver.retrofit.model.mine.WeixinPayModel;
import com.torvomex.driver.retrofit.model.service.AskCommentListModel;
import com.torvomex.driver.retrofit.model.service.BusinessDetailModel;
import com.torvomex.driver.retrofit.model.service.BusinessItemModel;
import com.torvomex.driver.retrofit.model.service.CerQueryResultModel;
import com.torvomex.driver.retrofit.model.service.CommentModel;
import com.torvomex.driver.retrofit.model.service.CommunicateTitleModel;
import com.torvomex.driver.retrofit.model.service.FastInfoModel;
import com.torvomex.driver.retrofit.model.service.LocationModel;
import com.torvomex.driver.retrofit.model.service.OilCalcModel;
import com.torvomex.driver.retrofit.model.service.PraiseNumberModel;
import com.torvomex.driver.retrofit.model.service.RequestCerQueryModel;
import com.torvomex.driver.retrofit.model.service.TagModel;
import com.torvomex.driver.retrofit.model.service.UserDetailModel;
import com.torvomex.driver.retrofit.model.service.UtilitiesModel;
import com.torvomex.driver.viewholder.mine.IntegralGodosListModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ApiService {
    //添加银行卡
    @FormUrlEncoded
    @POST("bank/add_bankcard")
    Observable<HttpResult<List<Object>>> addBankCard(@FieldMap Map<String, String> params);
    //添加路线
    @FormUrlEncoded
    @POST("route/add_route")
    Observable<HttpResult<List<Object>>> add_route(@FieldMap Map<String, String> params);
    //新闻列表
    @FormUrlEncoded
    @POST("article/article_list")
    Observable<HttpResult<List<NewsModel>>> article_list(@FieldMap Map<String, String> params);
    //文章详情（按 type，如发布协议 pub）
    @FormUrlEncoded
    @POST("article/article_detail")
    Observable<HttpResult<List<NewsModel>>> article_detail(@FieldMap Map<String, String> params);
    //认证首页
    @FormUrlEncoded
    @POST("auth/index")
    Observable<HttpResult<List<AuthIndexModel>>> authIndex(@FieldMap Map<String, String> params);
    //银行列表
    @FormUrlEncoded
    @POST("bank/bank_list")
    Observable<HttpResult<List<BankListModel>>> bankList(@FieldMap Map<String, String> params);
    //银行卡列表
    @FormUrlEncoded
    @POST("bank/bankcard")
    Observable<HttpResult<List<BankManagerModel>>> bankcard(@FieldMap Map<String, String> params);
    //首页banner
    @FormUrlEncoded
    @POST("index/banner")
    Observable<HttpResult<List<BannerModel>>> banner(@FieldMap Map<String, String> params);
    //绑定手机号
    @FormUrlEncoded
    @POST("user/bind_phone")
    Observable<HttpResult<List<LoginModel>>> bind_phone(@FieldMap Map<String, String> params);
    //查询是否已代签约
    @FormUrlEncoded
    @POST("bank/check_proxy")
    Observable<HttpResult<List<Object>>> check_proxy(@FieldMap Map<String, String> params);
    //查询地市列表
    @FormUrlEncoded
    @POST("common/region_new")
    Observable<HttpResult<List<City>>> cityList(@FieldMap Map<String, String> params);
    //公司认证信息
    @FormUrlEncoded
    @POST("common/company")
    Observable<HttpResult<List<CompanyInfoModel>>> common_company(@FieldMap Map<String, String> params);
    //配置信息
    @FormUrlEncoded
    @POST("common/config")
    Observable<HttpResult<List<ConfigModel>>> common_config(@FieldMap Map<String, String> params);
    //错误日志
    @FormUrlEncoded
    @POST("common/log")
    Observable<HttpResult<List<Object>>> common_log(@FieldMap Map<String, String> params);
    //获取sts 签名参数
    @FormUrlEncoded
    @POST("common/cos_sts")
    Observable<HttpResult<List<CosStsModel>>> cos_sts(@FieldMap Map<String, String> params);
    //设置默认收货地址
    @FormUrlEncoded
    @POST("address/default_address")
    Observable<HttpResult<List<Object>>> default_address(@FieldMap Map<String, String> params);
    //删除收货地址
    @FormUrlEncoded
    @POST("address/del_receive_address")
    Observable<HttpResult<List<Object>>> del_receive_address(@FieldMap Map<String, String> params);
    //司机认证申请
    @FormUrlEncoded
    @POST("auth/driver_apply")
    Observable<HttpResult<List<Object>>> driver_apply(@FieldMap Map<String, String> params);
    //司机认证申请详情
    @FormUrlEncoded
    @POST("auth/driver_apply_detail")
    Observable<HttpResult<List<DriverAuthResultModel>>> driver_apply_detail(@FieldMap Map<String, String> params);
    //积分兑换
    @FormUrlEncoded
    @POST("score/exchange")
    Observable<HttpResult<List<Object>>> exchange(@FieldMap Map<String, String> params);
    //意见反馈
    @FormUrlEncoded
    @POST("user/feedback")
    Observable<HttpResult<List<Object>>> feedback(@FieldMap Map<String, String> params);
    //忘记密码
    @FormUrlEncoded
    @POST("user/forget_password")
    Observable<HttpResult<List<Object>>> forget_password(@FieldMap Map<String, String> params);
    //运费结算详情列表
    @FormUrlEncoded
    @POST("transport/freight")
    Observable<HttpResult<List<SettmentListDataModel>>> freight(@FieldMap Map<String, String> params);
    //运费结算top
    @FormUrlEncoded
    @POST("transport/freight_top")
    Observable<HttpResult<List<SettmentTopModel>>> freightTop(@FieldMap Map<String, String> params);
    //货源类型
    @FormUrlEncoded
    @POST("common/goods_category")
    Observable<HttpResult<List<GoodsCateModel>>> goods_category(@FieldMap Map<String, String> params);
    //货源详情
    @FormUrlEncoded
    @POST("goods/detail")
    Observable<HttpResult<List<BidGoodsDetailModel>>> goods_detail(@FieldMap Map<String, String> params);
    //抢单
    @FormUrlEncoded
    @POST("goods/driver_seckill")
    Observable<HttpResult<List<Object>>> goods_driver_seckill(@FieldMap Map<String, String> params);
    //竞价
    @FormUrlEncoded
    @POST("goods/driver_tender")
    Observable<HttpResult<List<Object>>> goods_driver_tender(@FieldMap Map<String, String> params);
    //货源列表
    @FormUrlEncoded
    @POST("goods/index")
    Observable<HttpResult<List<GoodsModel>>> goods_index(@FieldMap Map<String, String> params);
    //单位
    @FormUrlEncoded
    @POST("common/goods_unit")
    Observable<HttpResult<List<GoodsUnitModel>>> goods_unit(@FieldMap Map<String, String> params);
    //客服聊天记录
    @FormUrlEncoded
    @POST("help/history")
    Observable<HttpResult<List<ServiceChatRecordModel>>> help_history(@FieldMap Map<String, String> params);
    //帮助中心首页
    @FormUrlEncoded
    @POST("help/index")
    Observable<HttpResult<List<HelpIndexModel>>> help_index(@FieldMap Map<String, String> params);
    //发送客服信息
    @FormUrlEncoded
    @POST("help/send")
    Observable<HttpResult<List<ServiceChatRecordModel>>> help_send(@FieldMap Map<String, String> params);
    //帮助中心的类型
    @FormUrlEncoded
    @POST("help/help_type")
    Observable<HttpResult<List<HelpTypeModel>>> help_type(@FieldMap Map<String, String> params);
    //登录认证接口
    @FormUrlEncoded
    @POST("user/jverify")
    Observable<HttpResult<List<LoginModel>>> jverify(@FieldMap Map<String, String> params);
    //登录
    @FormUrlEncoded
    @POST("user/login")
    Observable<HttpResult<List<LoginModel>>> login(@FieldMap Map<String, String> params);
    //消息列表
    @FormUrlEncoded
    @POST("message/index")
    Observable<HttpResult<List<MessageListModel>>> message_index(@FieldMap Map<String, String> params);
    //消息已读
    @FormUrlEncoded
    @POST("message/read")
    Observable<HttpResult<List<Object>>> message_read(@FieldMap Map<String, String> params);
    //消息未读数
    @FormUrlEncoded
    @POST("message/unread")
    Observable<HttpResult<List<MessageUnReadModel>>> message_unread(@FieldMap Map<String, String> params);
    //我的积分
    @FormUrlEncoded
    @POST("score/my_score")
    Observable<HttpResult<List<MyScoreModel>>> myScore(@FieldMap Map<String, String> params);
    //我的积分记录
    @FormUrlEncoded
    @POST("score/log")
    Observable<HttpResult<List<ScoreLogModel>>> myScoreLog(@FieldMap Map<String, String> params);
    //我的货源订单
    @FormUrlEncoded
    @POST("goods/my_goods_order")
    Observable<HttpResult<List<GoodsModel>>> my_goods_order(@FieldMap Map<String, String> params);
    //获取代签约信息
    @FormUrlEncoded
    @POST("bank/proxy")
    Observable<HttpResult<List<BankProxyMdoel>>> proxy(@FieldMap Map<String, String> params);
    //查询服务类目
    @FormUrlEncoded
    @POST("server/query_category")
    Observable<HttpResult<List<CerCategoryModel>>> query_category(@FieldMap Map<String, String> params);
    //收货地址详情
    @FormUrlEncoded
    @POST("address/receive_address_details")
    Observable<HttpResult<List<com.torvomex.driver.retrofit.model.mine.MyReceiveAddressModel>>> receive_address_details(@FieldMap Map<String, String> params);
    //收货地址编辑
    @FormUrlEncoded
    @POST("address/receive_address_edit")
    Observable<HttpResult<List<Object>>> receive_address_edit(@FieldMap Map<String, String> params);
    //收货地址列表
    @FormUrlEncoded
    @POST("address/receive_address_list")
    Observable<HttpResult<List<com.torvomex.driver.retrofit.model.mine.MyReceiveAddressModel>>> receive_address_list(@FieldMap Map<String, String> params);
    //注册
    @FormUrlEncoded
    @POST("user/register")
    Observable<HttpResult<List<LoginModel>>> register(@FieldMap Map<String, String> params);
    //查询路线
    @FormUrlEncoded
    @POST("route/route")
    Observable<HttpResult<List<RouteModel>>> route(@FieldMap Map<String, String> params);
    //积分商品列表
    @FormUrlEncoded
    @POST("score/index")
    Observable<HttpResult<List<PointGoodsModel>>> scoreIndex(@FieldMap Map<String, String> params);
    //积分规则
    @FormUrlEncoded
    @POST("score/score_rule")
    Observable<HttpResult<List<ScoreRuleModel>>> scoreRule(@FieldMap Map<String, String> params);
    //积分规则详情
    @FormUrlEncoded
    @POST("score/score_rule_detail")
    Observable<HttpResult<List<RuleListDataModel>>> scoreRuleDetail(@FieldMap Map<String, String> params);
    //获取验证码
    @FormUrlEncoded
    @POST("common/send_code")
    Observable<HttpResult<List<Object>>> send_code(@FieldMap Map<String, String> params);
    //设置默认银行卡
    @FormUrlEncoded
    @POST("bank/set_default")
    Observable<HttpResult<List<Object>>> set_default(@FieldMap Map<String, String> params);
    //通过短信验证码登录
    @FormUrlEncoded
    @POST("user/sms_login")
    Observable<HttpResult<List<LoginModel>>> sms_login(@FieldMap Map<String, String> params);
    //提交回单
    @FormUrlEncoded
    @POST("transport/submit_receipt")
    Observable<HttpResult<List<SubmitSuccessModel>>> submit_receipt(@FieldMap Map<String, String> params);
    //第三方登录
    @FormUrlEncoded
    @POST("user/third_login")
    Observable<HttpResult<List<LoginModel>>> third_login(@FieldMap Map<String, String> params);
    //头部消息
    @FormUrlEncoded
    @POST("index/top_msg")
    Observable<HttpResult<List<String>>> top_msg(@FieldMap Map<String, String> params);
    //运单详情
    @FormUrlEncoded
    @POST("transport/detail")
    Observable<HttpResult<List<OrderDetailModel>>> transportDetail(@FieldMap Map<String, String> params);
    //运单列表
    @FormUrlEncoded
    @POST("transport/index")
    Observable<HttpResult<List<OrderListModel>>> transportIndex(@FieldMap Map<String, String> params);
    //解绑银行卡
    @FormUrlEncoded
    @POST("bank/del_bankcard")
    Observable<HttpResult<List<Object>>> unBindBankCard(@FieldMap Map<String, String> params);
    //上传坐标
    @FormUrlEncoded
    @POST("common/upload_coordinate")
    Observable<HttpResult<List<Object>>> upLoadLocation(@FieldMap Map<String, String> params);
    //更改用户信息
    @FormUrlEncoded
    @POST("user/update_user_info")
    Observable<HttpResult<List<Object>>> updateUserInfo(@FieldMap Map<String, String> params);
    //修改密码
    @FormUrlEncoded
    @POST("user/update_pwd")
    Observable<HttpResult<List<Object>>> update_pwd(@FieldMap Map<String, String> params);
    //修改信任设置
    @FormUrlEncoded
    @POST("bank/update_trust")
    Observable<HttpResult<List<Object>>> update_trust(@FieldMap Map<String, String> params);
    //上传文件
    @POST("common/upload")
    Observable<HttpResult<List<UploadModel>>> upload(@Body RequestBody file);
    //上传COS文件信息
    @FormUrlEncoded
    @POST("common/upload_cos_info")
    Observable<HttpResult<List<CosInfoModel>>> upload_cos_info(@FieldMap Map<String, String> params);
    //上传视频
    @POST("common/upload_video")
    Observable<HttpResult<List<UploadModel>>> upload_video(@Body RequestBody file);

    //积分兑换详情
    @FormUrlEncoded
    @POST("score/user_goods_detail")
    Observable<HttpResult<List<MyExchangeDetailModel>>> user_goods_detail(@FieldMap Map<String, String> params);
    //我的兑换列表
    @FormUrlEncoded
    @POST("score/user_goods_list")
    Observable<HttpResult<List<MyExchangeGoodsModel>>> user_goods_list(@FieldMap Map<String, String> params);
    //用户信息
    @FormUrlEncoded
    @POST("user/user_info")
    Observable<HttpResult<List<UserModel>>> user_info(@FieldMap Map<String, String> params);
    //车辆认证申请
    @FormUrlEncoded
    @POST("auth/vehicle_apply")
    Observable<HttpResult<List<Object>>> vehicle_apply(@FieldMap Map<String, String> params);
    //车辆认证申请详情
    @FormUrlEncoded
    @POST("auth/vehicle_apply_detail")
    Observable<HttpResult<List<VehicleDetailModel>>> vehicle_apply_detail(@FieldMap Map<String, String> params);
    //车辆认证补充申请
    @FormUrlEncoded
    @POST("auth/vehicle_apply_plus")
    Observable<HttpResult<List<Object>>> vehicle_apply_plus(@FieldMap Map<String, String> params);
    //车辆类型
    @FormUrlEncoded
    @POST("common/vehicle_category")
    Observable<HttpResult<List<CarTypeModel>>> vehicle_category(@FieldMap Map<String, String> params);
    //车辆详情
    @FormUrlEncoded
    @POST("vehicle/vehicle_detail")
    Observable<HttpResult<List<VehicleDetailModel>>> vehicle_detail(@FieldMap Map<String, String> params);
    //车辆长度
    @FormUrlEncoded
    @POST("common/vehicle_length")
    Observable<HttpResult<List<CarLengthModel>>> vehicle_length(@FieldMap Map<String, String> params);
    //车辆列表
    @FormUrlEncoded
    @POST("vehicle/vehicle_list")
    Observable<HttpResult<List<TruckManagerModel>>> vehicle_list(@FieldMap Map<String, String> params);
    //车牌类型
    @FormUrlEncoded
    @POST("common/vehicle_plate")
    Observable<HttpResult<List<VehiclePlateModel>>> vehicle_plate(@FieldMap Map<String, String> params);
    //app版本信息
    @FormUrlEncoded
    @POST("common/version_info")
    Observable<HttpResult<List<VersionModel>>> version_info(@FieldMap Map<String, String> params);

    // ---- the calls of the ui/ screens; where ui/ and view/ name one call differently, both names share its path ----

    @FormUrlEncoded
    @POST("account/fund")
    Observable<HttpResult<List<ConsignorAssetsListModel>>> account_fund(@FieldMap Map<String, String> params);

    /**
     * Posts the form to add/black_list; like every List<Object> call here, its reply list is
     * untyped.
     */
    @FormUrlEncoded
    @POST("add/black_list")
    Observable<HttpResult<List<Object>>> addBlackList(@FieldMap Map<String, String> params);

    /**
     * The reply is parsed into AlipayPayModel; balance_pay, weixin_pay and pay_result each sit on
     * their own path.
     */
    @FormUrlEncoded
    @POST("alipay/pay")
    Observable<HttpResult<List<AlipayPayModel>>> alipay_pay(@FieldMap Map<String, String> params);

    /**
     * Lists appraise/my_review as ConsignorMyCommentModel entries; appraise_review posts to the
     * neighbouring appraise/review, while del_review uses del/review.
     */
    @FormUrlEncoded
    @POST("appraise/my_review")
    Observable<HttpResult<List<ConsignorMyCommentModel>>> appraise_my_review(@FieldMap Map<String, String> params);

    // submit a review of a waybill / booked truck (OrderCommentActivity)
    @FormUrlEncoded
    @POST("appraise/review")
    Observable<HttpResult<List<Object>>> appraise_review(@FieldMap Map<String, String> params);

    /**
     * Posts to communite/attention with an untyped reply; getTag and praise share the communite/
     * prefix.
     */
    @FormUrlEncoded
    @POST("communite/attention")
    Observable<HttpResult<List<Object>>> attention(@FieldMap Map<String, String> params);

    /**
     * Posts to balance/pay; unlike alipay_pay and weixin_pay, it maps no reply model.
     */
    @FormUrlEncoded
    @POST("balance/pay")
    Observable<HttpResult<List<Object>>> balance_pay(@FieldMap Map<String, String> params);

    /**
     * Reads business/detail into BusinessDetailModel; the single record still arrives inside a
     * List.
     */
    @FormUrlEncoded
    @POST("business/detail")
    Observable<HttpResult<List<BusinessDetailModel>>> businessDetail(@FieldMap Map<String, String> params);

    /**
     * Reads business/dynamic as a list of BusinessItemModel entries.
     */
    @FormUrlEncoded
    @POST("business/dynamic")
    Observable<HttpResult<List<BusinessItemModel>>> businessDynamic(@FieldMap Map<String, String> params);

    /**
     * Reads business/title_cate as CommunicateTitleModel entries; the three business/ calls share
     * no model.
     */
    @FormUrlEncoded
    @POST("business/title_cate")
    Observable<HttpResult<List<CommunicateTitleModel>>> businessTitleCate(@FieldMap Map<String, String> params);

    /**
     * Uses the same path as vehicle_apply_plus. Note that carApply maps to the _plus path, while
     * carApplyAgain maps to the plain auth/vehicle_apply.
     */
    @FormUrlEncoded
    @POST("auth/vehicle_apply_plus")
    Observable<HttpResult<List<Object>>> carApply(@FieldMap Map<String, String> params);

    /**
     * Uses the same path as vehicle_apply, so both names send their form to one server action.
     */
    @FormUrlEncoded
    @POST("auth/vehicle_apply")
    Observable<HttpResult<List<Object>>> carApplyAgain(@FieldMap Map<String, String> params);

    /**
     * Uses the same path as vehicle_apply_detail, but parses the reply into CarDetailModel instead
     * of VehicleDetailModel. One server reply therefore feeds two models, and both must follow its
     * fields.
     */
    @FormUrlEncoded
    @POST("auth/vehicle_apply_detail")
    Observable<HttpResult<List<CarDetailModel>>> carApplyResult(@FieldMap Map<String, String> params);

    /**
     * Uses the same path as vehicle_detail; as with carApplyResult, the reply is read as
     * CarDetailModel rather than VehicleDetailModel.
     */
    @FormUrlEncoded
    @POST("vehicle/vehicle_detail")
    Observable<HttpResult<List<CarDetailModel>>> carDetail(@FieldMap Map<String, String> params);

    /**
     * Uses the same path and model as vehicle_length, so the two methods are interchangeable.
     */
    @FormUrlEncoded
    @POST("common/vehicle_length")
    Observable<HttpResult<List<CarLengthModel>>> carLength(@FieldMap Map<String, String> params);

    /**
     * Uses the same path and CarTypeModel as vehicle_category.
     */
    @FormUrlEncoded
    @POST("common/vehicle_category")
    Observable<HttpResult<List<CarTypeModel>>> carType(@FieldMap Map<String, String> params);

    /**
     * Uses the same path as update_pwd, with the same untyped reply.
     */
    @FormUrlEncoded
    @POST("user/update_pwd")
    Observable<HttpResult<List<Object>>> changePwd(@FieldMap Map<String, String> params);

    /**
     * Posts to complaint/report; report and talkReport use the separate paths order/report and
     * talk/report.
     */
    @FormUrlEncoded
    @POST("complaint/report")
    Observable<HttpResult<List<Object>>> complaint_report(@FieldMap Map<String, String> params);

    /**
     * Lists complaint/report_history into ReportRecordModel, the same model report_history uses
     * for report/history.
     */
    @FormUrlEncoded
    @POST("complaint/report_history")
    Observable<HttpResult<List<ReportRecordModel>>> complaint_report_history(@FieldMap Map<String, String> params);

    /**
     * Reads complaint/report_detail into ReportDetailModel, a model shared with report_detail on
     * report/detail.
     */
    @FormUrlEncoded
    @POST("complaint/report_detail")
    Observable<HttpResult<List<ReportDetailModel>>> complaint_report_detail(@FieldMap Map<String, String> params);

    /**
     * Uses the same path and model as common_config.
     */
    @FormUrlEncoded
    @POST("common/config")
    Observable<HttpResult<List<ConfigModel>>> config(@FieldMap Map<String, String> params);

    /**
     * Posts to create/goods_source; the related calls use delete/goods_source and my/goods_source,
     * so the verb leads each path.
     */
    @FormUrlEncoded
    @POST("create/goods_source")
    Observable<HttpResult<List<Object>>> create_goods_source(@FieldMap Map<String, String> params);

    /**
     * Posts to del/review with an untyped reply, while appraise_review and appraise_my_review sit
     * under appraise/.
     */
    @FormUrlEncoded
    @POST("del/review")
    Observable<HttpResult<List<Object>>> del_review(@FieldMap Map<String, String> params);

    /**
     * Posts to delete/goods_source, with an untyped reply.
     */
    @FormUrlEncoded
    @POST("delete/goods_source")
    Observable<HttpResult<List<Object>>> delete_goods_source(@FieldMap Map<String, String> params);

    // the consignor's own published goods sources (ConsignorMyPublishFragment)
    @FormUrlEncoded
    @POST("my/goods_source")
    Observable<HttpResult<List<com.torvomex.driver.retrofit.model.goods.GoodsModel>>> my_goods_source(@FieldMap Map<String, String> params);

    /**
     * Posts to delete/talk with an untyped reply; talkReport uses talk/report.
     */
    @FormUrlEncoded
    @POST("delete/talk")
    Observable<HttpResult<List<Object>>> deleteTalk(@FieldMap Map<String, String> params);

    /**
     * Uses the same path as driver_apply, with the same untyped reply.
     */
    @FormUrlEncoded
    @POST("auth/driver_apply")
    Observable<HttpResult<List<Object>>> driverApply(@FieldMap Map<String, String> params);

    /**
     * Uses the same path as driver_apply_detail, but parses the reply into
     * DriverCertificationModel rather than DriverAuthResultModel.
     */
    @FormUrlEncoded
    @POST("auth/driver_apply_detail")
    Observable<HttpResult<List<DriverCertificationModel>>> driverApplyResult(@FieldMap Map<String, String> params);

    /**
     * Reads fast/info into FastInfoModel entries.
     */
    @FormUrlEncoded
    @POST("fast/info")
    Observable<HttpResult<List<FastInfoModel>>> fastInfo(@FieldMap Map<String, String> params);

    /**
     * Uses the same path and model as sms_login, so both names yield LoginModel entries.
     */
    @FormUrlEncoded
    @POST("user/sms_login")
    Observable<HttpResult<List<LoginModel>>> fastlogin(@FieldMap Map<String, String> params);

    /**
     * Uses the same path as forget_password.
     */
    @FormUrlEncoded
    @POST("user/forget_password")
    Observable<HttpResult<List<Object>>> forgetPwd(@FieldMap Map<String, String> params);

    /**
     * Reads get/vehicle_location into LocationModel entries.
     */
    @FormUrlEncoded
    @POST("get/vehicle_location")
    Observable<HttpResult<List<LocationModel>>> get_vehicle_location(@FieldMap Map<String, String> params);

    /**
     * Reads get/vehicle_track into the same LocationModel as get_vehicle_location, so a change to
     * that model affects both calls.
     */
    @FormUrlEncoded
    @POST("get/vehicle_track")
    Observable<HttpResult<List<LocationModel>>> get_vehicle_track(@FieldMap Map<String, String> params);

    /**
     * Reads account/detail into AccountDetailModel; account_fund (account/fund) and getMyAccount
     * (my/account) use separate paths.
     */
    @FormUrlEncoded
    @POST("account/detail")
    Observable<HttpResult<List<AccountDetailModel>>> getAccountDetail(@FieldMap Map<String, String> params);

    /**
     * Reads ask/comment into AskCommentListModel entries.
     */
    @FormUrlEncoded
    @POST("ask/comment")
    Observable<HttpResult<List<AskCommentListModel>>> getAskComment(@FieldMap Map<String, String> params);

    /**
     * Uses the same path as vehicle_list, but parses the reply into CarManagerModel rather than
     * TruckManagerModel.
     */
    @FormUrlEncoded
    @POST("vehicle/vehicle_list")
    Observable<HttpResult<List<CarManagerModel>>> getCarList(@FieldMap Map<String, String> params);

    /**
     * Reads msg/detail into MessageModel; the message list and unread calls use the message/
     * prefix instead of msg/.
     */
    @FormUrlEncoded
    @POST("msg/detail")
    Observable<HttpResult<List<MessageModel>>> getMsgDetail(@FieldMap Map<String, String> params);

    /**
     * Reads my/account into MyAccountModel entries.
     */
    @FormUrlEncoded
    @POST("my/account")
    Observable<HttpResult<List<MyAccountModel>>> getMyAccount(@FieldMap Map<String, String> params);

    /**
     * Reads score/score into ScoreTaskModel; myScore and my_score use the different path
     * score/my_score.
     */
    @FormUrlEncoded
    @POST("score/score")
    Observable<HttpResult<List<ScoreTaskModel>>> getScore(@FieldMap Map<String, String> params);

    /**
     * Reads communite/tag into TagModel entries.
     */
    @FormUrlEncoded
    @POST("communite/tag")
    Observable<HttpResult<List<TagModel>>> getTag(@FieldMap Map<String, String> params);

    /**
     * Reads good/detail (singular good) into GoodsDetailModel from the retrofit goods package;
     * goods_detail on goods/detail returns BidGoodsDetailModel instead.
     */
    @FormUrlEncoded
    @POST("good/detail")
    Observable<HttpResult<List<GoodsDetailModel>>> goodDetail(@FieldMap Map<String, String> params);

    /**
     * The reply type is written fully qualified because the imported GoodsModel is the other
     * class, from model.goods, which goods_index and my_goods_order use.
     */
    @FormUrlEncoded
    @POST("good/list")
    Observable<HttpResult<List<com.torvomex.driver.retrofit.model.goods.GoodsModel>>> goodList(@FieldMap Map<String, String> params);

    /**
     * Posts to goods/add_route, a different path from the route/add_route that add_route uses.
     */
    @FormUrlEncoded
    @POST("goods/add_route")
    Observable<HttpResult<List<Object>>> goods_add_route(@FieldMap Map<String, String> params);

    /**
     * Posts to goods/del_route, with an untyped reply.
     */
    @FormUrlEncoded
    @POST("goods/del_route")
    Observable<HttpResult<List<Object>>> goods_del_route(@FieldMap Map<String, String> params);

    /**
     * Reads goods/route into AlwaysRouteModel, whereas route uses route/route and RouteModel.
     */
    @FormUrlEncoded
    @POST("goods/route")
    Observable<HttpResult<List<AlwaysRouteModel>>> goods_route(@FieldMap Map<String, String> params);

    /**
     * Reads gs/vehicle_list into GoodsVehicleModel, separate from vehicle/vehicle_list.
     */
    @FormUrlEncoded
    @POST("gs/vehicle_list")
    Observable<HttpResult<List<GoodsVehicleModel>>> gs_vehicle_list(@FieldMap Map<String, String> params);

    /**
     * Posts to integral/delete, with an untyped reply.
     */
    @FormUrlEncoded
    @POST("integral/delete")
    Observable<HttpResult<List<Object>>> integral_delete(@FieldMap Map<String, String> params);

    /**
     * Posts to integral/exchange, a different path from the score/exchange that exchange uses.
     */
    @FormUrlEncoded
    @POST("integral/exchange")
    Observable<HttpResult<List<Object>>> integral_exchange(@FieldMap Map<String, String> params);

    /**
     * Reads integral/index into IntegralGodosListModel, a class imported from the viewholder.mine
     * package.
     */
    @FormUrlEncoded
    @POST("integral/index")
    Observable<HttpResult<List<IntegralGodosListModel>>> integral_index(@FieldMap Map<String, String> params);

    /**
     * Reads invite/index into InviteModel entries.
     */
    @FormUrlEncoded
    @POST("invite/index")
    Observable<HttpResult<List<InviteModel>>> invite_index(@FieldMap Map<String, String> params);

    /**
     * Reads invite/progress into InviteProgressModel entries.
     */
    @FormUrlEncoded
    @POST("invite/progress")
    Observable<HttpResult<List<InviteProgressModel>>> invite_progress(@FieldMap Map<String, String> params);

    /**
     * Reads my/coupon into MyDiscountCardModel entries.
     */
    @FormUrlEncoded
    @POST("my/coupon")
    Observable<HttpResult<List<MyDiscountCardModel>>> my_coupon(@FieldMap Map<String, String> params);

    /**
     * Reads my/invite into MyInviteModel, separate from invite/index.
     */
    @FormUrlEncoded
    @POST("my/invite")
    Observable<HttpResult<List<MyInviteModel>>> my_invite(@FieldMap Map<String, String> params);

    /**
     * Uses the same path as myScore, but parses the reply into MyScoreMdoel rather than
     * MyScoreModel.
     */
    @FormUrlEncoded
    @POST("score/my_score")
    Observable<HttpResult<List<MyScoreMdoel>>> my_score(@FieldMap Map<String, String> params);

    /**
     * Reads my/transport_detail into MyTransportDetailModel, whereas transportDetail uses
     * transport/detail with OrderDetailModel.
     */
    @FormUrlEncoded
    @POST("my/transport_detail")
    Observable<HttpResult<List<MyTransportDetailModel>>> my_transport_detail(@FieldMap Map<String, String> params);

    /**
     * Reads my/transport_list into MyTransportListModel, whereas transportIndex uses
     * transport/index.
     */
    @FormUrlEncoded
    @POST("my/transport_list")
    Observable<HttpResult<List<MyTransportListModel>>> my_transport_list(@FieldMap Map<String, String> params);

    /**
     * Reads my/transport_track into TransportTrackModel entries.
     */
    @FormUrlEncoded
    @POST("my/transport_track")
    Observable<HttpResult<List<TransportTrackModel>>> my_transport_track(@FieldMap Map<String, String> params);

    /**
     * Uses the same path as bankcard, but parses the reply into MyBankCard rather than
     * BankManagerModel.
     */
    @FormUrlEncoded
    @POST("bank/bankcard")
    Observable<HttpResult<List<MyBankCard>>> myBankCard(@FieldMap Map<String, String> params);

    /**
     * Reads oil/index into OilCardModel; the oil/ and oilcard/ prefixes form separate groups.
     */
    @FormUrlEncoded
    @POST("oil/index")
    Observable<HttpResult<List<OilCardModel>>> oil_index(@FieldMap Map<String, String> params);

    /**
     * Reads oil/index_rule into OilRuleModel entries.
     */
    @FormUrlEncoded
    @POST("oil/index_rule")
    Observable<HttpResult<List<OilRuleModel>>> oil_index_rule(@FieldMap Map<String, String> params);

    /**
     * Posts to oilcard/create_order and reads OilCalcModel entries back.
     */
    @FormUrlEncoded
    @POST("oilcard/create_order")
    Observable<HttpResult<List<OilCalcModel>>> oilcard_create_order(@FieldMap Map<String, String> params);

    /**
     * Reads oilcard/money into OilCardQuotaModel entries.
     */
    @FormUrlEncoded
    @POST("oilcard/money")
    Observable<HttpResult<List<OilCardQuotaModel>>> oilcard_money(@FieldMap Map<String, String> params);

    /**
     * Reads oilcard/type into OilCardTypeModel entries.
     */
    @FormUrlEncoded
    @POST("oilcard/type")
    Observable<HttpResult<List<OilCardTypeModel>>> oilcard_type(@FieldMap Map<String, String> params);

    /**
     * Reads pay/info_fee into OrderFeeModel entries.
     */
    @FormUrlEncoded
    @POST("pay/info_fee")
    Observable<HttpResult<List<OrderFeeModel>>> pay_info_fee(@FieldMap Map<String, String> params);

    /**
     * Reads pay/result into PayResultModel entries.
     */
    @FormUrlEncoded
    @POST("pay/result")
    Observable<HttpResult<List<PayResultModel>>> pay_result(@FieldMap Map<String, String> params);

    /**
     * Posts to communite/praise and reads PraiseNumberModel entries back.
     */
    @FormUrlEncoded
    @POST("communite/praise")
    Observable<HttpResult<List<PraiseNumberModel>>> praise(@FieldMap Map<String, String> params);

    /**
     * This call is not form-encoded: the caller's RequestBody goes to pub/atricle as given, with
     * its own content type.
     */
    @POST("pub/atricle")
    Observable<HttpResult<List<Object>>> pubAtricle(@Body RequestBody body);

    /**
     * Posts to pub/comment and reads CommentModel entries back.
     */
    @FormUrlEncoded
    @POST("pub/comment")
    Observable<HttpResult<List<CommentModel>>> pubComment(@FieldMap Map<String, String> params);

    /**
     * Posts to server/query_credentials and reads RequestCerQueryModel back; the result comes
     * separately from server/query_credentials_result.
     */
    @FormUrlEncoded
    @POST("server/query_credentials")
    Observable<HttpResult<List<RequestCerQueryModel>>> query_credentials(@FieldMap Map<String, String> params);

    /**
     * Reads server/query_credentials_result into CerQueryResultModel entries.
     */
    @FormUrlEncoded
    @POST("server/query_credentials_result")
    Observable<HttpResult<List<CerQueryResultModel>>> query_credentials_result(@FieldMap Map<String, String> params);

    /**
     * Reads recharge/list into ConsignorRechageListModel entries.
     */
    @FormUrlEncoded
    @POST("recharge/list")
    Observable<HttpResult<List<ConsignorRechageListModel>>> recharge_list(@FieldMap Map<String, String> params);

    /**
     * Reads recharge/log into CinsignorRechangeRecordItemMdoel entries.
     */
    @FormUrlEncoded
    @POST("recharge/log")
    Observable<HttpResult<List<CinsignorRechangeRecordItemMdoel>>> recharge_log(@FieldMap Map<String, String> params);

    /**
     * Reads recharge/log_detail into CinsignorRechangeRecordDetailMdoel.
     */
    @FormUrlEncoded
    @POST("recharge/log_detail")
    Observable<HttpResult<List<CinsignorRechangeRecordDetailMdoel>>> recharge_log_detail(@FieldMap Map<String, String> params);

    /**
     * Posts to order/report with an untyped reply; report_history and report_detail use the
     * report/ prefix, not order/.
     */
    @FormUrlEncoded
    @POST("order/report")
    Observable<HttpResult<List<Object>>> report(@FieldMap Map<String, String> params);

    /**
     * Reads report/history into ReportRecordModel, the model that complaint_report_history also
     * uses.
     */
    @FormUrlEncoded
    @POST("report/history")
    Observable<HttpResult<List<ReportRecordModel>>> report_history(@FieldMap Map<String, String> params);

    /**
     * Reads report/detail into ReportDetailModel, a model shared with complaint_report_detail.
     */
    @FormUrlEncoded
    @POST("report/detail")
    Observable<HttpResult<List<ReportDetailModel>>> report_detail(@FieldMap Map<String, String> params);

    /**
     * Reads report/type into ReportTypeModel entries.
     */
    @FormUrlEncoded
    @POST("report/type")
    Observable<HttpResult<List<ReportTypeModel>>> reportType(@FieldMap Map<String, String> params);

    /**
     * Reads route/goods_list into the retrofit goods GoodsModel, as goodList and my_goods_source
     * do.
     */
    @FormUrlEncoded
    @POST("route/goods_list")
    Observable<HttpResult<List<com.torvomex.driver.retrofit.model.goods.GoodsModel>>> route_goods_list(@FieldMap Map<String, String> params);

    /**
     * Uses the same path as send_code, with the same untyped reply.
     */
    @FormUrlEncoded
    @POST("common/send_code")
    Observable<HttpResult<List<Object>>> sendCode(@FieldMap Map<String, String> params);

    /**
     * Reads server/index into ConsignorServiceIndexModel; note that service_idnex uses the
     * service/ prefix, not server/.
     */
    @FormUrlEncoded
    @POST("server/index")
    Observable<HttpResult<List<ConsignorServiceIndexModel>>> server_index(@FieldMap Map<String, String> params);

    /**
     * Reads service/idnex into ServiceRoomModel entries.
     */
    @FormUrlEncoded
    @POST("service/idnex")
    Observable<HttpResult<List<ServiceRoomModel>>> service_idnex(@FieldMap Map<String, String> params);

    /**
     * Posts to sign/sign and reads SignModel entries back.
     */
    @FormUrlEncoded
    @POST("sign/sign")
    Observable<HttpResult<List<SignModel>>> sign(@FieldMap Map<String, String> params);

    /**
     * Posts to sign/gain_integral, with an untyped reply.
     */
    @FormUrlEncoded
    @POST("sign/gain_integral")
    Observable<HttpResult<List<Object>>> signGainIntegral(@FieldMap Map<String, String> params);

    /**
     * Posts to talk/report, with an untyped reply.
     */
    @FormUrlEncoded
    @POST("talk/report")
    Observable<HttpResult<List<Object>>> talkReport(@FieldMap Map<String, String> params);

    /**
     * Uses the same path as upload_video and likewise sends a RequestBody built by the caller
     * rather than form fields.
     */
    @POST("common/upload_video")
    Observable<HttpResult<List<UploadModel>>> uploadVideo(@Body RequestBody body);

    /**
     * Reads user/detail into UserDetailModel, separate from user/user_info.
     */
    @FormUrlEncoded
    @POST("user/detail")
    Observable<HttpResult<List<UserDetailModel>>> userDetail(@FieldMap Map<String, String> params);

    /**
     * Uses the same path as user_goods_detail, but parses the reply into ExchangeGoodsDetailModel
     * rather than MyExchangeDetailModel.
     */
    @FormUrlEncoded
    @POST("score/user_goods_detail")
    Observable<HttpResult<List<ExchangeGoodsDetailModel>>> userGoodsDetail(@FieldMap Map<String, String> params);

    /**
     * Uses the same path as user_goods_list, but parses the reply into PointModel rather than
     * MyExchangeGoodsModel.
     */
    @FormUrlEncoded
    @POST("score/user_goods_list")
    Observable<HttpResult<List<PointModel>>> userGoodsList(@FieldMap Map<String, String> params);

    /**
     * Uses the same path as user_info, but parses the reply into LoginModel, the model the login
     * calls use, rather than UserModel.
     */
    @FormUrlEncoded
    @POST("user/user_info")
    Observable<HttpResult<List<LoginModel>>> userInfo(@FieldMap Map<String, String> params);

    /**
     * Reads home/utilities into UtilitiesModel entries.
     */
    @FormUrlEncoded
    @POST("home/utilities")
    Observable<HttpResult<List<UtilitiesModel>>> utilities(@FieldMap Map<String, String> params);

    /**
     * Posts to vehicle/create, with an untyped reply.
     */
    @FormUrlEncoded
    @POST("vehicle/create")
    Observable<HttpResult<List<Object>>> vehicle_create(@FieldMap Map<String, String> params);

    /**
     * Reads vehicle/index into MyReserveModel; reserve_detail reads vehicle/detail into
     * MyReserveDetailModel.
     */
    @FormUrlEncoded
    @POST("vehicle/index")
    Observable<HttpResult<List<MyReserveModel>>> vehicle_index(@FieldMap Map<String, String> params);

    // A reservation's detail (ui ReserveDetailActivity). Not vehicle_detail, which is a truck's detail.
    @FormUrlEncoded
    @POST("vehicle/detail")
    Observable<HttpResult<List<com.torvomex.driver.retrofit.model.goods.MyReserveDetailModel>>> reserve_detail(@FieldMap Map<String, String> params);

    /**
     * Reads vehicle/source into ConsignorGoodsItemModel; vehicle_source_detail and
     * vehicle_source_book extend the same vehicle/source prefix.
     */
    @FormUrlEncoded
    @POST("vehicle/source")
    Observable<HttpResult<List<ConsignorGoodsItemModel>>> vehicle_source(@FieldMap Map<String, String> params);

    // one vehicle source, and booking it (ConsignorTruckDetailActivity)
    @FormUrlEncoded
    @POST("vehicle/source_detail")
    Observable<HttpResult<List<com.torvomex.driver.retrofit.model.consignor.ConsignorGoodsDetailModel>>> vehicle_source_detail(@FieldMap Map<String, String> params);

    /**
     * Posts to vehicle/source_book, with an untyped reply.
     */
    @FormUrlEncoded
    @POST("vehicle/source_book")
    Observable<HttpResult<List<Object>>> vehicle_source_book(@FieldMap Map<String, String> params);

    /**
     * Reads vehicle/source_order into ConsignorVehicleSourceOrderModel entries.
     */
    @FormUrlEncoded
    @POST("vehicle/source_order")
    Observable<HttpResult<List<ConsignorVehicleSourceOrderModel>>> vehicle_source_order(@FieldMap Map<String, String> params);

    /**
     * Posts to vehicle/source_order_clean, with an untyped reply.
     */
    @FormUrlEncoded
    @POST("vehicle/source_order_clean")
    Observable<HttpResult<List<Object>>> vehicle_source_order_clean(@FieldMap Map<String, String> params);

    /**
     * Reads vehicle/source_order_detail into ConsignorVehicleSourceOrderDetailModel.
     */
    @FormUrlEncoded
    @POST("vehicle/source_order_detail")
    Observable<HttpResult<List<ConsignorVehicleSourceOrderDetailModel>>> vehicle_source_order_detail(@FieldMap Map<String, String> params);

    /**
     * Reads weixin/pay into WeixinPayModel, whereas alipay_pay uses alipay/pay with its own model.
     */
    @FormUrlEncoded
    @POST("weixin/pay")
    Observable<HttpResult<List<WeixinPayModel>>> weixin_pay(@FieldMap Map<String, String> params);

    /**
     * Posts to with/draw, with an untyped reply.
     */
    @FormUrlEncoded
    @POST("with/draw")
    Observable<HttpResult<List<Object>>> withDraw(@FieldMap Map<String, String> params);
}

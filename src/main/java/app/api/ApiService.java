/*
 * Declares the Retrofit endpoints for login, balances, recharge and withdrawal, identity checks,
 * quotations, trading and limit orders, coupons, messages, news, copy trading, uploads and app
 * configuration. Every method is a POST that returns an RxJava Observable of ResultBean around the
 * typed payload, sometimes nested in a List, PageResultBean or ListResultBean. Arguments go as
 * form fields, either one @Field each or a caller-built @FieldMap. The exceptions are logout,
 * which sends request headers, and uploadFile, which sends multipart parts. Most methods add a
 * fixed Domain-Name: api header; six carry none. Paths with a leading slash resolve from the host
 * root, the others from the base URL's path.
 */
package app.api;

import cn.smart.base.net.bean.ListResultBean;
import cn.smart.base.net.bean.PageResultBean;
import cn.smart.base.net.bean.ResultBean;
import cn.smart.base.net.bean.TokenBean;
import cn.smart.base.net.bean.UserBean;
import cn.smart.quotation.bean.CommodityPriceBean;
import cn.smart.quotation.bean.HtContractPriceBean;
import cn.smart.quotation.bean.PriceBean;

import com.smart.dntz.bean.AccountBalanceBean;
import com.smart.dntz.bean.AppConfigBean;
import com.smart.dntz.bean.BankBean;
import com.smart.dntz.bean.BankCardVerifyBean;
import com.smart.dntz.bean.BannerBean;
import com.smart.dntz.bean.ContractBean;
import com.smart.dntz.bean.CouponBean;
import com.smart.dntz.bean.DailyProfitResult;
import com.smart.dntz.bean.DataDetailBean;
import com.smart.dntz.bean.DiscountCouponBean;
import com.smart.dntz.bean.ExpertAnalysisBean;
import com.smart.dntz.bean.FinDataBean;
import com.smart.dntz.bean.FinancialDataBean;
import com.smart.dntz.bean.FinancialDataDetailBean;
import com.smart.dntz.bean.FinancialEventBean;
import com.smart.dntz.bean.FloatImgBean;
import com.smart.dntz.bean.FlowRecordBean;
import com.smart.dntz.bean.FollowOrderBean;
import com.smart.dntz.bean.FollowOrderSettingInfo;
import com.smart.dntz.bean.FollowRateBean;
import com.smart.dntz.bean.GainSquareBean;
import com.smart.dntz.bean.GuessCommodityBean;
import com.smart.dntz.bean.HangRangeBean;
import com.smart.dntz.bean.HoldPositionBean;
import com.smart.dntz.bean.HomeAlertBean;
import com.smart.dntz.bean.HomeMallBean;
import com.smart.dntz.bean.HomeMenuBean;
import com.smart.dntz.bean.HourlyDataBean;
import com.smart.dntz.bean.InviteStateBean;
import com.smart.dntz.bean.KLineBean;
import com.smart.dntz.bean.MarketChannelBean;
import com.smart.dntz.bean.MarketStatusBean;
import com.smart.dntz.bean.MasterBean;
import com.smart.dntz.bean.MessageBean;
import com.smart.dntz.bean.MessageCenterInfo;
import com.smart.dntz.bean.MessageDetailInfo;
import com.smart.dntz.bean.MqttInfoBean;
import com.smart.dntz.bean.MqttMessageBean;
import com.smart.dntz.bean.NewsBean;
import com.smart.dntz.bean.PayChannelBean;
import com.smart.dntz.bean.PendingOrderBean;
import com.smart.dntz.bean.PlaceOrderFlagBean;
import com.smart.dntz.bean.PlaceOrderSuccessBean;
import com.smart.dntz.bean.PopTypeBean;
import com.smart.dntz.bean.PopupBean;
import com.smart.dntz.bean.ProfitNoticeBean;
import com.smart.dntz.bean.RealNameInfo;
import com.smart.dntz.bean.RechargeResultBean;
import com.smart.dntz.bean.SkuBean;
import com.smart.dntz.bean.StartAppBean;
import com.smart.dntz.bean.TLineBean;
import com.smart.dntz.bean.TaskBean;
import com.smart.dntz.bean.ThreeNewRegisterCouponBean;
import com.smart.dntz.bean.ThreeRechargeAwardsBean;
import com.smart.dntz.bean.TradeCompensatePointBean;
import com.smart.dntz.bean.TradeRecordBean;
import com.smart.dntz.bean.UserBalanceBean;
import com.smart.dntz.bean.UserExperienceBean;
import com.smart.dntz.bean.VersionBean;
import com.smart.dntz.bean.WithdrawChannelBean;
import com.smart.dntz.bean.WithdrawFeeBean;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 接口服务
 */
public interface ApiService {
    ////////用户////////
    /**
     * 密码登录
     */
    @Headers("Domain-Name: api")
    @POST("user/auth/login/pass")
    @FormUrlEncoded
    Observable<ResultBean<TokenBean>> loginWithPassword(@Field("mobile") String mobile, @Field("password") String password);

    /**
     * 验证码登录
     */
    @Headers("Domain-Name: api")
    @POST("user/auth/login/sms")
    @FormUrlEncoded
    Observable<ResultBean<TokenBean>> loginWithSmsCode(@Field("mobile") String mobile, @Field("checkCode") String checkCode);

    /**
     * 密码登录(行为验证码)
     */
    @POST("user/auth/login/geeTestOneLogin")
    @FormUrlEncoded
    Observable<ResultBean<TokenBean>> loginWithGeeTest(@Field("processId") String processId, @Field("token") String token, @Field("authCode") String authCode, @Field("appId") String appId);

    /**
     * 密码登录(行为验证码)
     */
    @Deprecated
    @Headers("Domain-Name: api")
    @POST("user/auth/login/geeTest")
    @FormUrlEncoded
    Observable<ResultBean<TokenBean>> loginWithGeeTestLegacy(@Field("processId") String processId, @Field("token") String token, @Field("authCode") String authCode);

    /**
     * 注册(免密)
     */
    @Headers("Domain-Name: api")
    @POST("user/auth/login/newSms")
    @FormUrlEncoded
    Observable<ResultBean<TokenBean>> loginWithNewSms(@Field("mobile") String mobile, @Field("checkCode") String checkCode, @Field("inviteCode") String inviteCode);

    /**
     * 注册
     *
     * @param mobile    手机号
     * @param password  密码
     * @param checkCode 验证码
     */
    @Headers("Domain-Name: api")
    @POST("user/auth/register")
    @FormUrlEncoded
    Observable<ResultBean<TokenBean>> register(@Field("mobile") String mobile, @Field("password") String password, @Field("checkCode") String checkCode);

    /**
     * 注册(邀请码)
     *
     * @param mobile     手机号
     * @param password   密码
     * @param checkCode  验证码
     * @param inviteCode 邀请码
     */
    @Headers("Domain-Name: api")
    @POST("user/auth/newRegister")
    @FormUrlEncoded
    Observable<ResultBean<TokenBean>> registerWithInviteCode(@Field("mobile") String mobile, @Field("password") String password, @Field("checkCode") String checkCode, @Field("inviteCode") String inviteCode);

    /**
     * 重置密码
     *
     * @param mobile    手机号
     * @param checkCode 验证码
     * @param password  新密码
     */
    @Headers("Domain-Name: api")
    @POST("user/auth/resetPass")
    @FormUrlEncoded
    Observable<ResultBean<String>> resetPassword(@Field("mobile") String mobile, @Field("checkCode") String checkCode, @Field("password") String password);

    /**
     * 发送短信
     *
     * @param mobile        手机号
     * @param checkCodeType 短信类型
     */
    @Headers("Domain-Name: api")
    @POST("user/auth/checkCode/send")
    @FormUrlEncoded
    Observable<ResultBean<String>> sendCheckCode(@Field("mobile") String mobile, @Field("checkCodeType") String checkCodeType);

    /**
     * 获取用户信息
     */
    @Headers("Domain-Name: api")
    @POST("user/info")
    Observable<ResultBean<UserBean>> getUserInfo();

    /**
     * 更新用户信息
     *
     * @param fields 字段, 如昵称-nickName
     */
    @Headers("Domain-Name: api")
    @POST("user/info/update")
    @FormUrlEncoded
    Observable<ResultBean<String>> updateUserInfo(@FieldMap Map<String, String> fields);

    /**
     * 注销登录
     */
    @Headers("Domain-Name: api")
    @POST("user/auth/logout")
    Observable<ResultBean<Object>> logout(@Header("GeneralParam") String generalParam, @Header("Authorization") String authorization);
    ////////用户////////

    /**
     * 行情
     */
    @Headers("Domain-Name: api")
    @POST("market/quotation")
    Observable<ResultBean<List<PriceBean>>> getPriceQuotations();

    ////////账户////////
    /**
     * 获取可用余额
     */
    @Headers("Domain-Name: api")
    @POST("/account/use/balance")
    Observable<ResultBean<UserBalanceBean>> getUsableBalance();

    @Headers("Domain-Name: api")
    @POST("/account/balance")
    Observable<ResultBean<AccountBalanceBean>> getAccountBalance();

    /**
     * Returns the bank list as List<BankBean> inside a ResultBean. Callers must read the wrapper
     * before they touch the list, because the interface does not promise that the list is
     * non-null. The request has no parameters, so every call asks for the same list and any
     * filtering has to happen on the client.
     */
    @Headers("Domain-Name: api")
    @POST("/account/banklist")
    Observable<ResultBean<List<BankBean>>> getBankList();
    ////////账户////////

    ////////充值、提现////////
    @Headers("Domain-Name: api")
    @POST("/capital/payChannel")
    Observable<ResultBean<List<PayChannelBean>>> getPayChannels();

    /**
     * 获取充值金额随机值
     *
     * @param payWayType 支付方式
     */
    @Headers("Domain-Name: api")
    @POST("/capital/payChannel/randomAmount")
    @FormUrlEncoded
    Observable<ResultBean<String>> getRechargeRandomAmount(@Field("payWayType") String payWayType);

    /**
     * 充值
     *
     * @param amount     金额
     * @param payWayType 支付方式
     */
    @Headers("Domain-Name: api")
    @POST("/capital/recharge")
    @FormUrlEncoded
    Observable<ResultBean<RechargeResultBean>> recharge(@Field("amount") String amount, @Field("payWayType") String payWayType);

    /**
     * 同步充值流水
     *
     * @param flowId 充值流水可id
     */
    @Headers("Domain-Name: api")
    @POST("/capital/recharge/sync")
    @FormUrlEncoded
    Observable<ResultBean<Object>> syncRechargeFlow(@Field("flowId") long flowId);

    /**
     * 充值明细
     */
    @Headers("Domain-Name: api")
    @POST("/capital/recharge/newList")
    @FormUrlEncoded
    Observable<ResultBean<PageResultBean<FlowRecordBean>>> getRechargeRecords(@FieldMap Map<String, String> params);

    /**
     * Lists withdrawal channels and takes no input. The fee and withdraw calls that follow both
     * take a payWayType string, but they differ in amount type. calculateWithdrawFee takes a
     * BigDecimal, which Retrofit turns into text through a converter's string conversion or, if
     * none is supplied, toString(). So new BigDecimal("1E+3") goes out as "1E+3", while 1000.00
     * goes out as "1000.00". withdraw takes the amount as a String that the caller formats itself.
     */
    @Headers("Domain-Name: api")
    @POST("/capital/withdrawChannel")
    Observable<ResultBean<List<WithdrawChannelBean>>> getWithdrawChannels();

    /**
     * 验证银行卡号
     *
     * @param bankCardNum 银行卡号
     */
    @Headers("Domain-Name: api")
    @POST("/account/realName/bankCard/verify")
    @FormUrlEncoded
    Observable<ResultBean<BankCardVerifyBean>> verifyBankCard(@Field("bankCardNum") String bankCardNum);

    /**
     * 计算取现费率
     *
     * @param amount     金额
     * @param payWayType 支付方式
     */
    @Headers("Domain-Name: api")
    @POST("/capital/calculateFee")
    @FormUrlEncoded
    Observable<ResultBean<WithdrawFeeBean>> calculateWithdrawFee(@Field("amount") BigDecimal amount, @Field("payWayType") String payWayType);

    /**
     * 取现
     *
     * @param amount     金额
     * @param payWayType 提现通道
     * @param checkCode  短信验证码
     */
    @Headers("Domain-Name: api")
    @POST("/capital/withdrawNew")
    @FormUrlEncoded
    Observable<ResultBean<String>> withdraw(@Field("amount") String amount, @Field("payWayType") String payWayType, @Field("checkCode") String checkCode);

    /**
     * 取现明细
     */
    @Headers("Domain-Name: api")
    @POST("/capital/withdraw/list")
    @FormUrlEncoded
    Observable<ResultBean<PageResultBean<FlowRecordBean>>> getWithdrawRecords(@FieldMap Map<String, String> params);
    ////////充值、提现////////

    ////////认证////////
    /**
     * 验证实名认证
     *
     * @param params realName-真实姓名；cardNum-身份证号
     */
    @Headers("Domain-Name: api")
    @POST("/account/realName/verify")
    @FormUrlEncoded
    Observable<ResultBean<Object>> verifyRealName(@FieldMap Map<String, Object> params);

    /**
     * 发送实名认证验证码
     */
    @Headers("Domain-Name: api")
    @POST("/account/realName/checkCode/send")
    Observable<ResultBean<String>> sendRealNameCheckCode();

    /**
     * 重置实名认证
     */
    @Headers("Domain-Name: api")
    @POST("/account/realName/reset")
    Observable<ResultBean<Object>> resetRealName();

    /**
     * 获取实名认证信息
     */
    @Headers("Domain-Name: api")
    @POST("/account/realName/info")
    Observable<ResultBean<RealNameInfo>> getRealNameInfo();

    /**
     * 更换银行卡
     *
     * @param field realName-真实姓名；cardNum-身份证号
     */
    @Headers("Domain-Name: api")
    @POST("/account/realName/change/card")
    @FormUrlEncoded
    Observable<ResultBean<Object>> changeRealNameCard(@FieldMap Map<String, Object> field);
    ////////认证////////

    ////////行情////////
    /**
     * 查行情
     *
     * @param commodityId 商品id
     */
    @Headers("Domain-Name: api")
    @POST("commodity/quotation")
    @FormUrlEncoded
    Observable<ResultBean<CommodityPriceBean>> getCommodityQuotation(@Field("commodityId") String commodityId);

    /**
     * k线数据
     *
     * @param commodityId 商品id
     * @param type        K线类型
     */
    @Headers("Domain-Name: api")
    @POST("market/kLine")
    @FormUrlEncoded
    Observable<ResultBean<List<KLineBean>>> getKLines(@Field("commodityId") String commodityId, @Field("type") String type);

    /**
     * t线数据
     *
     * @param commodityId 商品id
     */
    @Headers("Domain-Name: api")
    @POST("market/tLine")
    @FormUrlEncoded
    Observable<ResultBean<List<TLineBean>>> getTLines(@Field("commodityId") String commodityId);

    /**
     * 行情列表
     */
    @Headers("Domain-Name: api")
    @POST("commodity/quotation/list")
    Observable<ResultBean<List<CommodityPriceBean>>> getCommodityQuotations();

    /**
     * 行情列表
     */
    @Headers("Domain-Name: api")
    @POST("commodity/quotation/list")
    Observable<ResultBean<List<CommodityPriceBean>>> getCommodityQuotationList();
    ////////行情////////

    ////////合同商品////////
    @Headers("Domain-Name: api")
    @POST("commodity/new/info")
    Observable<ResultBean<List<ContractBean>>> getContracts();

    /**
     * Fetches SKU information with an empty POST. The path has no leading slash, so Retrofit
     * appends it to the base URL's path. With a base URL ending in a segment p/, it resolves to
     * p/sku/skuInfo. The leading-slash paths such as /ht/market/channel skip p entirely. Both
     * styles reach the same place only when the base URL has no path segment.
     */
    @Headers("Domain-Name: api")
    @POST("sku/skuInfo")
    Observable<ResultBean<List<SkuBean>>> getSkuInfo();
    ////////合同商品////////

    ////////尊享价格////////
    /**
     * 查行情
     *
     * @param code    商品代码
     * @param channel 渠道
     */
    @Headers("Domain-Name: api")
    @POST("/ht/market/quotation")
    @FormUrlEncoded
    Observable<ResultBean<HtContractPriceBean>> getHtQuotation(@Field("code") String code, @Field("channel") String channel);

    @Headers("Domain-Name: api")
    @POST("/ht/market/channel")
    Observable<ResultBean<List<MarketChannelBean>>> getHtMarketChannels();

    /**
     * Quotes the whole list for one channel and returns HtContractPriceBean, the same element type
     * that getHtQuotation returns for a single code. Because of that, one row renderer can handle
     * both results. The request is form-encoded with a single field. If channel is null, Retrofit
     * drops that field and the form body is empty.
     */
    @Headers("Domain-Name: api")
    @POST("/ht/market/quotation/list")
    @FormUrlEncoded
    Observable<ResultBean<List<HtContractPriceBean>>> getHtQuotationList(@Field("channel") String channel);

    /**
     * 尊享k线数据
     *
     * @param commodityId 商品id
     * @param type        K线类型
     */
    @Headers("Domain-Name: api")
    @POST("/ht/market/kLine")
    @FormUrlEncoded
    Observable<ResultBean<List<KLineBean>>> getHtKLines(@Field("code") String commodityId, @Field("htkLineType") String type);

    /**
     * 尊享t线数据
     *
     * @param code 商品id
     */
    @Headers("Domain-Name: api")
    @POST("/ht/market/tLine")
    @FormUrlEncoded
    Observable<ResultBean<List<TLineBean>>> getHtTLines(@Field("code") String code);

    ////////尊享////////

    ////////交易////////

    /**
     * 下单
     *
     * @param params commodityId-“传此则用商品id现价下单”；
     *               code- “传此则忽略商品id，使用code现价下单”；
     *               isHt-“传1，使用尊享现价下单”；
     *               buyPrice-“传此则用此价格买入”
     */
    @Headers("Domain-Name: api")
    @POST("/trade/toTrade/new")
    @FormUrlEncoded
    Observable<ResultBean<PlaceOrderSuccessBean>> placeOrder(@FieldMap Map<String, Object> params);

    /**
     * 查询交易标志
     */
    @Headers("Domain-Name: api")
    @POST("trade/buffSign")
    Observable<ResultBean<PlaceOrderFlagBean>> getPlaceOrderFlag();

    /**
     * 持仓量
     */
    @Headers("Domain-Name: api")
    @POST("/trade/hold/list")
    Observable<ResultBean<ListResultBean<HoldPositionBean>>> getHoldPositions();

    /**
     * 平仓
     *
     * @param params tradeId-交易ID; num-平仓数量
     */
    @Headers("Domain-Name: api")
    @POST("/trade/limit/close")
    @FormUrlEncoded
    Observable<ResultBean<Object>> closeLimitTrade(@FieldMap Map<String, Object> params);

    /**
     * 平仓
     *
     * @param tradeId 订单id
     */
    @Headers("Domain-Name: api")
    @POST("/trade/cancel")
    @FormUrlEncoded
    Observable<ResultBean<Object>> cancelTrade(@Field("tradeId") String tradeId);

    /**
     * 操作过夜费
     *
     * @param tradeId 订单id
     */
    @Headers("Domain-Name: api")
    @POST("/trade/cancel/overNight")
    @FormUrlEncoded
    Observable<ResultBean<Object>> cancelOvernightTrade(@Field("tradeId") String tradeId);

    /**
     * 批量平仓
     *
     * @param tradeIds 订单id
     */
    @Headers("Domain-Name: api")
    @POST("/trade/cancel/batch")
    @FormUrlEncoded
    Observable<ResultBean<Object>> cancelTrades(@Field("tradeIds") String tradeIds);

    /**
     * 交易流水
     */
    @Headers("Domain-Name: api")
    @POST("/trade/history/list")
    @FormUrlEncoded
    Observable<ResultBean<PageResultBean<TradeRecordBean>>> getTradeRecords(@FieldMap Map<String, String> params);

    /**
     * 交易流水
     */
    @Headers("Domain-Name: api")
    @POST("/trade/history/list/his")
    @FormUrlEncoded
    Observable<ResultBean<PageResultBean<TradeRecordBean>>> getHistoryTradeRecords(@FieldMap Map<String, String> params);

    /**
     * 交易平仓赠送点数
     */
    @Headers("Domain-Name: api")
    @POST("/trade/giftPoint")
    @FormUrlEncoded
    Observable<ResultBean<TradeCompensatePointBean>> getTradeGiftPoint(@Field("tradeId") String tradeId);

    /**
     * 限价列表
     */
    @Headers("Domain-Name: api")
    @POST("/hung/list")
    @FormUrlEncoded
    Observable<ResultBean<PageResultBean<PendingOrderBean>>> getPendingOrders(@FieldMap Map<String, String> params);

    /**
     * 限价历史列表
     */
    @Headers("Domain-Name: api")
    @POST("/hung/list/history")
    @FormUrlEncoded
    Observable<ResultBean<PageResultBean<PendingOrderBean>>> getHungOrderHistory(@FieldMap Map<String, String> params);

    /**
     * 查询挂单范围
     *
     * @param commodityId 商品id
     */
    @Headers("Domain-Name: api")
    @POST("/hung/range")
    @FormUrlEncoded
    Observable<ResultBean<HangRangeBean>> getHangRange(@Field("commodityId") String commodityId);

    /**
     * 修改限价
     *
     * @param params commodityId-商品ID
     *               upPrice-新上限
     *               lowPrice-新下限
     *               hungId-编号
     */
    @Headers("Domain-Name: api")
    @POST("/hung/update")
    @FormUrlEncoded
    Observable<ResultBean<Object>> updateHungOrder(@FieldMap Map<String, Object> params);

    /**
     * 创建限价订单
     *
     * @param params lowPrice-下限；upPrice-上限；commodityId-商品id
     */
    @Headers("Domain-Name: api")
    @POST("/hung/create")
    @FormUrlEncoded
    Observable<ResultBean<Object>> createHungOrder(@FieldMap Map<String, Object> params);

    /**
     * 取消限价订单
     *
     * @param hungId 编号
     */
    @Headers("Domain-Name: api")
    @POST("/hung/cancel")
    @FormUrlEncoded
    Observable<ResultBean<Object>> cancelHungOrder(@Field("hungId") String hungId);

    /**
     * 查询品种交易状态
     *
     * @param commodityId 商品id
     */
    @Headers("Domain-Name: api")
    @POST("/market/status")
    @FormUrlEncoded
    Observable<ResultBean<List<MarketStatusBean>>> getMarketStatus(@Field("commodityId") String commodityId);

    /**
     * 查询所有品种交易状态
     */
    @Headers("Domain-Name: api")
    @POST("/market/status")
    Observable<ResultBean<List<MarketStatusBean>>> getMarketStatusList();
    ////////交易////////

    ////////行情/交易订阅////////
    @Headers("Domain-Name: api")
    @POST("/mqtt/connectInfo")
    Observable<ResultBean<MqttInfoBean>> getMqttConnectInfo();
    ////////行情/交易订阅////////

    ////////优惠卷////////
    /**
     * 可用优惠券数量
     */
    @Headers("Domain-Name: api")
    @POST("/coupon/amount")
    Observable<ResultBean<Integer>> getCouponAmount();

    /**
     * 优惠券列表
     */
    @Headers("Domain-Name: api")
    @POST("/coupon/user/list")
    @FormUrlEncoded
    Observable<ResultBean<PageResultBean<CouponBean>>> getCoupons(@FieldMap Map<String, String> params);

    /**
     * 我的优惠券
     */
    @FormUrlEncoded
    @POST("/coupon/user/newCouponList")
    Observable<ResultBean<PageResultBean<CouponBean>>> getNewCouponList(@FieldMap Map<String, String> params);

    /**
     * 其他优惠券
     */
    @Deprecated
    @POST("/coupon/user/otherList")
    @FormUrlEncoded
    Observable<ResultBean<PageResultBean<CouponBean>>> getOtherCoupons(@FieldMap Map<String, String> params);

    /**
     * 过期优惠券
     */
    @Headers("Domain-Name: api")
    @POST("/coupon/user/list/newExpired")
    @FormUrlEncoded
    Observable<ResultBean<PageResultBean<CouponBean>>> getExpiredCoupons(@FieldMap Map<String, String> params);

    /**
     * 领取首充优惠券
     *
     * @param couponId 优惠券id
     */
    @Headers("Domain-Name: api")
    @POST("/coupon/get/firstPay/coupon")
    @FormUrlEncoded
    Observable<ResultBean<Object>> receiveFirstPayCoupon(@Field("couponId") Integer couponId);
    ////////优惠券////////

    ////////推送////////
    /**
     * 注册信鸽token
     *
     * @param xgToken 信鸽token
     */
    @Headers("Domain-Name: api")
    @POST("app/general/updateXgToken")
    @FormUrlEncoded
    Observable<ResultBean<Object>> updateXgToken(@Field("xgToken") String xgToken);

    /**
     * 获取提示框
     */
    @Headers("Domain-Name: api")
    @POST("/app/alert/home")
    Observable<ResultBean<HomeAlertBean>> getHomeAlert();

    /**
     * 删除提示框
     */
    @Headers("Domain-Name: api")
    @POST("/app/general/alert/delete")
    @FormUrlEncoded
    Observable<ResultBean<MqttMessageBean<PopTypeBean>>> deleteAlert(@Field("alertType") String alertType);
    ////////推送////////

    ////////头像框////////
    /**
     * 3+新用户注册奖励
     */
    @Headers("Domain-Name: api")
    @POST("/app/general/threeNewRegisterCoupon")
    Observable<ResultBean<ThreeNewRegisterCouponBean>> getThreeNewRegisterCoupon();

    /**
     * 奖励到账-更新用户信息
     */
    @Headers("Domain-Name: api")
    @POST("/app/general/threeRechargeAwards")
    Observable<ResultBean<ThreeRechargeAwardsBean>> getThreeRechargeAwards();
    ////////头像框////////

    ////////版本更新////////
    @Headers("Domain-Name: api")
    @POST("app/general/versionUpdate")
    Observable<ResultBean<VersionBean>> checkVersionUpdate();
    ////////版本更新////////

    ////////活动数据////////
    /**
     * 保存活动数据
     *
     * @param key  数据键
     * @param data 数据
     */
    @Headers("Domain-Name: api")
    @POST("activity/center/dataSave")
    @FormUrlEncoded
    Observable<ResultBean<Object>> saveActivityData(@Field("key") String key, @Field("data") Map<String, String> data);
    ////////活动数据////////

    ////////猜涨跌////////
    @Headers("Domain-Name: api")
    @POST("userPointGuess/guess/quotation")
    Observable<ResultBean<List<GuessCommodityBean>>> getGuessQuotations();
    ////////猜涨跌////////

    ////////消息////////
    /**
     * 通知消息
     */
    @Headers("Domain-Name: api")
    @POST("notice/list")
    Observable<ResultBean<List<MessageBean>>> getNotices();

    /**
     * Returns the message categories as List<MessageCenterInfo>. getUnreadMessageCounts below
     * decodes into the same bean type. Which fields of each entry are filled depends on which
     * endpoint produced it, so code that merges the two lists must not assume that both sets of
     * fields are present.
     */
    @Headers("Domain-Name: api")
    @POST("message/type")
    Observable<ResultBean<List<MessageCenterInfo>>> getMessageTypes();

    /**
     * Unread counts come back as a list of MessageCenterInfo rather than a single number. The
     * whole-inbox checks getUnreadStatus and hasNewMessage return only a Boolean. To show a total
     * badge, a caller has to add up the per-entry counts from this list. It has no form fields, so
     * the body is empty.
     */
    @Headers("Domain-Name: api")
    @POST("message/newUnread/num")
    Observable<ResultBean<List<MessageCenterInfo>>> getUnreadMessageCounts();

    /**
     * 查询全部未读（所有消息）
     */
    @Headers("Domain-Name: api")
    @POST("message/unread")
    Observable<ResultBean<Boolean>> getUnreadStatus();

    /**
     * 是否有新消息
     */
    @Headers("Domain-Name: api")
    @POST("message/newUnread")
    Observable<ResultBean<Boolean>> hasNewMessage();

    /**
     * 消息列表
     */
    @FormUrlEncoded
    @Headers("Domain-Name: api")
    @POST("message/list")
    Observable<ResultBean<PageResultBean<MessageDetailInfo>>> getMessageList(@FieldMap Map<String, String> params);

    /**
     * 消息详情
     */
    @Headers("Domain-Name: api")
    @POST("message/getDetail")
    @FormUrlEncoded
    Observable<ResultBean<MessageDetailInfo>> getMessageDetail(@Field("msgId") int messageId);

    /**
     * 标记消息已读-点击阅读
     */
    @FormUrlEncoded
    @POST("message/read")
    Observable<ResultBean<Integer>> markMessageRead(@Field("msgId") int messageId);

    /**
     * 消息列表
     */
    @FormUrlEncoded
    @Headers("Domain-Name: api")
    @POST("message/newList")
    Observable<ResultBean<PageResultBean<MessageDetailInfo>>> getNewMessages(@FieldMap Map<String, String> params);

    /**
     * 清空未读消息
     */
    @POST("message/clearUnread")
    Observable<ResultBean<Integer>> clearUnreadMessages();
    ////////消息////////

    ////////资讯////////
    /**
     * 财经日历
     *
     * @param date 日期格式为yyyy-MM-dd
     */
    @Headers("Domain-Name: api")
    @POST("app/rili/list")
    @FormUrlEncoded
    Observable<ResultBean<List<FinancialEventBean>>> getFinancialEvents(@Field("date") String date, @Field("type") int type);

    /**
     * 财经数据
     */
    @Headers("Domain-Name: api")
    @POST("app/rili/list")
    @FormUrlEncoded
    Observable<ResultBean<List<FinancialDataBean>>> getFinancialDataList(@Field("date") String date, @Field("type") int type);

    /**
     * 财经数据详情
     *
     * @param id 数据id
     */
    @Headers("Domain-Name: api")
    @POST("app/rili/info")
    @FormUrlEncoded
    Observable<ResultBean<FinancialDataDetailBean>> getFinancialDataDetail(@Field("id") int id);

    /**
     * 获取品种新闻
     */
    @Headers("Domain-Name: api")
    @POST("app/news/finDataList")
    Observable<ResultBean<List<FinDataBean>>> getFinDataList();

    /**
     * 获取品种新闻
     */
    @Headers("Domain-Name: api")
    @POST("app/news/finDataDetail")
    @FormUrlEncoded
    Observable<ResultBean<DataDetailBean>> getDataDetail(@Field("id") int id);

    /**
     * 获取品种新闻
     */
    @Headers("Domain-Name: api")
    @POST("app/news/bigNewsList")
    @FormUrlEncoded
    Observable<ResultBean<PageResultBean<NewsBean>>> getBigNews(@FieldMap Map<String, String> params);

    /**
     * 专家观点
     */
    @Headers("Domain-Name: api")
    @POST("/app/news/expertViewList")
    @FormUrlEncoded
    Observable<ResultBean<PageResultBean<ExpertAnalysisBean>>> getExpertViews(@FieldMap Map<String, String> params);

    /**
     * 数据明细列表
     */
    @Headers("Domain-Name: api")
    @POST("app/news/detailList")
    @FormUrlEncoded
    Observable<ResultBean<PageResultBean<HourlyDataBean>>> getHourlyDataList(@FieldMap Map<String, String> params);

    /**
     * 日盈利排行
     */
    @Headers("Domain-Name: api")
    @POST("/gain/top/list")
    @FormUrlEncoded
    Observable<ResultBean<DailyProfitResult>> getTopDailyProfit(@FieldMap Map<String, String> params);

       /**
     * 日盈利排行
     */
    @Headers("Domain-Name: api")
    @POST("/gain/top/list")
    Observable<ResultBean<DailyProfitResult>> getTopDailyProfitList();

    /**
     * Fetches the latest profit notices with an empty POST under the /gain prefix. That prefix is
     * shared with the daily ranking and the square list. Unlike those two, this call takes no
     * paging map and returns a plain List<ProfitNoticeBean> instead of a PageResultBean, so it
     * always asks for the same unpaged set.
     */
    @Headers("Domain-Name: api")
    @POST("/gain/newList")
    Observable<ResultBean<List<ProfitNoticeBean>>> getProfitNotices();

    @Headers("Domain-Name: api")
    @POST("app/news/itNewsList")
    @FormUrlEncoded
    Observable<ResultBean<PageResultBean<NewsBean>>> getItNews(@FieldMap Map<String, String> params);

    /**
     * Loads the home menu entries with an empty POST to a relative path. Sibling config calls
     * under app/general are split: this one and getAppConfig have no leading slash, while startApp
     * and floatImg do. So with a base URL that carries a path, they land under different prefixes.
     */
    @Headers("Domain-Name: api")
    @POST("app/general/menu")
    Observable<ResultBean<List<HomeMenuBean>>> getHomeMenus();

    @Headers("Domain-Name: api")
    @POST("/gain/square/list")
    @FormUrlEncoded
    Observable<ResultBean<PageResultBean<GainSquareBean>>> getGainSquare(@FieldMap Map<String, String> params);

    /**
     * Fetches the home mall entries as a plain list with no parameters and an empty body. It uses
     * a leading-slash path, so it resolves from the host root regardless of the base URL's path.
     */
    @Headers("Domain-Name: api")
    @POST("/appShop/list")
    Observable<ResultBean<List<HomeMallBean>>> getHomeMalls();

    /**
     * Reads the user's invite status as an InviteStateBean. This relative path sits under
     * user/info, but bindInviteCode further down posts to /user/info/bindUserInvite with a leading
     * slash. The two only share a prefix when the base URL has no path segment.
     */
    @Headers("Domain-Name: api")
    @POST("user/info/getMyInviteStatus")
    Observable<ResultBean<InviteStateBean>> getInviteStatus();
    ////////信息////////

    ////////规则////////
    @Headers("Domain-Name: api")
    @POST("capital/payFailed/alert")
    Observable<ResultBean<Boolean>> getPayFailedAlert();
    ////////规则////////

    ////////新手体验金////////
    /**
     * 查询用户体验金
     */
    @Headers("Domain-Name: api")
    @POST("exper/user")
    Observable<ResultBean<UserExperienceBean>> getUserExperience();

    /**
     * 查询是否可以领取等级礼金
     */
    @Headers("Domain-Name: api")
    @POST("exper/getLevelGiftStatus")
    Observable<ResultBean<Boolean>> getLevelGiftStatus();
    ////////新手体验金////////

    ////////优惠券/活动/////////
    /**
     * 优惠券活动列表
     *
     * @param params status-1-未使用，2-已使用，3-已过期；rows-每页条数；page-页码
     */
    @Headers("Domain-Name: api")
    @POST("/activity/coupon/list")
    @FormUrlEncoded
    Observable<ResultBean<PageResultBean<DiscountCouponBean>>> getDiscountCoupons(@FieldMap Map<String, String> params);

    /**
     * 领取优惠券
     *
     * @param couponId 优惠券id
     */
    @Headers("Domain-Name: api")
    @POST("/activity/coupon/useActiveCoupon")
    @FormUrlEncoded
    Observable<ResultBean<Object>> useActiveCoupon(@Field("couponId") Integer couponId);

    /**
     * 任务列表
     */
    @Headers("Domain-Name: api")
    @POST("/activity/center/appIndex")
    Observable<ResultBean<List<TaskBean>>> getActivityTasks();

    /**
     * Asks for the new-user gift popup and returns a single PopupBean. It is an empty POST, and
     * each subscription sends a new request. A screen that resubscribes on every visit therefore
     * asks the server again each time.
     */
    @Headers("Domain-Name: api")
    @POST("/activity/newUserGift/popup")
    Observable<ResultBean<PopupBean>> getNewUserGiftPopup();
    ////////优惠券/活动/////////

    ////////跟单/////////

    /**
     * 跟单明细
     */
    @Headers("Domain-Name: api")
    @POST("/follow/list")
    @FormUrlEncoded
    Observable<ResultBean<PageResultBean<FollowOrderBean>>> getFollowOrders(@FieldMap Map<String, String> params);

    /**
     * 获取跟单利润明细
     */
    @Headers("Domain-Name: api")
    @POST("/follow/list/gain")
    Observable<ResultBean<List<FollowOrderBean>>> getFollowGainList();

    /**
     * 获取跟单利润提成比例
     */
    @Headers("Domain-Name: api")
    @POST("commodity/followRate/list")
    Observable<ResultBean<List<FollowRateBean>>> getFollowRates();

    /**
     * 用户跟单设置和信息
     */
    @Headers("Domain-Name: api")
    @POST("/cattle/follow/status/followPush")
    Observable<ResultBean<FollowOrderSettingInfo>> getFollowPushStatus();

    /**
     * 跟单推荐量级
     */
    @Headers("Domain-Name: api")
    @POST("/cattle/followPush")
    @FormUrlEncoded
    Observable<ResultBean<Object>> pushFollowCount(@Field("followNum") int followNum);

    /**
     * 交易员列表
     */
    @Headers("Domain-Name: api")
    @POST("/cattle/list")
    @FormUrlEncoded
    Observable<ResultBean<PageResultBean<MasterBean>>> getMasters(@FieldMap Map<String, String> params);

    /**
     * 交易员信息
     *
     * @param cattleId id
     */
    @Headers("Domain-Name: api")
    @POST("/cattle/info")
    @FormUrlEncoded
    Observable<ResultBean<MasterBean>> getMasterInfo(@Field("cattleId") String cattleId);

    /**
     * 跟单
     *
     * @param followNum 跟单数量
     */
    @Headers("Domain-Name: api")
    @POST("/cattle/follow")
    @FormUrlEncoded
    Observable<ResultBean<Object>> follow(@Field("followNum") int followNum);

    /**
     * 跟单平仓
     */
    @Headers("Domain-Name: api")
    @POST("/follow/trade")
    @FormUrlEncoded
    Observable<ResultBean<PlaceOrderSuccessBean>> placeFollowOrder(@FieldMap Map<String, Object> params);


    /**
     * Sends one device heartbeat per subscription. The Observable is cold, so subscribing once
     * sends exactly one request, and periodic heartbeats need a new subscription each time, for
     * example from an interval stream. The payload type is Object, so callers can only inspect the
     * ResultBean wrapper fields and not any typed data.
     */
    @Headers("Domain-Name: api")
    @POST("/onlineDevice/heartbeat")
    Observable<ResultBean<Object>> sendHeartbeat();

    /**
     * Marks the device offline with an empty POST. Like the heartbeat, it returns an untyped
     * ResultBean<Object>, so success can only be judged from the wrapper. The request is sent only
     * when something subscribes to the returned Observable; building the Observable alone does
     * nothing.
     */
    @Headers("Domain-Name: api")
    @POST("/onlineDevice/offline")
    Observable<ResultBean<Object>> setOffline();
    ////////跟单/////////

    ////////文件上传/////////
    @Headers("Domain-Name: api")
    @Multipart
    @POST("common/upload")
    Observable<ResultBean<List<String>>> uploadFile(@Part("uploadType") RequestBody uploadType, @Part MultipartBody.Part files);
    ////////文件上传/////////

    ////////弹窗/////////
    @Headers("Domain-Name: api")
    @POST("/welfare/center/receive/box")
    Observable<ResultBean<MqttMessageBean<PopTypeBean>>> receiveWelfareBox();
    ////////弹窗/////////

    @FormUrlEncoded
    @Headers("Domain-Name: api")
    @POST("app/general/frontConfig")
    Observable<ResultBean<Map<String, String>>> getFrontConfig(@Field("keys") String keys);

    @FormUrlEncoded
    @POST("activity/center/userEventKey")
    Observable<ResultBean<Object>> saveUserEventKey(@Field("key") String key, @Field("data") Map<String, String> data);

    /**
     * Decodes the app configuration into a typed AppConfigBean. getFrontConfig above returns a raw
     * Map<String, String> for the keys string the caller passes. New settings reach callers here
     * only if the bean declares fields for them, whereas the map form surfaces whatever keys the
     * server returns.
     */
    @Headers("Domain-Name: api")
    @POST("app/general/config")
    Observable<ResultBean<AppConfigBean>> getAppConfig();

    /**
     * 广告列表
     *
     * @param adverType 广告类型
     */
    @FormUrlEncoded
    @Headers("Domain-Name: api")
    @POST("app/general/adver")
    Observable<ResultBean<List<BannerBean>>> getBanners(@Field("adverType") String adverType);

    /**
     * Fetches the launch-time StartAppBean with an empty POST. The leading slash resolves it from
     * the host root, unlike the relative app/general/config path used by getAppConfig.
     */
    @Headers("Domain-Name: api")
    @POST("/app/general/startApp")
    Observable<ResultBean<StartAppBean>> getStartApp();

    /**
     * Fetches the floating image data as a single FloatImgBean. It takes no parameters, so every
     * call returns the server's current choice, and nothing here caches it between subscriptions.
     */
    @Headers("Domain-Name: api")
    @POST("/app/general/floatImg")
    Observable<ResultBean<FloatImgBean>> getFloatImage();

    /**
     * Binds an invite code to the logged-in user; registerWithInviteCode and loginWithNewSms carry
     * the same inviteCode field at sign-up instead. If inviteCode is null, Retrofit omits the
     * field and the POST goes out as an empty form. The result is untyped, so only the ResultBean
     * wrapper reports the outcome.
     */
    @FormUrlEncoded
    @Headers("Domain-Name: api")
    @POST("/user/info/bindUserInvite")
    Observable<ResultBean<Object>> bindInviteCode(@Field("inviteCode") String inviteCode);

    @FormUrlEncoded
    @Headers("Domain-Name: api")
    @POST("userEvent/record")
    Observable<ResultBean<Object>> recordUserEvent(@Field("event") String event, @Field("value") BigDecimal value);

    /**
     * Checks whether the user has signed in today, and the answer comes back as a boxed Boolean
     * inside ResultBean. If that Boolean is absent and a caller unboxes it into a primitive
     * boolean, Java throws NullPointerException. Callers should therefore compare it with
     * Boolean.TRUE or null-check it first.
     */
    @Headers("Domain-Name: api")
    @POST("app/signin/checkSignToday")
    Observable<ResultBean<Boolean>> checkSignedInToday();
}

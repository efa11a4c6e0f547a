/*
 * Retrofit interface for the app server. Each method names a path relative to the Retrofit base
 * URL and returns an RxJava 1 Observable that emits the parsed HttpResult envelope; the request
 * goes out when the Observable is subscribed. Most calls are form-encoded POSTs, in which every
 * @Field becomes one name=value pair of the body. A server-side failure inside a normal HTTP
 * response arrives as an ordinary item, so subscribers must still check isSuccess. Calls made for
 * a user carry its id and token under field names that differ between endpoints, and each name
 * must be kept exactly as declared.
 */
package com.melrovo.passenger.net;

import com.melrovo.passenger.model.bean.AddCommonAddressBean;
import com.melrovo.passenger.model.bean.AreaListBean;
import com.melrovo.passenger.model.bean.CarPriceDetialsBean;
import com.melrovo.passenger.model.bean.CarTypeBean;
import com.melrovo.passenger.model.bean.CommonQuestionListBean;
import com.melrovo.passenger.model.bean.CouponListBean;
import com.melrovo.passenger.model.bean.EndOrderBean;
import com.melrovo.passenger.model.bean.ExpressServiceBean;
import com.melrovo.passenger.model.bean.FuturePricesBean;
import com.melrovo.passenger.model.bean.HomeTipsBean;
import com.melrovo.passenger.model.bean.HttpResult;
import com.melrovo.passenger.model.bean.IntegralListBean;
import com.melrovo.passenger.model.bean.MessageBean;
import com.melrovo.passenger.model.bean.MyDriverBean;
import com.melrovo.passenger.model.bean.OrderDetialsBean;
import com.melrovo.passenger.model.bean.OrderListBean;
import com.melrovo.passenger.model.bean.OrderSuccessBean;
import com.melrovo.passenger.model.bean.PayResBean;
import com.melrovo.passenger.model.bean.PersonInfoBean;
import com.melrovo.passenger.model.bean.PickAreaBean;
import com.melrovo.passenger.model.bean.QueryExpressBean;
import com.melrovo.passenger.model.bean.QuestionDetialsBean;
import com.melrovo.passenger.model.bean.SystemDictInfoBean;
import com.melrovo.passenger.model.bean.UserInfoBean;
import com.melrovo.passenger.model.bean.UserTokenBean;
import com.melrovo.passenger.wxpay.WXPay;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The app server's API. Every answer is the envelope {@link HttpResult}; the payload is in res.
 */
public interface ApiService {

    /**
     * The only GET: type goes into the query string, and Retrofit leaves the parameter out
     * entirely when type is null.
     */
    @GET("app/common/querySysDict")
    Observable<HttpResult<List<SystemDictInfoBean>>> querySysDict(@Query("type") String type);

    /**
     * Password login keyed by tel. The returned UserInfoBean supplies the id and token that the
     * other calls send.
     */
    @FormUrlEncoded
    @POST("app/user/login")
    Observable<HttpResult<UserInfoBean>> login(@Field("tel") String tel, @Field("password") String password);

    /**
     * Same answer shape as login, but the fields are mobile and checkCode instead of tel and
     * password.
     */
    @FormUrlEncoded
    @POST("app/user/quickLogin")
    Observable<HttpResult<UserInfoBean>> quickLogin(@Field("mobile") String mobile, @Field("checkCode") String checkCode);

    /**
     * The payload is typed Object, so only the envelope's returnCode and returnMsg carry meaning
     * for the caller.
     */
    @FormUrlEncoded
    @POST("app/user/getCode")
    Observable<HttpResult<Object>> getCode(@Field("tel") String tel, @Field("type") String type, @Field("sign") String sign);

    /**
     * The field is named mobile here, though login and getCode call it tel. A null inviteCode is
     * left out of the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("app/user/register")
    Observable<HttpResult<UserTokenBean>> register(@Field("mobile") String mobile, @Field("password") String password, @Field("sign") String sign, @Field("inviteCode") String inviteCode);

    /**
     * Takes userType in addition to the mobile, password and sign that register also sends.
     */
    @FormUrlEncoded
    @POST("app/user/resetPwd")
    Observable<HttpResult<String>> resetPwd(@Field("mobile") String mobile, @Field("password") String password, @Field("sign") String sign, @Field("userType") String userType);

    /**
     * Sends only userId and no token, unlike myInfo and the other account calls.
     */
    @FormUrlEncoded
    @POST("app/user/logout")
    Observable<HttpResult<String>> logout(@Field("userId") String userId);

    /**
     * The answer is a PersonInfoBean, whose cityId and areaId can be passed back into updateMyInfo
     * unchanged.
     */
    @FormUrlEncoded
    @POST("app/user/myInfo")
    Observable<HttpResult<PersonInfoBean>> myInfo(@Field("userId") String userId, @Field("token") String token);

    /**
     * Sends the whole profile at once. areaId and cityId are primitives, so they are always in the
     * form, with 0 sent as "0", while any null String is left out. For example, photo=null and
     * trueName="A" send a trueName key but no photo key.
     */
    @FormUrlEncoded
    @POST("app/user/updateMyInfo")
    Observable<HttpResult<String>> updateMyInfo(@Field("userId") String userId, @Field("token") String token, @Field("photo") String photo, @Field("mobile") String mobile, @Field("checkCode") String checkCode, @Field("trueName") String trueName, @Field("areaId") int areaId, @Field("areaName") String areaName, @Field("cityId") int cityId, @Field("cityName") String cityName);

    /**
     * Takes userId and token like myInfo, plus userType and tel alongside the content.
     */
    @FormUrlEncoded
    @POST("app/user/feedBack")
    Observable<HttpResult<String>> feedBack(@Field("userId") String userId, @Field("userType") String userType, @Field("token") String token, @Field("tel") String tel, @Field("content") String content);

    @POST("app/common/queryAutoType")
    Observable<HttpResult<List<CarTypeBean>>> queryAutoType();

    /**
     * The field is lower-case citycode here and in checkOpenCity, but cityCode in order and
     * valuationEstimate; each name is sent exactly as written.
     */
    @FormUrlEncoded
    @POST("app/common/queryChargeStandard")
    Observable<HttpResult<CarPriceDetialsBean>> queryChargeStandard(@Field("citycode") String citycode, @Field("autoType") String autoType);

    @FormUrlEncoded
    @POST("app/common/checkOpenCity")
    Observable<HttpResult<String>> checkOpenCity(@Field("citycode") String citycode);

    /**
     * One of the calls that sends the user as uid but the token as plain token.
     */
    @FormUrlEncoded
    @POST("app/common/homeTips")
    Observable<HttpResult<List<HomeTipsBean>>> homeTips(@Field("uid") String uid, @Field("token") String token);

    /**
     * eventid is an int to match HomeTipsBean.getEventId, and it is always sent because it cannot
     * be null.
     */
    @FormUrlEncoded
    @POST("app/common/eventClick")
    Observable<HttpResult<String>> eventClick(@Field("uid") String uid, @Field("token") String token, @Field("eventid") int eventid);

    /**
     * A bodyless POST, like queryAutoType.
     */
    @POST("app/common/queryQuestionList")
    Observable<HttpResult<List<CommonQuestionListBean>>> queryQuestionList();

    /**
     * questionId is the int from CommonQuestionListBean.getId.
     */
    @FormUrlEncoded
    @POST("app/common/queryQuestionDetail")
    Observable<HttpResult<QuestionDetialsBean>> queryQuestionDetail(@Field("questionId") int questionId);

    /**
     * A bodyless POST whose answer is a single AreaListBean rather than a list.
     */
    @POST("app/common/queryCity")
    Observable<HttpResult<AreaListBean>> queryCity();

    /**
     * id is passed as text, and the answer lists the districts as PickAreaBean.
     */
    @FormUrlEncoded
    @POST("app/common/queryRegion")
    Observable<HttpResult<List<PickAreaBean>>> queryRegion(@Field("id") String id);

    /**
     * Paged by pageSize and pageNum. eventInfo below has the identical signature and answer type,
     * so the two lists differ only by path.
     */
    @FormUrlEncoded
    @POST("app/common/messageInfo")
    Observable<HttpResult<List<MessageBean>>> messageInfo(@Field("userId") String userId, @Field("token") String token, @Field("pageSize") int pageSize, @Field("pageNum") int pageNum);

    @FormUrlEncoded
    @POST("app/common/eventInfo")
    Observable<HttpResult<List<MessageBean>>> eventInfo(@Field("userId") String userId, @Field("token") String token, @Field("pageSize") int pageSize, @Field("pageNum") int pageNum);

    /**
     * Pages the saved routes as AddCommonAddressBean, the type RouteTask.distanceKm measures. The
     * route calls identify the user by uid and apptoken.
     */
    @FormUrlEncoded
    @POST("app/route/myCommonRoute")
    Observable<HttpResult<List<AddCommonAddressBean>>> myCommonRoute(@Field("uid") String uid, @Field("apptoken") String apptoken, @Field("pageSize") int pageSize, @Field("pageNum") int pageNum);

    @FormUrlEncoded
    @POST("app/route/delCommonRoute")
    Observable<HttpResult<String>> delCommonRoute(@Field("uid") String uid, @Field("apptoken") String apptoken, @Field("id") String id);

    /**
     * Twenty-two String fields, in the order start, end, then passby1 to passby3, each given as
     * title, addr, lon, lat. lon comes before lat, and a swapped pair still compiles, so keep the
     * order. Null passby values are dropped from the form, so a route with no stops sends only the
     * start and end groups plus uid and apptoken.
     */
    @FormUrlEncoded
    @POST("app/route/addCommonRoute")
    Observable<HttpResult<String>> addCommonRoute(@Field("uid") String uid, @Field("apptoken") String apptoken, @Field("start_title") String start_title, @Field("start_addr") String start_addr, @Field("start_lon") String start_lon, @Field("start_lat") String start_lat, @Field("end_title") String end_title, @Field("end_addr") String end_addr, @Field("end_lon") String end_lon, @Field("end_lat") String end_lat, @Field("passby1_title") String passby1_title, @Field("passby1_addr") String passby1_addr, @Field("passby1_lon") String passby1_lon, @Field("passby1_lat") String passby1_lat, @Field("passby2_title") String passby2_title, @Field("passby2_addr") String passby2_addr, @Field("passby2_lon") String passby2_lon, @Field("passby2_lat") String passby2_lat, @Field("passby3_title") String passby3_title, @Field("passby3_addr") String passby3_addr, @Field("passby3_lon") String passby3_lon, @Field("passby3_lat") String passby3_lat);

    /**
     * The same fields in the same order as addCommonRoute, preceded by the route id.
     */
    @FormUrlEncoded
    @POST("app/route/uptCommonRoute")
    Observable<HttpResult<String>> uptCommonRoute(@Field("id") String id, @Field("uid") String uid, @Field("apptoken") String apptoken, @Field("start_title") String start_title, @Field("start_addr") String start_addr, @Field("start_lon") String start_lon, @Field("start_lat") String start_lat, @Field("end_title") String end_title, @Field("end_addr") String end_addr, @Field("end_lon") String end_lon, @Field("end_lat") String end_lat, @Field("passby1_title") String passby1_title, @Field("passby1_addr") String passby1_addr, @Field("passby1_lon") String passby1_lon, @Field("passby1_lat") String passby1_lat, @Field("passby2_title") String passby2_title, @Field("passby2_addr") String passby2_addr, @Field("passby2_lon") String passby2_lon, @Field("passby2_lat") String passby2_lat, @Field("passby3_title") String passby3_title, @Field("passby3_addr") String passby3_addr, @Field("passby3_lon") String passby3_lon, @Field("passby3_lat") String passby3_lat);

    /**
     * Adds a driver by mobile, identifying the user by uid and apptoken.
     */
    @FormUrlEncoded
    @POST("app/driver/addMyDriver")
    Observable<HttpResult<String>> addMyDriver(@Field("uid") String uid, @Field("apptoken") String apptoken, @Field("mobile") String mobile);

    /**
     * Uses uid with a plain token field, unlike addMyDriver's apptoken. lon is passed before lat.
     */
    @FormUrlEncoded
    @POST("app/driver/accessoryDrivers")
    Observable<HttpResult<List<MyDriverBean>>> accessoryDrivers(@Field("uid") String uid, @Field("token") String token, @Field("autoType") String autoType, @Field("lon") String lon, @Field("lat") String lat, @Field("pageSize") int pageSize, @Field("pageNum") int pageNum);

    /**
     * The same uid and token pair and paging as accessoryDrivers, without a position.
     */
    @FormUrlEncoded
    @POST("app/driver/myDrivers")
    Observable<HttpResult<List<MyDriverBean>>> myDrivers(@Field("uid") String uid, @Field("token") String token, @Field("pageSize") int pageSize, @Field("pageNum") int pageNum);

    /**
     * Forty-four String fields. Money values such as discountAmt, tipAmt, totalAmt and actualAmt
     * go as text, and any null among the fields, such as empty through-stop values, is left out of
     * the form. Because every field is a String, a shifted argument still compiles and silently
     * sends values under the wrong names.
     */
    @FormUrlEncoded
    @POST("app/order/order")
    Observable<HttpResult<OrderSuccessBean>> order(@Field("userId") String userId, @Field("token") String token, @Field("lon") String lon, @Field("lat") String lat, @Field("autoType") String autoType, @Field("orderType") String orderType, @Field("bookingTime") String bookingTime, @Field("consignor") String consignor, @Field("consignorTel") String consignorTel, @Field("receiver") String receiver, @Field("receiverTel") String receiverTel, @Field("baseServerIds") String baseServerIds, @Field("upgradeServerIds") String upgradeServerIds, @Field("expectTime") String expectTime, @Field("remarks") String remarks, @Field("discountAmt") String discountAmt, @Field("myCouponId") String myCouponId, @Field("tipAmt") String tipAmt, @Field("totalAmt") String totalAmt, @Field("actualAmt") String actualAmt, @Field("isMyDriver") String isMyDriver, @Field("distance") String distance, @Field("startTitle") String startTitle, @Field("startAddr") String startAddr, @Field("startLon") String startLon, @Field("startLat") String startLat, @Field("endTitle") String endTitle, @Field("endAddr") String endAddr, @Field("endLon") String endLon, @Field("endLat") String endLat, @Field("throughTitle1") String throughTitle1, @Field("throughAddr1") String throughAddr1, @Field("throughLon1") String throughLon1, @Field("throughLat1") String throughLat1, @Field("throughTitle2") String throughTitle2, @Field("throughAddr2") String throughAddr2, @Field("throughLon2") String throughLon2, @Field("throughLat2") String throughLat2, @Field("throughTitle3") String throughTitle3, @Field("throughAddr3") String throughAddr3, @Field("throughLon3") String throughLon3, @Field("throughLat3") String throughLat3, @Field("cityCode") String cityCode, @Field("returnMoney") String returnMoney);

    /**
     * Matches order field for field, with one extra, driverId, right after orderType (45 fields in
     * all). Any change to order's list must be mirrored here at the shifted position.
     */
    @FormUrlEncoded
    @POST("app/order/orderAppoint")
    Observable<HttpResult<OrderSuccessBean>> orderAppoint(@Field("userId") String userId, @Field("token") String token, @Field("lon") String lon, @Field("lat") String lat, @Field("autoType") String autoType, @Field("orderType") String orderType, @Field("driverId") String driverId, @Field("bookingTime") String bookingTime, @Field("consignor") String consignor, @Field("consignorTel") String consignorTel, @Field("receiver") String receiver, @Field("receiverTel") String receiverTel, @Field("baseServerIds") String baseServerIds, @Field("upgradeServerIds") String upgradeServerIds, @Field("expectTime") String expectTime, @Field("remarks") String remarks, @Field("discountAmt") String discountAmt, @Field("myCouponId") String myCouponId, @Field("tipAmt") String tipAmt, @Field("totalAmt") String totalAmt, @Field("actualAmt") String actualAmt, @Field("isMyDriver") String isMyDriver, @Field("distance") String distance, @Field("startTitle") String startTitle, @Field("startAddr") String startAddr, @Field("startLon") String startLon, @Field("startLat") String startLat, @Field("endTitle") String endTitle, @Field("endAddr") String endAddr, @Field("endLon") String endLon, @Field("endLat") String endLat, @Field("throughTitle1") String throughTitle1, @Field("throughAddr1") String throughAddr1, @Field("throughLon1") String throughLon1, @Field("throughLat1") String throughLat1, @Field("throughTitle2") String throughTitle2, @Field("throughAddr2") String throughAddr2, @Field("throughLon2") String throughLon2, @Field("throughLat2") String throughLat2, @Field("throughTitle3") String throughTitle3, @Field("throughAddr3") String throughAddr3, @Field("throughLon3") String throughLon3, @Field("throughLat3") String throughLat3, @Field("cityCode") String cityCode, @Field("returnMoney") String returnMoney);

    /**
     * distance is an int here, matching the whole km that RouteTask.distanceKm returns, while
     * order sends distance as a String.
     */
    @FormUrlEncoded
    @POST("app/order/valuationEstimate")
    Observable<HttpResult<FuturePricesBean>> valuationEstimate(@Field("userId") String userId, @Field("token") String token, @Field("distance") int distance, @Field("cityCode") String cityCode, @Field("autoType") String autoType);

    /**
     * The request's type and the returned EndOrderBean's type are separate values; the returned
     * one tells the caller what comes next.
     */
    @FormUrlEncoded
    @POST("app/order/endOrder")
    Observable<HttpResult<EndOrderBean>> endOrder(@Field("userId") String userId, @Field("orderId") String orderId, @Field("token") String token, @Field("type") String type);

    /**
     * starLevel goes as text, alongside the comment for the order.
     */
    @FormUrlEncoded
    @POST("app/order/assessOrder")
    Observable<HttpResult<String>> assessOrder(@Field("userId") String userId, @Field("token") String token, @Field("orderId") String orderId, @Field("starLevel") String starLevel, @Field("comment") String comment);

    @FormUrlEncoded
    @POST("app/order/orderInfoDetail")
    Observable<HttpResult<OrderDetialsBean>> orderInfoDetail(@Field("userId") String userId, @Field("token") String token, @Field("orderId") String orderId);

    /**
     * isWaitFor and otherDesc are Strings, and a null otherDesc is left out of the form.
     */
    @FormUrlEncoded
    @POST("app/order/cancelOrder")
    Observable<HttpResult<String>> cancelOrder(@Field("userId") String userId, @Field("token") String token, @Field("orderId") String orderId, @Field("isWaitFor") String isWaitFor, @Field("otherDesc") String otherDesc);

    /**
     * orderStatus is a String filter sent as given; a null value drops it from the form.
     */
    @FormUrlEncoded
    @POST("app/order/myOrderInfo")
    Observable<HttpResult<List<OrderListBean>>> myOrderInfo(@Field("userId") String userId, @Field("token") String token, @Field("orderStatus") String orderStatus, @Field("pageSize") int pageSize, @Field("pageNum") int pageNum);

    /**
     * Takes no user id or token, only orderId and feeType.
     */
    @FormUrlEncoded
    @POST("app/pay/orderString")
    Observable<HttpResult<PayResBean>> orderString(@Field("orderId") String orderId, @Field("feeType") String feeType);

    /**
     * amount goes as text, and, like orderString, this call carries no user credentials.
     */
    @FormUrlEncoded
    @POST("app/pay/cashPaylmp")
    Observable<HttpResult<String>> cashPaylmp(@Field("amount") String amount, @Field("orderId") String orderId, @Field("type") String type);

    /**
     * payType is an int and is always sent. The answer is WXPay.DataBean rather than a model bean.
     */
    @FormUrlEncoded
    @POST("app/pay/wxpay")
    Observable<HttpResult<WXPay.DataBean>> wxpay(@Field("orderId") String orderId, @Field("payType") int payType);

    /**
     * The fields mirror QueryExpressBean under other names (expName, expId, telNumber, longitude,
     * latitude), and cityCode is added.
     */
    @FormUrlEncoded
    @POST("app/express/expressAuthorize")
    Observable<HttpResult<String>> expressAuthorize(@Field("userId") String userId, @Field("token") String token, @Field("expName") String expName, @Field("expId") String expId, @Field("courierName") String courierName, @Field("telNumber") String telNumber, @Field("address") String address, @Field("longitude") String longitude, @Field("latitude") String latitude, @Field("cityCode") String cityCode);

    @FormUrlEncoded
    @POST("app/express/expressQuery")
    Observable<HttpResult<QueryExpressBean>> expressQuery(@Field("userId") String userId, @Field("token") String token);

    /**
     * Position goes as longitude then latitude, plus queryCon text and paging; a null queryCon is
     * left out of the form.
     */
    @FormUrlEncoded
    @POST("app/express/expressService")
    Observable<HttpResult<List<ExpressServiceBean>>> expressService(@Field("userId") String userId, @Field("token") String token, @Field("longitude") String longitude, @Field("latitude") String latitude, @Field("queryCon") String queryCon, @Field("pageSize") int pageSize, @Field("pageNum") int pageNum);

    @FormUrlEncoded
    @POST("app/account/myCoupon")
    Observable<HttpResult<List<CouponListBean>>> myCoupon(@Field("userId") String userId, @Field("token") String token, @Field("pageSize") int pageSize, @Field("pageNum") int pageNum);

    /**
     * Takes paging fields even though the answer is a single IntegralListBean, whose costList
     * holds the entries.
     */
    @FormUrlEncoded
    @POST("app/account/myPoint")
    Observable<HttpResult<IntegralListBean>> myPoint(@Field("userId") String userId, @Field("token") String token, @Field("pageSize") int pageSize, @Field("pageNum") int pageNum);
}

/*
 * Wraps the WeChat SDK for payment. The constructor takes the app id, builds a light loading
 * dialog and creates and registers the IWXAPI instance. requestNowWX checks that the WeChat app is
 * installed, then either toasts or moves on to requestPayInfo; wxPay turns an order's data into a
 * PayReq and hands it to the WeChat app.
 */
package com.melrovo.passenger.wxpay;

import android.app.ProgressDialog;
import android.content.Context;

import com.github.cytetec.library.utils.ToastUtils;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 文件描述：微信支付帮助类；
 */
public class WXHelper {


    private IWXAPI mApi;
    private Context context;
    private String mId;
    private ProgressDialog mLoadingDialog;
    private Gson gson;

    /**
     * The same id is used to create the API instance and to register the app.
     */
    private String getId() {
        return "YOUR_WECHAT_APP_ID";
    }


    public WXHelper(Context context) {
        this.context = context;
        mId = getId();
        mLoadingDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
        mLoadingDialog.setMessage("加载中");
        mLoadingDialog.setCanceledOnTouchOutside(false);
        initWX();
    }

    public void initWX() {
        mApi = WXAPIFactory.createWXAPI(context, mId);
        // Registration ties the API instance to this app id so the WeChat app accepts its
        // requests.
        mApi.registerApp(mId);
    }

    public void requestNowWX(String orderType, String jobId, String payType) {

        // Recreates the API instance if it is missing before checking for the app.
        if (mApi == null) {
            initWX();
        }
        // When WeChat is not installed, only a toast is shown and no payment info is requested.
        if (!mApi.isWXAppInstalled()) {

            toastNotInstalled();
        } else {
            requestPayInfo(orderType, jobId, payType);

        }

    }

    public void requestPayInfo(String orderType, String jobId, String payType) {


    }

    public void wxPay(WXPay.DataBean data) {
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";//AppId
        req.partnerId = "YOUR_PARTNER_ID";//PartnerId
        req.prepayId = null;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = "jcy0q2igsgmbz1mkzyny20vw4o4b00iz";
        req.timeStamp = "1490118817";
        req.sign = "YOUR_SIGN";

        // Each field is copied from data unchanged, since sign is computed over these values and
        // must match them.
        req.appId = data.getAppid();//AppId
        req.partnerId = data.getPartnerid();//PartnerId
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageX();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();

        // Hands the request to the WeChat app; the payment result comes back later through
        // WeChat's callback, not from this call.
        mApi.sendReq(req);
    }

    public void toastNotInstalled() {

        ToastUtils.toast(context, "未检测到微信");
    }


}

/*
 * Shows an invite screen. On setup it asks the presenter for the "shareUrl" dictionary entry; on
 * success it stores the entry's value, label and description, and once q_code is laid out it draws
 * a QR code of that value. Tapping a share row maps it to a platform name. shareTo then checks
 * that the app for it is installed, and share sends a web card built from the stored fields
 * through the share SDK, whose listener shows and hides loading. Long-pressing the code opens a
 * popup that saves the bitmap kept in q_code's tag to external storage. shareUrl stays null until
 * the query succeeds, so copying reports failure and sharing uses a fixed fallback link.
 */
package com.melrovo.passenger.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrovo.passenger.R;
import com.melrovo.passenger.base.BaseMvpFragment;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.model.bean.SystemDictInfoBean;
import com.melrovo.passenger.presenter.Contract.SystemDictInfoContract;
import com.melrovo.passenger.presenter.SystemDictInfoPresenter;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.yoojia.qrcode.qrcode.QRCodeEncoder;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public class InvitedFriendFragment extends BaseMvpFragment implements View.OnLongClickListener, View.OnClickListener, SystemDictInfoContract.View {

    private SystemDictInfoPresenter mPresenter;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.mipmap.back, "好友邀请", -1, null, null);
        registerBack();
        // shareTo's install checks and onDestroy's release both use this instance.
        mShareAPI = UMShareAPI.get(mContext);
        q_code.setOnLongClickListener(this);
        // The result arrives in querySysDictSuccess or querySysDictFail, which fills the share
        // fields and starts the QR drawing.
        mPresenter.querySysDict("shareUrl");

    }

    /**
     * Posting defers the drawing until q_code has been laid out, because setZXingCode sizes the
     * code from the view's width and height, which are 0 before layout.
     */
    private void CreateQcode(String url) {
        q_code.post(new Runnable() {
            @Override
            public void run() {
                setZXingCode(url);
            }
        });

    }

    @Override
    protected BasePresenter registrPresenter() {
        // Kept in mPresenter so initViewsAndEvents can start the dictionary query on it.
        mPresenter = new SystemDictInfoPresenter(mContext, this);
        return mPresenter;
    }

    private FileOutputStream out;
    private Bitmap btImage;
    private View popView;
    private PopupWindow popupWindow;
    private TextView tvSaveImage;
    private TextView cancle;
    private UMShareAPI mShareAPI = null;
    /**
     * Holds the share target chosen in shareTo; it is set back to null after a share result or
     * error and in onResume.
     */
    private SHARE_MEDIA platform = null;
    /**
     * Display name picked in OnClick and used as shareTo's switch key; null means no share is
     * started.
     */
    private String shareName = null;

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the saved state and umAuthListener to the share SDK; every callback of that
        // listener is empty, so any result it reports is ignored.
        UMShareAPI.get(getActivity()).fetchAuthResultWithBundle(getActivity(), savedInstanceState, umAuthListener);
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_invited_friend;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @BindView(R.id.q_code)
    ImageView q_code;

    /**
     * Each share row sets shareName to the key that shareTo switches on, for example ll_share_qq
     * sets "QQ", which shareTo turns into SHARE_MEDIA.QQ. The copy row clears shareName and copies
     * instead, so only share rows reach shareTo.
     */
    @OnClick({R.id.ll_share_url, R.id.ll_share_weixin, R.id.ll_share_qq, R.id.ll_share_pengyou,
            R.id.ll_share_kongjian, R.id.ll_share_weibo, R.id.ll_share_sms})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_share_weixin:
                shareName = "微信";

                break;
            case R.id.ll_share_qq:
                shareName = "QQ";
                break;
            case R.id.ll_share_pengyou:
                shareName = "朋友圈";
                break;
            case R.id.ll_share_kongjian:
                shareName = "空间";
                break;
            case R.id.ll_share_weibo:
                shareName = "微博";
                break;
            case R.id.ll_share_sms:
                shareName = "短信";
                break;
            case R.id.ll_share_url:
                shareName = null;
                // shareUrl is null if the dictionary query has not returned yet or gave no value;
                // then the clipboard is left as it is.
                if (shareUrl == null) {
                    tip("复制失败");
                    break;
                }
                tip("已复制到剪切板");
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(shareUrl);
                break;
            default:
                break;
        }
        if (shareName != null) {
            shareTo(shareName);
        }

    }

    /**
     * These three are filled from the first dictionary entry in querySysDictSuccess: shareUrl is
     * the link, label the title and description the text of the shared card.
     */
    private String shareUrl;
    private String label;
    private String description;

    /**
     * Builds a web card that uses the app icon as thumbnail and links to shareUrl, or to the fixed
     * fallback address while shareUrl is null. It then sends the card to shareMedia, and
     * mUMShareListener receives the outcome.
     */
    private void share(SHARE_MEDIA shareMedia) {
        UMImage image = new UMImage(mContext, R.mipmap.icon);//资源文件
        UMImage thumb = new UMImage(mContext, R.mipmap.icon);
        image.setThumb(thumb);
        thumb.compressFormat = Bitmap.CompressFormat.PNG;
        String url = "http://www.baidu.com";
        if (shareUrl != null) {
            url = shareUrl;
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(label);//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(description);
        new ShareAction(getActivity()).setPlatform(shareMedia).withMedia(thumb).withMedia(web).setCallback(mUMShareListener).share();

    }


    /**
     * Turns the display name into a SHARE_MEDIA value and returns with a message when the app is
     * not installed; otherwise it announces the share and starts it. The QZONE case has no install
     * check, and SMS bypasses the share SDK entirely.
     */
    private void shareTo(String whichShare) {
        switch (whichShare) {
            case "QQ":
                platform = SHARE_MEDIA.QQ;
                if (!mShareAPI.isInstall((Activity) mContext, platform)) {
                    showMessage(R.string.no_install_qq);
                    return;
                }

                break;
            case "微信":
                platform = SHARE_MEDIA.WEIXIN;

                if (!mShareAPI.isInstall((Activity) mContext, platform)) {
                    tip(R.string.no_install_wx);
                    return;
                }
                break;
            case "朋友圈":
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                if (!mShareAPI.isInstall((Activity) mContext, platform)) {
                    showMessage(R.string.no_install_wx);
                    return;
                }
                break;
            case "微博":
                platform = SHARE_MEDIA.SINA;
                if (!mShareAPI.isInstall((Activity) mContext, platform)) {
                    showMessage(R.string.no_install_sina);
                    return;
                }
                break;
            case "空间":
                platform = SHARE_MEDIA.QZONE;
                break;
            // The SMS screen takes the share URL; nothing is shared through the share SDK.
            case "短信":
                platform = null;
                ActivityUtils.sendSMS(mContext, shareUrl);
                return;
        }

        // For example, "QQ" shows "QQ分享" just before the SDK opens.
        tip(whichShare + "分享");
        share(platform);
    }

    /**
     * 设置二维码图片，及添加二维码中间logo。
     */
    private void setZXingCode(String url) {
        // The code is rendered at 1.5 times q_code's size, so a 400x400 view gives a 600x600
        // bitmap, with no padding or margin and the app icon in the middle.
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);
        Bitmap bitmap = new QRCodeEncoder.Builder()
                .width((int) (q_code.getWidth() * 1.5))
                .height((int) (q_code.getHeight() * 1.5))
                .paddingPx(0)
                .marginPt(0)
                .centerImage(logo)
                .build().encode(url);
        q_code.setImageBitmap(bitmap);
        //设置Tag，用于下载
        q_code.setTag(bitmap);
        q_code.setOnLongClickListener(this);

    }

    @Override
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.q_code:
                showPop();
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mShareAPI.release();
    }

    /**
     * A new full-screen popup is built from item_pop_share on every long press, so tvSaveImage and
     * cancle are looked up and bound again each time. Any touch on the popup's content dismisses
     * it, but the listener returns false so the touch still reaches the buttons.
     */
    private void showPop() {

        popupWindow = new PopupWindow(getActivity());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popView = LayoutInflater.from(getActivity()).inflate(R.layout.item_pop_share, null);
        popupWindow.setContentView(popView);
        // initPop must run before initPopEvent, which sets listeners on the views that initPop
        // finds.
        initPop();
        initPopEvent();
        popupWindow.setOutsideTouchable(true);

        View rootview = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_invited_friend, null);
        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
        popView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });


    }

    private void initPop() {
        tvSaveImage = popView.findViewById(R.id.tv_save_image);
        cancle = popView.findViewById(R.id.tv_unsave_image);

    }

    private void initPopEvent() {

        tvSaveImage.setOnClickListener(this);
        cancle.setOnClickListener(this);
    }

    /**
     * Handles only the two popup buttons, which initPopEvent points at this fragment.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_save_image:
                saveToSDCard();
                break;
            case R.id.tv_unsave_image:
                popupWindow.dismiss();
                break;
        }
    }

    /**
     * Writes q_code's tagged bitmap as a JPEG at quality 90 into a CoolImage folder on external
     * storage, named by the current time in milliseconds, then asks the media scanner to index the
     * file. When storage is not mounted nothing happens and the popup stays open.
     */
    public void saveToSDCard() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            String dirPath = Environment.getExternalStorageDirectory() + "/CoolImage/";
            File dirFile = new File(dirPath);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            File file = new File(dirPath, System.currentTimeMillis() + ".jpg");
            // The tag is set only in setZXingCode, so a long press before the code is drawn
            // finds no bitmap here; then no file is opened.
            btImage = (Bitmap) (q_code.getTag());
            if (btImage == null) {
                tip("保存失败");
                popupWindow.dismiss();
                return;
            }
            try {
                out = new FileOutputStream(file);
                btImage.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                tip("保存失败");
                popupWindow.dismiss();
                return;
            }
            // A failed flush or close is only logged; the saved toast and the scan request still
            // follow.
            try {
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            Toast.makeText(getActivity(), "已保存", Toast.LENGTH_SHORT).show();
            //将文件插入系统图库
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            getContext().sendBroadcast(intent);
            popupWindow.dismiss();
        }
    }


    /**
     * Loading is shown when the SDK starts a share and hidden on every outcome. Result and error
     * clear platform, while cancel leaves it for onResume to clear.
     */
    private UMShareListener mUMShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA shareMedia) {
            showL();
        }

        @Override
        public void onResult(SHARE_MEDIA shareMedia) {
            hideL();
            tip(shareMedia + getString(R.string.share_success));
            Log.e("TAG", "000000");
            platform = null;

        }

        @Override
        public void onError(SHARE_MEDIA shareMedia, Throwable t) {
            hideL();
            tip(shareMedia + getString(R.string.share_failed));
            Log.e("TAG", "111111" + t.getMessage().toString());
            platform = null;
        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia) {
            hideL();
            tip(shareMedia + getString(R.string.share_cancel));
            Log.e("TAG", "22222");
        }
    };


    /**
     * Whenever the fragment comes back, this hides any loading still shown from a share and clears
     * platform.
     */
    @Override
    public void onResume() {
        hideL();
        platform = null;
        super.onResume();
    }

    /**
     * Uses only the first entry: its value becomes both the share link and the QR content, and its
     * label and description become the card's title and text. An empty list leaves all three null,
     * and a null value leaves the QR code undrawn.
     */
    @Override
    public void querySysDictSuccess(List<SystemDictInfoBean> systemDictInfoBeanList) {
        if (systemDictInfoBeanList.size() > 0) {
            String qCodeUrl = systemDictInfoBeanList.get(0).getValue();

            label = systemDictInfoBeanList.get(0).getLabel();
            description = systemDictInfoBeanList.get(0).getDescription();
            shareUrl = qCodeUrl;
            Log.e("TAG", "======s" + systemDictInfoBeanList.get(0).toString());
            if (qCodeUrl != null) {


                CreateQcode(qCodeUrl);
            }
        }
    }

    /**
     * Only shows the message, so shareUrl stays null and copying keeps failing.
     */
    @Override
    public void querySysDictFail(String message) {
        tip(message);
    }

    /**
     * The remaining contract callbacks belong to other queries and do nothing on this screen.
     */
    @Override
    public void querySysDictUrlSuccess(List<SystemDictInfoBean> systemDictInfoBeanList) {

    }


    @Override
    public void querySysDictUrlFail(String message) {

    }

    @Override
    public void expressAuthorizeSuccess() {

    }

    @Override
    public void expressAuthorizeFail(String message) {

    }
}

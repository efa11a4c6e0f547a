/*
 * Builds an order from a trip passed in and from choices made on the screen, then places it
 * through ConfirmOrderPresenter. Trip edits come back as EventBus events and contact, service and
 * driver picks as activity results. Each change of start, end or stops calls estimate, and
 * queryPriceSuccess stores the new price and redraws the totals. The stop rows in mContainerLayout
 * and the through slots of trip are kept in the same order, so a row's index is its slot. submit
 * sends order, or orderAppoint once a driver is chosen; either success opens WaitOrderActivity and
 * closes this screen.
 */
package com.melrovo.passenger.ui.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrovo.passenger.R;
import com.melrovo.passenger.base.BaseMvpActivity;
import com.melrovo.passenger.base.BasePresenter;
import com.melrovo.passenger.map.lib.RouteTask;
import com.melrovo.passenger.model.bean.AddCommonAddressBean;
import com.melrovo.passenger.model.bean.AddressListBean;
import com.melrovo.passenger.model.bean.CouponListBean;
import com.melrovo.passenger.model.bean.FuturePricesBean;
import com.melrovo.passenger.model.bean.MyDriverBean;
import com.melrovo.passenger.model.bean.OrderSuccessBean;
import com.melrovo.passenger.presenter.ConfirmOrderPresenter;
import com.melrovo.passenger.presenter.Contract.ConfirmOrderContract;
import com.melrovo.passenger.util.UserController;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.github.cytetec.library.widgets.CustomDialogForBZW;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Confirms an order before it is placed: an immediate one (from ConfirmUseCarActivity, with its
 * price) or a booking (from the home screen, isOrder true). The trip can still be changed here;
 * every change asks for a new estimate. Amounts are kept in cents, the tip in whole yuan.
 */
public class ConfirmOrderActivity extends BaseMvpActivity implements ConfirmOrderContract.View {

    /**
     * Tells SearchChooseAddressActivity which slot is picked; it answers with events 1015-1019.
     */
    public static final String CONFIRM_KEY = "ORDER_CONFIRM_KEY";
    /**
     * Indexed by a stop row's current position; onEventComming writes event 1017+i into slot i, so
     * row i pairs with the i-th key.
     */
    private static final String[] MIDDLE_KEYS = {"order_middle_one", "order_middle_two", "order_middle_three"};

    /**
     * These request codes only start the pickers; onActivityResult switches on resultCode, not on
     * these.
     */
    private static final int REQUEST_CONTRACT = 1;
    private static final int REQUEST_SERVICE = 2;
    private static final int REQUEST_DRIVER = 3;
    /** Result codes of ContractActivity, BaseServiceActivity and ChooseDriverActivity. */
    private static final int RESULT_CONTRACT = 115;
    /**
     * 0x75 is 117, between the contract and driver result codes.
     */
    private static final int RESULT_SERVICE = 0x75;
    private static final int RESULT_DRIVER = 118;

    /**
     * The tip row; a click opens showTipDialog.
     */
    @BindView(R.id.give_change)
    LinearLayout llGiveChange;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_middle_address_container)
    LinearLayout mContainerLayout;
    @BindView(R.id.tv_start_point)
    TextView tvStartPoint;
    @BindView(R.id.tv_end_point)
    TextView tvEndPoint;
    @BindView(R.id.tv_send_name)
    TextView tvSendName;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.iv_choose_driver)
    ImageView ivChooseDriver;
    /**
     * Its selected state is mirrored into isMyDriver on each click.
     */
    @BindView(R.id.iv_send_my_driver)
    ImageView ivSendMyDriver;
    @BindView(R.id.tv_base_service)
    TextView tvBaseService;
    @BindView(R.id.tv_update_service)
    TextView tvUpdateService;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @BindView(R.id.tv_estimated_price)
    TextView tvEstimatedPrice;
    @BindView(R.id.tv_changes)
    TextView tvChanges;
    @BindView(R.id.tv_reduce_price)
    TextView tvReducePrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.iv_time_go)
    ImageView ivTimeGo;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;

    /**
     * Looked up with findViewById in initViewsAndEvents rather than bound, so it is null before
     * that runs.
     */
    private TextView tvDriverName;
    private ConfirmOrderPresenter mPresenter;
    /**
     * Held in a field so the OK listener can read the dialog it belongs to; a new dialog replaces
     * it on each open.
     */
    private CustomDialogForBZW tipDialog;

    /**
     * The screen's own copy of the trip: through slot i always belongs to stop row i.
     */
    private AddCommonAddressBean trip = new AddCommonAddressBean();
    /**
     * Price passed in with the trip; when present, the first total comes from it without a server
     * call.
     */
    private FuturePricesBean priceBean;
    /**
     * True for a booking: the time rows stay visible, orderType becomes "2" and a pick-up time is
     * required.
     */
    private boolean isOrder;
    /**
     * Starts as the passed distance and is replaced by the route distance each time estimate runs;
     * sent as the order's distance.
     */
    private int distanceKm;

    /**
     * The latest server estimate in cents, sent as totalAmt before tip and coupon.
     */
    private int estimateCents;
    private int tipYuan;
    /**
     * Null means no coupon; couponCents then counts 0.
     */
    private CouponListBean coupon;

    /**
     * Either empty or "yyyy-MM-dd HH:mm" from pickTime; empty values are sent as they are.
     */
    private String bookingTime = "";
    private String expectTime = "";
    private String consignor = "";
    private String consignorTel = "";
    private String receiver = "";
    private String receiverTel = "";
    /**
     * Comma-separated ids with the trailing comma removed by trimComma.
     */
    private String baseServerIds = "";
    private String upgradeServerIds = "";
    /**
     * Set only when the upgrade services come back.
     */
    private String returnMoney = "";
    /**
     * Once set, submit uses orderAppoint with this driver's id.
     */
    private MyDriverBean driver;
    /**
     * "1" while the send-to-my-driver icon is selected, "0" otherwise.
     */
    private String isMyDriver = "0";

    @Override
    protected BasePresenter registePresenter() {
        // Kept with its own type so the screen can call order and estimate methods; the base class
        // gets it through the return value.
        mPresenter = new ConfirmOrderPresenter(mContext, this);
        return mPresenter;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The caller must pass orderBean, since setTrip and the two lines after it read from it.
        AddCommonAddressBean bean = (AddCommonAddressBean) extras.getSerializable("orderBean");
        setTrip(bean);
        // setTrip leaves car type and city alone, so they are copied once here and survive later
        // trip replacements by event 1022.
        trip.setChooseType(bean.getChooseType());
        trip.setCityCode(bean.getCityCode());
        // Bundle.getInt gives 0 if the caller sent no distance.
        distanceKm = extras.getInt("distance");
        // May be null; initViewsAndEvents then asks the server for an estimate.
        priceBean = (FuturePricesBean) extras.getSerializable("priceBean");
        isOrder = extras.getBoolean("isOrder");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // The title reads booking or confirm order; the right text opens the common routes list,
        // handled under right_tv in OnClick.
        initTitle(true, true, false, false, true, R.mipmap.back, isOrder ? "预约用车" : "确认订单", -1, "", "常用路线");
        tvDriverName = (TextView) findViewById(R.id.tv_driver_name);
        // Immediate orders hide both time rows, so bookingTime and expectTime stay empty.
        if (!isOrder) {
            findViewById(R.id.ll_picktime_start).setVisibility(View.GONE);
            findViewById(R.id.ll_picktime_end).setVisibility(View.GONE);
        }
        showTrip();
        // The passed total must be a whole number of cents, for example "3500" shows as 35.00元.
        if (priceBean != null) {
            estimateCents = Integer.parseInt(priceBean.getTotalPrice());
            showPrice();
        } else {
            // Zeros are shown first; estimate returns at once if the trip lacks a start or an end.
            showPrice();
            estimate();
        }
    }

    @OnClick({R.id.give_change, R.id.tv_start_point, R.id.tv_end_point, R.id.iv_choose_driver, R.id.iv_send_my_driver,
            R.id.ll_coupon, R.id.submit_order, R.id.ll_base_service, R.id.ll_update, R.id.ll_picktime_start,
            R.id.ll_picktime_end, R.id.iv_common_address_add, R.id.ll_send, R.id.ll_receiver, R.id.right_tv, R.id.left_iv})
    public void OnClick(View view) {
        // One bundle serves whichever branch runs; it carries the picker's mode or key.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_start_point:
                bundle.putString(CONFIRM_KEY, "order_start");
                readyGo(SearchChooseAddressActivity.class, bundle);
                break;
            case R.id.tv_end_point:
                bundle.putString(CONFIRM_KEY, "order_end");
                readyGo(SearchChooseAddressActivity.class, bundle);
                break;
            case R.id.iv_common_address_add:
                // Three rows fill the three through slots, so a fourth is refused.
                if (mContainerLayout.getChildCount() == 3) {
                    ToastUtils.toast(mContext, "最多添加三个停靠地");
                } else {
                    // The new row has no title; its slot is filled only when the address pick
                    // answers with event 1017 plus the row's index.
                    addStopRow(null);
                }
                break;
            case R.id.ll_picktime_start:
                pickTime(true);
                break;
            case R.id.ll_picktime_end:
                pickTime(false);
                break;
            case R.id.ll_send:
                bundle.putString("send_key", "send");
                // ContractActivity answers with RESULT_CONTRACT and a "type" extra saying which
                // side was picked.
                readyGoForResult(ContractActivity.class, REQUEST_CONTRACT, bundle);
                break;
            case R.id.ll_receiver:
                bundle.putString("send_key", "receiver");
                readyGoForResult(ContractActivity.class, REQUEST_CONTRACT, bundle);
                break;
            case R.id.ll_base_service:
                bundle.putString("base", "base");
                // The "base" value selects the list; the answer's boolean "type" extra says which
                // list it was.
                readyGoForResult(BaseServiceActivity.class, REQUEST_SERVICE, bundle);
                break;
            case R.id.ll_update:
                bundle.putString("base", "update");
                readyGoForResult(BaseServiceActivity.class, REQUEST_SERVICE, bundle);
                break;
            case R.id.iv_choose_driver:
                // The whole trip travels under the "chooseType" key.
                bundle.putSerializable("chooseType", trip);
                readyGoForResult(ChooseDriverActivity.class, REQUEST_DRIVER, bundle);
                break;
            case R.id.iv_send_my_driver:
                // Toggles: an unselected icon becomes selected and isMyDriver becomes "1".
                ivSendMyDriver.setSelected(!ivSendMyDriver.isSelected());
                isMyDriver = ivSendMyDriver.isSelected() ? "1" : "0";
                break;
            case R.id.give_change:
                showTipDialog();
                break;
            case R.id.ll_coupon:
                // CouponListFragment offers only coupons whose threshold is below this amount.
                bundle.putString("order", String.valueOf(estimateCents / 100));
                // Integer division drops the cents, so an estimate of 3599 sends "35".
                readyGoContainerWithBundle(5, bundle);
                break;
            case R.id.right_tv:
                bundle.putString("order", "order");
                // Container 13 lists common routes; a chosen route returns as event 1022 and
                // replaces the trip below.
                readyGoContainerWithBundle(13, bundle);
                break;
            case R.id.submit_order:
                submit();
                break;
            case R.id.left_iv:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Each case also checks the data type, since the same code can arrive with other payloads.
        int code = eventCenter.getEventCode();
        Object data = eventCenter.getData();
        if (code >= 1015 && code <= 1019 && data instanceof AddressListBean) {
            AddressListBean bean = (AddressListBean) data;
            if (code == 1015) {
                trip.setStartTitle(bean.getTitle());
                trip.setStartAddr(bean.getAddress());
                trip.setStartLon(bean.getLon());
                trip.setStartLat(bean.getLat());
                tvStartPoint.setText(bean.getTitle());
            } else if (code == 1016) {
                trip.setEndTitle(bean.getTitle());
                trip.setEndAddr(bean.getAddress());
                trip.setEndLon(bean.getLon());
                trip.setEndLat(bean.getLat());
                tvEndPoint.setText(bean.getTitle());
            } else {
                // 1017 maps to slot 0 and 1019 to slot 2; the row at that slot must exist, as the
                // pick was started from it.
                int slot = code - 1017;
                setThrough(trip, slot, new String[]{bean.getTitle(), bean.getAddress(), bean.getLon(), bean.getLat()});
                ((TextView) mContainerLayout.getChildAt(slot).findViewById(R.id.tv_middle_address1)).setText(bean.getTitle());
            }
            // Every address change asks for a new estimate, which also refreshes distanceKm.
            estimate();
        } else if (code == 1020 && data instanceof CouponListBean) {
            coupon = (CouponListBean) data;
            // A coupon change only redraws the totals; the estimate stays as it is.
            showPrice();
        } else if (code == 1021 && data == null) {
            // The area picker also posts 1021, with a Bundle; only the empty one means "no coupon".
            coupon = null;
            showPrice();
        } else if (code == 1022 && data instanceof AddCommonAddressBean) {
            // The trip is copied first, then the rows are rebuilt from it, then priced, so rows
            // and slots match before estimate reads them.
            setTrip((AddCommonAddressBean) data);
            showTrip();
            estimate();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no data and leaves every field as it was.
        if (data == null) {
            return;
        }
        // Dispatch is by result code, so the request code passed to readyGoForResult plays no part
        // here.
        switch (resultCode) {
            case RESULT_CONTRACT:
                String name = data.getStringExtra("name");
                String tel = data.getStringExtra("tel");
                if ("send".equals(data.getStringExtra("type"))) {
                    consignor = name;
                    consignorTel = tel;
                    // Shown as name and phone separated by a space.
                    tvSendName.setText(name + " " + tel);
                } else {
                    receiver = name;
                    receiverTel = tel;
                    tvReceiverName.setText(name + " " + tel);
                }
                break;
            case RESULT_SERVICE:
                // BaseServiceActivity ends both lists with a comma.
                String names = trimComma(data.getStringExtra("service"));
                String ids = trimComma(data.getStringExtra("serviceValue"));
                // A true "type" extra means the base service list; false means upgrades.
                if (data.getBooleanExtra("type", false)) {
                    baseServerIds = ids;
                    tvBaseService.setText(names);
                } else {
                    upgradeServerIds = ids;
                    // Only an upgrade result overwrites returnMoney.
                    returnMoney = data.getStringExtra("returnMoney");
                    tvUpdateService.setText(names);
                }
                break;
            case RESULT_DRIVER:
                // Nothing here clears driver again, so once a driver is picked every submit goes
                // through orderAppoint.
                driver = (MyDriverBean) data.getSerializableExtra("bean");
                tvDriverName.setText(driver.getTrueName());
                break;
            default:
                break;
        }
    }

    /**
     * Takes the start, end and the filled through points of another trip; the car type and city
     * stay this order's. Filled through points move to the front slots.
     */
    private void setTrip(AddCommonAddressBean src) {
        trip.setStartTitle(src.getStartTitle());
        trip.setStartAddr(src.getStartAddr());
        trip.setStartLon(src.getStartLon());
        trip.setStartLat(src.getStartLat());
        trip.setEndTitle(src.getEndTitle());
        trip.setEndAddr(src.getEndAddr());
        trip.setEndLon(src.getEndLon());
        trip.setEndLat(src.getEndLat());
        // Counts filled slots so far; each non-empty through point goes into the next free slot.
        int filled = 0;
        for (int i = 0; i < 3; i++) {
            String[] through = getThrough(src, i);
            if (!TextUtils.isEmpty(through[0])) {
                // With slot 1 empty and slots 2 and 3 holding A and B, A lands in slot 0 and B in
                // slot 1.
                setThrough(trip, filled++, through);
            }
        }
        // Leftover slots are cleared with four nulls, so stops of the previous trip do not linger.
        for (int i = filled; i < 3; i++) {
            setThrough(trip, i, new String[4]);
        }
    }

    private void showTrip() {
        tvStartPoint.setText(trip.getStartTitle());
        tvEndPoint.setText(trip.getEndTitle());
        // Rows are rebuilt from scratch so row i lines up with slot i; setTrip has already moved
        // filled slots to the front.
        mContainerLayout.removeAllViews();
        for (int i = 0; i < 3; i++) {
            String title = getThrough(trip, i)[0];
            if (!TextUtils.isEmpty(title)) {
                addStopRow(title);
            }
        }
    }

    /**
     * Adds a stop row. Its position in the container, read at click time, is its through slot.
     */
    private void addStopRow(String title) {
        // Inflated with attachToRoot false and added at the end, so its index equals the count of
        // rows before it.
        final View row = LayoutInflater.from(mContext).inflate(R.layout.include_middle_address_choose, mContainerLayout, false);
        TextView tvMiddle = (TextView) row.findViewById(R.id.tv_middle_address1);
        tvMiddle.setText(title);
        tvMiddle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The index is read at click time, so after an earlier row is removed this row
                // picks with the key of its new position.
                bundle.putString(CONFIRM_KEY, MIDDLE_KEYS[mContainerLayout.indexOfChild(row)]);
                readyGo(SearchChooseAddressActivity.class, bundle);
            }
        });
        row.findViewById(R.id.iv_middle_address1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time for the same reason: a removal shifts later rows down by one.
                removeStop(mContainerLayout.indexOfChild(row));
            }
        });
        mContainerLayout.addView(row);
    }

    /**
     * Removes stop row i and moves the later through points up one slot, as their rows do.
     */
    private void removeStop(int i) {
        mContainerLayout.removeViewAt(i);
        // With slots A, B, C and i = 0, slot 0 takes B and slot 1 takes C; getThrough returns new
        // arrays, so nothing is shared.
        for (int slot = i; slot < 2; slot++) {
            setThrough(trip, slot, getThrough(trip, slot + 1));
        }
        // The last slot is always cleared after the shift.
        setThrough(trip, 2, new String[4]);
        // Re-estimated even though the route lost a stop; estimate still returns early without
        // start or end.
        estimate();
    }

    /** Through slot i (0-2) as {title, addr, lon, lat}. */
    private static String[] getThrough(AddCommonAddressBean b, int i) {
        // Any index other than 0 or 1 reads slot 3.
        switch (i) {
            case 0:
                return new String[]{b.getThroughTitle1(), b.getThroughAddr1(), b.getThroughLon1(), b.getThroughLat1()};
            case 1:
                return new String[]{b.getThroughTitle2(), b.getThroughAddr2(), b.getThroughLon2(), b.getThroughLat2()};
            default:
                return new String[]{b.getThroughTitle3(), b.getThroughAddr3(), b.getThroughLon3(), b.getThroughLat3()};
        }
    }

    /**
     * v must hold four entries in the order title, address, lon, lat; index 2 or more writes slot
     * 3.
     */
    private static void setThrough(AddCommonAddressBean b, int i, String[] v) {
        switch (i) {
            case 0:
                b.setThroughTitle1(v[0]);
                b.setThroughAddr1(v[1]);
                b.setThroughLon1(v[2]);
                b.setThroughLat1(v[3]);
                break;
            case 1:
                b.setThroughTitle2(v[0]);
                b.setThroughAddr2(v[1]);
                b.setThroughLon2(v[2]);
                b.setThroughLat2(v[3]);
                break;
            default:
                b.setThroughTitle3(v[0]);
                b.setThroughAddr3(v[1]);
                b.setThroughLon3(v[2]);
                b.setThroughLat3(v[3]);
                break;
        }
    }

    /**
     * Asks for a new estimate once start and end are known.
     */
    private void estimate() {
        // Only the latitudes are checked to decide whether start and end are set.
        if (TextUtils.isEmpty(trip.getStartLat()) || TextUtils.isEmpty(trip.getEndLat())) {
            return;
        }
        // The route distance overwrites whatever distance came in with the extras.
        distanceKm = RouteTask.getInstance(mContext).distanceKm(trip);
        // The answer arrives in queryPriceSuccess or queryPirceFail.
        mPresenter.valuationEstimate(UserController.getCurrentUserInfo().getUserId(),
                UserController.getCurrentUserInfo().getToken(), distanceKm, trip.getCityCode(), trip.getChooseType());
    }

    private int couponCents() {
        // The coupon amount is a yuan string; rounding keeps 0.29 at 29 cents, where plain
        // truncation of 0.29 * 100 would give 28.
        return coupon == null ? 0 : (int) Math.round(Double.parseDouble(coupon.getAmount()) * 100);
    }

    private int totalCents() {
        // Estimate 3500, tip 10 yuan and a 5 yuan coupon give 3500 + 1000 - 500 = 4000; a larger
        // coupon stops at 0.
        return Math.max(0, estimateCents + tipYuan * 100 - couponCents());
    }

    private void showPrice() {
        tvEstimatedPrice.setText(yuan(estimateCents) + "元");
        // A tip of 0 shows the no-tip text instead of an amount.
        tvChanges.setText(tipYuan == 0 ? "不加小费" : yuan(tipYuan * 100) + "元");
        tvCouponPrice.setText(coupon == null ? "不使用优惠券" : "-" + yuan(couponCents()) + "元");
        // Without a coupon this line reads -0.00元.
        tvReducePrice.setText("-" + yuan(couponCents()) + "元");
        tvTotalPrice.setText(yuan(totalCents()) + "元");
    }

    private static String yuan(int cents) {
        // 3599 cents gives "35.99"; Locale.CHINA keeps a dot as the decimal mark.
        return String.format(Locale.CHINA, "%.2f", cents / 100.0);
    }

    private static String trimComma(String s) {
        if (s == null) {
            return "";
        }
        return s.endsWith(",") ? s.substring(0, s.length() - 1) : s;
    }

    /**
     * The tip dialog: a typed amount wins over the chosen 10/30/50; OK with neither clears the tip.
     */
    private void showTipDialog() {
        // A new dialog each time; the listener reads tipDialog, which holds this dialog by the
        // time OK is tapped.
        tipDialog = new CustomDialogForBZW(mContext, "小费", "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int typed = tipDialog.getPrice();
                if (typed > 0) {
                    tipYuan = typed;
                } else if (tipDialog.findViewById(R.id.ll_three).isSelected()) {
                    tipYuan = 10;
                } else if (tipDialog.findViewById(R.id.ll_five).isSelected()) {
                    tipYuan = 30;
                } else if (tipDialog.findViewById(R.id.ll_ten).isSelected()) {
                    tipYuan = 50;
                } else {
                    tipYuan = 0;
                }
                // Dismissed before redrawing, so the totals show the tip just chosen.
                tipDialog.dismiss();
                showPrice();
            }
        }, null);
        tipDialog.show();
    }

    /**
     * A date, then a time; the result goes to the pick-up time or the expected arrival time.
     */
    private void pickTime(final boolean pickUp) {
        // One calendar is shared by both dialogs: the date sets the day and the time dialog then
        // sets hour and minute.
        final Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Hour and minute keep their current values until the time dialog answers.
                calendar.set(year, month, dayOfMonth);
                new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        // The format keeps minutes only; if the time dialog is dismissed without
                        // choosing, nothing is stored.
                        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(calendar.getTime());
                        if (pickUp) {
                            bookingTime = time;
                            tvStartTime.setText(time);
                        } else {
                            expectTime = time;
                            tvEndTime.setText(time);
                        }
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void submit() {
        // Start and end are checked through their latitudes, as in estimate.
        if (TextUtils.isEmpty(trip.getStartLat())) {
            ToastUtils.toast(mContext, "请选择起点");
            return;
        }
        if (TextUtils.isEmpty(trip.getEndLat())) {
            ToastUtils.toast(mContext, "请选择终点");
            return;
        }
        // Only bookings need a pick-up time; immediate orders send an empty bookingTime.
        if (isOrder && TextUtils.isEmpty(bookingTime)) {
            ToastUtils.toast(mContext, "请选择用车时间");
            return;
        }
        String userId = UserController.getCurrentUserInfo().getUserId();
        String token = UserController.getCurrentUserInfo().getToken();
        // "1" is an immediate order, "2" a booking.
        String orderType = isOrder ? "2" : "1";
        String remarks = etRemark.getText().toString().trim();
        // Discount in cents, for example a 5.5 yuan coupon sends "550".
        String discountAmt = String.valueOf(couponCents());
        String myCouponId = coupon == null ? "" : coupon.getId();
        // Tip in cents, so a 30 yuan tip sends "3000".
        String tipAmt = String.valueOf(tipYuan * 100);
        // totalAmt is the estimate alone, while actualAmt adds the tip and subtracts the coupon.
        String totalAmt = String.valueOf(estimateCents);
        String actualAmt = String.valueOf(totalCents());
        String distance = String.valueOf(distanceKm);
        // Empty slots come back as nulls and are turned into empty strings.
        String[] t1 = blank(getThrough(trip, 0));
        String[] t2 = blank(getThrough(trip, 1));
        String[] t3 = blank(getThrough(trip, 2));
        // The two calls take the same arguments apart from the driver's id after orderType.
        if (driver == null) {
            // The start coordinates go twice: as the order's lon and lat and as the start point.
            mPresenter.order(userId, token, trip.getStartLon(), trip.getStartLat(), trip.getChooseType(), orderType,
                    bookingTime, consignor, consignorTel, receiver, receiverTel, baseServerIds, upgradeServerIds,
                    expectTime, remarks, discountAmt, myCouponId, tipAmt, totalAmt, actualAmt, isMyDriver, distance,
                    trip.getStartTitle(), trip.getStartAddr(), trip.getStartLon(), trip.getStartLat(),
                    trip.getEndTitle(), trip.getEndAddr(), trip.getEndLon(), trip.getEndLat(),
                    t1[0], t1[1], t1[2], t1[3], t2[0], t2[1], t2[2], t2[3], t3[0], t3[1], t3[2], t3[3],
                    trip.getCityCode(), returnMoney);
        } else {
            mPresenter.orderAppoint(userId, token, trip.getStartLon(), trip.getStartLat(), trip.getChooseType(), orderType,
                    driver.getDriverId(), bookingTime, consignor, consignorTel, receiver, receiverTel, baseServerIds,
                    upgradeServerIds, expectTime, remarks, discountAmt, myCouponId, tipAmt, totalAmt, actualAmt,
                    isMyDriver, distance, trip.getStartTitle(), trip.getStartAddr(), trip.getStartLon(), trip.getStartLat(),
                    trip.getEndTitle(), trip.getEndAddr(), trip.getEndLon(), trip.getEndLat(),
                    t1[0], t1[1], t1[2], t1[3], t2[0], t2[1], t2[2], t2[3], t3[0], t3[1], t3[2], t3[3],
                    trip.getCityCode(), returnMoney);
        }
    }

    /** Unused stop fields are sent as empty strings. */
    private static String[] blank(String[] values) {
        // Fills the array in place; getThrough builds a new array each call, so the trip is not
        // touched.
        for (int i = 0; i < values.length; i++) {
            if (values[i] == null) {
                values[i] = "";
            }
        }
        return values;
    }

    /**
     * The order id goes to WaitOrderActivity, and finishing here keeps back from returning to the
     * filled form.
     */
    private void goWaitOrder(OrderSuccessBean orderSuccessBean) {
        Bundle bundle = new Bundle();
        bundle.putString("id", orderSuccessBean.getOrderId());
        readyGo(WaitOrderActivity.class, bundle);
        finish();
    }

    @Override
    public void orderSuccess(OrderSuccessBean orderSuccessBean) {
        goWaitOrder(orderSuccessBean);
    }

    @Override
    public void orderFail(String msg) {
        ToastUtils.toast(mContext, msg);
    }

    @Override
    public void orderAppointSuccess(OrderSuccessBean orderSuccessBean) {
        goWaitOrder(orderSuccessBean);
    }

    @Override
    public void orderAppointFail(String msg) {
        ToastUtils.toast(mContext, msg);
    }

    @Override
    public void queryPriceSuccess(FuturePricesBean futurePricesBean) {
        // The new estimate replaces the old one, and coupon and tip are applied again in
        // showPrice.
        estimateCents = Integer.parseInt(futurePricesBean.getTotalPrice());
        showPrice();
    }

    @Override
    public void queryPirceFail(String msg) {
        ToastUtils.toast(mContext, msg);
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Subscribes the screen to EventBus so onEventComming gets the address, coupon and route
        // events.
        return true;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        // No loading view is wrapped for this screen.
        return null;
    }

    /**
     * Network changes have no effect on this screen.
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}

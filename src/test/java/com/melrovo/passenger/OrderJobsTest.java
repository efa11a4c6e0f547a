/*
 * Drives the passenger app's order screens end to end under Robolectric, against a backend whose
 * state the tests read and change directly. order() logs in, fills a trip and submits it from the
 * confirm screen, and backend.drivers() calls then move the order on. The pushes those calls send
 * open screens, which pushed() takes from the shadow application's started-screen queue. pushed(),
 * follow and theOneRating all consume that queue in order, so each must run before the next
 * expected start. Statuses, tokens and order lists on backend.state() are also set by hand to
 * reach paging, refusal and routing cases.
 */
package com.melrovo.passenger;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.iflytek.cloud.SpeechSynthesizer;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melrovo.backend.State;
import com.melrovo.passenger.base.BaseDialogActivity;
import com.melrovo.passenger.model.bean.AddCommonAddressBean;
import com.melrovo.passenger.ui.activity.CancelOrderActivity;
import com.melrovo.passenger.ui.activity.ConfirmOrderActivity;
import com.melrovo.passenger.ui.activity.MainActivity;
import com.melrovo.passenger.ui.activity.MyOrderActivity;
import com.melrovo.passenger.ui.activity.OrderDetailsActivity;
import com.melrovo.passenger.ui.activity.WaitEvaluateActivity;
import com.melrovo.passenger.ui.activity.WaitForDrivingActivity;
import com.melrovo.passenger.ui.activity.WaitOrderActivity;
import com.melrovo.passenger.ui.activity.WaitPayActivity;
import com.melrovo.passenger.ui.widgets.StarView;
import com.melrovo.passenger.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J17–J24 and J40: waiting, cancelling, the trip, ending it, paying, rating, my orders and the pushes. */
public class OrderJobsTest extends AppTest {

    /**
     * The passenger phone every test here logs in with and places its orders under.
     */
    private static final String PHONE = "13800000003";
    /**
     * Driver id passed to backend.drivers() to accept orders, and read back through
     * backend.state().driver for the name and phone the screens show.
     */
    private static final String DRIVER = "101";

    /** Places an order from 天安门广场 to 国贸商城 on the order screen, which goes on to waiting. */
    private WaitOrderActivity order() throws InterruptedException {
        // Each call logs in again and places a fresh order, so calling order() several times
        // yields one new order id per call; the my-orders test relies on this for its five orders.
        loggedIn(PHONE);
        AddCommonAddressBean trip = new AddCommonAddressBean();
        // The first car type the backend offers; its estimate is what the wait below checks before
        // submitting.
        trip.setChooseType(backend.state().carTypes.get(0).autoType);
        // The trip starts at AppTest's LAT/LON and ends at fixed coordinates; the two titles are
        // what the waiting screen must show afterwards.
        trip.setCityCode("110101");
        trip.setStartTitle("天安门广场");
        trip.setStartLat(String.valueOf(LAT));
        trip.setStartLon(String.valueOf(LON));
        trip.setEndTitle("国贸商城");
        trip.setEndLat("39.9090");
        trip.setEndLon("116.4590");
        final ConfirmOrderActivity confirm = launch(ConfirmOrderActivity.class, new Intent(app, ConfirmOrderActivity.class)
                .putExtra("orderBean", trip).putExtra("distance", 0).putExtra("isOrder", false));
        // The estimate arrives asynchronously; the submit waits until the text is non-empty and
        // does not start with "0", so a still-zero price such as "0.00" keeps the wait going.
        waitFor("the estimate", () -> !text(confirm, R.id.tv_estimated_price).isEmpty()
                && !text(confirm, R.id.tv_estimated_price).startsWith("0"));
        confirm.findViewById(R.id.submit_order).performClick();
        // Submitting finishes the confirm screen; only then is the WaitOrderActivity it started
        // taken by follow.
        waitFor("the order", confirm::isFinishing);
        final WaitOrderActivity waiting = follow(confirm, WaitOrderActivity.class);
        // The waiting screen loads the order's detail by itself; the start title appearing shows
        // that load has finished.
        waitFor("the order's detail", () -> "天安门广场".equals(text(waiting, R.id.start_address)));
        return waiting;
    }

    /**
     * Reads the order id from the intent that started the screen, through the Intent overload
     * further down.
     */
    private static String orderId(android.app.Activity screen) {
        return orderId(screen.getIntent());
    }

    /** The screen the push receiver opened. */
    private <T extends android.app.Activity> T pushed(Class<T> expected) throws InterruptedException {
        // Pushes start their screens on the application, not on an activity, so the application's
        // queue is polled; peek leaves the intent for the get on the next line.
        waitFor("the push", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        // The push must open exactly the expected class, and a different one fails here before
        // anything is launched.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return launch(expected, next);
    }

    private static Dialog dialog() {
        // Robolectric's most recently shown dialog; callers run idle() first so that the dialog a
        // click posted is already showing.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void waitingShowsTheOrderAndAnAcceptanceOpensTheTrip() throws Exception {
        loggedIn(PHONE);
        launch(MainActivity.class, new Intent(app, MainActivity.class));   // the home screen starts the voice
        final WaitOrderActivity waiting = order();
        assertEquals("国贸商城", text(waiting, R.id.tv_down_address));
        // The waiting time is read once, and the wait only passes when the label changes, which
        // shows the clock is ticking.
        final String before = text(waiting, R.id.tv_time);
        waitFor("the waiting clock", () -> !before.equals(text(waiting, R.id.tv_time)));
        // After login the push alias is "U" followed by the backend's user id for this phone.
        assertEquals("U" + backend.state().user(PHONE).userId, JPushInterface.getAlias());

        // The acceptance is pushed to the app, which opens the trip screen that pushed() checks
        // and launches.
        backend.drivers().accept(orderId(waiting), DRIVER);
        final WaitForDrivingActivity trip = pushed(WaitForDrivingActivity.class);
        waitFor("the driver", () -> backend.state().driver(DRIVER).trueName.equals(text(trip, R.id.tv_my_driver_name)));
        assertEquals("司机正在赶来", text(trip, R.id.tv_remind));
        // The remind text is also spoken, which needs the voice that the home screen launched
        // above started.
        assertTrue(SpeechSynthesizer.getSpokenTexts().contains("司机正在赶来"));
    }

    @Test
    public void cancellingWhileWaitingNeedsAReason() throws Exception {
        WaitOrderActivity waiting = order();
        String id = orderId(waiting);
        // right_tv opens a confirm dialog, and its positive button starts the cancel screen.
        waiting.findViewById(R.id.right_tv).performClick();
        idle();
        dialog().findViewById(R.id.lib_dialog_positive).performClick();
        idle();
        final CancelOrderActivity cancel = follow(waiting, CancelOrderActivity.class);
        final RecyclerView reasons = (RecyclerView) cancel.findViewById(R.id.recycler);
        // Entry 1 of the reasonType dictionary, so the picked reason is not simply the first row.
        final State.DictEntry reason = backend.state().dict("reasonType").get(1);
        waitFor("the reasons", () -> Screens.visibleTexts(reasons).contains(reason.label));
        // A submit with no reason picked changes nothing on the server: after half a second of
        // idling the status is still "1".
        cancel.findViewById(R.id.submit).performClick();
        idleFor(500);
        assertEquals("1", backend.state().order(id).status);
        // Picking the row and then submitting cancels the order: status "99", the entry's value
        // stored as cancelReason, and the home screen started next.
        clickRow(reasons, reason.label);
        cancel.findViewById(R.id.submit).performClick();
        waitFor("the cancel", cancel::isFinishing);
        assertEquals("99", backend.state().order(id).status);
        assertEquals(reason.value, backend.state().order(id).cancelReason);
        assertEquals(MainActivity.class.getName(), shadowOf(cancel).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTripEndsIsPaidInCashAndRated() throws Exception {
        final String id = orderId(order());
        backend.state().order(id).form.put("actualAmt", "1003");   // ¥10.03, 1002.99… cents as a double
        backend.drivers().accept(id, DRIVER);
        final WaitForDrivingActivity trip = pushed(WaitForDrivingActivity.class);
        // Arriving and starting the trip open no screen of their own here; the trip screen's
        // remind text changes to show the trip is under way.
        backend.drivers().arrive(id);
        backend.drivers().startTrip(id);
        waitFor("the trip under way", () -> "行程进行中".equals(text(trip, R.id.tv_remind)));

        // the driver asks to end the trip: refused once, then agreed
        backend.drivers().endTrip(id);
        // Each endTrip push opens a BaseDialogActivity. Refusing leaves the order at status "4",
        // so a second endTrip is pushed and agreed, which moves it to "5".
        BaseDialogActivity ask = pushed(BaseDialogActivity.class);
        dialog().findViewById(R.id.lib_dialog_negative).performClick();
        waitFor("the refusal", ask::isFinishing);
        assertEquals("4", backend.state().order(id).status);
        backend.drivers().endTrip(id);
        ask = pushed(BaseDialogActivity.class);
        dialog().findViewById(R.id.lib_dialog_positive).performClick();
        waitFor("the agreement", ask::isFinishing);
        assertEquals("5", backend.state().order(id).status);
        final WaitPayActivity pay = follow(ask, WaitPayActivity.class);
        // Worked example: actualAmt "1003" gives fare 1003, and 1003 / 100.0 = 10.03, formatted
        // "%.2f" as "10.03" for the total.
        final int fare = Integer.parseInt(backend.state().order(id).get("actualAmt"));
        waitFor("the fare", () -> String.format("%.2f", fare / 100.0).equals(text(pay, R.id.tv_total_price)));

        // Alipay answers unpaid
        pay.findViewById(R.id.ll_zhifubao).performClick();
        idle();
        pay.findViewById(R.id.submit).performClick();
        waitFor("the unpaid answer", () -> "支付未完成".equals(lastToast()));
        // An unfinished payment leaves the payment screen open so that another method can be
        // chosen.
        assertFalse(pay.isFinishing());

        // cash, which the driver confirms
        pay.findViewById(R.id.ll_cash).performClick();
        idle();
        pay.findViewById(R.id.submit).performClick();
        waitFor("the cash request", () -> "等待司机确认收款".equals(lastToast()));
        // The cash request stores the full fare in cents on the order before the driver confirms.
        assertEquals("1003", backend.state().order(id).cashAmount);
        backend.drivers().confirmCash(id);
        // The driver's confirmation finishes both the payment screen and the trip screen still
        // open from the start of the test.
        waitFor("the payment, also on the trip screen", () -> pay.isFinishing() && trip.isFinishing());
        // theOneRating drains every started screen and returns the single rating intent, which is
        // launched here.
        final WaitEvaluateActivity rate = launch(WaitEvaluateActivity.class, theOneRating());
        ((StarView) rate.findViewById(R.id.star_view_evaluate)).setLevel(4);
        ((EditText) rate.findViewById(R.id.et_evaluate)).setText("准时，服务好");
        rate.findViewById(R.id.submit).performClick();
        // Once the rating is stored, the submit button relabels to "再来一单"; the order is then at
        // status "7" with its stars kept as "4".
        waitFor("the rating", () -> "再来一单".equals(text(rate, R.id.submit)));
        assertEquals("7", backend.state().order(id).status);
        assertEquals("4", backend.state().order(id).starLevel);
        assertEquals("准时，服务好", backend.state().order(id).comment);
    }

    /** The screens started since the last look: one payment starts one rating screen. */
    private Intent theOneRating() {
        Intent rating = null;
        // Pops intents until the queue is empty. Each one must be the rating screen, and a second
        // one fails, so a payment that starts two rating screens is caught.
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            assertEquals(WaitEvaluateActivity.class.getName(), next.getComponent().getClassName());
            assertNull("a second rating screen", rating);
            rating = next;
        }
        assertTrue(rating != null);
        return rating;
    }

    /** An order whose trip the driver ended and the passenger agreed to end: the payment screen. */
    private WaitPayActivity waitingForPayment() throws InterruptedException {
        // Follows the same course as the cash test, but the trip screen is not kept and the end of
        // the trip is agreed at the first ask.
        String id = orderId(order());
        backend.drivers().accept(id, DRIVER);
        pushed(WaitForDrivingActivity.class);
        backend.drivers().arrive(id);
        backend.drivers().startTrip(id);
        backend.drivers().endTrip(id);
        BaseDialogActivity ask = pushed(BaseDialogActivity.class);
        dialog().findViewById(R.id.lib_dialog_positive).performClick();
        waitFor("the agreement", ask::isFinishing);
        final WaitPayActivity pay = follow(ask, WaitPayActivity.class);
        // Waits only for some fare to appear, not for a particular amount.
        waitFor("the fare", () -> !text(pay, R.id.tv_total_price).isEmpty());
        return pay;
    }

    @Test
    public void paidOnlineGoesOnToTheRating() throws Exception {
        WaitPayActivity pay = waitingForPayment();
        // Queues the Alipay result that the screen takes as paid, so this time the submit finishes
        // the payment screen.
        PayTask.setNextResultStatus("9000");
        pay.findViewById(R.id.ll_zhifubao).performClick();
        idle();
        pay.findViewById(R.id.submit).performClick();
        waitFor("the payment", pay::isFinishing);
        theOneRating();
        closeScreens();   // the paid order's screens are gone before the next order

        pay = waitingForPayment();
        // WeChat's result comes back by starting WXPayEntryActivity; the test launches that intent
        // itself, and it finishes together with the payment screen.
        WXAPIFactory.setNextPayResult(0);
        pay.findViewById(R.id.ll_weixin).performClick();
        idle();
        pay.findViewById(R.id.submit).performClick();
        waitFor("WeChat's answer", () -> shadowOf(app).peekNextStartedActivity() != null);
        WXPayEntryActivity answer = launch(WXPayEntryActivity.class, shadowOf(app).getNextStartedActivity());
        assertTrue(answer.isFinishing());
        assertTrue(pay.isFinishing());
        theOneRating();
    }

    @Test
    public void aWeChatPaymentLeftBeforeTheServerAnswersOpensNoWeChat() throws Exception {
        WaitPayActivity pay = waitingForPayment();
        pay.findViewById(R.id.ll_weixin).performClick();
        idle();
        // The lock on backend.state() is held across both the click and closeScreens, so the
        // request the click sends cannot be answered while this block runs.
        synchronized (backend.state()) {   // the server answers once the screens are gone
            pay.findViewById(R.id.submit).performClick();
            closeScreens();
        }
        // Screens.waitFor reports whether the condition came true within its bound; no started
        // screen means the late answer opened no WeChat.
        assertFalse("WeChat opened", Screens.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 2000));
    }

    @Test
    public void myOrdersListsEachTabAndRoutesRowsByStatus() throws Exception {
        // a row opens the screen its status needs; a finished trip is rated from its row's button
        String[] statuses = {"1", "2", "5", "6", "99"};
        // The screens expected for the first three statuses, in order. Status "6" is checked
        // through its row's button, and "99" only appears in the cancelled tab.
        Class<?>[] screens = {WaitOrderActivity.class, WaitForDrivingActivity.class, WaitPayActivity.class};
        String[] ids = new String[statuses.length];
        for (int i = 0; i < statuses.length; i++) {
            ids[i] = orderId(order());
            // Orders at status "1" stay as placed; the others are accepted by the driver first and
            // then forced to the wanted status in the backend.
            if (!"1".equals(statuses[i])) {
                backend.drivers().accept(ids[i], DRIVER);
                backend.state().order(ids[i]).setStatus(statuses[i]);
            }
        }
        MyOrderActivity orders = launch(MyOrderActivity.class, new Intent(app, MyOrderActivity.class));
        ViewPager pages = (ViewPager) orders.findViewById(R.id.order_viewpager);
        assertEquals(3, pages.getAdapter().getCount());
        final RecyclerView inService = (RecyclerView) pages.getChildAt(0).findViewById(R.id.order_recyclerview);
        // Four of the five orders are in service: every one except the "99" one.
        waitFor("the orders in service", () -> inService.getAdapter() != null && inService.getAdapter().getItemCount() == 4);
        for (int i = 0; i < screens.length; i++) {
            // Rows are found by the description the backend gives that status, taken from the
            // first order that has it.
            clickRow(inService, statusDesc(statuses[i]));
            Intent opened = shadowOf(orders).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            assertEquals(ids[i], orderId(opened));
        }
        // The "去评价" text sits in the row's tv_order_status_type view, and it opens the rating
        // screen for ids[3], the status "6" order.
        clickRow(inService, "去评价", R.id.tv_order_status_type);
        Intent rate = shadowOf(orders).getNextStartedActivity();
        assertEquals(WaitEvaluateActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals(ids[3], orderId(rate));
        pages.setCurrentItem(2, false);
        idle();
        // The third page is brought up without animation; its list is the ViewPager's last child
        // and holds one row, the cancelled order.
        final RecyclerView cancelled = (RecyclerView) pages.getChildAt(pages.getChildCount() - 1).findViewById(R.id.order_recyclerview);
        waitFor("the cancelled order", () -> cancelled.getAdapter() != null && cancelled.getAdapter().getItemCount() == 1);
    }

    @Test
    public void myOrdersAskForARefusedPageAgainAndARefreshEmptiesATabWithoutOrders() throws Exception {
        String userId = loggedIn(PHONE).getUserId();
        // Twenty-two orders at status "1" are added straight to the backend; with pages of ten,
        // the tab shows 10, then 20, then 22 rows.
        for (int i = 1; i <= 22; i++) {
            State.Order order = new State.Order();
            order.orderId = "m" + i;
            order.userId = userId;
            order.createTime = "2024-06-01 09:00";
            order.form.put("actualAmt", "1000");
            order.setStatus("1");
            backend.state().orders.add(order);
        }
        MyOrderActivity orders = launch(MyOrderActivity.class, new Intent(app, MyOrderActivity.class));
        final XRecyclerView list = (XRecyclerView) ((ViewPager) orders.findViewById(R.id.order_viewpager))
                .getChildAt(0).findViewById(R.id.order_recyclerview);
        waitFor("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // a refresh and then a page refused by the server: the next page is still asked for, and the refused one again
        String token = backend.state().user(PHONE).token;
        // loginUser issues a new token, so the app's stored one is refused: first by the refresh,
        // then by the next page, each with one toast.
        backend.state().loginUser(PHONE);
        list.refresh();
        waitFor("the refused refresh", () -> ShadowToast.shownToastCount() == 1);
        scrollToEnd(list);
        waitFor("the refused page", () -> ShadowToast.shownToastCount() == 2);
        // With the old token back, the page refused before is asked for again, so the list grows
        // to 20 rather than skipping ahead.
        backend.state().user(PHONE).token = token;
        scrollToEnd(list);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 20);
        scrollToEnd(list);
        waitFor("the third page", () -> list.getAdapter().getItemCount() == 22);

        // every order cancelled: a refresh leaves no row in service
        for (State.Order order : backend.state().orders) {
            // Once every order is at "99", refreshing the in-service tab must drop all 22 rows.
            order.setStatus("99");
        }
        list.refresh();
        waitFor("the emptied tab", () -> list.getAdapter().getItemCount() == 0);
    }

    /**
     * Finds the display text for a status by scanning the backend's orders; a status that no order
     * has fails the test with that status as the message.
     */
    private String statusDesc(String status) {
        for (State.Order order : backend.state().orders) {
            if (status.equals(order.status)) {
                return order.statusDesc;
            }
        }
        throw new AssertionError(status);
    }

    private static String orderId(Intent intent) {
        // Order screens carry the id either under "id" or under "ORDER_ID_KEY"; "id" wins when
        // both are present.
        return intent.getStringExtra("id") != null ? intent.getStringExtra("id") : intent.getStringExtra("ORDER_ID_KEY");
    }

    @Test
    public void orderDetailShowsTheDriversPhone() throws Exception {
        String id = orderId(order());
        backend.drivers().accept(id, DRIVER);
        // The detail is opened directly with the id extra after acceptance, so it has a driver to
        // show.
        final OrderDetailsActivity detail = launch(OrderDetailsActivity.class, new Intent(app, OrderDetailsActivity.class).putExtra("id", id));
        waitFor("the detail", () -> backend.state().driver(DRIVER).trueName.equals(text(detail, R.id.tv_driver_name)));
        detail.findViewById(R.id.iv_driver_call).performClick();
        idle();
        dialog().findViewById(R.id.lib_dialog_positive).performClick();
        // Confirming the call dialog starts an intent whose data is "tel:" plus the driver's
        // mobile.
        assertEquals("tel:" + backend.state().driver(DRIVER).mobile, shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void aTappedNotificationOpensMyOrders() throws Exception {
        loggedIn(PHONE);
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        // The broadcast is limited to this app's package, and the home screen answers it by
        // starting my orders.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName()));
        idle();
        assertEquals(MyOrderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}

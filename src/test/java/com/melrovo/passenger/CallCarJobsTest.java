/*
 * Drives the passenger app's call-a-car screens end to end against the shared backend, then checks
 * both what the screens show and the order form the server stored. Each test logs in one phone
 * number, launches the home screen and waits for the located start and the car types before
 * tapping anything. The private helpers chain screens the way the app does: a tap starts an
 * activity, follow or launch opens it, and returnResult hands its result back. Prices are compared
 * in cents, as the server's price rows hold them, and are shown divided by 100.
 */
package com.melrovo.passenger;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.github.cytetec.library.eventbus.EventCenter;
import com.melrovo.backend.State;
import com.melrovo.passenger.model.bean.AddCommonAddressBean;
import com.melrovo.passenger.ui.activity.BaseServiceActivity;
import com.melrovo.passenger.ui.activity.ChooseAreaActivity;
import com.melrovo.passenger.ui.activity.ChooseDriverActivity;
import com.melrovo.passenger.ui.activity.ConfirmOrderActivity;
import com.melrovo.passenger.ui.activity.ContractActivity;
import com.melrovo.passenger.ui.activity.ConfirmUseCarActivity;
import com.melrovo.passenger.ui.activity.MainActivity;
import com.melrovo.passenger.ui.activity.SearchChooseAddressActivity;
import com.melrovo.passenger.ui.activity.WaitOrderActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J7–J13, J41: the home map, car types, addresses and stops, the estimate, ordering now and ahead. */
public class CallCarJobsTest extends AppTest {

    /**
     * Every test logs in this same user; loggedIn registers it on first use, so tests do not
     * depend on their order.
     */
    private static final String PHONE = "13800000002";

    /**
     * Home screen with a fix and a chosen car type, which most tests need before addresses or
     * orders are accepted.
     */
    private MainActivity home() throws InterruptedException {
        loggedIn(PHONE);
        final MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        final RecyclerView types = (RecyclerView) main.findViewById(R.id.recyclerview_main);
        // Both conditions are needed: the start title comes from reverse-geocoding the fix, and
        // the type list fills only after the server answers.
        waitFor("the located start and the car types", () ->
                "天安门广场".equals(text(main, R.id.tv_start_point)) && types.getChildCount() > 0);
        // the user taps the first type; its start price in this city shows
        clickRow(types, backend.state().carTypes.get(0).autoTypeName);
        // The price text appears only after the type tap has been handled and the city's price
        // found, so later steps can rely on a priced type.
        waitFor("the start price", () -> text(main, R.id.tv_car_price).startsWith("起步价"));
        return main;
    }

    /** Opens the search from the home screen's field, finds the place by keyword and taps it. */
    private void pick(android.app.Activity from, int field, String keyword, String title) throws InterruptedException {
        from.findViewById(field).performClick();
        idle();
        // follow asserts that the tap started exactly the search screen, so a wrong field id fails
        // here rather than later.
        pickIn(follow(from, SearchChooseAddressActivity.class), keyword, title);
    }

    /**
     * Types a keyword, waits until a row shows the exact title, taps it and requires the search
     * screen to close itself after the pick.
     */
    private void pickIn(SearchChooseAddressActivity search, String keyword, String title) throws InterruptedException {
        ((EditText) search.findViewById(R.id.et_choose_address)).setText(keyword);
        final RecyclerView list = (RecyclerView) search.findViewById(R.id.recycler);
        waitFor("places for " + keyword, () -> Screens.visibleTexts(list).contains(title));
        clickRow(list, title);
        assertTrue(search.isFinishing());
    }

    /**
     * Waits for the estimate before submitting, because the confirm screen's submit only leads on
     * to the order screen once priced.
     */
    private ConfirmOrderActivity confirmUseCar(MainActivity main) throws InterruptedException {
        final ConfirmUseCarActivity confirm = follow(main, ConfirmUseCarActivity.class);
        waitFor("the estimate", () -> text(confirm, R.id.tv_estimated_price).startsWith("约¥"));
        confirm.findViewById(R.id.submit).performClick();
        idle();
        return follow(confirm, ConfirmOrderActivity.class);
    }

    /**
     * Submits, then reads the waiting screen's intent and looks the stored order up on the server
     * by its "id" extra.
     */
    private State.Order submit(ConfirmOrderActivity order) throws InterruptedException {
        order.findViewById(R.id.submit_order).performClick();
        idle();
        // The order screen finishes only after the server answers, so this wait also covers the
        // network round trip.
        waitFor("the order", order::isFinishing);
        // getNextStartedActivity consumes the intent, so callers cannot peek at it again
        // afterwards.
        Intent waiting = shadowOf(order).getNextStartedActivity();
        assertEquals(WaitOrderActivity.class.getName(), waiting.getComponent().getClassName());
        State.Order stored = backend.state().order(waiting.getStringExtra("id"));
        assertEquals("1", stored.status);
        // Launching through launch registers the waiting screen, so closeScreens destroys it after
        // the test.
        launch(WaitOrderActivity.class, waiting);
        return stored;
    }

    @Test
    public void homeShowsTheFixTheCarTypesAndNearbyCars() throws Exception {
        final MainActivity main = home();
        RecyclerView types = (RecyclerView) main.findViewById(R.id.recyclerview_main);
        assertEquals(backend.state().carTypes.size(), types.getAdapter().getItemCount());
        // The same code is asserted as the saved route's city code in aSavedRouteBecomesTheTrip;
        // startPrice is in cents.
        State.Price price = backend.state().price("110101", backend.state().carTypes.get(0).autoType);
        // Float division renders as in Java string concatenation, e.g. a start price of "1000"
        // shows as "起步价¥10.0元".
        assertEquals("起步价¥" + Float.parseFloat(price.startPrice) / 100 + "元", text(main, R.id.tv_car_price));
        final MapView map = (MapView) main.findViewById(R.id.map);
        // the start pin and the four cars the cloud table has within 5 km
        waitFor("nearby cars", () -> map.getMap().getMapScreenMarkers().size() == 5);
        // locating again searches again: the new search's cars take the place of the old ones
        final List<Marker> before = map.getMap().getMapScreenMarkers();
        main.findViewById(R.id.iv_location).performClick();
        // Only markers not seen before count, so four new ones prove that a second search has
        // drawn its cars.
        waitFor("the new search's cars", () -> {
            List<Marker> added = new ArrayList<>(map.getMap().getMapScreenMarkers());
            added.removeAll(before);
            return added.size() == 4;
        });
        // With four new markers and still five in all, only one marker from before remains, so the
        // old search's cars were removed rather than kept.
        assertEquals(5, map.getMap().getMapScreenMarkers().size());
    }

    @Test
    public void anAreaWithoutCarTypesAsksForOneAndShowsNoError() throws Exception {
        // Changes the shared state before login and launch, so the first car-type answer is
        // already empty.
        backend.state().carTypes.clear();   // the server has no car types for this area
        loggedIn(PHONE);
        final MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        waitFor("the located start", () -> "天安门广场".equals(text(main, R.id.tv_start_point)));
        // The result is ignored: this just gives an error toast up to two seconds to appear, after
        // which the next line requires that none did.
        Screens.waitFor(() -> lastToast() != null, 2000);   // time for the car types' answer
        assertEquals(null, lastToast());
        main.findViewById(R.id.tv_end_point).performClick();
        idle();
        // Without a car type the end field must refuse the tap with this toast.
        assertEquals("请选择车辆类型", lastToast());
    }

    @Test
    public void aClosedCityIsToldAndAnotherTypeCanBeChosen() throws Exception {
        // Set before launch so the very first fix lies in a city the server does not serve.
        setLocation(22.5330, 114.0560);   // 深圳, not served yet
        loggedIn(PHONE);
        final MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        waitFor("the closed city", () -> "当前城市暂未开通服务".equals(lastToast()));
        setLocation(LAT, LON);
        main.findViewById(R.id.iv_location).performClick();
        waitFor("the new fix", () -> "天安门广场".equals(text(main, R.id.tv_start_point)));
        // The assertion below shows that the event's second value selects index 2 of the server's
        // car types.
        EventBus.getDefault().post(new EventCenter(1025, 2));   // the all-types popup's pick
        idle();
        assertEquals(backend.state().carTypes.get(2).load, text(main, R.id.tv_car_weight));
    }

    @Test
    public void callNowWithAStopGoesFromEstimateToOrder() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.iv_common_address_add).performClick();
        idle();
        LinearLayout stops = (LinearLayout) main.findViewById(R.id.ll_middle_address_container);
        // The id is read from the first stop row just added; since only that row exists,
        // findViewById in pick reaches the same field.
        pick(main, stops.getChildAt(0).findViewById(R.id.tv_middle_address1).getId(), "北京站", "北京站");
        pick(main, R.id.tv_end_point, "国贸", "国贸商城");
        ConfirmOrderActivity order = confirmUseCar(main);
        ((EditText) order.findViewById(R.id.et_remark)).setText("有大件行李");
        State.Order stored = submit(order);
        assertEquals("1", stored.form.get("orderType"));
        assertEquals("天安门广场", stored.form.get("startTitle"));
        assertEquals("北京站", stored.form.get("throughTitle1"));
        assertEquals("国贸商城", stored.form.get("endTitle"));
        assertEquals("有大件行李", stored.form.get("remarks"));
        // With no returned-money service chosen, the form still carries the key, as an empty
        // string.
        assertEquals("", stored.form.get("returnMoney"));
        assertEquals(backend.state().carTypes.get(0).autoType, stored.form.get("autoType"));
    }

    @Test
    public void theEstimateIsPricedFromTheChargeStandard() throws Exception {
        MainActivity main = home();
        pick(main, R.id.tv_end_point, "中关村", "中关村大厦");
        final ConfirmUseCarActivity confirm = follow(main, ConfirmUseCarActivity.class);
        waitFor("the estimate", () -> text(confirm, R.id.tv_estimated_price).startsWith("约¥"));
        // Recomputes the estimate the way the screen should: distance rounded up to whole
        // kilometres, then start price plus the extra kilometres priced per step.
        float[] metres = new float[1];
        android.location.Location.distanceBetween(LAT, LON, 39.9836, 116.3162, metres);
        // Any part of a kilometre counts as a whole one, e.g. 8,300 metres gives 9.
        int km = (int) Math.ceil(metres[0] / 1000);
        State.Price price = backend.state().price("110101", backend.state().carTypes.get(0).autoType);
        // Extra distance below zero counts as none, and each started step of perDis is charged in
        // full; e.g. start 1000, startDis 3, perDis 1, perPrice 200 and 9 km give 1000 + 6 × 200 =
        // 2200 cents, shown as 约¥22.00.
        int cents = Integer.parseInt(price.startPrice) + (int) Math.ceil(Math.max(0, km - Integer.parseInt(price.startDis))
                / Double.parseDouble(price.perDis)) * Integer.parseInt(price.perPrice);
        assertEquals(String.format("约¥%.2f", cents / 100.0), text(confirm, R.id.tv_estimated_price));
    }

    @Test
    public void theHomeScreenRefusesAddressesBeforeACarTypeAndMoreThanThreeStops() throws Exception {
        loggedIn(PHONE);
        MainActivity main;
        // While this block holds the state's monitor, any server code that synchronizes on the
        // same object waits, so the taps inside run before car types arrive; AppTestRunner makes
        // this one object for app and test.
        synchronized (backend.state()) {   // the server holds the car types back
            main = launch(MainActivity.class, new Intent(app, MainActivity.class));
            main.findViewById(R.id.tv_end_point).performClick();
            assertEquals("请选择车辆类型", lastToast());
            assertEquals(null, shadowOf(main).getNextStartedActivity());
        }
        final MainActivity home = main;
        waitFor("the car types", () -> text(home, R.id.tv_car_price).startsWith("起步价"));
        // Four taps against a limit of three stops: the fourth must add no row and show the limit
        // toast.
        for (int i = 0; i < 4; i++) {
            main.findViewById(R.id.iv_common_address_add).performClick();
            idle();
        }
        assertEquals(3, ((LinearLayout) main.findViewById(R.id.ll_middle_address_container)).getChildCount());
        assertEquals("最多添加三个停靠地", lastToast());
    }

    @Test
    public void bookAheadSendsThePickUpTime() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.ll_tv_order).performClick();
        idle();
        ConfirmOrderActivity order = follow(main, ConfirmOrderActivity.class);
        pickInOrder(order, R.id.tv_end_point, "三里屯", "三里屯太古里");
        final ConfirmOrderActivity o = order;
        // The order screen's estimate is matched by its decimal point instead of the 约¥ prefix the
        // confirm screen uses.
        waitFor("the estimate", () -> text(o, R.id.tv_estimated_price).contains("."));
        order.findViewById(R.id.submit_order).performClick();
        idle();
        // Submitting a booked order without a time is refused with this toast before any request
        // is made.
        assertEquals("请选择用车时间", lastToast());
        order.findViewById(R.id.ll_picktime_start).performClick();
        idle();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // The date dialog is found among the shown dialogs because the screen creates it itself.
        DatePickerDialog date = latest(DatePickerDialog.class);
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        TimePickerDialog time = latest(TimePickerDialog.class);
        time.updateTime(9, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // One Calendar argument fills all three fields through 1$; month and day come out as two
        // zero-padded digits each, matching the time text the screen shows.
        String expected = String.format("%1$tY-%1$tm-%1$td 09:30", tomorrow);
        assertEquals(expected, text(order, R.id.tv_start_time));
        State.Order stored = submit(order);
        assertEquals("2", stored.form.get("orderType"));
        assertEquals(expected, stored.form.get("bookingTime"));
        assertEquals("三里屯太古里", stored.form.get("endTitle"));
    }

    /**
     * Scans every dialog shown so far in order and keeps the last of that type still showing, or
     * null when none is.
     */
    private static <T> T latest(Class<T> type) {
        T found = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                found = type.cast(d);
            }
        }
        return found;
    }

    /**
     * Same as pick, but starting from the order screen's own address fields.
     */
    private void pickInOrder(ConfirmOrderActivity order, int field, String keyword, String title) throws InterruptedException {
        order.findViewById(field).performClick();
        idle();
        pickIn(follow(order, SearchChooseAddressActivity.class), keyword, title);
    }

    @Test
    public void aSavedRouteBecomesTheTrip() throws Exception {
        MainActivity main = home();
        AddCommonAddressBean route = new AddCommonAddressBean();
        route.setStartTitle("北京站");
        route.setStartAddr("毛家湾胡同甲13号");
        route.setStartLat("39.9029");
        route.setStartLon("116.4270");
        route.setEndTitle("国贸商城");
        route.setEndAddr("建国门外大街1号");
        route.setEndLat("39.9090");
        route.setEndLon("116.4590");
        EventBus.getDefault().post(new EventCenter(1023, route));   // a row of the saved routes
        final MainActivity m = main;
        // peek leaves the intent in place so the next line can take it.
        waitFor("the trip", () -> shadowOf(m).peekNextStartedActivity() != null);
        Intent trip = shadowOf(main).getNextStartedActivity();
        AddCommonAddressBean bean = (AddCommonAddressBean) trip.getSerializableExtra("bean");
        assertEquals("国贸商城", bean.getEndTitle());
        assertEquals("110101", bean.getCityCode());
        // the map moving afterwards does not open the trip again
        main.findViewById(R.id.iv_location).performClick();
        // Advances the main looper's clock, gives background answers real time to arrive and runs
        // them, so a second trip start would show up below.
        idleFor(1000);
        Thread.sleep(300);
        idle();
        assertFalse(shadowOf(main).peekNextStartedActivity() != null);
    }

    @Test
    public void theOrderCarriesServicesContactsTipAndTheChosenDriver() throws Exception {
        MainActivity main = home();
        pick(main, R.id.tv_end_point, "国贸", "国贸商城");
        ConfirmOrderActivity order = confirmUseCar(main);

        order.findViewById(R.id.ll_base_service).performClick();
        idle();
        // Taken directly rather than through follow so the same intent can be handed to
        // returnResult as the request.
        Intent started = shadowOf(order).getNextStartedActivity();
        BaseServiceActivity services = launch(BaseServiceActivity.class, started);
        final RecyclerView grid = (RecyclerView) services.findViewById(R.id.recyclerview_base_service);
        // The first base-service entry of the server's dictionary; its label is what the grid
        // shows and its value is what the order form must carry.
        final State.DictEntry first = backend.state().dict("baseServer").get(0);
        waitFor("the base services", () -> Screens.visibleTexts(grid).contains(first.label));
        clickRow(grid, first.label);
        services.findViewById(R.id.right_tv).performClick();
        returnResult(order, started, services);
        assertEquals(first.label, text(order, R.id.tv_base_service));

        // 需带回款 asks for the amount that goes with the order
        order.findViewById(R.id.ll_update).performClick();
        idle();
        started = shadowOf(order).getNextStartedActivity();
        services = launch(BaseServiceActivity.class, started);
        final RecyclerView extras = (RecyclerView) services.findViewById(R.id.recyclerview_base_service);
        waitFor("the extra services", () -> Screens.visibleTexts(extras).contains("需带回款"));
        clickRow(extras, "需带回款");
        // Tapping 需带回款 opens an amount dialog; the entered amount becomes the form's returnMoney.
        android.app.Dialog money = ShadowDialog.getLatestDialog();
        ((EditText) money.findViewById(R.id.lib_dialog_edit)).setText("200");
        money.findViewById(R.id.lib_dialog_positive).performClick();
        services.findViewById(R.id.right_tv).performClick();
        returnResult(order, started, services);

        order.findViewById(R.id.ll_send).performClick();
        idle();
        started = shadowOf(order).getNextStartedActivity();
        ContractActivity sender = launch(ContractActivity.class, started);
        ((EditText) sender.findViewById(R.id.et_send_name)).setText("王先生");
        ((EditText) sender.findViewById(R.id.et_send_tel)).setText("13900000009");
        sender.findViewById(R.id.right_tv).performClick();
        returnResult(order, started, sender);

        order.findViewById(R.id.iv_choose_driver).performClick();
        idle();
        started = shadowOf(order).getNextStartedActivity();
        ChooseDriverActivity drivers = launch(ChooseDriverActivity.class, started);
        final RecyclerView driverList = (RecyclerView) drivers.findViewById(R.id.my_driver_rc);
        final State.Driver nearest = backend.state().driver("101");
        waitFor("the nearby drivers", () -> Screens.visibleTexts(driverList).contains(nearest.trueName));
        // Passing the row's button id taps the choose control inside the driver row, not the row
        // itself.
        clickRow(driverList, nearest.trueName, R.id.iv_choose_driver);
        returnResult(order, started, drivers);

        order.findViewById(R.id.give_change).performClick();
        idle();
        // The tip dialog is the latest shown after tapping give_change; the option tapped here
        // must make the form's tipAmt 5000.
        android.app.Dialog tipDialog = ShadowDialog.getLatestDialog();
        tipDialog.findViewById(R.id.ll_ten).performClick();
        tipDialog.findViewById(R.id.layout_dialog_ok).performClick();
        idle();

        State.Order stored = submit(order);
        assertEquals(first.value, stored.form.get("baseServerIds"));
        assertEquals("200", stored.form.get("returnMoney"));
        assertEquals("王先生", stored.form.get("consignor"));
        assertEquals("13900000009", stored.form.get("consignorTel"));
        assertEquals(nearest.id, stored.appointedDriverId);
        assertEquals("5000", stored.form.get("tipAmt"));
        // The paid amount must be the estimate total plus the chosen tip.
        assertEquals(Integer.parseInt(stored.form.get("totalAmt")) + 5000, Integer.parseInt(stored.form.get("actualAmt")));
    }

    @Test
    public void aBaseServiceRowShowsOnlyItsOwnNote() throws Exception {
        // a long list: 30 services with a note after "/", then 30 without
        for (int i = 1; i <= 60; i++) {
            State.DictEntry service = new State.DictEntry();
            service.type = "baseServer";
            service.label = i <= 30 ? "服务" + i + "/另收费" : "服务" + i;
            service.value = String.valueOf(100 + i);
            backend.state().dict.add(service);
        }
        BaseServiceActivity services = launch(BaseServiceActivity.class, new Intent(app, BaseServiceActivity.class).putExtra("base", "base"));
        final RecyclerView grid = (RecyclerView) services.findViewById(R.id.recyclerview_base_service);
        // 64 is the sixty entries added here plus the base services the state already held after
        // reset; that count moves with the reset data.
        waitFor("the base services", () -> grid.getAdapter().getItemCount() == 64);
        // Small scroll steps make the grid reuse rows of the first thirty for the last thirty,
        // where a stale note would show.
        for (int i = 0; i < 20; i++) {   // the user scrolls down to the end; rows are reused
            grid.scrollBy(0, 100);
            idle();
        }
        assertTrue(Screens.visibleTexts(grid).contains("服务60"));
        // The note is a text of its own, so a reused row must clear it when its entry has none.
        assertFalse(Screens.visibleTexts(grid).contains("另收费"));
    }

    @Test
    public void theAreaPickerNarrowsTheSearchToARegion() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.tv_end_point).performClick();
        idle();
        SearchChooseAddressActivity search = follow(main, SearchChooseAddressActivity.class);
        search.findViewById(R.id.ll_choose_area).performClick();
        idle();
        ChooseAreaActivity areas = follow(search, ChooseAreaActivity.class);
        final RecyclerView cities = (RecyclerView) areas.findViewById(R.id.choose_area_rc);
        waitFor("the cities", () -> Screens.visibleTexts(cities).contains("上海市"));
        clickRow(cities, "上海市");
        // Tapping a city opens the region popup, the newest popup window the application has
        // shown.
        final android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        waitFor("the regions", () -> Screens.visibleTexts(popup.getContentView()).contains("浦东新区"));
        android.widget.ListView regions = (android.widget.ListView) popup.getContentView().findViewById(R.id.listView);
        for (int i = 0; i < regions.getChildCount(); i++) {
            if (Screens.visibleTexts(regions.getChildAt(i)).contains("浦东新区")) {
                // Clicks each shown region row whose texts include 浦东新区, passing its index as both
                // position and id.
                regions.performItemClick(regions.getChildAt(i), i, i);
            }
        }
        idle();
        assertTrue(areas.isFinishing());
        assertEquals("浦东新区", text(search, R.id.tv_district));
        pickIn(search, "东方", "东方明珠");
    }

    @Test
    public void theAdvertShowsOnceAndCountsItsClick() throws Exception {
        // The static flag asks the home screen to show the advert; the assertion at the end shows
        // that showing it clears the flag.
        App.showActivity = true;
        final MainActivity main = home();
        final android.widget.PopupWindow advert = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        waitFor("the advert", () -> advert != null && advert.isShowing());
        State.HomeTip tip = backend.state().homeTips.get(0);
        android.support.v4.view.ViewPager pages = (android.support.v4.view.ViewPager) advert.getContentView().findViewById(R.id.vp);
        pages.getChildAt(0).performClick();
        idle();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(tip.eventUrl, page.getStringExtra("BUNDLE_KEY_URL"));
        // The server counts clicks per event id, keyed as a string; exactly one click must be
        // recorded.
        waitFor("the click count", () -> Integer.valueOf(1).equals(backend.state().eventClicks.get(String.valueOf(tip.eventId))));
        assertFalse(App.showActivity);
    }
}

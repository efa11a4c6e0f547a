/*
 * Robolectric tests that drive the logged-in passenger app through four drawer jobs: saved routes,
 * my drivers, nearby couriers and the courier authentication form. Each test checks both the
 * screen and the in-process backend's `State`. The helpers chain navigation: `home()` logs in and
 * waits for the located start, and `drawer()` and `open()` tap something and `follow()` the
 * `ContainerActivity` it starts. `pick()` goes through the place search and returns to the caller.
 * The tests call `home()` before touching server state by `PHONE`, since `loggedIn` comes first
 * there. Holding the lock on `backend.state()` keeps the server's reply back, so the screen can be
 * checked while a request is pending.
 */
package com.melrovo.passenger;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.cytetec.library.base.BaseWebActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.melrovo.backend.State;
import com.melrovo.passenger.base.ContainerActivity;
import com.melrovo.passenger.model.bean.AddCommonAddressBean;
import com.melrovo.passenger.ui.activity.ChooseAreaActivity;
import com.melrovo.passenger.ui.activity.MainActivity;
import com.melrovo.passenger.ui.activity.SearchChooseAddressActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J42, J43, J38, J39: saved routes, my drivers, nearby couriers and the courier authentication. */
public class RoutesDriversExpressJobsTest extends AppTest {

    /**
     * The one user of every test. `routes()`, `storeRoutes` and the assertions look this user up
     * on the backend, so all server state read belongs to the session `home()` logs in.
     */
    private static final String PHONE = "13800000008";

    /** The home screen of a logged-in user once the fix has arrived. */
    private MainActivity home() throws InterruptedException {
        // Logging in before the launch makes `MainActivity` start as a logged-in user. The wait
        // ends only when the start field shows the located place, so later steps never run before
        // the location has been applied.
        loggedIn(PHONE);
        final MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        waitFor("the located start", () -> "天安门广场".equals(text(main, R.id.tv_start_point)));
        return main;
    }

    /** Opens a drawer item, which opens a container page. */
    private ContainerActivity drawer(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return follow(main, ContainerActivity.class);
    }

    /**
     * Taps a view by id and returns the `ContainerActivity` that the tap started; it fails through
     * `follow` if none was started.
     */
    private ContainerActivity open(Activity from, int id) {
        click(from, id);
        return follow(from, ContainerActivity.class);
    }

    /**
     * Every helper idles after acting, so that posted work and its UI changes have run before the
     * next assertion reads the screen.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * `setText` fires the field's text watchers just as typing would, which is what starts the
     * live searches typed into here.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        idle();
    }

    /** Taps the shown view that has the given text. */
    private static void tap(View root, String text) {
        View found = find(root, text);
        // On failure, the message lists the texts that are visible, so a wrong or missing label
        // can be seen without a debugger.
        assertTrue("nothing shows " + text + " in " + Screens.visibleTexts(root), found != null);
        found.performClick();
        idle();
    }

    /**
     * Depth-first search in child order that returns the first match, or null. A view that is not
     * shown cuts off its whole subtree, because no child of a hidden parent counts as shown.
     */
    private static View find(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        // The whole text must match exactly, so a label that merely contains the wanted text is
        // never tapped.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the place search from a field of the screen, finds the place and taps it. */
    private void pick(Activity from, View field, String keyword, String title) throws InterruptedException {
        // The field opens the place search. The keyword is typed, and the wait lasts until a row
        // with the exact title appears, since results arrive asynchronously.
        field.performClick();
        idle();
        SearchChooseAddressActivity search = follow(from, SearchChooseAddressActivity.class);
        type(search, R.id.et_choose_address, keyword);
        final RecyclerView list = (RecyclerView) search.findViewById(R.id.recycler);
        waitFor("places for " + keyword, () -> Screens.visibleTexts(list).contains(title));
        clickRow(list, title);
        // A finishing search screen shows that the tap handed the place back to the caller's
        // field, rather than leaving the search open.
        assertTrue(search.isFinishing());
    }

    private void pick(Activity from, int field, String keyword, String title) throws InterruptedException {
        // Same as above, for a field that is found by id on the calling screen.
        pick(from, from.findViewById(field), keyword, title);
    }

    private static RecyclerView list(Activity a, int id) {
        return (RecyclerView) a.findViewById(id);
    }

    private static int count(RecyclerView list) {
        // Counts adapter items, not laid-out rows, and gives 0 before an adapter is set. The tests
        // use `getChildCount` instead when they need to know that no row is on screen.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private List<State.Route> routes() {
        // Routes are keyed by the user's id. Before anything is stored for the user there is no
        // entry, and an empty list stands in for it, so `isEmpty()` checks work on a fresh user.
        List<State.Route> routes = backend.state().routes.get(backend.state().user(PHONE).userId);
        return routes == null ? new ArrayList<State.Route>() : routes;
    }

    /** The drawer's common manager, then the saved routes list, loaded. */
    private ContainerActivity routeList() throws InterruptedException {
        return routeList(home());
    }

    private ContainerActivity routeList(MainActivity main) throws InterruptedException {
        // The routes list is reached through the drawer's common manager page and its "my route"
        // row.
        ContainerActivity manager = drawer(main, R.id.nav_common_manager);
        final ContainerActivity routes = open(manager, R.id.ll_my_route);
        // The wait ends once the user's key is in the routes map. When `storeRoutes` has put it
        // there beforehand, this passes at once, which is why those tests also wait on the row
        // count.
        waitFor("the routes", () -> backend.state().routes.containsKey(backend.state().user(PHONE).userId));
        idle();
        return routes;
    }

    @Test
    public void savedRoutesAreAddedEditedAndDeleted() throws Exception {
        final ContainerActivity routes = routeList();
        final RecyclerView list = list(routes, R.id.common_use_address_rc);

        // a route with a stop: start, end and the stop are each picked in the place search
        ContainerActivity add = open(routes, R.id.ll_add_address);
        // Start, end and stop each go through the full place search. The stop row appears only
        // after the add icon is tapped, and child 0 of the container is the first stop row.
        pick(add, R.id.tv_start_point, "北京站", "北京站");
        pick(add, R.id.tv_end_point, "国贸", "国贸商城");
        click(add, R.id.iv_common_address_add);
        LinearLayout stops = (LinearLayout) add.findViewById(R.id.ll_middle_address_container);
        pick(add, stops.getChildAt(0).findViewById(R.id.tv_middle_address1), "中关村", "中关村大厦");
        assertEquals("中关村大厦", ((TextView) stops.getChildAt(0).findViewById(R.id.tv_middle_address1)).getText().toString());
        click(add, R.id.btn_save);
        // The form finishes only after a successful save, so this wait also proves that no
        // validation toast stopped it.
        waitFor("the saved route", add::isFinishing);
        waitFor("the reloaded list", () -> Screens.visibleTexts(list).contains("北京站"));
        assertEquals(1, routes().size());
        State.Route stored = routes().get(0);
        assertEquals("国贸商城", stored.endTitle);
        assertEquals("中关村大厦", stored.throughTitle1);
        // Coordinates are stored as strings, so they are compared as text. This value comes from
        // the place picked for the stop.
        assertEquals("39.9836", stored.throughLat1);
        // With a single stop, the second stop's slot stays null.
        assertNull(stored.throughTitle2);

        // a row opens it for editing; a new end is saved over the old one, the stop kept
        clickRow(list, "北京站");
        ContainerActivity edit = follow(routes, ContainerActivity.class);
        assertEquals("国贸商城", text(edit, R.id.tv_end_point));
        LinearLayout editStops = (LinearLayout) edit.findViewById(R.id.ll_middle_address_container);
        assertEquals("中关村大厦", ((TextView) editStops.getChildAt(0).findViewById(R.id.tv_middle_address1)).getText().toString());
        pick(edit, R.id.tv_end_point, "三里屯", "三里屯太古里");
        click(edit, R.id.btn_save);
        waitFor("the edit", edit::isFinishing);
        waitFor("the reloaded list", () -> Screens.visibleTexts(list).contains("三里屯太古里"));
        // One row and an unchanged route id show that the edit replaced the stored route instead
        // of adding a second one.
        assertEquals(1, count(list));
        assertEquals(stored.routeId, routes().get(0).routeId);
        assertEquals("三里屯太古里", routes().get(0).endTitle);
        assertEquals("中关村大厦", routes().get(0).throughTitle1);

        // the swipe menu deletes it
        ((SwipeMenuRecyclerView) list).openMenu(0);
        idle();
        tap(list, "删除");
        waitFor("the delete", () -> count(list) == 0);
        assertEquals("删除成功", lastToast());
        assertTrue(routes().isEmpty());
    }

    @Test
    public void myDriversAreAddedByPhoneCalledAndExplained() throws Exception {
        ContainerActivity manager = drawer(home(), R.id.nav_common_manager);
        final ContainerActivity drivers = open(manager, R.id.ll_my_driver);
        final RecyclerView list = list(drivers, R.id.my_driver_rc);
        // A driver already seeded on the backend, so adding the driver by phone finds a registered
        // account.
        final State.Driver driver = backend.state().driver("102");

        addDriver(drivers, driver.mobile);
        waitFor("the added driver", () -> Screens.visibleTexts(list).contains(driver.trueName));
        assertEquals("添加司机成功", lastToast());
        // The server keeps exactly one driver for the user after the add.
        assertEquals(1, backend.state().myDrivers.get(backend.state().user(PHONE).userId).size());

        // a phone no driver has: an invitation instead
        addDriver(drivers, "13900000999");
        waitFor("the invitation", () -> "该司机未注册平台司机，我们已经发送邀请".equals(lastToast()));
        assertEquals("13900000999", backend.state().invitations.get(0).mobile);
        assertEquals(1, count(list));

        // This overload of `clickRow` taps the call icon inside the driver's row, not the row
        // itself.
        clickRow(list, driver.trueName, R.id.iv_my_driver_call);
        // The call first asks for confirmation. The positive button starts a dial intent whose
        // data is a `tel:` URI of the driver's phone.
        ShadowDialog.getLatestDialog().findViewById(R.id.lib_dialog_positive).performClick();
        assertEquals("tel:" + driver.mobile, shadowOf(app).getNextStartedActivity().getDataString());

        // The title-bar icon opens the help page. Its title and URL come from the first
        // `myDriverUrl` dictionary entry, and the page is launched to check that it starts with
        // that intent.
        click(drivers, R.id.right_iv);
        waitFor("the help page", () -> shadowOf(drivers).peekNextStartedActivity() != null);
        Intent web = shadowOf(drivers).getNextStartedActivity();
        State.DictEntry help = backend.state().dict("myDriverUrl").get(0);
        assertEquals(help.label, web.getStringExtra("BUNDLE_KEY_TITLE"));
        assertEquals(help.value, web.getStringExtra("BUNDLE_KEY_URL"));
        launch(BaseWebActivity.class, web);
    }

    /** Taps the add icon, types the phone into the dialog and confirms. */
    private static void addDriver(Activity drivers, String phone) {
        // The add icon shows a dialog with a text field, fetched as the latest dialog.
        click(drivers, R.id.iv_add_driver);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.lib_dialog_edit)).setText(phone);
        dialog.findViewById(R.id.lib_dialog_positive).performClick();
        idle();
        // The dialog closes on confirm for every phone passed in, including the malformed one of
        // the validation test, whose refusal then shows as a toast.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void nearbyCouriersAreSearchedAndCalled() throws Exception {
        final ContainerActivity express = drawer(home(), R.id.nav_express_service);
        final RecyclerView list = list(express, R.id.rv_main_express_service);
        // The first load lists every courier the backend holds.
        waitFor("the couriers", () -> count(list) == backend.state().couriers.size());
        // nearest first: 刘洋 is some 450 m from 天安门, 周杰 over a kilometre
        assertTrue(Screens.visibleTexts(list).get(0).startsWith("刘洋"));

        // The title-bar icon shows the search box. Typing the company keyword narrows the list to
        // the one courier of that company, whose row reads name and phone.
        click(express, R.id.right_iv);
        type(express, R.id.et_express_search, "顺丰");
        waitFor("the search", () -> count(list) == 1);
        assertEquals("刘洋 13900000201", Screens.visibleTexts(list).get(0));
        // The row's call icon goes through the same confirm dialog as the drivers' call, ending in
        // a `tel:` intent.
        clickRow(list, "刘洋 13900000201", R.id.iv_express_item_call);
        ShadowDialog.getLatestDialog().findViewById(R.id.lib_dialog_positive).performClick();
        assertEquals("tel:13900000201", shadowOf(app).getNextStartedActivity().getDataString());

        // Cancelling the search brings back the full list of three seeded couriers.
        click(express, R.id.tv_express_cancel);
        waitFor("the whole list again", () -> count(list) == 3);
    }

    @Test
    public void courierAuthenticationIsFilledStoredAndShownAgain() throws Exception {
        MainActivity main = home();
        final ContainerActivity form = drawer(main, R.id.nav_bzw_service);
        final Spinner companies = (Spinner) form.findViewById(R.id.sp_express_name);
        // The spinner is filled from the server. It is set to position 1 only after the three
        // companies arrive, because an earlier selection would land on an empty adapter.
        waitFor("the companies", () -> companies.getAdapter().getCount() == 3);
        companies.setSelection(1);
        idle();
        type(form, R.id.et_express_name, "王芳");
        type(form, R.id.et_express_tel, "13900000300");
        // Name and phone are valid at this point, so the missing service area is the first thing
        // refused.
        click(form, R.id.express_confirm_btn);
        assertEquals("请选择服务区域", lastToast());

        // Choosing a region fills the area text as city and region joined by a space. The details
        // field then takes a place from the place search.
        chooseArea(form, "北京市", "东城区");
        assertEquals("北京市 东城区", text(form, R.id.tv_service_area));
        pick(form, R.id.tv_area_details, "北京站", "北京站");
        assertEquals("北京站", text(form, R.id.tv_area_details));

        // This row opens the statement page, whose URL is the first `expressUrl` dictionary value.
        click(form, R.id.ll_express);
        waitFor("the statement", () -> shadowOf(form).peekNextStartedActivity() != null);
        Intent web = shadowOf(form).getNextStartedActivity();
        assertEquals(backend.state().dict("expressUrl").get(0).value, web.getStringExtra("BUNDLE_KEY_URL"));

        click(form, R.id.express_confirm_btn);
        waitFor("the authentication", form::isFinishing);
        assertEquals("认证成功", lastToast());
        State.ExpressAuth auth = backend.state().expressAuths.get(backend.state().user(PHONE).userId);
        // Spinner position 1 is stored as company id "ZTO" with its name.
        assertEquals("ZTO", auth.expressId);
        assertEquals("中通快递", auth.expressName);
        assertEquals("王芳", auth.courierName);
        // The address is the area text, a comma and the details. For example, "北京市 东城区" + "," +
        // "北京站" gives "北京市 东城区,北京站". The latitude comes from the picked place, and the city code
        // from the chosen region.
        assertEquals("北京市 东城区,北京站", auth.address);
        assertEquals("39.9029", auth.lat);
        assertEquals("110101", auth.cityCode);

        // opened again, the form shows what is stored
        final ContainerActivity again = drawer(main, R.id.nav_bzw_service);
        waitFor("the stored authentication", () -> "王芳".equals(text(again, R.id.et_express_name)));
        assertEquals("13900000300", text(again, R.id.et_express_tel));
        assertEquals("北京市 东城区", text(again, R.id.tv_service_area));
        assertEquals("北京站", text(again, R.id.tv_area_details));
        // The stored company id is mapped back to the spinner position it was chosen at.
        assertEquals(1, ((Spinner) again.findViewById(R.id.sp_express_name)).getSelectedItemPosition());
        // sent again with only the name changed: the stored place and its city go with it
        type(again, R.id.et_express_name, "王芳芳");
        click(again, R.id.express_confirm_btn);
        waitFor("the second authentication", again::isFinishing);
        auth = backend.state().expressAuths.get(backend.state().user(PHONE).userId);
        assertEquals("王芳芳", auth.courierName);
        // Nothing was picked on this second visit, yet the address and city code sent are the
        // stored ones, so reloading must restore the place and its code as well as the visible
        // texts.
        assertEquals("北京市 东城区,北京站", auth.address);
        assertEquals("110101", auth.cityCode);
    }

    /** The area picker: a city row, then a region in its popup. */
    private void chooseArea(Activity form, String city, String region) throws InterruptedException {
        // The area picker is its own activity. Tapping a city row shows a popup window with that
        // city's regions, fetched as the app's latest popup.
        click(form, R.id.all_service_area);
        ChooseAreaActivity areas = follow(form, ChooseAreaActivity.class);
        final RecyclerView cities = (RecyclerView) areas.findViewById(R.id.choose_area_rc);
        waitFor("the cities", () -> Screens.visibleTexts(cities).contains(city));
        clickRow(cities, city);
        final PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        waitFor("the regions", () -> Screens.visibleTexts(popup.getContentView()).contains(region));
        ListView regions = (ListView) popup.getContentView().findViewById(R.id.listView);
        // Only laid-out children of the `ListView` are checked. The matching one is clicked
        // through `performItemClick` with its index as both position and id, as a real tap would
        // report it.
        for (int i = 0; i < regions.getChildCount(); i++) {
            if (Screens.visibleTexts(regions.getChildAt(i)).contains(region)) {
                regions.performItemClick(regions.getChildAt(i), i, i);
            }
        }
        idle();
        // A finishing picker shows that the region was handed back to the form.
        assertTrue(areas.isFinishing());
    }

    // ---- the rules and error paths the jobs rest on ----

    @Test
    public void theRouteFormNeedsBothEndsCapsTheStopsAndClosesTheGapOfARemovedOne() throws Exception {
        ContainerActivity add = open(routeList(), R.id.ll_add_address);
        // An empty form is refused for the start first, then for the end, and nothing reaches the
        // server.
        click(add, R.id.btn_save);
        assertEquals("请选择起点位置", lastToast());
        pick(add, R.id.tv_start_point, "北京站", "北京站");
        click(add, R.id.btn_save);
        assertEquals("请选择终点位置", lastToast());
        assertTrue(routes().isEmpty());

        // Four taps on the add icon leave three stop rows. The fourth tap is refused with the cap
        // toast instead of adding a row.
        for (int i = 0; i < 4; i++) {
            click(add, R.id.iv_common_address_add);
        }
        LinearLayout stops = (LinearLayout) add.findViewById(R.id.ll_middle_address_container);
        assertEquals(3, stops.getChildCount());
        assertEquals("最多添加三个停靠地", lastToast());
        pick(add, stops.getChildAt(0).findViewById(R.id.tv_middle_address1), "中关村", "中关村大厦");
        pick(add, stops.getChildAt(1).findViewById(R.id.tv_middle_address1), "三里屯", "三里屯太古里");
        // removing the first stop moves the second into its place
        stops.getChildAt(0).findViewById(R.id.iv_middle_address1).performClick();
        idle();
        // Removing a row shrinks the container, and the remaining rows keep their places in order.
        assertEquals(2, stops.getChildCount());
        assertEquals("三里屯太古里", ((TextView) stops.getChildAt(0).findViewById(R.id.tv_middle_address1)).getText().toString());
        pick(add, R.id.tv_end_point, "国贸", "国贸商城");
        click(add, R.id.btn_save);
        waitFor("the saved route", add::isFinishing);
        // The saved first stop is the place that moved up, with that place's own latitude, and
        // with only two rows ever picked the second slot is null.
        assertEquals("三里屯太古里", routes().get(0).throughTitle1);
        assertEquals("39.9346", routes().get(0).throughLat1);
        assertNull(routes().get(0).throughTitle2);
    }

    @Test
    public void aStopPickedAfterAnEmptyRowWasRemovedKeepsTheOtherStop() throws Exception {
        // Three stop rows are added, a place is picked into the third, and then the empty first
        // row is removed. This normally leaves an empty row followed by the picked one.
        ContainerActivity add = open(routeList(), R.id.ll_add_address);
        pick(add, R.id.tv_start_point, "北京站", "北京站");
        pick(add, R.id.tv_end_point, "国贸", "国贸商城");
        for (int i = 0; i < 3; i++) {
            click(add, R.id.iv_common_address_add);
        }
        LinearLayout stops = (LinearLayout) add.findViewById(R.id.ll_middle_address_container);
        pick(add, stops.getChildAt(2).findViewById(R.id.tv_middle_address1), "三里屯", "三里屯太古里");
        stops.getChildAt(0).findViewById(R.id.iv_middle_address1).performClick();
        idle();
        // the place picked for the row left empty is stored beside the other stop, in the rows' order
        TextView first = (TextView) stops.getChildAt(0).findViewById(R.id.tv_middle_address1);
        TextView second = (TextView) stops.getChildAt(1).findViewById(R.id.tv_middle_address1);
        // The pick goes to whichever remaining row is empty. The assertions then require the
        // stored stops to follow the rows' on-screen order, not the order of the picks.
        pick(add, first.length() == 0 ? first : second, "中关村", "中关村大厦");
        click(add, R.id.btn_save);
        waitFor("the saved route", add::isFinishing);
        assertEquals(first.getText().toString(), routes().get(0).throughTitle1);
        assertEquals(second.getText().toString(), routes().get(0).throughTitle2);
    }

    /** Stores that many routes of the user on the server, 起点1 to 终点count. */
    private List<State.Route> storeRoutes(int count) {
        // Replaces the user's routes on the backend with numbered routes that have no stops. The
        // list returned is the same object held in the server's map, so later changes to it change
        // the server state directly.
        List<State.Route> stored = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            State.Route route = new State.Route();
            route.routeId = "r" + i;
            route.startTitle = "起点" + i;
            route.startAddr = "起点路" + i + "号";
            route.endTitle = "终点" + i;
            route.endAddr = "终点路" + i + "号";
            stored.add(route);
        }
        backend.state().routes.put(backend.state().user(PHONE).userId, stored);
        return stored;
    }

    @Test
    public void theRouteListPagesOnAndKeepsARowTheServerCannotDelete() throws Exception {
        MainActivity main = home();
        // Twelve routes with a page size of ten: the first load shows ten, and reaching the end
        // brings the other two.
        List<State.Route> stored = storeRoutes(12);
        ContainerActivity routes = routeList(main);
        final RecyclerView list = list(routes, R.id.common_use_address_rc);
        waitFor("the first page", () -> count(list) == 10);
        // scrolling to the end loads the next page
        list.scrollToPosition(9);
        idle();
        waitFor("the second page", () -> count(list) == 12);
        // Tapping a row starts the edit form with the route passed as the `MODIFY_BEAN` extra,
        // carrying its id.
        clickRow(list, "起点12");
        assertEquals("r12", ((AddCommonAddressBean) shadowOf(routes).getNextStartedActivity()
                .getSerializableExtra("MODIFY_BEAN")).getRouteId());

        // a route already gone on the server stays listed, with the server's word
        list.scrollToPosition(0);
        idle();
        // Removes r1 from the server's list while the screen still shows it. Deleting the first
        // row then gets the server's refusal, and all twelve rows stay.
        stored.remove(0);
        ((SwipeMenuRecyclerView) list).openMenu(0);
        idle();
        tap(list, "删除");
        waitFor("the refusal", () -> "路线不存在".equals(lastToast()));
        assertEquals(12, count(list));
    }

    @Test
    public void theRouteListAsksForAPageOnceAgainAfterAFailureAndShowsNoOldRowWhileReloading() throws Exception {
        MainActivity main = home();
        // Twenty-two routes give pages of ten, ten and two.
        storeRoutes(22);
        final ContainerActivity routes = routeList(main);
        final RecyclerView list = list(routes, R.id.common_use_address_rc);
        waitFor("the first page", () -> count(list) == 10);
        // the end reached again while the next page is on its way does not ask for a page more
        synchronized (backend.state()) {   // the server holds the page back
            // While the lock is held, the second page request cannot be answered. Reaching the
            // end, leaving it and reaching it again must not send a second request.
            scrollTo(list, 9);
            scrollTo(list, 0);
            scrollTo(list, 9);
        }
        waitFor("the second page", () -> count(list) == 20);
        // `Screens.waitFor` gives false if the condition never holds within 1000 ms. This shows
        // that no extra page arrives after the pending one.
        assertFalse("a page came unasked", Screens.waitFor(() -> count(list) > 20, 1000));

        // a page refused by the server is asked for again
        String token = backend.state().user(PHONE).token;
        backend.state().loginUser(PHONE);
        scrollTo(list, 19);
        waitFor("the refusal", () -> "登录已失效，请重新登录".equals(lastToast()));
        backend.state().user(PHONE).token = token;
        // Leaving the end and reaching it again asks for the failed third page once more, bringing
        // the count to 22.
        scrollTo(list, 0);
        scrollTo(list, 19);
        waitFor("the third page", () -> count(list) == 22);

        // a pull and a saved route reload page 1; the old rows are gone meanwhile, none left to tap
        synchronized (backend.state()) {
            ((SwipeRefreshLayout.OnRefreshListener) routes.getSupportFragmentManager().findFragmentById(R.id.container)).onRefresh();
            idleFor(100);
            assertEquals(0, list.getChildCount());
        }
        waitFor("page 1 again", () -> count(list) == 10);
        synchronized (backend.state()) {
            // The posted event reloads the list like a pull. The rows must again be cleared while
            // page 1 is pending.
            EventBus.getDefault().post(new EventCenter(1007));
            idleFor(100);
            assertEquals(0, list.getChildCount());
        }
        waitFor("page 1 again", () -> count(list) == 10);
    }

    private static void scrollTo(RecyclerView list, int position) {
        // Idling after the jump lets the list lay out and its scroll listener react, which is what
        // triggers the next page at the end.
        list.scrollToPosition(position);
        idle();
    }

    @Test
    public void aSavedRouteChosenFromTheTripSearchBecomesTheTrip() throws Exception {
        final MainActivity main = home();
        // A route is saved first, so the trip search has one to offer.
        ContainerActivity add = open(routeList(main), R.id.ll_add_address);
        pick(add, R.id.tv_start_point, "北京站", "北京站");
        pick(add, R.id.tv_end_point, "国贸", "国贸商城");
        click(add, R.id.btn_save);
        waitFor("the saved route", add::isFinishing);

        final RecyclerView types = (RecyclerView) main.findViewById(R.id.recyclerview_main);
        waitFor("the car types", () -> types.getChildCount() > 0);
        // A car type row is tapped before the end field is used to open the place search.
        clickRow(types, backend.state().carTypes.get(0).autoTypeName);
        click(main, R.id.tv_end_point);
        SearchChooseAddressActivity search = follow(main, SearchChooseAddressActivity.class);
        // The search's common-address icon opens the saved routes list. Tapping a row there closes
        // it and hands the route back, so that home starts the trip.
        click(search, R.id.iv_use_common_address);
        ContainerActivity saved = follow(search, ContainerActivity.class);
        final RecyclerView list = list(saved, R.id.common_use_address_rc);
        waitFor("the routes", () -> Screens.visibleTexts(list).contains("北京站"));
        clickRow(list, "北京站");
        assertTrue(saved.isFinishing());
        waitFor("the trip", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent trip = shadowOf(main).getNextStartedActivity();
        // The started activity carries the chosen route as the `bean` extra, with its start and
        // end titles.
        AddCommonAddressBean bean = (AddCommonAddressBean) trip.getSerializableExtra("bean");
        assertEquals("北京站", bean.getStartTitle());
        assertEquals("国贸商城", bean.getEndTitle());
    }

    @Test
    public void addingADriverChecksThePhoneAndRefusesOneAlreadyAdded() throws Exception {
        final ContainerActivity drivers = open(drawer(home(), R.id.nav_common_manager), R.id.ll_my_driver);
        final RecyclerView list = list(drivers, R.id.my_driver_rc);
        addDriver(drivers, "1380000");
        assertEquals("请输入正确的手机号", lastToast());
        final State.Driver driver = backend.state().driver("103");
        addDriver(drivers, driver.mobile);
        waitFor("the added driver", () -> count(list) == 1);
        addDriver(drivers, driver.mobile);
        waitFor("the refusal", () -> "该司机已是您的司机".equals(lastToast()));
        assertEquals(1, count(list));
        assertEquals(1, backend.state().myDrivers.get(backend.state().user(PHONE).userId).size());
        assertTrue(backend.state().invitations.isEmpty());
    }

    @Test
    public void aFullPageOfCouriersOffersMoreAndASearchCanFindNone() throws Exception {
        MainActivity main = home();
        // Ten extra couriers of one company are placed 0.001 of longitude apart, starting at the
        // test location. Together with the three seeded ones this is more than one page of ten, so
        // the load-more row shows.
        for (int i = 0; i < 10; i++) {
            State.Courier courier = new State.Courier();
            courier.id = "30" + i;
            courier.name = "快递员" + i;
            courier.company = "YTO";
            courier.phone = "1390000030" + i;
            courier.lon = LON + 0.001 * i;
            courier.lat = LAT;
            backend.state().couriers.add(courier);
        }
        final ContainerActivity express = drawer(main, R.id.nav_express_service);
        final RecyclerView list = list(express, R.id.rv_main_express_service);
        waitFor("the first page", () -> count(list) == 10);
        assertTrue(express.findViewById(R.id.ll_express_load_more).isShown());

        click(express, R.id.right_iv);
        // A name search returns a single courier, and the load-more row is hidden when a result
        // fits in less than a full page.
        type(express, R.id.et_express_search, "孙磊");
        waitFor("the search", () -> count(list) == 1);
        assertFalse(express.findViewById(R.id.ll_express_load_more).isShown());
        // a new search shows no row of the last one while it is on its way, none left to tap
        synchronized (backend.state()) {   // the server holds the search back
            // A new search typed while the server holds replies back must clear the old rows at
            // once. The empty result then leaves the adapter with no items.
            type(express, R.id.et_express_search, "无此人");
            idleFor(100);
            assertEquals(0, list.getChildCount());
        }
        waitFor("no courier", () -> count(list) == 0);
    }

    @Test
    public void theAuthenticationFormRefusesMissingFieldsInTheScreensOrder() throws Exception {
        final ContainerActivity form = drawer(home(), R.id.nav_bzw_service);
        final Spinner companies = (Spinner) form.findViewById(R.id.sp_express_name);
        waitFor("the companies", () -> companies.getAdapter().getCount() == 3);
        // Before an area is chosen, the details field refuses with a toast and starts no place
        // search.
        click(form, R.id.tv_area_details);
        assertEquals("请先选择服务区域", lastToast());
        assertNull(shadowOf(form).getNextStartedActivity());
        // Each confirm is refused on the first field that is still invalid, in screen order: name,
        // phone, area, then details.
        click(form, R.id.express_confirm_btn);
        assertEquals("请输入姓名", lastToast());
        type(form, R.id.et_express_name, "王芳");
        type(form, R.id.et_express_tel, "1390000");
        click(form, R.id.express_confirm_btn);
        assertEquals("请输入正确的手机号", lastToast());
        type(form, R.id.et_express_tel, "13900000300");
        click(form, R.id.express_confirm_btn);
        assertEquals("请选择服务区域", lastToast());
        chooseArea(form, "北京市", "东城区");
        click(form, R.id.express_confirm_btn);
        assertEquals("请填写详细地址", lastToast());
        // an address picked, then another area: the address no longer fits and is asked again
        pick(form, R.id.tv_area_details, "北京站", "北京站");
        // Choosing another area clears the picked address, so confirm again asks for details and
        // nothing is stored.
        chooseArea(form, "上海市", "黄浦区");
        assertEquals("", text(form, R.id.tv_area_details));
        click(form, R.id.express_confirm_btn);
        assertEquals("请填写详细地址", lastToast());
        assertTrue(backend.state().expressAuths.isEmpty());
    }
}

/*
 * Checks the personal-centre pages against a backend whose state each test seeds, changes and
 * reads back. These pages are reached from the home screen's drawer or launched directly. home()
 * logs in and keeps the home screen in main, and fromDrawer() and profile() build on it. profile()
 * also keeps the intent that opened the profile page in profileOpened, so that returnResult can
 * hand the page's result back to main. Later tests push paging, refused tokens, missing data and
 * storage failures through the same pages. click() idles after each tap, so toasts, dialogs and
 * started screens can be checked on the very next line.
 */
package com.melrovo.passenger;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.github.cytetec.library.base.BaseWebActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.melrovo.backend.BackendServer;
import com.melrovo.backend.State;
import com.melrovo.passenger.base.ContainerActivity;
import com.melrovo.passenger.model.bean.AddCommonAddressBean;
import com.melrovo.passenger.model.bean.UserInfoBean;
import com.melrovo.passenger.ui.activity.ChargingStandardActivity;
import com.melrovo.passenger.ui.activity.ChooseAreaActivity;
import com.melrovo.passenger.ui.activity.CommonQuestionActivity;
import com.melrovo.passenger.ui.activity.CommonQuestionDetialsActivity;
import com.melrovo.passenger.ui.activity.ConfirmOrderActivity;
import com.melrovo.passenger.ui.activity.FeedBackActivity;
import com.melrovo.passenger.ui.activity.MainActivity;
import com.melrovo.passenger.ui.activity.MessageActivity;
import com.melrovo.passenger.util.ShareProferenceUtil;
import com.melrovo.passenger.util.UserController;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J25, J27–J29, J31–J34, J36, J37: the profile, coupons, points, messages, the call centre's pages, settings, invitations. */
public class PersonalCentreJobsTest extends AppTest {

    /**
     * The passenger phone every test here logs in with.
     */
    private static final String PHONE = "13800000007";

    /**
     * Set by home() and read by fromDrawer, profile and the returnResult calls, so these need
     * home() to have run first.
     */
    private MainActivity main;

    /** The home screen, logged in as PHONE. */
    private MainActivity home() {
        loggedIn(PHONE);
        main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        return main;
    }

    /** Taps the drawer entry on the home screen and opens the page it starts. */
    private ContainerActivity fromDrawer(int item) {
        NavigationView nav = (NavigationView) home().findViewById(R.id.nav_view);
        // Runs the menu item's action as a tap would; the ContainerActivity it starts is then
        // taken from main's started-screen queue.
        nav.getMenu().performIdentifierAction(item, 0);
        return follow(main, ContainerActivity.class);
    }

    private static void click(Activity a, int id) {
        // Idles after the tap so that a posted dialog, toast or started screen is visible to the
        // caller's next line.
        a.findViewById(id).performClick();
        idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static RecyclerView list(Activity a, int id) {
        return (RecyclerView) a.findViewById(id);
    }

    private static boolean shows(android.view.View v, String text) {
        // True only when the text is among the view's visible texts, so rows scrolled out of view
        // do not count.
        return Screens.visibleTexts(v).contains(text);
    }

    /** In the area picker: taps the city, then its region in the popup. */
    private static void pickArea(ChooseAreaActivity areas, String city, String region) throws InterruptedException {
        final RecyclerView cities = list(areas, R.id.choose_area_rc);
        waitFor("the cities", () -> shows(cities, city));
        clickRow(cities, city);
        // The regions popup, opened by the city tap, is the application's latest popup window.
        final PopupWindow popup = shadowOf(areas.getApplication()).getLatestPopupWindow();
        waitFor("the regions", () -> shows(popup.getContentView(), region));
        ListView regions = (ListView) popup.getContentView().findViewById(R.id.listView);
        // Clicks each visible row of the list that shows the region, passing its index as both the
        // position and the id.
        for (int i = 0; i < regions.getChildCount(); i++) {
            if (shows(regions.getChildAt(i), region)) {
                regions.performItemClick(regions.getChildAt(i), i, i);
            }
        }
        idle();
        // Picking a region ends the picker, which is what hands the choice back to the caller's
        // page.
        assertTrue(areas.isFinishing());
    }

    /** An 8×8 PNG in the app's cache, as the album would hand one over. */
    private File smallImage(String name) throws IOException {
        // An 8×8 RGB image with one coloured pixel, written as PNG into the cache, so its bytes
        // can later be compared with what the backend stored.
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        image.setRGB(3, 3, 0xFF6246);
        File file = new File(app.getCacheDir(), name);
        ImageIO.write(image, "png", file);
        return file;
    }

    private ContainerActivity container(int key) {
        // Container_Key picks the page; as used here, 3 is the profile, 5 the coupon list and 6
        // the invitation page.
        return launch(ContainerActivity.class, new Intent(app, ContainerActivity.class).putExtra("Container_Key", key));
    }

    /** The drawer header's profile page, opened for a result by the home screen (the intent in profileOpened). */
    private ContainerActivity profile() throws InterruptedException {
        NavigationView nav = (NavigationView) home().findViewById(R.id.nav_view);
        // The header's user row opens the profile for a result; the intent is kept so that
        // returnResult can answer it later.
        nav.getHeaderView(0).findViewById(R.id.ll_user_information).performClick();
        profileOpened = shadowOf(main).getNextStartedActivity();
        final ContainerActivity profile = launch(ContainerActivity.class, profileOpened);
        // The profile page loads the user from the server, and the phone number appearing shows
        // that load is done.
        waitFor("myInfo", () -> PHONE.equals(text(profile, R.id.tv_personal_tel)));
        return profile;
    }

    /**
     * Set by profile(); tests pass it to returnResult so that main receives the profile page's
     * result for the right request.
     */
    private Intent profileOpened;

    @Test
    public void profileEditWithAnAlbumAvatarReachesTheDrawerAndTheServer() throws Exception {
        final ContainerActivity profile = profile();

        type(profile, R.id.et_personal_name, "李雷");
        click(profile, R.id.all_personal_choose_city);
        // The area label joins city and region, so 上海市 and 浦东新区 give 上海市浦东新区.
        pickArea(follow(profile, ChooseAreaActivity.class), "上海市", "浦东新区");
        assertEquals("上海市浦东新区", text(profile, R.id.tv_personal_area));

        click(profile, R.id.ll_header);
        ShadowDialog.getLatestDialog().findViewById(R.id.lib_menu_middle).performClick();   // 相册
        Intent album = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // an empty picture: the server refuses it and the refusal is shown
        File empty = new File(app.getCacheDir(), "empty.png");
        assertTrue(empty.createNewFile());
        shadowOf(profile).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(empty)));
        waitFor("the refusal", () -> "上传失败".equals(lastToast()));
        File image = smallImage("avatar.png");
        shadowOf(profile).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        final ImageView avatar = (ImageView) profile.findViewById(R.id.iv_personal_header);
        // The avatar is only set once the upload has answered.
        waitFor("the uploaded avatar shown", () -> avatar.getDrawable() != null);

        click(profile, R.id.right_tv);
        waitFor("the save", profile::isFinishing);
        State.User stored = backend.state().user(PHONE);
        assertEquals("李雷", stored.trueName);
        assertEquals("上海市", stored.cityName);
        assertEquals("浦东新区", stored.areaName);
        // The stored photo is baseUrl + "upload/" + key. Stripping that prefix gives the key under
        // which backend.state().files holds the upload, and those bytes must equal the PNG
        // written.
        String uploaded = stored.photo.substring((BackendServer.baseUrl() + "upload/").length());
        assertArrayEquals(Files.readAllBytes(image.toPath()), backend.state().files.get(uploaded));

        // Hands the finished profile page's result to main for the intent that opened it; the
        // drawer's name and the cached user then show the saved values.
        returnResult(main, profileOpened, profile);
        NavigationView nav = (NavigationView) main.findViewById(R.id.nav_view);
        assertEquals("李雷", ((android.widget.TextView) nav.getHeaderView(0).findViewById(R.id.nav_head_name)).getText().toString());
        assertEquals(stored.photo, UserController.getCurrentUserInfo().getPhoto());
        assertEquals("李雷", UserController.getCurrentUserInfo().getTrueName());

        // A fresh profile page reloads from the server and must show the saved name and area.
        final ContainerActivity again = container(3);
        waitFor("the saved profile", () -> "上海市浦东新区".equals(text(again, R.id.tv_personal_area)));
        assertEquals("李雷", text(again, R.id.et_personal_name));
    }

    @Test
    public void couponsAreListedAndOneBelowTheFareIsPickedForTheOrder() throws Exception {
        ContainerActivity coupons = fromDrawer(R.id.nav_coupon);
        final RecyclerView mine = list(coupons, R.id.coupon_list_recyclerview);
        waitFor("the coupons", () -> shows(mine, "新人满50减10券") && shows(mine, "小面包车满100减20券"));
        clickRow(mine, "新人满50减10券");
        // The drawer's coupon list only lists: tapping a coupon leaves the page open.
        assertFalse(coupons.isFinishing());

        // the order screen of a 80 yuan car asks for a coupon
        AddCommonAddressBean trip = new AddCommonAddressBean();
        // Car type index 2 is the one the estimate wait below accepts. That wait needs at least
        // two integer digits with no leading zero and two decimals, then "元".
        trip.setChooseType(backend.state().carTypes.get(2).autoType);
        trip.setCityCode("110101");
        trip.setStartTitle("天安门广场");
        trip.setStartLat(String.valueOf(LAT));
        trip.setStartLon(String.valueOf(LON));
        trip.setEndTitle("国贸商城");
        trip.setEndLat("39.9090");
        trip.setEndLon("116.4590");
        final ConfirmOrderActivity confirm = launch(ConfirmOrderActivity.class, new Intent(app, ConfirmOrderActivity.class)
                .putExtra("orderBean", trip).putExtra("distance", 0).putExtra("isOrder", false));
        waitFor("the estimate", () -> text(confirm, R.id.tv_estimated_price).matches("[1-9][0-9]+\\.[0-9]{2}元"));
        // The confirm screen's coupon row opens the coupon list for picking, as a
        // ContainerActivity.
        click(confirm, R.id.ll_coupon);
        ContainerActivity pick = follow(confirm, ContainerActivity.class);
        final RecyclerView offered = list(pick, R.id.coupon_list_recyclerview);
        waitFor("the coupons", () -> shows(offered, "小面包车满100减20券"));
        clickRow(offered, "小面包车满100减20券");
        // The 100-threshold coupon is refused with a toast and the picker stays open; the
        // 50-threshold one closes it and shows "-10.00元" on the order.
        assertEquals("当前金额未达到使用规则", lastToast());
        assertFalse(pick.isFinishing());
        clickRow(offered, "新人满50减10券");
        assertTrue(pick.isFinishing());
        assertEquals("-10.00元", text(confirm, R.id.tv_coupon_price));
    }

    /** A form POST of the passenger's app to the stand-in; gives the answer's res. */
    private static JsonObject post(String path, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        // form holds name/value pairs, each even index a name and the entry after it its value.
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        String answer = new OkHttpClient().newCall(new Request.Builder().url(BackendServer.baseUrl() + path)
                .post(body.build()).build()).execute().body().string();
        JsonObject reply = new JsonParser().parse(answer).getAsJsonObject();
        // Any returnCode other than "00" fails, with the whole answer as the message.
        assertEquals(answer, "00", reply.get("returnCode").getAsString());
        // Returns null when res is not a JSON object.
        return reply.get("res").isJsonObject() ? reply.getAsJsonObject("res") : null;
    }

    /** An order of the user, paid with that many cents and rated: the driver's moves and the passenger's answers. */
    private String completedOrder(UserInfoBean user, int paidCents) throws IOException {
        BackendServer.setPusher(null);   // the app is not open while this trip runs
        // Places the order through the same endpoint the app uses, with the fare given as
        // actualAmt in cents.
        String id = post("app/order/order", "userId", user.getUserId(), "token", user.getToken(),
                "startLon", String.valueOf(LON), "startLat", String.valueOf(LAT), "endLon", "116.4590", "endLat", "39.9090",
                "actualAmt", String.valueOf(paidCents)).get("orderId").getAsString();
        backend.drivers().accept(id, "101");
        backend.drivers().arrive(id);
        backend.drivers().startTrip(id);
        backend.drivers().endTrip(id);
        // After the driver ends the trip, the passenger's endOrder answer, the driver's payment
        // notice and a five-star rating complete the order.
        post("app/order/endOrder", "userId", user.getUserId(), "token", user.getToken(), "orderId", id, "type", "1");
        backend.drivers().paymentNotice(id);
        post("app/order/assessOrder", "userId", user.getUserId(), "token", user.getToken(), "orderId", id, "starLevel", "5", "comment", "好");
        return id;
    }

    @Test
    public void pointsShowTheTotalAndTheEntriesOfACompletedOrder() throws Exception {
        // Worked example: 12345 cents is 123.45 yuan and gives the "+123" entry. With the "+10"
        // sign-up entry, the total is 123 + 10 = 133.
        String id = completedOrder(loggedIn(PHONE), 12345);
        ContainerActivity points = fromDrawer(R.id.nav_integral);
        waitFor("the points", () -> "133".equals(text(points, R.id.tv_integral_number)));
        RecyclerView entries = list(points, R.id.point_rc);
        assertTrue(shows(entries, "订单" + backend.state().order(id).orderNo + "完成"));
        assertTrue(shows(entries, "+123"));
        assertTrue(shows(entries, "新用户注册奖励"));
        assertTrue(shows(entries, "+10"));
    }

    @Test
    public void messagesShowInBothTabsAndAnActivityOpensItsPage() throws Exception {
        click(home(), R.id.right_iv);
        MessageActivity messages = follow(main, MessageActivity.class);
        ViewPager tabs = (ViewPager) messages.findViewById(R.id.order_viewpager);
        // The first tab is titled 系统消息; its rows show each message's title and createDate.
        assertEquals("系统消息", tabs.getAdapter().getPageTitle(0));
        final State.Message system = backend.state().systemMessages.get(0);
        final State.Message activity = backend.state().activityMessages.get(0);
        final RecyclerView systemList = (RecyclerView) tabs.getChildAt(0).findViewById(R.id.order_recyclerview);
        waitFor("the system messages", () -> shows(systemList, system.title) && shows(systemList, system.createDate));
        tabs.setCurrentItem(1, false);
        idle();
        final RecyclerView activityList = (RecyclerView) tabs.getChildAt(1).findViewById(R.id.order_recyclerview);
        // Activity rows show the title and eventDesc, and the system message's title must not
        // appear in this tab.
        waitFor("the activity messages", () -> shows(activityList, activity.title) && shows(activityList, activity.eventDesc));
        assertFalse(shows(activityList, system.title));
        clickRow(activityList, activity.title);
        // Tapping an activity row opens BaseWebActivity with the title "活动" and the message's
        // eventUrl.
        Intent page = shadowOf(messages).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("活动", page.getStringExtra("BUNDLE_KEY_TITLE"));
        assertEquals(activity.eventUrl, page.getStringExtra("BUNDLE_KEY_URL"));
    }

    @Test
    public void commonQuestionsOpenTheirDetail() throws Exception {
        ContainerActivity centre = fromDrawer(R.id.nav_call_center);
        // The row with id ll_user_agreement opens the common questions list.
        click(centre, R.id.ll_user_agreement);
        CommonQuestionActivity questions = follow(centre, CommonQuestionActivity.class);
        final RecyclerView titles = list(questions, R.id.common_question_rc);
        final State.Question question = backend.state().questions.get(1);
        waitFor("the questions", () -> shows(titles, question.title));
        // Every question in the backend appears as a row.
        assertEquals(backend.state().questions.size(), titles.getAdapter().getItemCount());
        clickRow(titles, question.title);
        final CommonQuestionDetialsActivity detail = follow(questions, CommonQuestionDetialsActivity.class);
        waitFor("the detail", () -> question.profile.equals(text(detail, R.id.tv_profile)));
        assertEquals(question.title, text(detail, R.id.tv_title));
        RecyclerView options = list(detail, R.id.question_rc);
        // The detail lists four options, and the fourth option's text must be visible.
        assertEquals(4, options.getAdapter().getItemCount());
        assertTrue(shows(options, question.options4));
    }

    @Test
    public void anEmptyFeedbackIsRefusedAndARealOneStored() throws Exception {
        ContainerActivity centre = fromDrawer(R.id.nav_call_center);
        click(centre, R.id.ll_feed_back);
        final FeedBackActivity feedback = follow(centre, FeedBackActivity.class);
        // The length counter starts at "0/200" before anything is typed.
        assertEquals("0/200", text(feedback, R.id.tv_length));
        click(feedback, R.id.submit);
        waitFor("the refusal", () -> "反馈内容不能为空".equals(lastToast()));
        assertFalse(feedback.isFinishing());
        // An empty submit is refused with a toast, and nothing reaches the backend.
        assertTrue(backend.state().feedbacks.isEmpty());

        type(feedback, R.id.give_your_device, "司机很准时");
        // The counter counts characters: 司机很准时 is five, so it reads "5/200".
        assertEquals("5/200", text(feedback, R.id.tv_length));
        type(feedback, R.id.give_your_tel, "13900000001");
        click(feedback, R.id.submit);
        waitFor("the feedback", feedback::isFinishing);
        assertEquals("感谢您的反馈", lastToast());
        State.Feedback stored = backend.state().feedbacks.get(0);
        assertEquals("司机很准时", stored.content);
        assertEquals("13900000001", stored.tel);
        assertEquals(backend.state().user(PHONE).userId, stored.userId);
        // The feedback is stored with the user's id and userType "2".
        assertEquals("2", stored.userType);
    }

    /** The charging standard shows the fees of that price. */
    private static void assertFees(final ChargingStandardActivity fees, final State.Price price) throws InterruptedException {
        // Prices are stored as cent strings. Worked example: startPrice "1000" gives 1000f / 100 =
        // 10.0, shown as "¥10.0元" because a float's text keeps at least one decimal.
        final String start = "¥" + Float.parseFloat(price.startPrice) / 100 + "元";
        waitFor("the start price " + start, () -> start.equals(text(fees, R.id.tv_original_price)));
        assertEquals("¥" + Float.parseFloat(price.perPrice) / 100 + "元", text(fees, R.id.tv_overstep_price));
        assertEquals(price.startDis + "公里", text(fees, R.id.tv_original_km));
        // additionalFee holds entries split by "|", each of the form "title，content"; only the
        // first entry's two halves are checked here.
        String[] first = price.additionalFee.split("\\|")[0].split("，");
        assertEquals(first[0], text(fees, R.id.tv_additional_title1));
        assertEquals(first[1], text(fees, R.id.tv_additional_content1));
        assertEquals(price.feeNote, text(fees, R.id.tv_price_explain));
    }

    @Test
    public void chargingStandardShowsTheFeesOfTheTypeAndTheChosenCity() throws Exception {
        List<State.CarType> types = backend.state().carTypes;
        // a fourth extra fee: the three rows show the first three
        backend.state().price("110101", types.get(0).autoType).additionalFee += "|停车费，按实际产生收取";
        ContainerActivity centre = fromDrawer(R.id.nav_call_center);
        click(centre, R.id.ll_charging_standard);
        final ChargingStandardActivity fees = follow(centre, ChargingStandardActivity.class);
        assertFees(fees, backend.state().price("110101", types.get(0).autoType));
        // The third row still shows the third entry, 过路费, and the appended fourth entry has no
        // row.
        assertEquals("过路费", text(fees, R.id.tv_additional_title3));
        assertEquals(types.get(0).load, text(fees, R.id.tv_load));

        // the arrows wrap around: left from the first type shows the last
        click(fees, R.id.iv_choose_left);
        assertEquals(types.get(types.size() - 1).load, text(fees, R.id.tv_load));
        // From the last type, two right steps wrap to the first type and then to the second (index
        // 1), whose fees and load are then checked.
        click(fees, R.id.iv_choose_right);
        click(fees, R.id.iv_choose_right);
        assertFees(fees, backend.state().price("110101", types.get(1).autoType));
        assertEquals(types.get(1).load, text(fees, R.id.tv_load));

        click(fees, R.id.tv_title);
        // Picking Guangzhou reloads the fees of the same car type, for city code 440100.
        pickArea(follow(fees, ChooseAreaActivity.class), "广州市", "天河区");
        assertEquals("广州市", text(fees, R.id.tv_header_address));
        assertFees(fees, backend.state().price("440100", types.get(1).autoType));
        // Guangzhou has one extra fee: the rows of Beijing's other two are empty
        assertEquals("", text(fees, R.id.tv_additional_title2) + text(fees, R.id.tv_additional_content2));
        assertEquals("", text(fees, R.id.tv_additional_title3) + text(fees, R.id.tv_additional_content3));
    }

    @Test
    public void chargingStandardOfAnAreaWithoutCarTypesShowsNoError() throws Exception {
        // With no car types at all, the page must stay open and show no toast.
        backend.state().carTypes.clear();
        ContainerActivity centre = fromDrawer(R.id.nav_call_center);
        click(centre, R.id.ll_charging_standard);
        ChargingStandardActivity fees = follow(centre, ChargingStandardActivity.class);
        // The wait's result is ignored; it only gives time for a toast that must not come.
        Screens.waitFor(() -> lastToast() != null, 2000);   // time for the car types' answer
        assertNull(lastToast());
        assertFalse(fees.isFinishing());
    }

    @Test
    public void callCentreShowsTheServerPhoneAndDialsItAfterTheConfirm() throws Exception {
        final ContainerActivity centre = fromDrawer(R.id.nav_call_center);
        final String tel = backend.state().dict("serverTel").get(0).value;
        waitFor("the phone", () -> tel.equals(text(centre, R.id.tv_center_tel)));
        click(centre, R.id.ll_center_call);
        // Tapping the call row only opens the confirm dialog, and nothing is started until its
        // positive button.
        assertNull(shadowOf(centre).peekNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.lib_dialog_positive).performClick();
        Intent dial = shadowOf(centre).getNextStartedActivity();
        // The dial is ACTION_DIAL, with "tel:" plus the serverTel dictionary value.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + tel, dial.getDataString());
    }

    @Test
    public void settingsShowTheVersionAndTheUnbuiltRowsOnlyToast() throws Exception {
        ContainerActivity settings = fromDrawer(R.id.nav_setting);
        // The installed package's versionName, which the page shows with "V" before it.
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertEquals("V" + version, text(settings, R.id.tv_version));
        // Both rows only toast their own label, and neither starts a screen.
        click(settings, R.id.ll_clear_rom);
        assertEquals("清除缓存", lastToast());
        click(settings, R.id.ll_version);
        assertEquals("版本信息", lastToast());
        assertNull(shadowOf(settings).peekNextStartedActivity());
    }

    @Test
    public void inviteShowsTheQrCodeOfTheShareUrlSharesItAndCopiesIt() throws Exception {
        final ContainerActivity invite = fromDrawer(R.id.nav_invite_friend);
        final State.DictEntry share = backend.state().dict("shareUrl").get(0);
        final ImageView code = (ImageView) invite.findViewById(R.id.q_code);
        waitFor("the QR code", () -> code.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // The bitmap's pixels are read into an int array and decoded with ZXing's QR reader; the
        // text must be the shareUrl dictionary value.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap scanned = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals(share.value, new QRCodeReader().decode(scanned).getText());

        // WeChat is marked installed for these shares, and the finally block resets it so that
        // other tests see it uninstalled.
        UMShareAPI.setInstalled(SHARE_MEDIA.WEIXIN, true);
        try {
            click(invite, R.id.ll_share_weixin);
            assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.getLastPlatform());
            assertEquals(share.value, ShareAction.getLastWeb().getUrl());
            assertEquals(share.label, ShareAction.getLastWeb().getTitle());
            assertEquals(share.description, ShareAction.getLastWeb().getDescription());
            // The success toast is the platform's name followed by 分享成功.
            assertEquals(SHARE_MEDIA.WEIXIN + "分享成功", lastToast());

            click(invite, R.id.ll_share_sms);   // the SMS screen with the link; no share is sent
            Intent sms = shadowOf(invite).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, sms.getAction());
            assertEquals(share.value, sms.getStringExtra("sms_body"));
            // The SMS row starts ACTION_SENDTO with the link as sms_body and makes no share, so
            // the last platform is still WEIXIN.
            assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.getLastPlatform());
        } finally {
            UMShareAPI.setInstalled(SHARE_MEDIA.WEIXIN, false);
        }

        click(invite, R.id.ll_share_url);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy row puts the link in as the clipboard's first item.
        assertEquals(share.value, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    // ---- the rules and error paths these jobs rest on ----

    /** Scrolls the list as far down as it goes, which asks an XRecyclerView for the next page. */
    @Test
    public void aPhotoFromTheCameraIsUploadedAsTheAvatar() throws Exception {
        final ContainerActivity profile = profile();
        click(profile, R.id.ll_header);
        ShadowDialog.getLatestDialog().findViewById(R.id.lib_menu_first).performClick();   // 拍照
        // The camera row starts ACTION_IMAGE_CAPTURE with a content Uri to write the picture into.
        Intent camera = shadowOf(profile).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        byte[] photo = Files.readAllBytes(smallImage("shot.png").toPath());
        try (java.io.OutputStream out = app.getContentResolver().openOutputStream(output)) {
            out.write(photo);   // the camera app writes the picture
        }
        // RESULT_OK comes back with no data, so the page must read the picture from the Uri it
        // handed out.
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
        final ImageView avatar = (ImageView) profile.findViewById(R.id.iv_personal_header);
        waitFor("the uploaded photo shown", () -> avatar.getDrawable() != null);
        // The upload's key is not known here, so any stored file with the same bytes passes.
        assertTrue(backend.state().files.values().stream().anyMatch(bytes -> java.util.Arrays.equals(photo, bytes)));
    }

    @Test
    public void aSecondEditKeepsThePhotoButNeedsANameAndAValidLogin() throws Exception {
        // putFile returns the stored file's URL, which becomes the user's photo before the profile
        // page loads.
        String photo = backend.state().putFile("old.png", Files.readAllBytes(smallImage("old.png").toPath()));
        backend.state().createUser(PHONE, "123456").photo = photo;
        final ContainerActivity profile = profile();

        click(profile, R.id.right_tv);
        // Saving with an empty name is refused with a toast; the name is then typed before the
        // token check.
        assertEquals("请填写姓名", lastToast());
        type(profile, R.id.et_personal_name, "韩梅梅");
        // a login on another phone ends this one's token
        String token = backend.state().user(PHONE).token;
        // loginUser replaces the token, so the save is refused with a toast, the page stays open
        // and trueName on the backend stays "".
        backend.state().loginUser(PHONE);
        click(profile, R.id.right_tv);
        waitFor("the refusal", () -> "登录已失效，请重新登录".equals(lastToast()));
        assertFalse(profile.isFinishing());
        assertEquals("", backend.state().user(PHONE).trueName);

        // Restoring the old token lets the same save go through.
        backend.state().user(PHONE).token = token;
        click(profile, R.id.right_tv);
        waitFor("the save", profile::isFinishing);
        returnResult(main, profileOpened, profile);
        assertEquals("韩梅梅", backend.state().user(PHONE).trueName);
        // The save leaves the photo untouched: it is the old URL on the backend, in UserController
        // and in the login user info stored in shared preferences.
        assertEquals(photo, backend.state().user(PHONE).photo);
        assertEquals(photo, UserController.getCurrentUserInfo().getPhoto());
        assertEquals("韩梅梅", UserController.getCurrentUserInfo().getTrueName());
        assertEquals(photo, ShareProferenceUtil.getBeanFromJson(app, ShareProferenceUtil.LOGIN_USERINFO_LABEL, UserInfoBean.class).getPhoto());
    }

    @Test
    public void couponsPageOnToTheLastPageThenSayThereAreNoMore() throws Exception {
        // 23 coupons are added; with the count reaching 25, the list pages 10, then 20, then 25.
        for (int i = 1; i <= 23; i++) {
            State.Coupon coupon = new State.Coupon();
            coupon.title = "第" + i + "张专用";
            coupon.amount = 5;
            coupon.conAmt = 30;
            coupon.validity = "领取后7天内有效";
            backend.state().coupons.add(coupon);
        }
        String userId = loggedIn(PHONE).getUserId();
        final RecyclerView coupons = list(container(5), R.id.coupon_list_recyclerview);
        waitFor("page 1", () -> coupons.getAdapter().getItemCount() == 10);
        // a page refused by the server is asked for again
        String token = backend.state().user(PHONE).token;
        // A new login invalidates the app's token, so the next page is refused with a toast.
        backend.state().loginUser(PHONE);
        scrollToEnd(coupons);
        waitFor("the refusal", () -> "登录已失效，请重新登录".equals(lastToast()));
        backend.state().user(PHONE).token = token;
        // With the token restored, page 2 is asked for again and arrives, rather than being
        // skipped.
        scrollToEnd(coupons);
        waitFor("page 2", () -> coupons.getAdapter().getItemCount() == 20);
        scrollToEnd(coupons);
        waitFor("page 3", () -> coupons.getAdapter().getItemCount() == 25);
        scrollToEnd(coupons);
        // Scrolling past the last page adds no rows and toasts 没有更多数据了.
        assertEquals("没有更多数据了", lastToast());

        // every coupon gone: a refresh empties the list
        backend.state().userCoupons.get(userId).clear();
        ((XRecyclerView) coupons).refresh();
        waitFor("the emptied list", () -> coupons.getAdapter().getItemCount() == 0);
    }

    @Test
    public void messagesPageOnAndARefusedPageIsAskedForAgain() throws Exception {
        // The same 11 messages are added to both lists; each tab then pages 10 and then 12,
        // because one message is already there.
        for (int i = 1; i <= 11; i++) {
            State.Message message = new State.Message();
            message.title = "通知" + i;
            message.createDate = "2024-06-01 09:00";
            backend.state().systemMessages.add(message);
            backend.state().activityMessages.add(message);
        }
        loggedIn(PHONE);
        MessageActivity messages = launch(MessageActivity.class, new Intent(app, MessageActivity.class));
        ViewPager tabs = (ViewPager) messages.findViewById(R.id.order_viewpager);
        final RecyclerView system = (RecyclerView) tabs.getChildAt(0).findViewById(R.id.order_recyclerview);
        final RecyclerView events = (RecyclerView) tabs.getChildAt(1).findViewById(R.id.order_recyclerview);
        waitFor("page 1", () -> system.getAdapter().getItemCount() == 10 && events.getAdapter().getItemCount() == 10);
        // a login on another phone ends this one's token: page 2 of each tab is refused, and said so
        String token = backend.state().user(PHONE).token;
        backend.state().loginUser(PHONE);
        for (RecyclerView list : new RecyclerView[] {system, events}) {
            // Toasts are reset for each tab, so each refusal is seen by its own toast rather than
            // by the previous tab's.
            ShadowToast.reset();
            scrollToEnd(list);
            waitFor("the refusal", () -> "登录已失效，请重新登录".equals(lastToast()));
        }
        backend.state().user(PHONE).token = token;
        for (RecyclerView list : new RecyclerView[] {system, events}) {
            // Both tabs ask again for their refused page 2 with the restored token.
            scrollToEnd(list);
        }
        waitFor("page 2", () -> system.getAdapter().getItemCount() == 12 && events.getAdapter().getItemCount() == 12);
    }

    @Test
    public void inviteRefusesAnAppThatIsNotInstalledAndSavesTheCode() throws Exception {
        loggedIn(PHONE);
        final ContainerActivity invite = container(6);
        final ImageView code = (ImageView) invite.findViewById(R.id.q_code);
        waitFor("the QR code", () -> code.getDrawable() instanceof BitmapDrawable);
        click(invite, R.id.ll_share_qq);
        assertEquals("您还没有安装QQ", lastToast());
        // With QQ not installed, a toast is shown and no share goes to QQ.
        assertNotEquals(SHARE_MEDIA.QQ, ShareAction.getLastPlatform());
        click(invite, R.id.ll_share_kongjian);   // QZone has no install check
        assertEquals(SHARE_MEDIA.QZONE, ShareAction.getLastPlatform());

        // Saving the code needs external storage reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        code.performLongClick();
        PopupWindow saving = shadowOf(app).getLatestPopupWindow();
        saving.getContentView().findViewById(R.id.tv_save_image).performClick();
        idle();
        assertEquals("已保存", lastToast());
        File folder = new File(Environment.getExternalStorageDirectory(), "CoolImage");
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        // The code is saved as exactly one non-empty .jpg in CoolImage under external storage.
        assertTrue(saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);

        // a file where the folder was: the next save cannot create its file
        assertTrue(saved[0].delete() && folder.delete() && folder.createNewFile());
        code.performLongClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_save_image).performClick();
        idle();
        assertEquals("保存失败", lastToast());
    }

    @Test
    public void inviteWithoutAShareUrlSavesNoCode() throws Exception {
        // Removing every shareUrl entry leaves the page with no link to encode.
        backend.state().dict.removeIf(entry -> "shareUrl".equals(entry.type));
        loggedIn(PHONE);
        final ContainerActivity invite = container(6);
        // Waits until the latest dialog, shown while the dictionary loads, is no longer showing.
        waitFor("the dictionary", () -> !ShadowDialog.getLatestDialog().isShowing());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        invite.findViewById(R.id.q_code).performLongClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_save_image).performClick();
        idle();
        assertEquals("保存失败", lastToast());
        // The CoolImage folder exists but holds no file.
        assertEquals(0, new File(Environment.getExternalStorageDirectory(), "CoolImage").listFiles().length);
    }
}

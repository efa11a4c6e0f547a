/*
 * Robolectric tests that drive the account screens by typing into fields and clicking views. They
 * then check toasts, started intents, stored preferences and the test backend's state. Each test
 * sets up its user through backend.state() or loggedIn, launches one activity, and follows or
 * launches the intents it starts. codeSent waits for the backend to record an SMS code and returns
 * it, so a test can type the real code.
 */
package com.melrovo.passenger;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.EditText;
import android.widget.TextView;

import com.github.cytetec.library.base.BaseWebActivity;
import com.melrovo.passenger.base.ContainerActivity;
import com.melrovo.passenger.model.bean.UserInfoBean;
import com.melrovo.passenger.ui.activity.ForgetPasswordActivity;
import com.melrovo.passenger.ui.activity.LoginActivity;
import com.melrovo.passenger.ui.activity.MainActivity;
import com.melrovo.passenger.ui.activity.QuickLoginActivity;
import com.melrovo.passenger.ui.activity.RegisterActivity;
import com.melrovo.passenger.ui.activity.UserAgreementActivity;
import com.melrovo.passenger.util.ShareProferenceUtil;
import com.melrovo.passenger.util.UserController;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2–J6 and J35: register, password and SMS login, password reset, logout, the agreement pages. */
public class AccountJobsTest extends AppTest {

    /**
     * An eleven-digit phone number used by every test; the login test types a seven-digit
     * "1380000" to get the malformed-number toast.
     */
    private static final String PHONE = "13800000001";

    private LoginActivity login() {
        return launch(LoginActivity.class, new Intent(app, LoginActivity.class));
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Calls idle() after every click, so the tests never call it themselves after clicking.
     */
    private void click(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Waits until the backend holds a code for PHONE under the given type, then reads it again
     * after idle(). The tests pass "1" when registering, "2" for a password reset and "3" for SMS
     * login.
     */
    private String codeSent(String type) throws InterruptedException {
        waitFor("the SMS code", () -> backend.state().lastCode(PHONE, type) != null);
        idle();
        return backend.state().lastCode(PHONE, type);
    }

    @Test
    public void registerHandsThePhoneBackToLogin() throws Exception {
        LoginActivity login = login();
        click(login, R.id.tv_register);
        RegisterActivity register = follow(login, RegisterActivity.class);
        type(register, R.id.et_register_tel, PHONE);
        click(register, R.id.tv_register_request_code);
        type(register, R.id.et_check_code, codeSent("1"));
        type(register, R.id.et_register_password, "secret1");
        type(register, R.id.et_confirm_register_password, "secret1");
        click(register, R.id.btn_register);
        waitFor("registration", register::isFinishing);
        assertEquals("注册成功", lastToast());
        // The registered phone number shows up in the login screen's phone field, which the
        // LoginActivity that opened registration still holds.
        assertEquals(PHONE, ((EditText) login.findViewById(R.id.et_login_tel)).getText().toString());
        // The backend holds the MD5 of the password as App.stringToMD5 computes it, not the typed
        // text.
        assertEquals(App.stringToMD5("secret1"), backend.state().user(PHONE).password);
    }

    @Test
    public void registerRefusesMismatchedPasswordsAndAWrongCode() throws Exception {
        RegisterActivity register = launch(RegisterActivity.class, new Intent(app, RegisterActivity.class));
        type(register, R.id.et_register_tel, PHONE);
        type(register, R.id.et_register_password, "secret1");
        type(register, R.id.et_confirm_register_password, "secret2");
        type(register, R.id.et_check_code, "123456");
        click(register, R.id.btn_register);
        // The mismatch toast is asserted right after the click with no waitFor, while the wrong
        // code below needs waitFor before the server's refusal shows.
        assertEquals("两次输入的密码不一致，请重新输入", lastToast());
        type(register, R.id.et_confirm_register_password, "secret1");
        click(register, R.id.btn_register);
        waitFor("the refusal", () -> "验证码错误".equals(lastToast()));
        // A refused code leaves no user created for the phone.
        assertNull(backend.state().user(PHONE));
    }

    @Test
    public void registerOpensTheAgreement() throws Exception {
        RegisterActivity register = launch(RegisterActivity.class, new Intent(app, RegisterActivity.class));
        click(register, R.id.tv_user_agreement);
        waitFor("the agreement", () -> shadowOf(register).peekNextStartedActivity() != null);
        Intent web = shadowOf(register).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("用户协议", web.getStringExtra("BUNDLE_KEY_TITLE"));
        // The URL is the value of the first entry of the backend's userAgreementUrl dictionary.
        assertEquals(backend.state().dict("userAgreementUrl").get(0).value, web.getStringExtra("BUNDLE_KEY_URL"));
    }

    @Test
    public void passwordLoginStoresTheUserAndOpensMain() throws Exception {
        backend.state().createUser(PHONE, "secret1");
        LoginActivity login = login();
        type(login, R.id.et_login_tel, PHONE);
        type(login, R.id.et_login_password, "secret1");
        click(login, R.id.btn_login);
        waitFor("login", login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        UserInfoBean stored = ShareProferenceUtil.getBeanFromJson(app, ShareProferenceUtil.LOGIN_USERINFO_LABEL, UserInfoBean.class);
        assertEquals(backend.state().user(PHONE).token, stored.getToken());
        // The stored bean and UserController's current user carry the same user id.
        assertEquals(stored.getUserId(), UserController.getCurrentUserInfo().getUserId());
        assertTrue(ShareProferenceUtil.getIsLogin(app));
    }

    @Test
    public void loginShowsTheServersRefusalAndChecksThePhoneFirst() throws Exception {
        backend.state().createUser(PHONE, "secret1");
        LoginActivity login = login();
        click(login, R.id.btn_login);
        // The empty and the short phone number are both refused and asserted at once, with no
        // waitFor, before the wrong password is tried.
        assertEquals("手机号不能为空", lastToast());
        type(login, R.id.et_login_tel, "1380000");
        click(login, R.id.btn_login);
        assertEquals("请输入正确的手机号", lastToast());
        type(login, R.id.et_login_tel, PHONE);
        type(login, R.id.et_login_password, "wrong");
        click(login, R.id.btn_login);
        waitFor("the refusal", () -> "密码错误".equals(lastToast()));
        assertFalse(login.isFinishing());
        // A refused password login leaves the user without a token.
        assertNull(backend.state().user(PHONE).token);
    }

    @Test
    public void smsLoginOpensMainAndItsAgreement() throws Exception {
        backend.state().createUser(PHONE, "secret1");
        QuickLoginActivity quick = launch(QuickLoginActivity.class, new Intent(app, QuickLoginActivity.class));
        click(quick, R.id.tv_quick_login_agreement);
        // This agreement link starts UserAgreementActivity, while the register screen's link
        // starts a BaseWebActivity.
        assertEquals(UserAgreementActivity.class.getName(), shadowOf(quick).getNextStartedActivity().getComponent().getClassName());
        type(quick, R.id.et_login_tel, PHONE);
        click(quick, R.id.tv_request_code);
        // The SMS code goes into the field with the password id on this screen.
        type(quick, R.id.et_login_password, codeSent("3"));
        click(quick, R.id.btn_login);
        waitFor("login", quick::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(quick).getNextStartedActivity().getComponent().getClassName());
        assertEquals(backend.state().user(PHONE).token, UserController.getCurrentUserInfo().getToken());
    }

    @Test
    public void resetPasswordChecksTheNewPasswordsThenLogsInWithIt() throws Exception {
        backend.state().createUser(PHONE, "secret1");
        ForgetPasswordActivity forget = launch(ForgetPasswordActivity.class, new Intent(app, ForgetPasswordActivity.class));
        type(forget, R.id.et_forget_tel, PHONE);
        click(forget, R.id.tv_request_code_forget);
        type(forget, R.id.et_forget_password, codeSent("2"));
        // The success toast of the code request is awaited before next is tapped, so the request
        // has answered first.
        waitFor("the code answer", () -> "获得验证码成功".equals(lastToast()));
        click(forget, R.id.btn_forget_next);
        assertTrue(forget.findViewById(R.id.ll_forget_password_amend).isShown());
        type(forget, R.id.et_forget_new_password, "abc12");
        type(forget, R.id.et_forget_confirm_password, "abc12");
        click(forget, R.id.btn_forget_confirm);
        // "abc12" has five characters, fewer than the six the message asks for.
        assertEquals("请输入6-12位密码", lastToast());
        type(forget, R.id.et_forget_new_password, "newpass1");
        type(forget, R.id.et_forget_confirm_password, "newpass2");
        click(forget, R.id.btn_forget_confirm);
        assertEquals("两次输入的密码不一致，请重新输入", lastToast());
        type(forget, R.id.et_forget_confirm_password, "newpass1");
        click(forget, R.id.btn_forget_confirm);
        waitFor("the reset", forget::isFinishing);
        // The new password is stored as its MD5, like the registered one.
        assertEquals(App.stringToMD5("newpass1"), backend.state().user(PHONE).password);
    }

    @Test
    public void logoutFromSettingsClearsTheUser() throws Exception {
        loggedIn(PHONE);
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        NavigationView nav = (NavigationView) main.findViewById(R.id.nav_view);
        // Settings opens from the drawer item; its intent carries Container_Key 2, the same extra
        // settingsRowsOpenTheirPages passes to launch ContainerActivity.
        nav.getMenu().performIdentifierAction(R.id.nav_setting, 0);
        Intent settingsIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(2, settingsIntent.getIntExtra("Container_Key", 0));
        ContainerActivity settings = launch(ContainerActivity.class, settingsIntent);
        click(settings, R.id.btn_exit_login);
        waitFor("logout", settings::isFinishing);
        // The login intent is read from the application's shadow, not from the settings
        // activity's.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(backend.state().user(PHONE).token);
        assertFalse(ShareProferenceUtil.getIsLogin(app));
        assertNull(UserController.getCurrentUserInfo());
        // Logout also finishes the MainActivity that opened settings.
        assertTrue(main.isFinishing());
        // the home screen still opens with no user, as a late push's 确定 opens it
        assertFalse(launch(MainActivity.class, new Intent(app, MainActivity.class)).isFinishing());
    }

    @Test
    public void settingsRowsOpenTheirPages() throws Exception {
        loggedIn(PHONE);
        ContainerActivity settings = launch(ContainerActivity.class, new Intent(app, ContainerActivity.class).putExtra("Container_Key", 2));
        int[] rows = {R.id.ll_user_agreement, R.id.ll_disclaimer, R.id.ll_about_us};
        // Dictionary types listed in the same order as the rows; each page's title and URL must be
        // the label and value of that type's first entry.
        String[] types = {"userUrl", "disclaimerUrl", "aboutUserUrl"};
        for (int i = 0; i < rows.length; i++) {
            click(settings, rows[i]);
            waitFor("the page", () -> shadowOf(settings).peekNextStartedActivity() != null);
            Intent web = shadowOf(settings).getNextStartedActivity();
            assertEquals(backend.state().dict(types[i]).get(0).label, web.getStringExtra("BUNDLE_KEY_TITLE"));
            assertEquals(backend.state().dict(types[i]).get(0).value, web.getStringExtra("BUNDLE_KEY_URL"));
            // Launching the started intent checks that it opens a BaseWebActivity that has its web
            // view.
            BaseWebActivity page = launch(BaseWebActivity.class, web);
            assertNotNull(page.findViewById(R.id.lib_web_view));
        }
        // The version text is checked only for its leading V.
        assertTrue(((TextView) settings.findViewById(R.id.tv_version)).getText().toString().startsWith("V"));
    }
}

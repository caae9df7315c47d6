/*
 * Drives the login page through SigninTestBase's helpers, typing into fields and clicking views,
 * then checks the result code, the toasts and the server state the page's requests changed. Each
 * test subscribes itself to the default EventBus before it starts and unsubscribes after,
 * collecting the LoginStatusEvents posted meanwhile, so assertLoggedIn can wait for the login to
 * be announced. Covers SMS-code, password and one-tap login, the agreement checks, the retention
 * overlay and the links to other pages.
 */
package com.smart.dntz.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.geetest.onelogin.OneLoginHelper;
import com.smart.dntz.App;
import com.smart.dntz.R;
import com.smart.dntz.manager.UserManager;
import com.smart.dntz.net.NetWorkManager;

import config.AppConfig;

import event.LoginStatusEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The login page: SMS-code, password and one-tap login, the agreement, the retention overlay, its links. */
public class LoginActivityTest extends SigninTestBase {
    /**
     * Events in the order they arrive; only the first is checked.
     */
    private final List<LoginStatusEvent> loginEvents = new ArrayList<>();

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        // The default EventBus lives for the whole process, so without this a finished test
        // instance would keep receiving later tests' events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onLoginStatus(LoginStatusEvent event) {
        loginEvents.add(event);
    }

    /** The page closed with RESULT_OK, the app holds a token of phone's account and posts the login once the user's info is in. */
    private void assertLoggedIn(Activity login, String phone) throws Exception {
        await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The token the app now holds must map back to phone in the server's token table, so a
        // token of some other account fails here.
        assertEquals(phone, server.state().tokens.get(UserManager.getInstance().getToken()));
        // The event may arrive after the page has finished, so it is awaited rather than asserted
        // at once.
        await(() -> !loginEvents.isEmpty());
        assertTrue(loginEvents.get(0).isLogin());
    }

    @Test
    public void smsCodeLoginRegistersANewNumberKeepsTheTokenAndClosesWithResultOk() throws Exception {
        String phone = "13900000001";
        Activity login = openLogin();
        // SMS-code login is the mode the page opens in.
        assertEquals(login.getString(R.string.quick_login), text(login, R.id.title_tv));
        type(login, R.id.phone_et, phone);
        click(login, R.id.verification_code_send_view);
        String code = smsCode(phone);
        await(() -> toasted(R.string.verification_code_send_success));
        View sendView = login.findViewById(R.id.verification_code_send_view);
        assertFalse(sendView.isEnabled());
        // Once the code is sent, the button is disabled and counts down; Robolectric's paused main
        // looper only moves its clock when told, so idling one second turns 60s into exactly 59s.
        assertEquals("60s", text(login, R.id.verification_code_send_view));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", text(login, R.id.verification_code_send_view));

        type(login, R.id.verification_code_et, code);
        ((CheckBox) login.findViewById(R.id.agreement_cb)).setChecked(true);
        click(login, R.id.login_btn);
        assertLoggedIn(login, phone);
        assertTrue(toasted(R.string.login_success));
        // The number had no account before, so the code login also registered it.
        assertTrue(server.state().accounts.containsKey(phone));
    }

    @Test
    public void emptyOrBadPhoneEmptyCodeAndUncheckedAgreementEachSayWhyAndSendNothing() throws Exception {
        Activity login = openLogin();
        // Cleared so that, at the end, only requests made by this test's clicks are looked at.
        server.state().lastRequests.clear();
        click(login, R.id.verification_code_send_view);
        assertTrue(toasted(R.string.phone_num_cannot_empty));
        // Seven digits, too short to pass the phone check.
        type(login, R.id.phone_et, "1390000");
        click(login, R.id.verification_code_send_view);
        assertTrue(toasted(R.string.please_input_correct_phone_num));
        type(login, R.id.phone_et, "13900000002");
        click(login, R.id.login_btn);
        assertTrue(toasted(R.string.input_verification_code_empty_err));
        // The code is filled in but the agreement is unchecked, so the page asks for it with the
        // overlay instead of sending.
        type(login, R.id.verification_code_et, "000000");
        click(login, R.id.login_btn);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_agreement_float_layout).getVisibility());
        click(login, R.id.login_disagree_tv);
        assertEquals(View.GONE, login.findViewById(R.id.login_agreement_float_layout).getVisibility());
        // agreeing sends the login, which the stand-in refuses (no code was sent); no send went out before
        click(login, R.id.login_agree_tv);
        // Agreeing sends the login at once; the server refuses the code because none was sent to
        // this number, and its error text is toasted.
        await(() -> toasted("验证码错误或已失效"));
        assertFalse(server.state().lastRequests.containsKey("/user/auth/checkCode/send"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void passwordLoginShowsTheServersErrorForAWrongPasswordAndLogsInWithTheRightOne() throws Exception {
        String phone = "13900000003";
        account(phone, "secret88");
        Activity login = openLogin();
        // Switches to password login: the password field replaces the code field and the switch
        // now offers SMS login back.
        click(login, R.id.login_way_tv);
        assertEquals(View.VISIBLE, login.findViewById(R.id.password_layout).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.verification_code_layout).getVisibility());
        assertEquals(login.getString(R.string.sms_login), text(login, R.id.login_way_tv));
        type(login, R.id.phone_et, phone);
        type(login, R.id.password_et, "secret99");
        ((CheckBox) login.findViewById(R.id.agreement_cb)).setChecked(true);
        click(login, R.id.login_btn);
        // With a wrong password the page shows the server's own message and stays open.
        await(() -> toasted("手机号或密码错误"));
        assertFalse(login.isFinishing());

        type(login, R.id.password_et, "secret88");
        click(login, R.id.login_btn);
        assertLoggedIn(login, phone);
    }

    @Test
    public void oneTapLoginUsesTheDevicesOwnNumberAndWithoutOneTheFormStays() throws Exception {
        App app = App.getInstance();
        // Initialises the one-tap SDK with the app's id before the page opens.
        OneLoginHelper.with().init(app, AppConfig.ONE_LOGIN_APP_ID); // as the app's start does
        Activity login = openLogin();
        click(login, R.id.one_login_btn);
        // Without phone-state permissions and a line number the device has no number to offer, so
        // after the attempt settles the form is still there.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(login.isFinishing());
        assertEquals(View.VISIBLE, login.findViewById(R.id.phone_et).getVisibility());

        String phone = "13900000004";
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        // With both permissions granted and a line number set, the device reports 13900000004 as
        // its own, and one-tap login uses it and creates the account.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(phone);
        click(login, R.id.one_login_btn);
        assertLoggedIn(login, phone);
        assertTrue(server.state().accounts.containsKey(phone));
    }

    /** Clicks each link of the text and checks it opens the H5 page its words name. */
    private static void assertLinksOpenTheirPages(Activity login, int textId) {
        TextView view = login.findViewById(textId);
        Spanned text = (Spanned) view.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Each text has exactly two links: the user agreement and the privacy policy.
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            String words = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            link.onClick(view);
            // getNextStartedActivity removes the intent it returns, so each turn of the loop sees
            // the page its own click started.
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            boolean user = words.equals("《用户协议》");
            assertTrue(words, user || words.equals("《隐私政策》"));
            assertEquals(AgentWebActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(login.getString(user ? R.string.user_agreement : R.string.privacy_policy), page.getStringExtra("title"));
            assertEquals(user ? NetWorkManager.UrlPaths.userAgreementUrl : NetWorkManager.UrlPaths.privacyStatementUrl,
                    page.getStringExtra("url"));
        }
    }

    @Test
    public void agreementLinksOpenTheirPagesAndAgreeingOnTheOverlayContinuesTheLogin() throws Exception {
        Activity login = openLogin();
        assertLinksOpenTheirPages(login, R.id.agreement_tv);
        // Checked for the agreement line under the form and for the overlay's text.
        assertLinksOpenTheirPages(login, R.id.dialog_agreement_content);

        String phone = "13900000005";
        type(login, R.id.phone_et, phone);
        click(login, R.id.verification_code_send_view);
        type(login, R.id.verification_code_et, smsCode(phone));
        click(login, R.id.login_btn);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_agreement_float_layout).getVisibility());
        // Agreeing on the overlay ticks the checkbox, hides the overlay and carries on with the
        // login without a second click.
        click(login, R.id.login_agree_tv);
        assertTrue(((CheckBox) login.findViewById(R.id.agreement_cb)).isChecked());
        assertEquals(View.GONE, login.findViewById(R.id.login_agreement_float_layout).getVisibility());
        assertLoggedIn(login, phone);
    }

    @Test
    public void backInTradeModeShowsTheRetentionOverlayAndOnlyGivingUpCloses() throws Exception {
        // Counts live threads named oneLogin; the count taken before opening is the baseline the
        // page must return to.
        Supplier<Long> oneTapThreads = () -> Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("oneLogin")).count();
        long threads = oneTapThreads.get();
        Activity login = openLogin();
        View overlay = login.findViewById(R.id.login_float_layout);
        // Back does not close the page; it shows the retention overlay with its coupon offer.
        login.onBackPressed();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertTrue(text(login, R.id.top_coupon_amount_tv).startsWith("注册即送"));
        click(login, R.id.continue_btn);
        assertEquals(View.GONE, overlay.getVisibility());
        click(login, R.id.back_btn);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertFalse(login.isFinishing());
        click(login, R.id.give_up_btn);
        assertTrue(login.isFinishing());
        // Giving up closes the page with RESULT_CANCELED, not OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login).getResultCode());
        // the page's one-tap thread ends with it
        closeScreens();
        // Destroying the page must end its one-tap thread; closeScreens empties its list, so the
        // run after the test does nothing more.
        await(() -> oneTapThreads.get() == threads);
    }

    @Test
    public void aRegistrationFromTheRegisterLinkClosesTheLoginPageToo() throws Exception {
        String phone = "13900000006";
        Activity login = openLogin();
        click(login, R.id.register_tv);
        // The register link started RegisterActivity; openStarted creates it from that intent.
        Activity register = openStarted();
        assertTrue(register instanceof RegisterActivity);
        type(register, R.id.et_mobile_phone, phone);
        click(register, R.id.verification_code_send_view);
        type(register, R.id.et_verification_code, smsCode(phone));
        type(register, R.id.password_et, "pass1234");
        ((CheckBox) register.findViewById(R.id.agreement_cb)).setChecked(true);
        click(register, R.id.register_btn);
        await(register::isFinishing);
        // The register page finishing is not enough: the login page must also close with OK once
        // the login event is posted.
        assertLoggedIn(login, phone); // through the login event
    }

    @Test
    public void linksOpenForgottenPasswordAndCustomerService() throws Exception {
        Activity login = openLogin();
        click(login, R.id.action_service);
        assertEquals(ServiceActivity.class.getName(), startedClass());
        click(login, R.id.login_way_tv);
        assertEquals(View.GONE, login.findViewById(R.id.register_tv).getVisibility());
        click(login, R.id.forget_password_tv);
        // startedClass consumes each started intent, so each check sees only the page its latest
        // click opened.
        assertEquals(ModifyLoginPasswordActivity.class.getName(), startedClass());
    }
}

/*
 * Tests the forgotten-password page. When a reset code has been sent, a matching new password
 * replaces the old one on the server and then works for password login. A too-short or mismatched
 * pair is refused on the page before any reset request is made. openReset seeds an account with
 * the old password, so each test can tell whether it changed.
 */
package com.smart.dntz.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.smart.dntz.R;
import com.smart.dntz.constant.CheckCodeType;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The forgotten password: reset with an SMS code, then log in with the new password. */
public class ModifyLoginPasswordActivityTest extends SigninTestBase {

    private static Activity openReset(String phone) throws Exception {
        account(phone, "old12345");
        Activity page = open(new Intent(RuntimeEnvironment.getApplication(), ModifyLoginPasswordActivity.class));
        type(page, R.id.et_mobile_phone, phone);
        return page;
    }

    @Test
    public void resetWithAnSmsCodeThenLogInWithTheNewPassword() throws Exception {
        String phone = "13600000001";
        Activity page = openReset(phone);
        click(page, R.id.verification_code_send_view);
        type(page, R.id.et_verification_code, smsCode(phone));
        // The server recorded the code as a reset code, so the page asked for the right kind.
        assertEquals(CheckCodeType.RESET_PASSWORD, server.state().smsCodes.get(phone).type);
        type(page, R.id.et_new_password, "new12345");
        type(page, R.id.et_new_password_again, "new12345");
        click(page, R.id.btn_confirm);
        await(page::isFinishing);
        assertTrue(toasted(R.string.reset_password_success));
        assertEquals("new12345", server.state().accounts.get(phone).password);

        // The new password must now work on the login page, in password mode.
        Activity login = openLogin();
        click(login, R.id.login_way_tv);
        type(login, R.id.phone_et, phone);
        type(login, R.id.password_et, "new12345");
        ((CheckBox) login.findViewById(R.id.agreement_cb)).setChecked(true);
        click(login, R.id.login_btn);
        await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void mismatchedOrTooShortPasswordsAreRefusedAndNothingIsSent() throws Exception {
        String phone = "13600000002";
        Activity page = openReset(phone);
        // Typed without sending a code: the checks below fail before any request would need one.
        type(page, R.id.et_verification_code, "123456");
        // Five characters are refused as too short; the six-character pair below passes that check
        // and fails only on not matching.
        type(page, R.id.et_new_password, "abc12");
        type(page, R.id.et_new_password_again, "abc12");
        click(page, R.id.btn_confirm);
        assertTrue(toasted(R.string.password_illegal_error));
        type(page, R.id.et_new_password, "abc123");
        type(page, R.id.et_new_password_again, "abc124");
        click(page, R.id.btn_confirm);
        assertTrue(toasted(R.string.password_different_error));
        assertFalse(page.isFinishing());
        assertFalse(server.state().lastRequests.containsKey("/user/auth/resetPass"));
        assertEquals("old12345", server.state().accounts.get(phone).password);
    }
}

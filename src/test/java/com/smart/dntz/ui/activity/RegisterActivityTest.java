/*
 * Tests the register page against the server state. filledIn opens the page, types a phone, sends
 * a code, waits for that code and enters it along with a password. assertRegistered checks that
 * the page closed with OK, the server stored the password and the app's token maps to the new
 * account. Also covers the invite code and the refusals.
 */
package com.smart.dntz.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.smart.dntz.R;
import com.smart.dntz.constant.CheckCodeType;
import com.smart.dntz.manager.UserManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Registration with phone number, SMS code, password and an optional invite code. */
public class RegisterActivityTest extends SigninTestBase {

    /** The register page with phone, a sent code and password filled in. */
    private static Activity filledIn(String phone, String password) throws Exception {
        Activity page = open(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        type(page, R.id.et_mobile_phone, phone);
        click(page, R.id.verification_code_send_view);
        type(page, R.id.et_verification_code, smsCode(phone));
        // The code was sent as a register code.
        assertEquals(CheckCodeType.REGISTER, server.state().smsCodes.get(phone).type);
        type(page, R.id.password_et, password);
        return page;
    }

    private static void assertRegistered(Activity page, String phone, String password) throws Exception {
        await(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(toasted(R.string.register_success));
        assertEquals(password, server.state().accounts.get(phone).password);
        // A token that maps to phone means the new account was also logged in.
        assertEquals(phone, server.state().tokens.get(UserManager.getInstance().getToken()));
    }

    @Test
    public void registerWithPhoneSmsCodeAndPasswordLogsTheNewAccountIn() throws Exception {
        String phone = "13700000001";
        Activity page = filledIn(phone, "pass1234");
        ((CheckBox) page.findViewById(R.id.agreement_cb)).setChecked(true);
        click(page, R.id.register_btn);
        assertRegistered(page, phone, "pass1234");
        // An empty invite field sends no invite code.
        assertNull(server.state().inviteCodes.get(phone));
    }

    @Test
    public void anInviteCodeIsRegisteredWithTheAccount() throws Exception {
        String phone = "13700000002";
        Activity page = filledIn(phone, "pass1234");
        type(page, R.id.invite_code_et, "INV42");
        ((CheckBox) page.findViewById(R.id.agreement_cb)).setChecked(true);
        click(page, R.id.register_btn);
        assertRegistered(page, phone, "pass1234");
        // The code typed is stored against the phone.
        assertEquals("INV42", server.state().inviteCodes.get(phone));
    }

    @Test
    public void aShortPasswordOrUncheckedAgreementIsRefusedAndAKnownNumberGetsTheServersError() throws Exception {
        String phone = "13700000003";
        // The number already has an account, so the server will refuse to register it again.
        account(phone, "old12345");
        Activity page = filledIn(phone, "12345");
        // The password check comes first: five characters are refused while the agreement is still
        // unchecked.
        click(page, R.id.register_btn);
        assertTrue(toasted(R.string.password_illegal_error));
        type(page, R.id.password_et, "123456");
        click(page, R.id.register_btn);
        // With six characters the length passes, and the unchecked agreement is what stops it.
        assertTrue(toasted(R.string.agree_agreement_first));
        ((CheckBox) page.findViewById(R.id.agreement_cb)).setChecked(true);
        click(page, R.id.register_btn);
        await(() -> toasted("该手机号已注册"));
        assertFalse(page.isFinishing());
        // The server's refusal left the existing account's password untouched.
        assertEquals("old12345", server.state().accounts.get(phone).password);
    }
}

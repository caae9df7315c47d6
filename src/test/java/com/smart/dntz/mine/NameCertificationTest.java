/*
 * Tests the real-name and bank-card form of NameCertificationActivity. With a binding stored on
 * the server, the form shows it locked and can unbind it. Without one, submit checks the fields
 * one at a time in a fixed order until all are valid, then binds the bank picked. The tests also
 * cover filling the card from the card scanner and opening login when logged out. Each test sets
 * or removes the real-name record under PHONE before opening the form.
 */
package com.smart.dntz.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.mlplugin.card.bcr.MLBcrCapture;
import com.smart.dntz.R;
import com.smart.dntz.server.State;
import com.smart.dntz.ui.activity.NameCertificationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Real name with a bank card: the binding shown and unbound, verifying field by field, the card scanner, the login check. */
public class NameCertificationTest extends MineTestBase {

    /**
     * The form's scroll view is shown only after its data has loaded, so tests wait for it before
     * typing.
     */
    private static NameCertificationActivity openLoaded() throws Exception {
        NameCertificationActivity form = open(NameCertificationActivity.class);
        await(() -> form.scrollViewRoot.getVisibility() == View.VISIBLE);
        return form;
    }

    /**
     * Validation toasts appear synchronously on click, so the latest toast is asserted without
     * waiting.
     */
    private static void submitFails(NameCertificationActivity form, String error) {
        click(form.submitBtn);
        assertEquals(error, toast());
    }

    @Test
    public void anExistingBindingIsShownLockedAndCanBeUnbound() throws Exception {
        logIn();
        State.RealName bound = new State.RealName();
        bound.name = "张三";
        bound.bankName = "中国工商银行";
        bound.bankId = 1;
        state().realNames.put(PHONE, bound);
        NameCertificationActivity form = open(NameCertificationActivity.class);
        await(() -> "张三".equals(form.realNameEt.getText().toString()));
        assertEquals("中国工商银行", form.bankNameTv.getText().toString());
        // With a binding present, the name field is locked, the SMS code row is hidden, and submit
        // becomes unbind.
        assertFalse(form.realNameEt.isEnabled());
        assertEquals(View.GONE, form.smsCodeLayout.getVisibility());
        assertEquals("解除绑定", form.submitBtn.getText().toString());
        click(form.submitBtn);
        await(form::isFinishing);
        assertEquals("实名认证解绑成功", toast());
        assertFalse(state().realNames.containsKey(PHONE));
    }

    @Test
    public void verifyingChecksEachFieldThenBindsTheCardOfTheBankPicked() throws Exception {
        logIn();
        state().realNames.remove(PHONE);
        NameCertificationActivity form = openLoaded();
        // The code is checked before any other field, so a placeholder code is entered first just
        // to reach the later checks.
        submitFails(form, form.getString(R.string.hint_please_input_verification_code));
        form.smsCodeEt.setText("000000");
        submitFails(form, "请输入真实姓名");
        form.realNameEt.setText("张三");
        submitFails(form, "请输入身份证号");
        // The two ID numbers differ only in their last, check digit: …1234 is refused as malformed
        // and …1233 passes.
        form.identityNumEt.setText("110101199003071234");
        submitFails(form, "请输入正确的身份证号");
        form.identityNumEt.setText("110101199003071233");
        submitFails(form, form.getString(R.string.hint_please_input_phone_number));
        form.phoneEt.setText("123");
        submitFails(form, "请输入正确的手机号");
        form.phoneEt.setText(PHONE);
        submitFails(form, "请输入银行卡号");
        // "6222" has too few digits and is refused as malformed; the 19-digit number passes.
        form.bankCardNumEt.setText("6222");
        submitFails(form, "请输入正确的银行卡号");
        form.bankCardNumEt.setText("6217001234567890123");
        submitFails(form, "请选择开户银行");

        click(form.bankNameTv);
        await(() -> form.getSupportFragmentManager().findFragmentByTag("BankSelectDialog") != null);
        DialogFragment banks = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("BankSelectDialog");
        // The bank dialog's view is itself the RecyclerView. Row 1 is the bank whose name and
        // bankId 2 must end up in the form and the stored record.
        await(() -> row((RecyclerView) banks.getView(), 1) != null);
        click(row((RecyclerView) banks.getView(), 1));
        assertEquals("中国建设银行", form.bankNameTv.getText().toString());

        click(form.verificationCodeSendView);
        await(() -> state().realNameSmsCodes.containsKey(PHONE));
        // The real code sent to the server replaces the earlier "000000", so the final submit
        // passes every check.
        form.smsCodeEt.setText(state().realNameSmsCodes.get(PHONE));
        click(form.submitBtn);
        await(form::isFinishing);
        assertEquals("实名认证绑定成功", toast());
        assertEquals("张三", state().realNames.get(PHONE).name);
        assertEquals(Integer.valueOf(2), state().realNames.get(PHONE).bankId);
    }

    @Test
    public void aScannedCardFillsItsNumberAndBank() throws Exception {
        logIn();
        // Camera and storage permissions are granted so that tapping the scan icon goes straight
        // to capture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        state().realNames.remove(PHONE);
        NameCertificationActivity form = openLoaded();
        // The number given to MLBcrCapture must fill the card field, and the bank name shown for
        // it must follow.
        MLBcrCapture.putCardInFrontOfCamera("6225880123456789");
        click(form.scanBankCardIv);
        await(() -> "招商银行".equals(form.bankNameTv.getText().toString()));
        assertEquals("6225880123456789", form.bankCardNumEt.getText().toString());
    }

    @Test
    public void loggedOutTheLoginScreenOpensInstead() {
        // launch() needs no context. Logged out, it opens the login screen instead of the form.
        NameCertificationActivity.launch();
        assertLoginOpened();
    }
}

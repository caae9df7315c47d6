/*
 * Tests recharge, withdrawal, the not-enough-balance dialog and the flow records that these leave,
 * against the server state. Counts and balances are read before each action, so assertions compare
 * against that snapshot rather than fixed totals. Money is compared with BigDecimal.compareTo, so
 * a scale difference such as 500 against 500.00 still matches. Checks made by the screen itself
 * show their toast right after the click and are asserted at once. Outcomes decided by the server
 * are awaited.
 */
package com.smart.dntz.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.dntz.R;
import com.smart.dntz.server.State;
import com.smart.dntz.ui.activity.FlowRecordActivity;
import com.smart.dntz.ui.activity.RechargeActivity;
import com.smart.dntz.ui.activity.WithdrawActivity;
import com.smart.dntz.ui.dialog.NotEnoughBalanceDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;

/** Recharge (paid by the billing stand-in), withdraw with fee and SMS code, and their records. */
public class MoneyTest extends MineTestBase {

    /** The list of the records tab shown, once it has rows. */
    @Test
    public void rechargeOrderIsRecordedAndCreditedOncePaid() throws Exception {
        logIn();
        // The controller is kept so that pause() and resume() can later replay returning from the
        // payment page.
        ActivityController<RechargeActivity> controller = Robolectric.buildActivity(RechargeActivity.class).setup();
        RechargeActivity recharge = controller.get();
        RecyclerView channels = recharge.findViewById(R.id.rv_pay_channel);
        RecyclerView amounts = recharge.findViewById(R.id.rv_amount);
        int orders = state().recharges.size();
        BigDecimal balance = state().balance;
        // The pay channels load asynchronously; picking row 1 of channels and row 1 of amounts
        // must give a WeChat-pay order of 500.
        await(() -> channels.getAdapter().getItemCount() == 2);
        click(row(channels, 1));
        click(row(amounts, 1));
        click(recharge.findViewById(R.id.tv_submit));
        // A one-element array lets the lambda store the intent. The || short-circuits once it is
        // found, so a later poll does not pop another intent.
        Intent[] billing = new Intent[1];
        await(() -> billing[0] != null || (billing[0] = nextStarted()) != null);
        assertEquals(orders + 1, state().recharges.size());
        // The newest order is expected at index 0.
        State.Flow order = state().recharges.get(0);
        assertEquals("微信支付", order.payWayName);
        assertEquals(0, new BigDecimal("500").compareTo(order.amount));
        assertTrue(billing[0].getStringExtra("url").endsWith("/pay/cashier?flowId=" + order.flowId));

        // Tab 0 of the records lists recharges; waiting for orders + 1 rows ensures the new unpaid
        // order is included.
        RecyclerView list = tab(open(FlowRecordActivity.class), 0, orders + 1);
        assertEquals("+500", text(row(list, 0), R.id.tv_amount));
        assertEquals("待支付", text(row(list, 0), R.id.tv_status));

        // Resuming after payment makes the screen check the order. Unpaid, it toasts. Once
        // payRecharge marks it paid, the next resume finishes the screen and the balance rises by
        // exactly 500.
        controller.pause().resume();
        await(() -> "订单未支付".equals(toast()));
        state().payRecharge(order.flowId);
        controller.pause().resume();
        await(recharge::isFinishing);
        assertEquals("充值成功", toast());
        assertEquals(0, balance.add(new BigDecimal("500")).compareTo(state().balance));
    }

    @Test
    public void rechargeRefusesAnAmountOutsideTheChannelLimits() throws Exception {
        logIn();
        RechargeActivity recharge = open(RechargeActivity.class);
        RecyclerView amounts = recharge.findViewById(R.id.rv_amount);
        int orders = state().recharges.size();
        // The amount grid has five rows; row 4 holds the field for a typed amount.
        await(() -> amounts.getAdapter().getItemCount() == 5);
        EditText typed = row(amounts, 4).findViewById(R.id.amount_et);
        click(typed);
        click(recharge.findViewById(R.id.tv_submit));
        assertEquals("请输入充值金额", toast());
        // 5 is below the 10 to 50000 range shown in the toast, so it is refused, and no order
        // reaches the server.
        typed.setText("5");
        click(recharge.findViewById(R.id.tv_submit));
        assertEquals("单笔充值金额为10-50000元", toast());
        assertEquals(orders, state().recharges.size());
    }

    @Test
    public void notEnoughBalanceDialogOffersRecharge() throws Exception {
        logIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The dialog is added under its class name as tag, which is how the lookup below finds it.
        NotEnoughBalanceDialog.showDialog(host.getSupportFragmentManager());
        await(() -> host.getSupportFragmentManager().findFragmentByTag(NotEnoughBalanceDialog.class.getName()) != null);
        NotEnoughBalanceDialog dialog = (NotEnoughBalanceDialog) host.getSupportFragmentManager()
                .findFragmentByTag(NotEnoughBalanceDialog.class.getName());
        click(dialog.getView().findViewById(R.id.recharge_now_tv));
        assertEquals("RechargeActivity", started());
    }

    @Test
    public void withdrawalWithFeeAndSmsCodeIsRecordedAndTooMuchIsRefused() throws Exception {
        logIn();
        // A real-name record is stored so that the server's real-name check passes.
        state().realNames.put(PHONE, new State.RealName());
        BigDecimal usable = state().usableBalance;
        WithdrawActivity withdraw = open(WithdrawActivity.class);
        await(() -> text(withdraw.getWindow().getDecorView(), R.id.tv_usable_balance).contains(usable.toPlainString()));
        await(() -> "银行卡".equals(text(withdraw.getWindow().getDecorView(), R.id.tv_channel)));
        EditText amount = withdraw.findViewById(R.id.et_amount);
        EditText code = withdraw.findViewById(R.id.et_code);
        // Entering one more than the usable balance must be refused with a toast, even with a
        // valid SMS code.
        amount.setText(usable.add(BigDecimal.ONE).toPlainString());
        click(withdraw.findViewById(R.id.verification_code_send_view));
        await(() -> state().smsCodes.containsKey(PHONE));
        code.setText(state().smsCodes.get(PHONE).code);
        click(withdraw.findViewById(R.id.tv_submit));
        await(() -> "可用余额不足".equals(toast()));

        amount.setText("100");
        // For 100 the fee line must read a fee of 2 and an arrival of 98, that is 100 − 2.
        await(() -> "手续费2元，实际到账98元".equals(text(withdraw.getWindow().getDecorView(), R.id.tv_fee)));
        click(withdraw.findViewById(R.id.tv_submit));
        await(withdraw::isFinishing);
        assertEquals("提现申请已提交", toast());
        // The usable balance drops by the full 100, not by the 98 that arrives.
        assertEquals(0, usable.subtract(new BigDecimal("100")).compareTo(state().usableBalance));

        // Tab 1 lists withdrawals; row 0 is the newest, showing -100, the channel with its fee,
        // and the processing status.
        RecyclerView list = tab(open(FlowRecordActivity.class), 1, state().withdrawals.size());
        assertEquals("-100", text(row(list, 0), R.id.tv_amount));
        assertEquals("银行卡 手续费2元", text(row(list, 0), R.id.tv_way));
        assertEquals("处理中", text(row(list, 0), R.id.tv_status));
    }

    @Test
    public void withdrawalNeedsAmountCodeAndRealName() throws Exception {
        logIn();
        state().realNames.remove(PHONE);
        int withdrawals = state().withdrawals.size();
        WithdrawActivity withdraw = open(WithdrawActivity.class);
        await(() -> "银行卡".equals(text(withdraw.getWindow().getDecorView(), R.id.tv_channel)));
        click(withdraw.findViewById(R.id.tv_submit));
        // Amount and code are checked in that order on the screen, so these toasts appear at once
        // after the click.
        assertEquals("请输入提现金额", toast());
        ((EditText) withdraw.findViewById(R.id.et_amount)).setText("100");
        click(withdraw.findViewById(R.id.tv_submit));
        assertEquals(withdraw.getString(R.string.hint_please_input_verification_code), toast());
        ((EditText) withdraw.findViewById(R.id.et_code)).setText("123456");
        click(withdraw.findViewById(R.id.tv_submit));
        // The real-name check comes from the server, so it is awaited. Once a record exists, the
        // code 123456, never sent, fails next. No withdrawal is recorded in either case.
        await(() -> "请先完成实名认证".equals(toast()));
        state().realNames.put(PHONE, new State.RealName());
        click(withdraw.findViewById(R.id.tv_submit));
        await(() -> "验证码错误".equals(toast()));
        assertEquals(withdrawals, state().withdrawals.size());
    }
}

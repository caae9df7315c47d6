package com.smart.dntz.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import cn.smart.base.utils.SpUtils;

import com.smart.dntz.bean.ThreeNewRegisterCouponBean;
import com.smart.dntz.bean.ThreeRechargeAwardsBean;
import com.smart.dntz.server.StandInServer;
import com.smart.dntz.server.State;
import com.smart.dntz.testing.AppTest;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** Config at start: what App.initManagers loads through ConfigManager and FloatImgManager. */
public class ConfigManagerTest extends AppTest {

    @BeforeClass
    public static void serverSettings() {
        State state = server.state();
        state.showTrade = false;
        // The test reads these keys back as couponLossUpLimit 0.5 for getPointStopLoss,
        // couponProfitUpLimit 2 for getPointStopProfit and cashProfitLowerLimit 10 for
        // getCashProfitLowerLimit.
        state.frontConfig.put("profit_loss_limit", "{\"couponLossUpLimit\":\"0.5\",\"couponProfitUpLimit\":\"2\","
                + "\"cashProfitLowerLimit\":\"10\",\"cashLossLowerLimit\":\"20\"}");
        Map<String, String> coupon = new HashMap<>();
        coupon.put("couponName", "金商品");
        coupon.put("showAmount", "99");
        // Only the first tier is sent, so the second coupon keeps its default name.
        state.newRegisterCoupon = Collections.singletonMap("firstCoupon", coupon);
        // Only the first award's pay is sent; its gift and the third award stay at the defaults.
        state.rechargeAwards = Collections.singletonMap("firstAward", Collections.singletonMap("pay", "50"));
        state.floatHomePage = server.url() + "/float.png";
    }

    /** The managers outlive the test: leave them with the stand-in's defaults for later classes. */
    @After
    public void reloadDefaults() throws Exception {
        server = StandInServer.fresh();
        ConfigManager.getInstance().loadConfig();
        FloatImgManager.getInstance().loadFloatImg();
        // Loading is asynchronous, so the test waits for every default to be back: trade shown,
        // point stop profit "1", the default first coupon name, and no float image.
        await(() -> ConfigManager.getInstance().isShowTrade() && "1".equals(ConfigManager.getInstance().getPointStopProfit())
                && "银商品".equals(ConfigManager.getInstance().getNewRegisterCoupon().getFirstCoupon().getCouponName())
                && FloatImgManager.getInstance().getFloatImg() == null);
    }

    @Test
    public void serverSettingsAreLoadedAtStartAndKept() throws Exception {
        ConfigManager config = ConfigManager.getInstance();
        // The test waits for the last of the loaded values to appear instead of sleeping for a
        // fixed time.
        await(() -> !config.isShowTrade() && "2".equals(config.getPointStopProfit())
                && "金商品".equals(config.getNewRegisterCoupon().getFirstCoupon().getCouponName())
                && "50".equals(config.getRechargeAwards().getFirstAward().getPay())
                && FloatImgManager.getInstance().getFloatImg() != null);
        // Trade visibility follows the showTrade false sent by the server.
        assertFalse(config.isTradeVisible());
        assertEquals("0.5", config.getPointStopLoss());
        assertEquals("10", config.getCashProfitLowerLimit());
        // stored for the next start
        assertFalse(SpUtils.getBoolean("show_trade", true));
        assertEquals("2", SpUtils.getString("key_point_stop_profit"));
        // the three tiers: what the server leaves out keeps the app's defaults
        ThreeNewRegisterCouponBean coupons = config.getNewRegisterCoupon();
        assertEquals("99", coupons.getFirstCoupon().getShowAmount());
        assertEquals("铜商品", coupons.getSecondCoupon().getCouponName());
        ThreeRechargeAwardsBean awards = config.getRechargeAwards();
        assertEquals("422", awards.getFirstAward().getGift());
        assertEquals("1998", awards.getThirdAward().getPay());
        assertEquals(server.url() + "/float.png", FloatImgManager.getInstance().getFloatImg().getHomePage());
    }
}

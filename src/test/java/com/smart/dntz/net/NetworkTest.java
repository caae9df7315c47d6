package com.smart.dntz.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.api.ApiService;

import cn.smart.base.net.bean.ResultBean;
import cn.smart.base.utils.SpUtils;
import cn.smart.quotation.QuotationManager;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.smart.dntz.App;
import com.smart.dntz.bean.AppConfigBean;
import com.smart.dntz.server.ServerRequest;
import com.smart.dntz.testing.AppTest;
import com.smart.dntz.ui.activity.UrgentNoticeActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.URLDecoder;
import java.util.concurrent.atomic.AtomicReference;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The network layer and NetUrlChecker. The primary API host "localhost" fails in this class, so at
 * each start the app's API check moves to the backup "127.0.0.1" while Retrofit's base URL stays
 * on the primary: a call that arrives works only through the "Domain-Name: api" rewrite.
 */
public class NetworkTest extends AppTest {
    private static String[] apiUrls;

    @BeforeClass
    public static void failPrimaryHost() {
        server.state().failingHosts.add("localhost");
        apiUrls = NetWorkManager.apiUrls.clone();
    }

    /** NetWorkManager is static: the next start (also of later classes) begins on the primary again. */
    @After
    public void restoreApiHosts() {
        server.state().healthy = true;
        server.state().warningPage = "";
        NetWorkManager.apiUrls = apiUrls.clone();
        NetWorkManager.setApiServerIndex(0);
    }

    private static void awaitFailoverAtStart() throws InterruptedException {
        await(() -> SpUtils.getInt("api_server_index", 0) == 1
                && "127.0.0.1".equals(RetrofitUrlManager.getInstance().fetchDomain("api").host()));
    }

    /** The config callback logs this last (then frees the checker for the next start's check). */
    private static void awaitUrlConfigHandled() throws InterruptedException {
        await(() -> ShadowLog.getLogsForTag(NetUrlChecker.LOG_TAG).stream()
                .anyMatch(log -> log.msg.startsWith("URL configuration updated")));
    }

    /** Subscribes as the presenters do; the answer's ResultBean lands in the reference. */
    private static <T> AtomicReference<T> call(Observable<T> call) {
        AtomicReference<T> answer = new AtomicReference<>();
        AppComponent app = ArmsUtils.obtainAppComponentFromContext(App.getInstance());
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<T>(app.rxErrorHandler()) {
                    @Override
                    public void onNext(T t) {
                        answer.set(t);
                    }
                });
        return answer;
    }

    private static ApiService api() {
        return ArmsUtils.obtainAppComponentFromContext(App.getInstance()).repositoryManager()
                .obtainRetrofitService(ApiService.class);
    }

    @Test
    public void failingHostIsSkippedAndCallsReachTheBackupWithTheDeviceHeader() throws Exception {
        awaitFailoverAtStart();
        assertEquals(server.url(), NetWorkManager.getApiUrl());
        // Retrofit's base URL is still the failing primary: only the Domain-Name rewrite reaches the backup

        AtomicReference<ResultBean<AppConfigBean>> config = call(api().getAppConfig());
        await(() -> config.get() != null);
        assertTrue(config.get().getData().isShowTrade());
        ServerRequest request = server.state().lastRequests.get("/app/general/config");
        assertEquals("127.0.0.1", request.host());
        JSONObject device = new JSONObject(URLDecoder.decode(request.header("GeneralParam"), "UTF-8"));
        assertEquals("DJDG", device.getString("appType"));
        assertEquals("ANDROID", device.getString("os"));
    }

    @Test
    public void errorAnswerReachesTheResponseErrorHandler() throws Exception {
        awaitFailoverAtStart();
        call(api().getUserInfo()); // logged out: code 401
        await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void repeatedFailuresFetchAndApplyTheRemoteUrlConfig() throws Exception {
        awaitFailoverAtStart();
        server.state().healthy = false; // every API check fails from now on
        NetUrlChecker.getInstance().scheduleApiCheck();
        // the config comes from the second config URL (the first is on the failing host)
        awaitUrlConfigHandled();
        assertArrayEquals(new String[]{server.url(), server.url()}, NetWorkManager.apiUrls);
        assertEquals(0, SpUtils.getInt("api_server_index", -1));
    }

    @Test
    public void warningPageOpensTheUrgentNoticeAndKeepsTheUrls() throws Exception {
        awaitFailoverAtStart();
        String page = server.url() + "/urgent-notice.html";
        server.state().warningPage = page;
        server.state().healthy = false;
        NetUrlChecker.getInstance().scheduleApiCheck();
        awaitUrlConfigHandled();
        Intent started = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(UrgentNoticeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(page, started.getStringExtra("url"));
        assertArrayEquals(apiUrls, NetWorkManager.apiUrls);
    }

    @Test
    public void quotationSocketAndWebPagesMoveToTheBackupHostAtStart() throws Exception {
        Robolectric.buildActivity(FragmentActivity.class).setup(); // the app in front opens the quotation socket
        await(() -> NetWorkManager.UrlPaths.baseUrl.startsWith(server.url()) && QuotationManager.getInstance().isConnected()
                && "127.0.0.1".equals(server.state().lastRequests.get("/webSocket/quotation").host()));
    }
}

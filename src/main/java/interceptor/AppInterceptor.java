package interceptor;

import android.text.TextUtils;

import com.smart.dntz.manager.UserManager;
import com.smart.dntz.net.NetWorkManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the device-info header "GeneralParam" and the user's token "Authorization" to every call.
 * Headers a call sets itself (ApiService.logout passes both) are kept.
 */
public class AppInterceptor implements Interceptor {
    private static final String HEADER_GENERAL_PARAM = "GeneralParam";
    private static final String HEADER_AUTHORIZATION = "Authorization";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        if (request.header(HEADER_GENERAL_PARAM) == null) {
            builder.header(HEADER_GENERAL_PARAM, generalParam());
        }
        String token = UserManager.getInstance().getToken();
        if (request.header(HEADER_AUTHORIZATION) == null && !TextUtils.isEmpty(token)) {
            builder.header(HEADER_AUTHORIZATION, token);
        }
        return chain.proceed(builder.build());
    }

    /**
     * The device-info JSON, URL-encoded (UTF-8): header values must be ASCII, and the brand, model
     * and channel may not be.
     */
    public static String generalParam() {
        try {
            return URLEncoder.encode(NetWorkManager.getDeviceInfoJson(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}

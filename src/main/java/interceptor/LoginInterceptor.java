package interceptor;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.PathReplaceService;
import com.smart.dntz.manager.UserManager;

/**
 * The login check of the routes marked {@code @Route(extras = 1)}: while logged out, building
 * such a route builds the login screen's instead. It runs where ARouter resolves the path, so
 * navigation stays synchronous (an IInterceptor would run every navigation on ARouter's pool).
 */
@Route(path = "/app/loginCheck")
public class LoginInterceptor implements PathReplaceService {
    /** The extras flag of the routes that need a logged-in user. */
    public static final int NEEDS_LOGIN = 1;
    static final String LOGIN_PATH = "/app/login";

    @Override
    public void init(Context context) {
    }

    @Override
    public String forString(String path) {
        if (UserManager.getInstance().isLogin() || path == null || path.indexOf('/', 1) < 0) {
            return path;
        }
        Postcard postcard = new Postcard(path, path.substring(1, path.indexOf('/', 1)));
        try {
            LogisticsCenter.completion(postcard);
        } catch (NoRouteFoundException e) {
            return path;
        }
        return (postcard.getExtra() & NEEDS_LOGIN) != 0 ? LOGIN_PATH : path;
    }

    @Override
    public Uri forUri(Uri uri) {
        return uri;
    }
}

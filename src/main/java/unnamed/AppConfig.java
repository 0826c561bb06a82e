package unnamed;

import android.content.Context;
import android.provider.Settings;

import cn.raldevex.maimaibao.client1557291.MyApplication;
import cn.raldevex.maimaibao.client1557291.R;

import java.net.URLEncoder;

/**
 * Where the server is and what every request carries: the stored login, the device, the app, the
 * last location and whether WeChat can share.
 */
public final class AppConfig {

    /** The page extension of the server's URLs, "/area/Name.aspx". */
    public static final String EXTENSION = "aspx";

    /** The login string the server gave at registration or login; "" when logged out. */
    public static String loginString = "";

    /** The last known location as "latitude,longitude"; "" until the first fix. */
    public static String location = "";

    /**
     * The base URL without a trailing slash: the default server for an empty domain, else the
     * domain, given "http://" when it has no scheme.
     */
    public static String getBaseUrl(Context context, String domain) {
        String url = domain == null || domain.equals("") ? context.getString(R.string.server_url) : domain;
        // Any "://" counts as a scheme, wherever it appears in the text.
        if (url.indexOf("://") < 0) {
            url = "http://" + url;
        }
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /**
     * The query parameters every request ends with, each starting with "&". LatLon comes before
     * HasWX: ContentHelper.buildResizedImageUrl cuts the span between them out of image URLs.
     */
    public static String getCommonParams(Context context) {
        // ANDROID_ID may be null. It is then sent as an empty value.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // HasWX is 0 while wxApi is unset.
        boolean hasWx = MyApplication.wxApi != null && MyApplication.wxApi.isWXAppInstalled();
        // location is not null-checked, unlike loginString, so it must stay non-null. AppID is not
        // encoded, so the resource must be URL-safe.
        return "&LoginStr=" + URLEncoder.encode(loginString == null ? "" : loginString)
                + "&DevID=" + URLEncoder.encode(deviceId == null ? "" : deviceId)
                + "&AppID=" + context.getString(R.string.app_code)
                + "&LatLon=" + URLEncoder.encode(location)
                + "&HasWX=" + (hasWx ? 1 : 0);
    }
}

/*
 * Wraps OkGo GET and POST calls so every request gets the same authorization header. Callers pass
 * a tag, usually the calling activity, and a typed AbsCallback that OkGo drives with the response.
 */
package com.bravario.privatecloud.net;

import com.bravario.privatecloud.contants.Constants;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.util.Map;

/**
 * 网络请求，每个请求都带上登录令牌
 */
public class OkUtil {

    /**
     * GET with no extra parameters; the header name and value both come from Constants.
     */
    public static <T> void getRequets(String url, Object tag, AbsCallback<T> callback) {
        OkGo.<T>get(url).tag(tag)
                .headers(Constants._PARAM_AUTHORIZATION, Constants.AUTHORIZATION)
                .execute(callback);
    }

    /**
     * Each entry of params is added to the GET request through OkGo's params.
     */
    public static <T> void getRequets(String url, Object tag, Map<String, String> params, AbsCallback<T> callback) {
        OkGo.<T>get(url).tag(tag)
                .headers(Constants._PARAM_AUTHORIZATION, Constants.AUTHORIZATION)
                .params(params)
                .execute(callback);
    }

    // 参数已在 url 的查询串中
    public static <T> void postRequest(String url, Object tag, AbsCallback<T> callback) {
        OkGo.<T>post(url).tag(tag)
                .headers(Constants._PARAM_AUTHORIZATION, Constants.AUTHORIZATION)
                .execute(callback);
    }

    /**
     * Sends json as a JSON request body; the caller must serialize it first, for example with
     * Gson.
     */
    public static <T> void postRequest(String url, Object tag, String json, AbsCallback<T> callback) {
        OkGo.<T>post(url).tag(tag)
                .headers(Constants._PARAM_AUTHORIZATION, Constants.AUTHORIZATION)
                .upJson(json)
                .execute(callback);
    }
}

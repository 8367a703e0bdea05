/*
 * OkGo callback that parses the response body with Gson into the type argument declared by its
 * concrete subclass.
 */
package com.bravario.privatecloud.callbck;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 把返回的 json 解析成子类声明的类型，列表也可以，例如 new JsonCallback<List<MemberBean>>() {...}
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // Reads the type argument of the direct superclass, so the subclass must extend
        // JsonCallback directly with a concrete type. A raw subclass yields a plain Class and the
        // cast fails. For example, new JsonCallback<List<MemberBean>>(){} yields List<MemberBean>.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return new Gson().fromJson(response.body().charStream(), type);
    }
}

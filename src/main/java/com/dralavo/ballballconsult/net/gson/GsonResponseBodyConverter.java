/*
 * Retrofit converter that parses the response body into a Gson tree, logs it, and decodes it with
 * the given adapter. When either flag is set, the decoded part is the "obj" member if that member
 * is a JSON object, otherwise the whole envelope. The result is then cast to BaseBean and given
 * the envelope's "msg" and "success" values. Without flags the whole body is decoded directly.
 */
package com.dralavo.ballballconsult.net.gson;

import android.util.Log;

import com.dralavo.ballballconsult.mode.bean.BaseBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    /** 服务器返回json基础类型或集合的的适配器*/
    private final TypeAdapter<T> mBasicAdapter;

    /** 是否为基础类型适配器 */
    private final boolean mIsBasic;

    /** 是否为内置类型 */
    private final boolean mIsNesting;

    /** 构造函数
     * @param basicAdapter 服务器返回json基础类型或集合的的适配器
     * @param isBasic 是否是基础类型或集合适配器
     * @param isNesting 是否为内置类型(与{@link #mIsBasic}共用)
     * */
    GsonResponseBodyConverter(TypeAdapter<T> basicAdapter,
                              boolean isBasic, boolean isNesting) {
        mBasicAdapter = basicAdapter;
        mIsBasic = isBasic;
        mIsNesting = isNesting;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            JsonParser parser = new JsonParser();
            // Reads the entire body into a tree first so it can be logged and inspected before
            // decoding.
            JsonElement element = parser.parse(value.charStream());
            // 打印服务器返回的json

            Log.d("Request JSON:", element.toString());

            // 是否是基础或者内置类型(需要嵌套BaseBean类型)
            boolean nesting = mIsNesting || mIsBasic;
            // The two flags are treated the same here: either one selects the envelope path.
            if (nesting) {
                // 嵌套类型的处理(需要做BaseBean转换处理)
                JsonObject jsonObject = element.getAsJsonObject();
                String contentString = jsonObject.toString();
                T t;
                if (contentString == null || contentString.length() == 0 || contentString.equalsIgnoreCase("null")) {
                    // [1.需要嵌套] 里面的内容是null或者{}
                    t = mBasicAdapter.fromJson("{}");
                } else {
                    // 处理内嵌的数据
                    JsonElement contentElement = jsonObject.get("obj");
                    // A missing "obj" member means the bean is decoded from the whole envelope.
                    if (contentElement == null) {
                        // [2.需要嵌套] 里面无内容
                        t = mBasicAdapter.fromJson(jsonObject.toString());
                    } else {
                        if (contentElement.isJsonNull()) {
                            // [3.需要嵌套] 里面的内容是null
                            t = mBasicAdapter.fromJson(jsonObject.toString());
                        } else {
                            // E.g. {"obj":{"id":1},"msg":"ok","success":true} decodes {"id":1},
                            // while an array or primitive "obj" falls back to decoding the
                            // envelope.
                            if (contentElement.isJsonObject()) {
                                // [4.需要嵌套] 里面的内容可以被解析
                                t = mBasicAdapter.fromJson(contentElement.getAsJsonObject().toString());
                            } else {
                                // [5.基本类型]
                                t = mBasicAdapter.fromJson(jsonObject.toString());
                            }
                        }
                    }
                }

                // The adapter's type must extend BaseBean or this cast throws; a missing "msg" or
                // "success" member throws NullPointerException.
                BaseBean baseBean = (BaseBean) t;
                baseBean.setMessage(jsonObject.get("msg").getAsString());
                baseBean.setSuccess(jsonObject.get("success").getAsBoolean());

                return t;
            } else {
                // 基本Bean解析Gson
                return mBasicAdapter.fromJson(element.toString());
            }
        } finally {
            // Runs even when parsing or decoding throws, so the body is released on every path.
            value.close();
        }
    }
}

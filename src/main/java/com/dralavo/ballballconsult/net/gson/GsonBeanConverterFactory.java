package com.dralavo.ballballconsult.net.gson;

import com.dralavo.ballballconsult.mode.bean.BaseBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter factory that reads every response with {@link GsonResponseBodyConverter}:
 * {@link BaseBean} types as nesting (the envelope's msg and success land on the bean), any other
 * type straight from the body.
 */
public final class GsonBeanConverterFactory extends Converter.Factory {

    private final Gson gson;

    private GsonBeanConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static GsonBeanConverterFactory create() {
        return new GsonBeanConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        boolean nesting = BaseBean.class.isAssignableFrom(TypeToken.get(type).getRawType());
        return new GsonResponseBodyConverter<>(gson.getAdapter(TypeToken.get(type)), false, nesting);
    }
}

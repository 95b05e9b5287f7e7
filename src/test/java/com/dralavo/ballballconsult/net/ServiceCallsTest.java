/*
 * Checks the network layer against the test server from AppTest. It covers calls made through
 * HttpHandler, how the Gson converter reads the response envelope, and how TaskObserver routes
 * results. Recorder keeps whatever TaskObserver passes to onSuccess or onFailure, and the tests
 * read its fields straight after subscribe returns. convert drives the converter on a raw JSON
 * body, with no HTTP involved.
 */
package com.dralavo.ballballconsult.net;

import com.dralavo.ballballconsult.AppTest;
import com.dralavo.ballballconsult.mode.HomeCreateService;
import com.dralavo.ballballconsult.mode.bean.BasketBallScoreBean;
import com.dralavo.ballballconsult.mode.bean.EventNewsBean;
import com.dralavo.ballballconsult.mode.bean.HomeFollowBean;
import com.dralavo.ballballconsult.mode.bean.InitializationBean;
import com.dralavo.ballballconsult.net.gson.GsonBeanConverterFactory;
import com.dralavo.ballballconsult.net.message.FailureMessage;

import org.junit.Test;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.POST;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ServiceCallsTest extends AppTest {

    /** getInitializationList, getFollowList and getEventNewsList are answered for their parameters. */
    @Test
    public void unusedServiceCallsAreAnswered() {
        HomeCreateService service = HttpHandler.create(HomeCreateService.class);
        // blockingFirst waits for the first emission, so the bean is complete on the next line.
        InitializationBean ads = service.getInitializationList(2, "official", 1, "com.dralavo.ballballconsult").blockingFirst();
        assertTrue(ads.isSuccess());
        assertEquals(1, ads.getData().size());
        assertEquals("https://example.com/game", ads.getData().get(0).getUrl());

        Recorder<HomeFollowBean> follow = new Recorder<>();
        // Subscribing a Recorder sends the result through TaskObserver; a null failure means it
        // went to onSuccess.
        service.getFollowList().subscribe(follow);
        assertNull(follow.failure);
        assertEquals(2, follow.value.getData().size());
        assertEquals("f3", follow.value.getData().get(1).getFid());
        assertEquals("皇家马德里", follow.value.getData().get(1).getHname());
        assertEquals("巴塞罗那", follow.value.getData().get(1).getAname());

        EventNewsBean news = service.getEventNewsList("s103").blockingFirst();
        assertEquals(1, news.getData().size());
        assertEquals("n3", news.getData().get(0).getId());
        assertEquals("CBA", news.getData().get(0).getTag());
    }

    /** Rule: the converter unwraps an object "obj", else parses the whole envelope, copies msg and success, and parses plain types directly. */
    @Test
    public void converterHandlesEachEnvelopeShape() throws Exception {
        String row = "[{\"id\":\"x\",\"title\":\"T\",\"tag\":\"\",\"createtime\":\"c\"}]";
        // The envelope has both an "obj" object holding one row and an empty top-level data. The
        // row read back shows that "obj" is the part parsed, while msg and success still come from
        // the outer envelope.
        EventNewsBean unwrapped = convert(EventNewsBean.class,
                "{\"success\":true,\"msg\":\"ok\",\"obj\":{\"data\":" + row + "},\"data\":[]}");
        assertEquals("T", unwrapped.getData().get(0).getTitle());
        assertEquals("ok", unwrapped.getMessage());
        assertTrue(unwrapped.isSuccess());

        // Three shapes in which "obj" is not an object: absent, null and the number 5. In each
        // case the whole envelope is parsed, so data comes from the top level and msg and success
        // are kept.
        for (String obj : new String[]{"", ",\"obj\":null", ",\"obj\":5"}) {
            EventNewsBean whole = convert(EventNewsBean.class, "{\"success\":false,\"msg\":\"m\",\"data\":" + row + obj + "}");
            assertEquals("x", whole.getData().get(0).getId());
            assertEquals("m", whole.getMessage());
            assertFalse(whole.isSuccess());
        }

        // Types that are not envelope beans, here a JSON string literal and a number, are parsed
        // as they stand.
        assertEquals("hello", convert(String.class, "\"hello\""));
        assertEquals(Integer.valueOf(42), convert(Integer.class, "42"));
    }

    /** Rule: TaskObserver sends success:false (server's msg) and HTTP errors to onFailure, told apart by isServerFailure. */
    @Test
    public void failuresReachOnFailure() {
        Recorder<BasketBallScoreBean> refused = new Recorder<>();
        // The server answers this fid with success false. TaskObserver must turn that into a
        // failure carrying the server's msg and flag it as a server failure.
        HttpHandler.create(HomeCreateService.class).getBasketBallScore("nope").subscribe(refused);
        assertNull(refused.value);
        assertEquals("no basketball with fid nope", refused.failure.getMessageText());
        assertTrue(refused.failure.isServerFailure());

        // A separate Retrofit uses the same base URL with the app's converter and the RxJava 2
        // adapter, so a path the server does not serve produces an HTTP error.
        Missing missing = new Retrofit.Builder().baseUrl(server.baseUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonBeanConverterFactory.create())
                .build().create(Missing.class);
        Recorder<EventNewsBean> error = new Recorder<>();
        missing.missing().subscribe(error);
        assertNull(error.value);
        // An HTTP error is not counted as a server failure, and its text carries the status code.
        assertTrue(error.failure.getMessageText().contains("404"));
        assertFalse(error.failure.isServerFailure());
    }

    @SuppressWarnings("unchecked")
    private static <T> T convert(Type type, String json) throws Exception {
        return (T) GsonBeanConverterFactory.create().responseBodyConverter(type, new Annotation[0], null)
                .convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    private interface Missing {
        @POST("no-such-path.html")
        Observable<EventNewsBean> missing();
    }

    /**
     * onSubscribe does nothing. value and failure hold whichever outcome TaskObserver delivered,
     * and the other stays null.
     */
    private static final class Recorder<T> extends TaskObserver<T> {
        T value;
        FailureMessage failure;

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(T value) {
            this.value = value;
        }

        @Override
        public void onFailure(FailureMessage e) {
            failure = e;
        }
    }
}

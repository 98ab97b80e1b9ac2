/*
 * Runs Request.post end to end against a local MockWebServer. Each test queues one canned reply,
 * posts a form to the server's URL and blocks on a CompletableFuture that the callback completes.
 * The future holds the parsed RecordEntity on success and a "code:msg" string on failure, so each
 * test casts to the outcome it expects.
 */
package com.ixmetra.saturn.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixmetra.saturn.App;
import com.ixmetra.saturn.R;
import com.ixmetra.saturn.chest.entity.RecordEntity;
import com.ixmetra.saturn.network.RequestCallbackSimply;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The request pipeline that every job rests on: a form POST, its reply parsed into an entity. */
@RunWith(RobolectricTestRunner.class)
public class RequestTest {
    private MockWebServer server;

    /**
     * A fresh server per test, so a reply queued or a request recorded in one test never reaches
     * another.
     */
    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Completing from both callbacks lets get() return whichever one fired; a test expecting the
     * other kind fails with a ClassCastException instead of hanging.
     */
    private CompletableFuture<Object> post(RequestParamsMap params) {
        CompletableFuture<Object> result = new CompletableFuture<>();
        // The path only names an endpoint on the mock server, which answers any path with the next
        // queued reply.
        Request.getInstance().post(App.getInstance(), server.url("/api/v1/right/Case_Register/get_register").toString(),
                params, (Class) RecordEntity.class, new RequestCallbackSimply() {
                    @Override
                    public void onSuccess(Object object) {
                        result.complete(object);
                    }

                    @Override
                    public boolean onFailure(int code, String msg) {
                        result.complete(code + ":" + msg);
                        return true;
                    }
                });
        return result;
    }

    @Test
    public void postsTheFormAndParsesTheReply() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"success\":1,\"errormsg\":\"ok\",\"errorcode\":\"\",\"data\":{\"case_id\":\"42\"}}"));
        RequestParamsMap params = new RequestParamsMap();
        params.add("case_id", "42");

        // get waits up to ten seconds for either callback and throws TimeoutException if neither
        // is called.
        RecordEntity entity = (RecordEntity) post(params).get(10, TimeUnit.SECONDS);

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        // The single pair added above is sent form-encoded, so the body is exactly "case_id=42".
        assertEquals("case_id=42", request.getBody().readUtf8());
        assertEquals(Integer.valueOf(1), entity.getSuccess());
        assertEquals("42", entity.getData().getCase_id());
    }

    @Test
    public void aBodyThatDoesNotParseFailsWithMinusTwo() throws Exception {
        server.enqueue(new MockResponse().setBody("<html>not json</html>"));

        Object result = post(new RequestParamsMap()).get(10, TimeUnit.SECONDS);

        // An unparseable body reaches onFailure rather than onSuccess, with code -2 and the app's
        // server_error text, giving "-2:" followed by that string.
        assertEquals("-2:" + App.getInstance().getString(R.string.server_error), result);
    }

    @Test
    public void anEmptyArrayWhereAnObjectIsExpectedIsReadAsNull() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"success\":1,\"data\":[]}"));

        // Here "data" is an empty array where RecordEntity expects an object; the reply still
        // succeeds, and its data comes back null.
        RecordEntity entity = (RecordEntity) post(new RequestParamsMap()).get(10, TimeUnit.SECONDS);

        assertNull(entity.getData());
    }
}

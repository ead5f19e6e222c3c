package app.ui;

import app.member.api.ResponseBody;

import j.a.a.b.g_2;

import l.o_2;
import l.v.c.l_2;
import l.v.d.j_2;

public final class ApiSubscribeKt {
    /**
     * Mask bits 1, 2 and 4 each replace the matching missing callback with a no-op singleton.
     */
    public static j.a.a.c.c subscribeApi$default(g_2 observable, l_2 success, l_2 failure, l.v.c.a complete, int mask, Object handler) {
        if ((mask & 1) != 0) {
            success = IgnoreSuccess.INSTANCE;
        }
        if ((mask & 2) != 0) {
            failure = IgnoreFailure.INSTANCE;
        }
        if ((mask & 4) != 0) {
            complete = IgnoreComplete.INSTANCE;
        }
        return subscribeApi(observable, success, failure, complete);
    }

    /**
     * Subscribes to an API stream and routes each body: code 200 goes to success, other codes and
     * stream errors go to failure, and completion goes to complete.
     */
    public static final <T> j.a.a.c.c subscribeApi(g_2<ResponseBody<T>> observable, l_2<? super T, o_2> success, l_2<? super ResponseBody<?>, o_2> failure, l.v.c.a<o_2> complete) {
        j_2.e(observable, "$this$apiSubscribe");
        j_2.e(success, "success");
        j_2.e(failure, "failure");
        j_2.e(complete, "complete");
        j.a.a.c.c disposable = observable.A(new j.a.a.e.c() {
            @Override
            public void a(Object o) {
                onResponse((ResponseBody) o);
            }

            // Code 200 hands the data (if any) to success, anything else the whole body to failure
            public final void onResponse(ResponseBody responseBody) {
                Object value = responseBody;
                l_2 callback;
                if (responseBody.getCode() == 200) {
                    value = responseBody.getData();
                    // A 200 response without data calls neither callback.
                    if (value == null) {
                        return;
                    }
                    callback = success;
                } else {
                    callback = failure;
                    j_2.d(responseBody, "responseBody");
                }
                callback.s(value);
            }
        }, new j.a.a.e.c<Throwable>() {
            @Override
            public final void a(Throwable throwable) {
                String message;
                // A stream error becomes a body with code 1024 and the error message, or "" when
                // the message is null, so failure always gets a body.
                ResponseBody body = new ResponseBody<>(1024, (message = throwable.getMessage()) == null ? "" : message, null);
                failure.s(body);
            }
        }, new CompleteAction(complete));
        j_2.d(disposable, "subscribe({ responseBody…ailure(body)\n}, complete)");
        return disposable;
    }
}

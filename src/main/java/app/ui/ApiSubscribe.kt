package app.ui

import app.member.api.ResponseBody

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Subscribes to an API stream and routes each body: code 200 goes to success, other codes and
 * stream errors go to failure, and completion goes to complete.
 * Callbacks arrive on the main thread, so they may set LiveData directly.
 * Omitted callbacks default to no-ops.
 */
fun <T> Observable<ResponseBody<T>>.subscribeApi(
    success: (T) -> Unit = {},
    failure: (ResponseBody<*>) -> Unit = {},
    complete: () -> Unit = {}
): Disposable {
    // observeOn moves only the callbacks to the main thread. The upstream must choose its own
    // subscribeOn to keep the request off the main thread.
    return observeOn(AndroidSchedulers.mainThread()).subscribe({ responseBody ->
        // Code 200 hands the data (if any) to success, anything else the whole body to failure
        if (responseBody.code == 200) {
            // A 200 response without data calls neither callback.
            val value = responseBody.data ?: return@subscribe
            // If success throws, RxJava routes the exception to the error branch below, so failure
            // then runs with code 1024.
            success(value)
        } else {
            failure(responseBody)
        }
    }, { throwable ->
        // A stream error becomes a body with code 1024 and the error message, or "" when
        // the message is null, so failure always gets a body.
        val body = ResponseBody<T>(1024, throwable.message ?: "", null)
        // failure gets a body built here, so its data is always null.
        failure(body)
    }, CompleteAction(complete))
}

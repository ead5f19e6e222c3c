/*
 * Process-wide bus on one PublishSubject: post pushes any object to current subscribers only, with
 * no replay, and observeEvents keeps the items that are instances of the class, subclasses
 * included.
 */
package app.prefs

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

object EventBus {

    @JvmField
    val bus: PublishSubject<Any> = PublishSubject.create()

    @JvmStatic
    fun post(any: Any) {
        bus.onNext(any)
    }

    @JvmStatic
    fun <T : Any> observeEvents(eventType: Class<T>): Observable<T> {
        return bus.ofType(eventType)
    }

    /**
     * Same stream as observeEvents, under the name the Kotlin screens use.
     */
    @JvmStatic
    fun <T : Any> toObservable(eventType: Class<T>): Observable<T> = observeEvents(eventType)

}

/*
 * Extension functions for the four RxJava source types that move subscription work onto the IO
 * pool and deliver results on the Android main thread. They are meant for chains started from
 * background calls whose results update the UI.
 */
package app.media

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * All four helpers apply the same pair, Schedulers.io() first and AndroidSchedulers.mainThread() second.
 */
fun Completable.applyCompletableSchedulers(): Completable {
    // subscribeOn affects where the upstream source is subscribed, whatever its position.
    // observeOn moves only later signals, so operators chained after this call run on the main
    // thread.
    return subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun <T> Observable<T>.applyObservableSchedulers(): Observable<T> {
    return subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun <T> Maybe<T>.applyMaybeSchedulers(): Maybe<T> {
    return subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun <T> Single<T>.applySingleSchedulers(): Single<T> {
    return subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

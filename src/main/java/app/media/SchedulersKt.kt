package app.media

import d.a.b_2
import d.a.h_2
import d.a.l
import d.a.u

/**
 * All four helpers apply the same pair, d.a.f0.a_2.b() first and d.a.x.b.a_2.a() second.
 */
fun b_2.applyCompletableSchedulers(): b_2 {
    return r(d.a.f0.a_2.b()).k(d.a.x.b.a_2.a())
}

fun <T> l<T>.applyObservableSchedulers(): l<T> {
    return subscribeOn(d.a.f0.a_2.b()).observeOn(d.a.x.b.a_2.a())
}

fun <T> h_2<T>.applyMaybeSchedulers(): h_2<T> {
    return l(d.a.f0.a_2.b()).j(d.a.x.b.a_2.a())
}

fun <T> u<T>.applySingleSchedulers(): u<T> {
    return p(d.a.f0.a_2.b()).m(d.a.x.b.a_2.a())
}

// Stand-in for kpermissions-rx2 (not served): PermissionRequest.observe() as an RxJava 2 Observable.
package com.fondesa.kpermissions.rx2

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.request.PermissionRequest
import io.reactivex.Observable

/** Emits each result of the request's send() while subscribed. */
fun PermissionRequest.observe(): Observable<List<PermissionStatus>> = Observable.create { emitter ->
    val listener = PermissionRequest.Listener { emitter.onNext(it) }
    addListener(listener)
    emitter.setCancellable { removeListener(listener) }
}

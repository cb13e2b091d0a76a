/*
 * A single app-wide event bus: post hands any object to one shared subject, and toObservable gives
 * each subscriber only the events of the class it names.
 */
package com.daltedex.dialer.base;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {
    private static final RxBus INS = new RxBus();
    /**
     * Serializing the subject delivers posts from several threads one at a time, and a
     * PublishSubject gives late subscribers no earlier events.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getIns() {
        return INS;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return bus.ofType(type);
    }
}

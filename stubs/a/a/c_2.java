// Stand-in for RxJava 2's Observable under its shrunk name; hands on to io.reactivex.Observable.
package a.a;

import a.a.d.d;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class c_2<T> {
    private final Observable<T> observable;

    c_2(Observable<T> observable) {
        this.observable = observable;
    }

    public static <T> c_2<T> a(e_2<T> source) {
        return new c_2<>(Observable.create(emitter -> source.a(emitter::onNext)));
    }

    public c_2<T> b(Scheduler scheduler) {
        return new c_2<>(observable.subscribeOn(scheduler));
    }

    public c_2<T> a(Scheduler scheduler) {
        return new c_2<>(observable.observeOn(scheduler));
    }

    public void a(d<T> consumer) {
        observable.subscribe(consumer::a);
    }
}

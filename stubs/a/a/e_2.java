// Stand-in for RxJava 2's ObservableOnSubscribe under its shrunk name.
package a.a;

public interface e_2<T> {
    void a(d_2<T> emitter);
}

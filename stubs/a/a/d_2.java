// Stand-in for RxJava 2's ObservableEmitter under its shrunk name: a(T) emits the next value.
package a.a;

public interface d_2<T> {
    void a(T value);
}

// Stand-in for RxJava 2's Consumer under its shrunk name.
package a.a.d;

public interface d<T> {
    void a(T value);
}

// Stand-in for RxJava 2's Schedulers under its shrunk name: a() is the io scheduler.
package a.a.g;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class a_2 {

    public static Scheduler a() {
        return Schedulers.io();
    }
}

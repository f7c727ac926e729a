// Stand-in for RxAndroid's AndroidSchedulers (served only as an AAR): mainThread() runs on the main looper.
package io.reactivex.android.schedulers;

import android.os.Handler;
import android.os.Looper;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class AndroidSchedulers {

    public static Scheduler mainThread() {
        return Schedulers.from(new Handler(Looper.getMainLooper())::post);
    }
}

// Stand-in for the support library's LinearLayoutManager: RecyclerView lays rows out vertically.
package android.support.v7.widget;

import android.content.Context;

/**
 * The constructor ignores its arguments, while the library's layout manager uses orientation and
 * reverseLayout.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }
}

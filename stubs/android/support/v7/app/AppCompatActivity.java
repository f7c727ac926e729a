// Stand-in for the support library's AppCompatActivity, under the shrunk names the app calls.
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public Bar g() {
        return new Bar(getActionBar());
    }

    public boolean h() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return item.getItemId() == android.R.id.home ? h() : super.onOptionsItemSelected(item);
    }

    // The support ActionBar: b(boolean) shows the Up arrow, a(boolean) the home icon.
    public static class Bar {
        private final ActionBar bar;

        Bar(ActionBar bar) {
            this.bar = bar;
        }

        public void b(boolean show) {
            bar.setDisplayHomeAsUpEnabled(show);
        }

        public void a(boolean show) {
            bar.setDisplayShowHomeEnabled(show);
        }
    }
}

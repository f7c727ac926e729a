/*
 * Attaches a NoobFileActivity's drawer, toolbar, title and two selection buttons from a root view
 * to the activity's fields, and routes clicks on the cancel and done buttons to its handler
 * methods. The constructor does all lookups at once, and unbind undoes them by clearing the fields
 * and removing both click listeners. Each lookup is required, so a missing id or a view of the
 * wrong type fails during construction rather than later.
 */
package telrevik.zipunzipfile.noob.noobfilechooser;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import telrevik.zipunzipfile.R;

public class NoobFileActivity_ViewBinding implements Unbinder {
  private NoobFileActivity target;

  /**
   * Kept here because unbind needs the view to remove its listener after the activity's field has
   * been cleared.
   */
  private View selectionCancelView;

  private View selectionDoneView;

  public NoobFileActivity_ViewBinding(final NoobFileActivity target, View source) {
    this.target = target;

    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_noob_activity, "field 'mDrawerLayout'", DrawerLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_selection_cancel, "field 'mSelectionCancelButton' and method 'onSelectionCancelClick'");
    target.mSelectionCancelButton = Utils.castView(view, R.id.button_selection_cancel, "field 'mSelectionCancelButton'", ImageView.class);
    selectionCancelView = view;
    // A debouncing listener drops a fast repeat click, so a double tap calls
    // onSelectionCancelClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectionCancelClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_selection_done, "field 'mSelectionDoneButton' and method 'onSelectionDoneClick'");
    target.mSelectionDoneButton = Utils.castView(view, R.id.button_selection_done, "field 'mSelectionDoneButton'", ImageView.class);
    selectionDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectionDoneClick(v);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitleTextView = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    NoobFileActivity target = this.target;
    // A second unbind call throws, because the target and saved views are already null after the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.mSelectionCancelButton = null;
    target.mSelectionDoneButton = null;
    target.mToolbar = null;
    target.mToolbarTitleTextView = null;

    // Removing the listeners lets the views stop referencing the anonymous classes that hold the
    // activity.
    selectionCancelView.setOnClickListener(null);
    selectionCancelView = null;
    selectionDoneView.setOnClickListener(null);
    selectionDoneView = null;
  }

}

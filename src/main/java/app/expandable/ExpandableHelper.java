package app.expandable;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ExpandableHelper {
  @NonNull
  private final View view;
  private boolean expanded = false;
  @IdRes
  private int expandedComponentIdHint = 0;

  public ExpandableHelper(Expandable expandable) {
    this.view = (View) expandable;
  }

  private void notifyParent() {
    ViewParent parent = view.getParent();
    if (parent instanceof CoordinatorLayout) {
      ((CoordinatorLayout) parent).dispatchDependentViewsChanged(view);
    }
  }

  /**
   * Gets the id (set with {@link #setExpandedComponentIdHint(int)}) of the nested component that
   * is expanded, or {@code 0} if no hint has been set.
   */
  @IdRes
  public int getExpandedComponentIdHint() {
    return expandedComponentIdHint;
  }

  /**
   * Returns {@code true} iff the Expandable View is expanded, and {@code false} if it is not
   * expanded.
   */
  public boolean isExpanded() {
    return expanded;
  }

  /**
   * Restores the state of this helper given the {@link Bundle} obtained from {@link #saveState()}.
   *
   * @param bundle the {@link Bundle} to restore state from
   */
  public void restoreState(@NonNull Bundle bundle) {
    boolean expanded = bundle.getBoolean("expanded", false);
    int expandedComponentIdHint = bundle.getInt("expandedComponentIdHint", 0);
    this.expanded = expanded;
    this.expandedComponentIdHint = expandedComponentIdHint;
    if (expanded) {
      notifyParent();
    }
  }

  /** Generates a {@link Bundle} representing the state of this helper. */
  @NonNull
  public Bundle saveState() {
    Bundle result = new Bundle();
    result.putBoolean("expanded", expanded);
    result.putInt("expandedComponentIdHint", expandedComponentIdHint);
    return result;
  }

  /**
   * Sets the expanded state of the Expandable view.
   *
   * @param expanded boolean to set the view's expanded state to
   * @return {@code true} if the expanded state was changed, otherwise {@code false}
   */
  public boolean setExpanded(boolean expanded) {
    if (this.expanded != expanded) {
      this.expanded = expanded;
      notifyParent();
      return true;
    }
    return false;
  }

  /**
   * Sets the id of the nested component that is currently expanded.
   */
  public void setExpandedComponentIdHint(@IdRes int expandedComponentIdHint) {
    this.expandedComponentIdHint = expandedComponentIdHint;
  }
}

package app.expandable;

public interface Expandable {
  /**
   * Set the expanded state of this Expandable view.
   *
   * @param expanded the expanded state we want (true for expanded, false for collapsed)
   * @see #isExpanded()
   */
  public abstract boolean setExpanded(boolean expanded);

  /**
   * Returns true if this view is currently expanded.
   *
   * @see #setExpanded(boolean)
   */
  public abstract boolean isExpanded();
}

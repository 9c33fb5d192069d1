/*
 * Build constants for a library module: debug off, its package name and a release build type.
 */
package widget.horizontal.build;

public final class HorizontalBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE = "me.dkzwm.widget.srl.ext.horizontal";
  public static final String BUILD_TYPE = "release";
}

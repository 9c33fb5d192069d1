/*
 * Build constants for a library module: debug off, its package name and a release build type.
 */
package widget.twolevel.build;

public final class TwoLevelBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE = "me.dkzwm.widget.srl.ext.twolevel";
  public static final String BUILD_TYPE = "release";
}

/*
 * Build constants for a library module: debug off, its package name and a release build type.
 */
package widget.dynamicrebound.build;

public final class DynamicReboundBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE = "me.dkzwm.widget.srl.ext.dynamicrebound";
  public static final String BUILD_TYPE = "release";
}

/*
 * Build constants for a library module: debug off, its package name and a release build type.
 */
package widget.material.build;

public final class MaterialBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE = "me.dkzwm.widget.srl.ext.material";
  public static final String BUILD_TYPE = "release";
}

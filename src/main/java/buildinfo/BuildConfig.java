package buildinfo;

public final class BuildConfig {
  public static final boolean debug = false;

  public static final String applicationId = "com.zyyoona7.picker";

  public static final String buildType = "release";

  public static final String flavor = "";

  public static final int versionCode = 28;

  public static final String versionName = "2.0.7";

  @Deprecated
  public static final String legacyApplicationId = "com.zyyoona7.picker";
}

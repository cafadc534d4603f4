package cn.dorvemex.android.wenba;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.dorvemex.android.wenba";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pp";
  public static final String CHANNEL = "pp";
  public static final int VERSION_CODE = 17;
  public static final String VERSION_NAME = "3.1.3";
}

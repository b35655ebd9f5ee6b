package cn.gallerix.market;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.market.supervision.jiangxi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "jiangxi";
  public static final int VERSION_CODE = 87;
  public static final String VERSION_NAME = "V1.4.17";
  public static final Integer EVN = 101;
}

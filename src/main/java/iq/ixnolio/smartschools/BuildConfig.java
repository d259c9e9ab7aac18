package iq.ixnolio.smartschools;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "iq.ixnolio.alseraj.alameed";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "alameed";
  public static final int VERSION_CODE = 154;
  public static final String VERSION_NAME = "5.5.4";
  public static final String MESSAGING = "fcm";
  public static final String api_version = "api3";
  public static final String group = "alameed";
  public static final String url = "https://portal.example/";
}

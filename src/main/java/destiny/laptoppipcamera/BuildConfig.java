package destiny.laptoppipcamera;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}

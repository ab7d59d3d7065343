package vabo.newyear.frames.collage.photoframes;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}

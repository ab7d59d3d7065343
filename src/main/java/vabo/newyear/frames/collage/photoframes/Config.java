/*
 * Holds mutable static settings (ad keys, storage folders and file names); MyMenu reassigns both
 * folder paths at startup when the root folder is missing.
 */
package vabo.newyear.frames.collage.photoframes;

public class Config {
	public static String keyAdmob = "";
	
	public static String keyStartapp = "YOUR_STARTAPP_APP_ID";
	
	public static String PATH_FILE_ROOT = "mnt/sdcard/Pictures_NewYear/";
	public static String PATH_FILE_TMP = "mnt/sdcard/NewYearFrameCollage_LOG/";
	
	public static String NAME_FILE_TMP_DOWNLOAD = "NAME_FILE_TMP_DOWNLOAD.png";
	
	public static String NAME_PHOTO_SAVE = "Photo";
	
	
}

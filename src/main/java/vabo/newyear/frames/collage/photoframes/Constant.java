/*
 * Holds fixed endpoint strings and tokens: each list endpoint joins LINK_API_IMAGE, a type name
 * and a slash with a script name, and FragmentImage reuses the type names to build per-folder list
 * URLs.
 */
package vabo.newyear.frames.collage.photoframes;

public class Constant {
	public static final String LINK_API_IMAGE =  "http://images.example/pictures/";

	public static final String NAME_THUMB = "thumb";

	public static final String TYPE_BACKGROUND = "background";
	public static final String TYPE_FRAME = "frame";
	public static final String TYPE_PAINT = "paint";
	public static final String TYPE_TROLL = "troll";
	public static final String TYPE_HAT = "hat";
	
	
	/**
	 * Each endpoint puts its TYPE_ segment between the base URL and the script name; for example,
	 * LINK_FRAME is LINK_API_IMAGE followed by frame/list_frame_newyearframecollage.php.
	 */
	public static final String LINK_BACKGROUND = LINK_API_IMAGE + TYPE_BACKGROUND + "/" +"list_background_newyearframecollage.php";
	public static final String LINK_FRAME = LINK_API_IMAGE + TYPE_FRAME + "/" +"list_frame_newyearframecollage.php";
	public static final String LINK_PAINT = LINK_API_IMAGE + TYPE_PAINT + "/" +"list_paint_newyearframecollage.php";
	public static final String LINK_TROLL = LINK_API_IMAGE + TYPE_TROLL + "/" +"list_troll_love.php";
	public static final String LINK_HAT = LINK_API_IMAGE + TYPE_HAT + "/" +"list_hat_love.php";
	public static final String LINK_MOREAPP = "https://play.google.com/store/apps/developer?id=Example+Developer";
	public static final String LINK_FANPAGE = "https://www.facebook.com/example-fanpage";
	
	public static final float SPEEDSCROLL = 20;
	
	public static final String EMAIL_FEEDBACK = "mailto:feedback@mail.example";
	
	public static final int ACTION_DOWN = 0;
	public static final int ACTION_UP = 1;
}

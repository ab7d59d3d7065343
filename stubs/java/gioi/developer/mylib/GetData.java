/* Stand-in for the maker's library class gioi.developer.mylib.GetData (outside code that can't be had): HTTP GET of a JSON object. */
package gioi.developer.mylib;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;

public class GetData {
	/** Null on any failure. */
	public static JSONObject getData(String url) {
		try (InputStream mInput = new URL(url).openConnection().getInputStream()) {
			return new JSONObject(new Scanner(mInput, "UTF-8").useDelimiter("\\A").next());
		} catch (Exception e) {
			return null;
		}
	}
}

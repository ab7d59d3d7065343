/* Stand-in for AndEngine's StreamUtils (an engine that can't be had). */
package org.andengine.util;

import java.io.IOException;
import java.io.OutputStream;

public class StreamUtils {
	public static void flushCloseStream(OutputStream pOutputStream) {
		if (pOutputStream != null) {
			try (pOutputStream) {
				pOutputStream.flush();
			} catch (IOException e) {
			}
		}
	}
}

/* Stand-in for the picture server content.example / images.example (outside service that can't be had): lists and pictures from a folder root/<type>/<folder>/[thumb/]<picture>, on 127.0.0.1. */
package pictureserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.stream.Collectors;

public class PictureServer {
	/** Port 0 takes any free port. */
	public static HttpServer start(File root, int port) throws IOException {
		HttpServer mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		mServer.createContext("/pictures/", exchange -> handle(root, exchange));
		mServer.start();
		return mServer;
	}

	static void handle(File root, HttpExchange exchange) throws IOException {
		String mPath = exchange.getRequestURI().getPath().substring("/pictures/".length());
		String[] mParts = mPath.split("/");
		File mFile = new File(root, mPath);
		if (mParts.length == 2 && mParts[1].startsWith("list_") && mParts[1].endsWith(".php")) {
			String mBase = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/pictures/" + mParts[0] + "/";
			String mData = Arrays.stream(names(new File(root, mParts[0]), File::isDirectory)).map(folder -> {
				String[] mPictures = names(new File(mFile.getParentFile(), folder), File::isFile);
				String mIcon = mBase + folder + "/thumb/" + (mPictures.length > 0 ? mPictures[0] : "");
				return "{\"name\":" + quote(folder) + ",\"folder\":" + quote(folder) + ",\"link_icon\":" + quote(mIcon) + "}";
			}).collect(Collectors.joining(","));
			send(exchange, 200, "application/json", "{\"data\":[" + mData + "]}");
		} else if (mParts.length == 3 && mParts[2].equals("list.php")) {
			String mData = Arrays.stream(names(mFile.getParentFile(), File::isFile)).map(PictureServer::quote)
					.collect(Collectors.joining(","));
			send(exchange, 200, "application/json", "{\"data\":[" + mData + "]}");
		} else if (mFile.isFile()) {
			String mType = mPath.endsWith(".png") ? "image/png" : mPath.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
			exchange.getResponseHeaders().set("Content-Type", mType);
			exchange.sendResponseHeaders(200, mFile.length());
			Files.copy(mFile.toPath(), exchange.getResponseBody());
			exchange.close();
		} else {
			send(exchange, 404, "text/plain", "not found");
		}
	}

	/** Sorted names of the entries of dir that pass filter; none when dir is missing. */
	static String[] names(File dir, FileFilter filter) {
		File[] mFiles = dir.listFiles(filter);
		return mFiles == null ? new String[0] : Arrays.stream(mFiles).map(File::getName).sorted().toArray(String[]::new);
	}

	static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
		byte[] mBody = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, mBody.length);
		exchange.getResponseBody().write(mBody);
		exchange.close();
	}

	public static void main(String[] args) throws IOException {
		HttpServer mServer = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
		System.out.println("Picture server for " + args[0] + " listening on http://127.0.0.1:" + mServer.getAddress().getPort() + "/pictures/");
	}
}

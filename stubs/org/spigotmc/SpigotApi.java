// Stand-in for the SpigotMC API (not to be had here): on 127.0.0.1:<port> it answers the POST to
// /api/general.php with the version given for the form's resource, e.g. "8123 42103=2.0".
package org.spigotmc;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Arrays;

import com.sun.net.httpserver.HttpServer;

public class SpigotApi {

	public static HttpServer start(int port, String... versions) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/api/general.php", exchange -> {
			String resource = new String(exchange.getRequestBody().readAllBytes())
					.replaceAll("(.*&)?resource=([^&]*).*", "$2");
			String version = null;
			for (String given : versions) {
				if (given.startsWith(resource + "=")) {
					version = given.substring(resource.length() + 1);
				}
			}
			byte[] answer = (version != null ? version : "Invalid resource").getBytes();
			exchange.sendResponseHeaders(version != null ? 200 : 404, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length));
	}

}

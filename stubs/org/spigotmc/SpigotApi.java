// Stand-in for the SpigotMC API on 127.0.0.1; args: <port> <resource>=<version>...
package org.spigotmc;

import java.io.*;
import java.net.*;

import com.sun.net.httpserver.*;

public class SpigotApi {

	public static HttpServer start(String... args) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/api/general.php", exchange -> {
			String resource = new String(exchange.getRequestBody().readAllBytes())
					.replaceAll("(.*&)?resource=([^&]*).*", "$2");
			String version = null;
			for (String given : args) {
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
		start(args);
	}

}

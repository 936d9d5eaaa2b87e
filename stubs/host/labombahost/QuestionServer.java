/*
 * Stand-in for the game's question server, which can't be had: a loopback HTTP server (the JDK's
 * com.sun.net.httpserver) that answers the app's /Api/Game/ requests with a questions file.
 * The app's URL stays as written; useAsProxy points the JVM's HTTP proxy at this server.
 */
package labombahost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class QuestionServer {

	private final HttpServer _server;

	public QuestionServer(final Path questionsFile) throws IOException {
		_server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		_server.createContext("/Api/Game/", new HttpHandler() {

			@Override
			public void handle(HttpExchange exchange) throws IOException {
				byte[] body = Files.readAllBytes(questionsFile);
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		_server.start();
	}

	public void useAsProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", Integer.toString(_server.getAddress().getPort()));
	}

	public void stop() {
		_server.stop(0);
	}
}

package standin;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the SpigotMC update API, which can't be reached here: on this machine's loopback it answers each
 * GET of /legacy/update.php with the version that it was started with, as plain text.
 */
public class UpdateServer {

	public static HttpServer start(int port, final String version) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/legacy/update.php", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				byte[] body = version.getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		server.start();
		return server;
	}

	/** Arguments: the port, then the version to answer. */
	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), args[1]);
		System.out.println("update stand-in answers " + args[1] + " at http://127.0.0.1:" + args[0] + "/legacy/update.php");
	}
}

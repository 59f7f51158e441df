/*
 * Stand-in for the verification server behind the string login_url, which is a licence server:
 * it is not that server and it always refuses. It knows no registered phone number, so a request
 * that carries swid, mobile and password gets "103" (软件ID与手机号不匹配), and one that lacks any of
 * them gets "101" (参数错误); it never answers "000". It listens on this machine only.
 *
 * Start it with: java stubs/verifyserver/VerifyServer.java [port]   (login_url uses port 8765)
 */
package verifyserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class VerifyServer {

	public static final int PORT = 8765;

	private VerifyServer() {
	}

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/verify", exchange -> {
			Map<String, String> query = new HashMap<>();
			String raw = exchange.getRequestURI().getQuery();
			for (String pair : raw == null ? new String[0] : raw.split("&")) {
				int eq = pair.indexOf('=');
				query.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
			}
			boolean complete = true;
			for (String name : new String[] {"swid", "mobile", "password"}) {
				complete &= !query.getOrDefault(name, "").isEmpty();
			}
			String code = complete ? "103" : "101";
			System.out.println("verify swid=" + query.get("swid") + " mobile=" + query.get("mobile") + " -> " + code);
			byte[] body = code.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
		start(port);
		System.out.println("verification stand-in on http://localhost:" + port + "/verify (always refuses)");
	}
}

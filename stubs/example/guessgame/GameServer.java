// Stand-in for the game's server, www.guessgame.example, which is not rebuilt here. It serves the
// daily set (version VERSION, the zip daily.zip beside this file) and takes the usage logs that
// com.elrora posts. The app reaches it through the JVM's proxy setting (http.proxyHost and
// http.proxyPort pointed at this server's port), so the address in the app stays as it is.
package example.guessgame;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GameServer {
	public static final int VERSION = 2;

	private final HttpServer server;
	private final List<String> usageLogs = Collections.synchronizedList(new ArrayList<String>());

	private GameServer(HttpServer server) {
		this.server = server;
	}

	/** Starts the server on a free port of this machine's loopback address. */
	public static GameServer start() throws IOException {
		HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		GameServer game = new GameServer(http);
		http.createContext("/resource/dailyVoice/get", exchange -> answer(exchange, "application/json",
				("{\"version\": " + VERSION + ", \"url\": \"http://www.guessgame.example/resource/dailyVoice/daily.zip\"}")
						.getBytes(StandardCharsets.UTF_8)));
		http.createContext("/resource/dailyVoice/daily.zip", exchange -> answer(exchange, "application/zip",
				read(GameServer.class.getResourceAsStream("daily.zip"))));
		http.createContext("/usage", exchange -> {
			game.usageLogs.add(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8));
			answer(exchange, "text/plain", "taken".getBytes(StandardCharsets.UTF_8));
		});
		http.start();
		return game;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** The usage logs taken so far, in the order they came. */
	public List<String> usageLogs() {
		return new ArrayList<String>(usageLogs);
	}

	public void stop() {
		server.stop(0);
	}

	private static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0; ) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toByteArray();
	}

	private static void answer(HttpExchange exchange, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}

// Stand-in for the counter-data server. GET /HERO answers one line per other hero, "OPPONENT
// ADVANTAGE": of HERO's matches against OPPONENT in the match list, (wins - losses) / matches.
// Each line of the match list is one match: the winners' heroes, then as many losers'.
// Run: java -cp target/classes stubs/server/CounterServer.java PORT MATCHES_FILE
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import data.Hero;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CounterServer {
	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), Files.readAllLines(Paths.get(args[1])));
	}

	public static HttpServer start(int port, List<String> matchLines) throws IOException {
		List<List<String>> matches = new ArrayList<>();
		for (String line : matchLines) {
			if (!line.trim().isEmpty()) {
				matches.add(Arrays.asList(line.trim().split("\\s+")));
			}
		}
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> answer(exchange, matches));
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange, List<List<String>> matches) throws IOException {
		Hero hero;
		try {
			hero = Hero.valueOf(exchange.getRequestURI().getPath().substring(1));
		} catch (IllegalArgumentException e) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		StringBuilder body = new StringBuilder();
		for (Hero opponent : Hero.values()) {
			if (opponent == hero) {
				continue;
			}
			int played = 0;
			int won = 0;
			for (List<String> match : matches) {
				int side = match.indexOf(hero.name());
				int opponentSide = match.indexOf(opponent.name());
				int half = match.size() / 2;
				if (side >= 0 && opponentSide >= 0 && (side < half) != (opponentSide < half)) {
					played++;
					won += side < half ? 1 : 0;
				}
			}
			body.append(opponent.name()).append(' ').append(played == 0 ? 0.0 : (2.0 * won - played) / played).append('\n');
		}
		byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}

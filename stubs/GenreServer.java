// Stand-in for the genre web API: GET /genres?page=N lists 10 a page.
package stubs;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Map;

public class GenreServer {
    private static final String[] GENRES = {"Action", "Adventure", "Animation", "Biography", "Comedy",
            "Crime", "Documentary", "Drama", "Family", "Fantasy", "History", "Horror", "Music", "Mystery", "War"};

    public static HttpServer start(int port) throws IOException {
        final HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/genres", exchange -> {
            final int page = Integer.parseInt(exchange.getRequestURI().getQuery().replace("page=", ""));
            final var genres = new ArrayList<Map<String, Object>>();
            for (int i = (page - 1) * 10; i < Math.min(page * 10, GENRES.length); i++) {
                genres.add(Map.of("id", i + 1, "title", GENRES[i]));
            }
            final byte[] body = new Gson().toJson(genres).getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}

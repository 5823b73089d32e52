// Stand-in for the OpenWeatherMap current-weather service (api.openweathermap.org), which cannot be reached here:
// an HTTP server on the loopback address that answers GET /data/2.5/weather?q=CITY&units=metric&APPID=KEY
// from a small table of cities, whatever the case of the city's name; an unknown or empty city gets an
// HTTP 404 error. The app keeps its URL: the JVM's http.proxyHost and http.proxyPort settings send its
// plain-http request here. Alone: java stubs/openweathermap/WeatherServer.java [port, 8089 if none]
package openweathermap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class WeatherServer {

    // Name, condition and temperature in Celsius
    private static final String[][] CITIES = {
            {"London", "Clouds", "11.8"},
            {"Paris", "Clear", "14.2"},
            {"Tokyo", "Rain", "17.3"},
            {"Sydney", "Clear", "22.6"},
            {"Moscow", "Snow", "-6.4"},
            {"Cairo", "Clear", "29.1"}};

    // Port 0 takes a free port: the server's address tells which
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/data/2.5/weather", WeatherServer::answer);
        server.start();
        return server;
    }

    /**
     * Unlike the real service, APPID and units are ignored: any key is accepted and temperatures
     * are always Celsius.
     */
    private static void answer(HttpExchange exchange) throws IOException {
        String city = "";
        String query = exchange.getRequestURI().getRawQuery();
        for (String parameter : query != null ? query.split("&") : new String[0]) {
            if (parameter.startsWith("q=")) {
                city = URLDecoder.decode(parameter.substring(2), "UTF-8");
            }
        }
        int status = 404;
        String body = "{\"cod\":\"404\",\"message\":\"city not found\"}";
        for (String[] row : CITIES) {
            if (row[0].equalsIgnoreCase(city)) {
                status = 200;
                body = "{\"weather\":[{\"main\":\"" + row[1] + "\"}],\"main\":{\"temp\":" + row[2] + "},\"name\":\""
                        + row[0] + "\",\"cod\":200}";
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("Weather stand-in on http://127.0.0.1:" + port + "/data/2.5/weather");
    }
}

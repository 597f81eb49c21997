// Stand-in for the weather web service, a server that can't be had here: java stubs/WeatherServer.java PORT DATAFILE
// answers GET /x3/weather?city=NAME&key=KEY on this machine in the service's JSON for the cities in
// DATAFILE, the forecast's seven dates running from today; "unknown city" for a city that it doesn't
// hold, "invalid key" for an empty key.
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class WeatherServer {
    public static void main(String[] args) throws Exception {
        Map<String, String[]> cities = new HashMap<>();
        for (String line : Files.readAllLines(Path.of(args[1]))) {
            String[] fields = line.split(" ");
            cities.put(fields[0], fields);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/x3/weather", exchange -> {
            Map<String, String> query = new HashMap<>();
            for (String pair : Objects.toString(exchange.getRequestURI().getRawQuery(), "").split("&")) {
                query.put(pair.split("=")[0], URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), StandardCharsets.UTF_8));
            }
            String[] city = cities.get(query.get("city"));
            String answer = query.getOrDefault("key", "").isEmpty() ? "{\"status\":\"invalid key\"}"
                    : city == null ? "{\"status\":\"unknown city\"}" : weather(city);
            byte[] body = ("{\"HeWeather data service 3.0\":[" + answer + "]}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    /** A data line: city tmp hum txt aqi qlty, then seven txt_d/max/min; aqi "-" gives no aqi block. */
    static String weather(String[] f) {
        StringBuilder days = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            String[] day = f[6 + i].split("/");
            days.append(i > 0 ? "," : "").append(String.format("{\"date\":\"%s\",\"cond\":{\"txt_d\":\"%s\"},"
                    + "\"tmp\":{\"max\":\"%s\",\"min\":\"%s\"}}", LocalDate.now().plusDays(i), day[0], day[1], day[2]));
        }
        String aqi = f[4].equals("-") ? "" : String.format("\"aqi\":{\"city\":{\"aqi\":\"%s\",\"qlty\":\"%s\"}},", f[4], f[5]);
        return String.format("{\"status\":\"ok\",%s\"now\":{\"cond\":{\"txt\":\"%s\"},\"hum\":\"%s\",\"tmp\":\"%s\"},"
                + "\"daily_forecast\":[%s]}", aqi, f[3], f[2], f[1], days);
    }
}

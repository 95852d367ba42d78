/*
 * Stand-in for the two servers that the app reads and that can't be had here: the sheet script
 * (GET /macros/s/<script>/exec?...&sheet=NAME answers {"NAME": [rows]}, each row an object keyed by
 * the sheet's column headers) and the JSON data root (GET /.json answers the whole tree). Each sheet
 * is a tab-separated file NAME.tsv in the data folder, its first line the headers; an empty cell
 * leaves its key out. The data root is root.json there. A missing file answers 404.
 *
 * Start: java stubs/server/stubserver/DataServer.java PORT [DATA_FOLDER]   (default stubs/data)
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

public class DataServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/data");
        System.out.println("Data server on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts on the loopback address; port 0 takes a free one. */
    public static HttpServer start(int port, String dataFolder) throws IOException {
        Path data = Paths.get(dataFolder);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                answer(exchange, data);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, Path data) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String sheet = queryValue(exchange.getRequestURI().getRawQuery(), "sheet");
        String body = null;
        if (path.equals("/.json") && Files.exists(data.resolve("root.json"))) {
            body = new String(Files.readAllBytes(data.resolve("root.json")), StandardCharsets.UTF_8);
        } else if (path.matches("/macros/s/[^/]+/exec") && sheet != null && sheet.matches("\\w+")
                && Files.exists(data.resolve(sheet + ".tsv"))) {
            body = sheetJson(sheet, Files.readAllLines(data.resolve(sheet + ".tsv"), StandardCharsets.UTF_8));
        }
        byte[] bytes = (body == null ? "{\"error\":\"not found\"}" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String sheetJson(String sheet, List<String> lines) {
        String[] headers = lines.get(0).split("\t", -1);
        StringBuilder json = new StringBuilder("{").append(quote(sheet)).append(":[");
        String rowSeparator = "";
        for (int row = 1; row < lines.size(); row++) {
            if (lines.get(row).isEmpty()) {
                continue;
            }
            String[] cells = lines.get(row).split("\t", -1);
            json.append(rowSeparator).append('{');
            rowSeparator = ",";
            String separator = "";
            for (int column = 0; column < headers.length && column < cells.length; column++) {
                if (!cells[column].isEmpty()) {
                    json.append(separator).append(quote(headers[column])).append(':').append(quote(cells[column]));
                    separator = ",";
                }
            }
            json.append('}');
        }
        return json.append("]}").toString();
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    private static String queryValue(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }
}

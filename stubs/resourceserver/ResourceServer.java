// Stand-in for the app's resource server: a plain file server on 127.0.0.1 for the placeholder pictures and sounds
// under stubs/resourceserver/media, at the paths the app asks for (e.g. /data/resource/cat.png). From the project
// folder: java stubs/resourceserver/ResourceServer.java [port], then run the app with
// -Dresource.server=http://127.0.0.1:port (see README).
package resourceserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ResourceServer {
    static final File MEDIA = new File("stubs/resourceserver/media");

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8000);
        System.out.println("Serving " + MEDIA + " at http://127.0.0.1:" + server.getAddress().getPort());
    }

    /**
     * Starts serving on the port (0: any free one) and returns the server; stop(0) ends it.
     */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            File file = new File(MEDIA, exchange.getRequestURI().getPath());
            if (file.isFile()) {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}

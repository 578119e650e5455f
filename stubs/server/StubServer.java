/* Stand-in for the content and push server: serves stubs/www, keeps push registrations in memory. */
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer
{
	public static final Map<String, Map<String, String>> registrations = new ConcurrentHashMap<>();
	private static HttpServer server;

	public static synchronized void main(String[] args) throws IOException
	{
		if (server != null)
		{
			return;
		}
		server = HttpServer.create(new InetSocketAddress("localhost", 8089), 0);
		server.createContext("/", exchange ->
		{
			String path = exchange.getRequestURI().getPath();
			Path file = Path.of("stubs/www", path);
			Map<String, String> form = new HashMap<>();
			for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&"))
			{
				String[] pair = field.split("=", 2);
				form.put(pair[0], pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "");
			}
			byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
			if (path.equals("/register"))
			{
				registrations.put(form.get("regId"), form);
			}
			else if (path.equals("/unregister"))
			{
				registrations.remove(form.get("regId"));
			}
			exchange.sendResponseHeaders(body.length > 0 || path.endsWith("register") ? 200 : 404, body.length > 0 ? body.length : -1);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}
}

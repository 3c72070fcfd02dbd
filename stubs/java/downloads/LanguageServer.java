// Stand-in for the game's language pack server (http://downloads.example/language/<code>/<file>), which is
// not rebuilt: the JDK's HttpServer on 127.0.0.1, serving the files of a folder by the request's path.
// useAsProxy() points Java's http.proxyHost and http.proxyPort at it, so it receives the game's absolute URLs.
// stubs/downloads holds the placeholder images of one pack, en.
package downloads;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class LanguageServer
{
	private final HttpServer server;

	public LanguageServer (File root) throws IOException
	{
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			File file = new File(root, exchange.getRequestURI().getPath());
			if (file.isFile())
			{
				byte [] data = Files.readAllBytes(file.toPath());
				exchange.sendResponseHeaders(200, data.length);
				try (OutputStream out = exchange.getResponseBody())
				{
					out.write(data);
				}
			}
			else
			{
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
	}

	public void useAsProxy ()
	{
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	public void stop ()
	{
		server.stop(0);
	}
}

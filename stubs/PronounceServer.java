// Stand-in for the two web apps the suite drives, the recorder "Customize Pronounce" and the reader
// "Get Your Name Right", and their home page. Keeps recordings in memory and speaks names through
// Debian's espeak-ng. Run: java stubs/PronounceServer.java PORT
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class PronounceServer
{
	static final Map<String, byte[]> recordings = new ConcurrentHashMap<>();

	static final String RECORDER = """
		<h1>Customize Pronounce</h1>
		<input type="text" id="empId">
		<button id="record">Record</button>
		<button id="stopRecording">Stop Recording</button>
		<button id="submit">Submit</button>
		<button id="clear">Clear</button>
		<div id="message"></div>
		<script>
		const $ = id => document.getElementById(id);
		let recorder, chunks = [], finished;
		$('record').onclick = async () => {
			chunks = [];
			recorder = new MediaRecorder(await navigator.mediaDevices.getUserMedia({audio: true}));
			recorder.ondataavailable = e => chunks.push(e.data);
			finished = new Promise(resolve => recorder.onstop = resolve);
			recorder.start();
		};
		$('stopRecording').onclick = () => recorder.stop();
		$('submit').onclick = async () => {
			await finished;
			const response = await fetch('/record?id=' + encodeURIComponent($('empId').value), {method: 'POST', body: new Blob(chunks)});
			$('message').textContent = await response.text();
		};
		$('clear').onclick = () => $('empId').value = $('message').textContent = '';
		</script>
		""";

	static final String READER = """
		<h1>Get Your Name Right</h1>
		<div>emp name</div><input type="text" id="empName">
		<div>emp id</div><input type="text" id="empId">
		<button id="submit">Submit</button>
		<div id="result"></div>
		<script>
		const $ = id => document.getElementById(id);
		$('submit').onclick = async () => {
			const name = encodeURIComponent($('empName').value);
			const response = await fetch('/phonetics?name=' + name), text = await response.text();
			if (!response.ok)
				return $('result').textContent = text;
			$('result').innerHTML = '<div>Audio</div><audio controls src="/audio?id=' + encodeURIComponent($('empId').value)
				+ '&name=' + name + '"></audio><div>Phonetics</div><div></div>';
			$('result').lastChild.textContent = text;
		};
		</script>
		""";

	public static void main(String[] args) throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
		server.createContext("/", exchange -> {
			if(exchange.getRequestURI().getPath().equals("/"))
				send(exchange, 200, "text/html; charset=utf-8", "<h1>Customize Name Pronounce</h1>".getBytes());
			else
				send(exchange, 404, "text/plain", "Not found".getBytes());
		});
		server.createContext("/recorder", exchange -> send(exchange, 200, "text/html; charset=utf-8", RECORDER.getBytes()));
		server.createContext("/reader", exchange -> send(exchange, 200, "text/html; charset=utf-8", READER.getBytes()));
		server.createContext("/record", exchange -> {
			String id = param(exchange, "id");
			byte[] recording = exchange.getRequestBody().readAllBytes();
			if(id.isEmpty() || recording.length == 0)
			{
				send(exchange, 400, "text/plain", (id.isEmpty() ? "Employee id is missing" : "Recording is missing").getBytes());
				return;
			}
			recordings.put(id, recording);
			send(exchange, 200, "text/plain", "Saved successfully!".getBytes());
		});
		server.createContext("/phonetics", exchange -> {
			String name = param(exchange, "name");
			if(name.isEmpty())
				send(exchange, 400, "text/plain", "Employee name is missing".getBytes());
			else
				send(exchange, 200, "text/plain; charset=utf-8", run("espeak-ng", "-q", "--ipa", name));
		});
		server.createContext("/audio", exchange -> {
			byte[] recording = recordings.get(param(exchange, "id"));
			if(recording != null)
				send(exchange, 200, "audio/webm", recording);
			else
				send(exchange, 200, "audio/wav", run("espeak-ng", "--stdout", param(exchange, "name")));
		});
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
	}

	static String param(HttpExchange exchange, String name)
	{
		String query = exchange.getRequestURI().getRawQuery();
		for(String pair : query == null ? new String[0] : query.split("&"))
		{
			String[] keyValue = pair.split("=", 2);
			if(keyValue.length == 2 && keyValue[0].equals(name))
				return URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8);
		}
		return "";
	}

	static byte[] run(String... command) throws IOException
	{
		return new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start().getInputStream().readAllBytes();
	}

	static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException
	{
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}
}

// Stand-in for the Yelp v2 search API (GET /v2/search), which can't be reached from here. It
// checks the OAuth 1.0a HMAC-SHA1 signature, searches the places of a plain data file (one place
// a line, see places.txt) and serves the photo, rating image and mobile page that it names.
// Run: java stubs/yelp/YelpServer.java [port] [places file]
package yelp;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class YelpServer {
	/** The secrets DaltaTorActivity signs with. */
	public static final String CONSUMER_SECRET = "YOUR_YELP_CONSUMER_SECRET";
	public static final String TOKEN_SECRET = "YOUR_YELP_TOKEN_SECRET";
	public static final Path PLACES = Paths.get("stubs", "yelp", "places.txt");
	static final double RADIUS_METRES = 40000;

	private final HttpServer server;
	private final List<String[]> places = new ArrayList<>();
	private final Path folder;
	private final String signingKey;

	public YelpServer(int port, Path placesFile, String consumerSecret, String tokenSecret) throws IOException {
		for (String line : Files.readAllLines(placesFile, StandardCharsets.UTF_8)) {
			if (!line.isBlank() && !line.startsWith("#")) {
				places.add(line.split("\\s*\\|\\s*", -1));
			}
		}
		folder = placesFile.toAbsolutePath().getParent();
		signingKey = encode(consumerSecret) + "&" + encode(tokenSecret);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/v2/search", this::search);
		server.createContext("/images/", this::image);
		server.createContext("/biz/", this::page);
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/v2/search";
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		YelpServer yelp = new YelpServer(args.length > 0 ? Integer.parseInt(args[0]) : 0,
				args.length > 1 ? Paths.get(args[1]) : PLACES, CONSUMER_SECRET, TOKEN_SECRET);
		System.out.println("Yelp stand-in at " + yelp.url());
	}

	private void search(HttpExchange exchange) throws IOException {
		Map<String, String> query = new TreeMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
		}
		String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
		if (!signed(exchange, base + exchange.getRequestURI().getRawPath(), query)) {
			send(exchange, 400, error("INVALID_SIGNATURE", "Signature was invalid"));
			return;
		}
		// Only ll is read, so a request that gives location or bounds instead gets
		// INVALID_PARAMETER here, while the real v2 search accepts either.
		String[] ll = query.getOrDefault("ll", "").split(",");
		double lat, lon;
		try {
			lat = Double.parseDouble(ll[0]);
			lon = Double.parseDouble(ll[1]);
		} catch (RuntimeException e) {
			send(exchange, 400, error("INVALID_PARAMETER", "Invalid ll"));
			return;
		}
		// Parameters other than ll and term are ignored here, including radius_filter, limit,
		// offset, sort and category_filter, which the real search honours; the radius stays fixed
		// at 40 km.
		String term = query.getOrDefault("term", "").toLowerCase(Locale.ROOT);
		List<Map.Entry<Double, String[]>> found = new ArrayList<>();
		boolean covered = false;
		for (String[] p : places) {
			double metres = metres(lat, lon, Double.parseDouble(p[1]), Double.parseDouble(p[2]));
			if (metres <= RADIUS_METRES) {
				covered = true;
				// The term matches as a plain substring of name, snippet and category text, not
				// through the real search's relevance ranking.
				if ((p[0] + " " + p[6] + " " + p[7]).toLowerCase(Locale.ROOT).contains(term)) {
					found.add(Map.entry(metres, p));
				}
			}
		}
		if (!covered) {
			send(exchange, 400, error("UNAVAILABLE_FOR_LOCATION", "Yelp is not available here"));
			return;
		}
		// All matches come back sorted by distance, unlike the real API, which sorts by best match
		// by default and returns at most 20 businesses per page.
		found.sort(Map.Entry.comparingByKey());
		// The body holds only businesses, without the total and region fields of a real response.
		StringBuilder body = new StringBuilder("{\"businesses\":[");
		for (int i = 0; i < found.size(); i++) {
			body.append(i > 0 ? "," : "").append(business(found.get(i).getValue(), found.get(i).getKey(), base));
		}
		send(exchange, 200, body.append("]}").toString());
	}

	/** Fields: name | lat | lon | phone | reviews | address lines (;) | snippet | name=alias (;) | photo */
	private String business(String[] p, double metres, String base) {
		StringBuilder address = new StringBuilder();
		for (String line : p[5].split(";")) {
			address.append(address.length() > 0 ? "," : "").append(quote(line.trim()));
		}
		StringBuilder categories = new StringBuilder();
		for (String category : p[7].isEmpty() ? new String[0] : p[7].split(";")) {
			String[] pair = category.split("=");
			categories.append(categories.length() > 0 ? "," : "")
					.append("[" + quote(pair[0].trim()) + "," + quote(pair[1].trim()) + "]");
		}
		boolean snippetOnly = p[8].startsWith("snippet:");
		// Every business shares one rating image and has no rating or id field, unlike real
		// results.
		return "{\"name\":" + quote(p[0]) + ",\"rating_img_url_large\":" + quote(base + "/images/rating.png")
				+ ",\"review_count\":" + Integer.parseInt(p[4])
				+ (snippetOnly ? ",\"snippet_image_url\":" : ",\"image_url\":")
				+ quote(base + "/images/" + p[8].replace("snippet:", "")) + ",\"display_phone\":" + quote(p[3])
				+ ",\"snippet_text\":" + quote(p[6]) + ",\"mobile_url\":" + quote(base + "/biz/" + slug(p[0]))
				+ ",\"location\":{\"display_address\":[" + address + "],\"coordinate\":{\"latitude\":" + p[1]
				+ ",\"longitude\":" + p[2] + "}}" + (categories.length() > 0 ? ",\"categories\":[" + categories + "]" : "")
				+ ",\"distance\":" + metres + "}";
	}

	/** OAuth 1.0a: the Authorization header's signature against the request's own base string. */
	private boolean signed(HttpExchange exchange, String url, Map<String, String> query) {
		String header = exchange.getRequestHeaders().getFirst("Authorization");
		if (header == null) {
			return false;
		}
		Map<String, String> params = new TreeMap<>();
		query.forEach((k, v) -> params.put(encode(k), encode(v)));
		String signature = null;
		Matcher m = Pattern.compile("(\\w+)=\"([^\"]*)\"").matcher(header);
		while (m.find()) {
			if (m.group(1).equals("oauth_signature")) {
				signature = decode(m.group(2));
			} else if (m.group(1).startsWith("oauth_")) {
				params.put(m.group(1), m.group(2));
			}
		}
		StringBuilder normal = new StringBuilder();
		params.forEach((k, v) -> normal.append(normal.length() > 0 ? "&" : "").append(k).append('=').append(v));
		String baseString = "GET&" + encode(url) + "&" + encode(normal.toString());
		try {
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec(signingKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
			byte[] expected = mac.doFinal(baseString.getBytes(StandardCharsets.UTF_8));
			return signature != null && MessageDigest.isEqual(expected, Base64.getDecoder().decode(signature));
		} catch (Exception e) {
			return false;
		}
	}

	private void image(HttpExchange exchange) throws IOException {
		Path file = folder.resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
		if (Files.isRegularFile(file) && file.toString().endsWith(".png")) {
			exchange.getResponseHeaders().set("Content-Type", "image/png");
			send(exchange, 200, Files.readAllBytes(file));
		} else {
			send(exchange, 404, error("NOT_FOUND", "No such image"));
		}
	}

	private void page(HttpExchange exchange) throws IOException {
		for (String[] p : places) {
			if (exchange.getRequestURI().getPath().equals("/biz/" + slug(p[0]))) {
				exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
				send(exchange, 200, "<html><body><h1>" + p[0] + "</h1><p>" + p[4] + " reviews</p><p>" + p[6]
						+ "</p></body></html>");
				return;
			}
		}
		send(exchange, 404, error("NOT_FOUND", "No such business"));
	}

	static double metres(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);
		double a = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(a));
	}

	private static String slug(String name) {
		return name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-");
	}

	private static String error(String id, String text) {
		return "{\"error\":{\"id\":" + quote(id) + ",\"text\":" + quote(text) + "}}";
	}

	private static String quote(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	/** RFC 3986 percent-encoding, as OAuth 1.0a signs with. */
	static String encode(String s) {
		return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
	}

	private static String decode(String s) {
		return URLDecoder.decode(s, StandardCharsets.UTF_8);
	}

	private static void send(HttpExchange exchange, int status, String body) throws IOException {
		if (exchange.getResponseHeaders().getFirst("Content-Type") == null) {
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		}
		send(exchange, status, body.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}

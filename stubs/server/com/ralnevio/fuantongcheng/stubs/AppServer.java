package com.ralnevio.fuantongcheng.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server, for tests and the start: it serves the requests of the app's
 * request helpers from the data in stubs/server/data.json, answering
 * {"code": "500", "msg": "", "data": ...}, or another code with a message, and the pictures in
 * stubs/server/img and the update in stubs/server/download.
 */
public class AppServer implements HttpHandler {

	interface Endpoint {

		JsonElement answer(Map<String, String> params);
	}

	/**
	 * An answer with another code than "500".
	 */
	static class Refusal extends RuntimeException {

		final String code;

		Refusal(String code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	static final int PAGE_SIZE = 10;

	public JsonObject data;
	private final Map<String, Endpoint> endpoints = new HashMap<String, Endpoint>();
	private HttpServer server;

	private static final String DIR = "stubs/server";

	public AppServer() {
		endpoints.put("/system/info", params -> {
			JsonObject system = data.getAsJsonObject("system").deepCopy();
			system.add("mRecommendProductList", page(data.getAsJsonArray("products"), new HashMap<String, String>()));
			return system;
		});
		endpoints.put("/recommend/list", params -> page(data.getAsJsonArray("products"), params));
		endpoints.put("/user/login", params -> {
			JsonObject user = find("users", "phone", params.get("phone"));
			if (user == null || !user.get("password").getAsString().equals(params.get("password"))) {
				throw new Refusal("501", "手机号或密码错误");
			}
			JsonObject answer = user.deepCopy();
			answer.remove("password");
			return answer;
		});
		endpoints.put("/user/location", params -> {
			JsonObject user = find("users", "id", params.get("userid"));
			user.addProperty("latitude", params.get("latitude"));
			user.addProperty("longitude", params.get("longitude"));
			return null;
		});
		endpoints.put("/user/items", params -> {
			JsonArray rows = page(filter("items_" + params.get("type"), "userid", params.get("userid")), params);
			for (JsonElement row : rows) {
				if (row.getAsJsonObject().has("end_date")) {
					row.getAsJsonObject().addProperty("expired", expired(row.getAsJsonObject()));
				}
			}
			return rows;
		});
		endpoints.put("/user/items/delete", params -> {
			JsonArray rows = data.getAsJsonArray("items_" + params.get("type"));
			String key = "yellowpage".equals(params.get("type")) ? "shopid" : "id";
			for (int i = rows.size() - 1; i >= 0; i--) {
				JsonObject row = rows.get(i).getAsJsonObject();
				if (row.get("userid").getAsString().equals(params.get("userid")) && row.get(key).getAsString().equals(params.get("id"))) {
					if (row.has("end_date") && !expired(row)) {
						throw new Refusal("501", "优惠券未过期,不能删除");
					}
					rows.remove(i);
					return null;
				}
			}
			throw new Refusal("404", "收藏不存在");
		});
		endpoints.put("/prod/category", params -> data.get("prod_categories"));
		endpoints.put("/prod/list", params -> page(data.getAsJsonArray("products"), params));
		endpoints.put("/shop/follow", params -> page(filter("follow_shops", "userid", params.get("userid")), params));
		endpoints.put("/shop/detail", params -> {
			JsonObject shop = find("shops", "shopid", params.get("shop_id"));
			if (shop == null) {
				throw new Refusal("404", "商铺不存在");
			}
			return shop;
		});
		endpoints.put("/shop/products", params -> {
			JsonArray types = new JsonArray();
			for (JsonElement type : filter("prod_types", "shop_id", params.get("shop_id"))) {
				JsonObject answer = type.getAsJsonObject().deepCopy();
				JsonArray prods = new JsonArray();
				for (JsonElement prod : filter("products", "shop_id", params.get("shop_id"))) {
					if (prod.getAsJsonObject().get("type_id").equals(answer.get("i"))) {
						prods.add(prod);
					}
				}
				answer.add("p", prods);
				types.add(answer);
			}
			return types;
		});
		endpoints.put("/shop/index", params -> {
			JsonObject answer = new JsonObject();
			answer.add("ad", data.get("ads"));
			answer.add("shoplist", page(data.getAsJsonArray("shops"), params));
			return answer;
		});
		endpoints.put("/shop/list", params -> {
			List<String> categories = Arrays.asList(params.get("category_ids").split(","));
			List<JsonElement> found = new ArrayList<JsonElement>();
			for (JsonElement shop : data.getAsJsonArray("shops")) {
				JsonObject row = shop.getAsJsonObject();
				if (categories.contains(row.get("category_id").getAsString())
						&& (params.get("sq_id").isEmpty() || row.get("sq_id").getAsString().equals(params.get("sq_id")))) {
					found.add(shop);
				}
			}
			// 0 sales, 1 distance, 2 remark score, 3 delivery time
			String[] keys = { "sale_count", "distance", "score", "transit_time" };
			int order = Integer.parseInt(params.get("order"));
			Comparator<JsonElement> comparator = Comparator.comparingDouble(row -> row.getAsJsonObject().get(keys[order]).getAsDouble());
			found.sort(order == 0 || order == 2 ? comparator.reversed() : comparator);
			JsonArray rows = new JsonArray();
			found.forEach(rows::add);
			return page(rows, params);
		});
		endpoints.put("/takeaway/index", params -> {
			double latitude = Double.parseDouble(params.get("latitude"));
			double longitude = Double.parseDouble(params.get("longitude"));
			List<JsonElement> shops = new ArrayList<JsonElement>();
			data.getAsJsonArray("takeaway_shops").forEach(shops::add);
			shops.sort(Comparator.comparingDouble(shop -> Math.hypot(shop.getAsJsonObject().get("latitude").getAsDouble() - latitude,
					shop.getAsJsonObject().get("longitude").getAsDouble() - longitude)));
			JsonArray rows = new JsonArray();
			shops.forEach(rows::add);
			JsonObject answer = new JsonObject();
			answer.add("ad", data.get("ads"));
			answer.add("shoplist", page(rows, params));
			return answer;
		});
		endpoints.put("/takeaway/orders", params -> {
			JsonArray orders = filter("takeaway_orders", "userid", params.get("userid"));
			JsonObject answer = new JsonObject();
			// the five tabs of the orders screen
			String[] tabs = { "1", "2", "3", "5", "6" };
			for (int i = 0; i < tabs.length; i++) {
				int count = 0;
				for (JsonElement order : orders) {
					count += order.getAsJsonObject().get("order_status").getAsString().equals(tabs[i]) ? 1 : 0;
				}
				answer.addProperty("order" + (i + 1), count);
			}
			JsonArray list = new JsonArray();
			for (JsonElement order : orders) {
				if (order.getAsJsonObject().get("order_status").getAsString().equals(params.get("status"))) {
					list.add(order);
				}
			}
			answer.add("list", page(list, params));
			return answer;
		});
		endpoints.put("/shop/discuss", params -> filter("discuss", "shop_id", params.get("shop_id")));
		endpoints.put("/shop/search", params -> {
			JsonArray found = new JsonArray();
			for (JsonElement prod : filter("products", "shop_id", params.get("shop_id"))) {
				if (prod.getAsJsonObject().get("name").getAsString().contains(params.get("key"))) {
					found.add(prod);
				}
			}
			return page(found, params);
		});
	}

	/**
	 * Serves on a free loopback port; returns the base URL for AppConstants.SERVER_URL. The data's
	 * "{server}" stands for that URL.
	 */
	public String start() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this);
		server.start();
		String url = "http://localhost:" + server.getAddress().getPort() + "/";
		data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DIR, "data.json")),
				StandardCharsets.UTF_8).replace("{server}", url)).getAsJsonObject();
		return url;
	}

	/**
	 * A coupon whose end date has passed.
	 */
	private static boolean expired(JsonObject coupon) {
		return LocalDate.parse(coupon.get("end_date").getAsString()).isBefore(LocalDate.now());
	}

	private JsonObject find(String table, String key, String value) {
		JsonArray rows = filter(table, key, value);
		return rows.size() == 0 ? null : rows.get(0).getAsJsonObject();
	}

	private JsonArray filter(String table, String key, String value) {
		JsonArray rows = new JsonArray();
		for (JsonElement row : data.getAsJsonArray(table)) {
			JsonElement field = row.getAsJsonObject().get(key);
			if (field != null && field.getAsString().equals(value)) {
				rows.add(row);
			}
		}
		return rows;
	}

	/**
	 * Page "page" (from 0) of ten rows.
	 */
	private static JsonArray page(JsonArray rows, Map<String, String> params) {
		int from = Integer.parseInt(params.getOrDefault("page", "0")) * PAGE_SIZE;
		JsonArray page = new JsonArray();
		for (int i = from; i < rows.size() && i < from + PAGE_SIZE; i++) {
			page.add(rows.get(i));
		}
		return page;
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		readParams(exchange.getRequestURI().getRawQuery(), params);
		readParams(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
		JsonObject answer = new JsonObject();
		String path = exchange.getRequestURI().getPath();
		if (path.startsWith("/img/") || path.startsWith("/download/")) {
			send(exchange, path.startsWith("/img/") ? "image/png" : "application/vnd.android.package-archive",
					Files.readAllBytes(Paths.get(DIR, path)));
			return;
		}
		Endpoint endpoint = endpoints.get(path);
		try {
			if (endpoint == null) {
				throw new Refusal("404", "no such request");
			}
			synchronized (this) {
				answer.add("data", endpoint.answer(params));
			}
			answer.addProperty("code", "500");
			answer.addProperty("msg", "");
		} catch (Refusal refusal) {
			answer.addProperty("code", refusal.code);
			answer.addProperty("msg", refusal.getMessage());
		}
		send(exchange, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static void readParams(String text, Map<String, String> params) throws IOException {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			bytes.write(buffer, 0, n);
		}
		return bytes.toByteArray();
	}
}

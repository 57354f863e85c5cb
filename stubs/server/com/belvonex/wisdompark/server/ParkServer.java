// Stand-in for the park's backend (ParkAppService, AppService, CNParkAppService): the core of a small
// in-memory HTTP server on 127.0.0.1. Each area file registers its endpoints in start().
package com.belvonex.wisdompark.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * The park server's core: HTTP and form parsing, replies, users, tokens, SMS codes and the reference
 * data of park-data.json. Requests are handled one at a time while holding this object's lock; tests
 * that read the state may synchronize on the server too.
 */
public class ParkServer {
	/** Context paths the app posts to; every one serves the same handler table. */
	static final String[] CONTEXTS = { "/ParkAppService", "/AppService", "/CNParkAppService" };
	/** An SMS code's lifetime in milliseconds. */
	static final long CODE_LIFE = 5 * 60 * 1000;

	/** Gson for replies: no HTML escaping, BigDecimal as a string with two decimals ("35.50"). */
	public static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
			.registerTypeAdapter(BigDecimal.class, (JsonSerializer<BigDecimal>) (src, type, ctx) -> new JsonPrimitive(money(src)))
			.create();

	private static ParkServer shared;

	private HttpServer http;
	private final Map<String, Handler> handlers = new HashMap<>();
	private final Map<String, Boolean> needsUser = new HashMap<>();
	private final Random random = new Random();
	private int seq;

	/** Users by phone number (the login name). */
	public final Map<String, User> users = new LinkedHashMap<>();
	/** Users by their current token. */
	public final Map<String, User> tokens = new HashMap<>();
	/** SMS codes by phone. */
	public final Map<String, Code> codes = new HashMap<>();
	/** The reference data of park-data.json (parkAreas, banks, ...). */
	public final JsonObject data;
	/** The params of the latest request to each path, so tests can see what the app sent. */
	public final Map<String, Map<String, String>> lastParams = new HashMap<>();

	/** Answers one request. */
	@FunctionalInterface
	public interface Handler {
		Reply handle(Request request) throws Exception;
	}

	/** A request: the path below the context path, the form/query params and the token's user. */
	public static class Request {
		public final String path;
		/** A name sent bare (no "=") maps to null. */
		public final Map<String, String> params;
		/** The user of the "token" param, or null. */
		public final User user;

		Request(String path, Map<String, String> params, User user) {
			this.path = path;
			this.params = params;
			this.user = user;
		}

		/** The param's value, or null. */
		public String param(String name) {
			return params.get(name);
		}
	}

	/** A reply: a JSON object, or raw bytes (images). */
	public static class Reply {
		public final JsonObject json = new JsonObject();
		byte[] bytes;
		String contentType = "application/json;charset=UTF-8";

		/** Puts a top-level key ("date", "totalMoney", "token" ...); the value goes through {@link #GSON}. */
		public Reply put(String key, Object value) {
			json.add(key, GSON.toJsonTree(value));
			return this;
		}
	}

	/** {"success":"true","message":""}. */
	public static Reply ok() {
		return new Reply().put("success", "true").put("message", "");
	}

	/** {"success":"true","message":"","data":data}. */
	public static Reply ok(Object data) {
		return ok().put("data", data);
	}

	/** {"success":"false","message":message}. */
	public static Reply fail(String message) {
		return new Reply().put("success", "false").put("message", message);
	}

	/** Raw bytes of the given content type, e.g. an image. */
	public static Reply raw(byte[] bytes, String contentType) {
		Reply reply = new Reply();
		reply.bytes = bytes;
		reply.contentType = contentType;
		return reply;
	}

	/** The picture of a courier or water good named in the reference data (a plain coloured square), or null. */
	public byte[] picture(String imgPath) throws Exception {
		if (imgPath == null || !data.get("expressWater").toString().contains("\"imgPath\":\"" + imgPath + "\"")) {
			return null;
		}
		BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
		for (int i = 0; i < 64; i++) {
			image.setRGB(i % 8, i / 8, imgPath.hashCode());
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		return png.toByteArray();
	}

	/** A user: the fields the app's AccountUser reads are sent as they are; transient ones stay here. */
	public static class User {
		public String id = "";
		public String accountId = "";
		public String phoneNumber = "";
		public String name = "";
		public String realName = "";
		public String certificateNo = "";
		public String sex = "2";
		public String birthday = "";
		public String urlImage = "";
		public String isPayPassword = "0";
		public String clientId = "";
		public String deviceToken = "";
		public transient String password;
		public transient String token;
		/** Null until set; see {@link #setPayPassword}. */
		public transient String payPassword;
		/** The online account's usable balance. */
		public transient BigDecimal balance = BigDecimal.ZERO;
		public transient String openAccTime = now("yyyyMMddHHmmss");
		/** Wallet trade records, newest first. */
		public transient List<Trade> trades = new ArrayList<>();
		public transient List<BankCard> bankCards = new ArrayList<>();
		/** Linked IC cards. */
		public transient List<IcCard> icCards = new ArrayList<>();
		/** Messages, newest first. */
		public transient List<Message> messages = new ArrayList<>();

		/** Sets the pay password and isPayPassword "1". */
		public void setPayPassword(String payPassword) {
			this.payPassword = payPassword;
			isPayPassword = "1";
		}

		/** The sum of the linked IC cards' balances. */
		public BigDecimal cardMoney() {
			BigDecimal sum = BigDecimal.ZERO;
			for (IcCard card : icCards) {
				sum = sum.add(card.cardBalance);
			}
			return sum;
		}
	}

	/** A trade record as BillingRecordInfo reads it. */
	public static class Trade {
		public String tradeType;
		public BigDecimal tradeMoney;
		public String tradeDate = now("yyyyMMddHHmmss");
		public String tradeContext;
		public String tradeStatus = "1";

		public Trade(String tradeType, BigDecimal tradeMoney, String tradeContext) {
			this.tradeType = tradeType;
			this.tradeMoney = tradeMoney;
			this.tradeContext = tradeContext;
		}
	}

	/** A bound bank card as BankCard reads it; cardNo is the masked number, number the full one. */
	public static class BankCard {
		public String bankCardType = "DEBITCARD";
		public String bankCode;
		public String bankName;
		public String bindId;
		public String cardNo;
		public String idCard = "";
		public String phoneNo = "";
		public String invalidTime = "";
		public transient String number;
	}

	/** An IC card as ICCardConnectCardInfo reads it; status 0 正常, 3 挂失, 4 注销. */
	public static class IcCard {
		public String cardName = "园趣卡";
		public String cardNumber;
		public String cardType = "2";
		public BigDecimal cardBalance = BigDecimal.ZERO;
		public String cardImage = "";
		public String reportLossState = "0";
		public String custId = "";
		public Integer status = 0;
		/** Card trade records, newest first. */
		public transient List<Trade> trades = new ArrayList<>();
	}

	/** A message as the app's Message reads it; status "1" unread, "2" read. */
	public static class Message {
		public String id;
		public String title;
		public String content;
		public String createDate = now("yyyy-MM-dd HH:mm:ss");
		public String status = "1";
	}

	/** An SMS code sent to a phone. */
	public static class Code {
		public final String code;
		public final long until;

		Code(String code, long until) {
			this.code = code;
			this.until = until;
		}
	}

	/** An order of any kind as the app's OrderInfo reads it; orderType 1 water, 2 broadband; orderStatus 0 unpaid, 1 paid, 2 cancelled. */
	public static class Order {
		public String orderId;
		public String orderNo;
		public String orderName;
		public int orderNum;
		public BigDecimal orderMoney;
		public int orderStatus;
		public int orderType;
		public String createDate = now("yyyy-MM-dd HH:mm:ss");
		public String imgPath = "";
		/** The owner's phone. */
		public transient String phone;
		/** Run once when the order is paid (e.g. extend the broadband line); may be null. */
		public transient Runnable onPaid;
	}

	/** Orders of every kind and user, oldest first; listed, cancelled and paid by CarOrderArea. */
	public final List<Order> orders = new ArrayList<>();

	/** Adds an unpaid order for the user with a new orderId and orderNo; set imgPath and onPaid on the result as needed. */
	public synchronized Order addOrder(User user, int orderType, String orderName, int orderNum, BigDecimal orderMoney) {
		Order order = new Order();
		order.orderId = nextId();
		order.orderNo = now("yyyyMMddHHmmss") + order.orderId;
		order.orderName = orderName;
		order.orderNum = orderNum;
		order.orderMoney = orderMoney;
		order.orderType = orderType;
		order.phone = user.phoneNumber;
		orders.add(order);
		return order;
	}

	/** The bank's stand-in (billing): a card charge stays unpaid unless a test set this; see {@link #chargeCard}. */
	public boolean payNextCharge;

	/** Charges a bank card: paid only once after a test set payNextCharge. */
	public synchronized boolean chargeCard() {
		boolean paid = payNextCharge;
		payNextCharge = false;
		return paid;
	}

	/** Loads park-data.json from the class path. */
	public ParkServer() {
		try (InputStream in = ParkServer.class.getResourceAsStream("park-data.json")) {
			data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (Exception e) {
			throw new IllegalStateException("park-data.json", e);
		}
	}

	/** The server of this JVM, started on a free port, with the system property park.server set to it. */
	public static synchronized ParkServer shared() {
		if (shared == null) {
			shared = new ParkServer().start(0);
			System.setProperty("park.server", "http://127.0.0.1:" + shared.port());
		}
		return shared;
	}

	/** Registers every area's endpoints and serves on 127.0.0.1:port (0 = a free port). */
	public ParkServer start(int port) {
		MeLoginArea.register(this);
		CoreArea.register(this);
		AccountArea.register(this);
		CardArea.register(this);
		CarOrderArea.register(this);
		ExpressWaterArea.register(this);
		AddressArea.register(this);
		ServiceArea.register(this);
		try {
			http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		for (String context : CONTEXTS) {
			http.createContext(context, this::serve);
		}
		http.start();
		return this;
	}

	/** The port served. */
	public int port() {
		return http.getAddress().getPort();
	}

	/** Stops serving. */
	public void stop() {
		http.stop(0);
	}

	/** Registers an endpoint that needs a user: without a known token it answers msgCode "0". */
	public void on(String path, Handler handler) {
		handlers.put(path, handler);
		needsUser.put(path, true);
	}

	/** Registers an endpoint open to anyone; request.user is still set when the token is known. */
	public void onOpen(String path, Handler handler) {
		handlers.put(path, handler);
		needsUser.put(path, false);
	}

	/** A new id, unique in this server ("1", "2", ...). */
	public synchronized String nextId() {
		return String.valueOf(++seq);
	}

	/** The user of that phone, or null. */
	public synchronized User user(String phone) {
		return users.get(phone);
	}

	/** Creates a user and its online account (balance 0). */
	public synchronized User addUser(String phone, String password) {
		User user = new User();
		user.id = nextId();
		user.accountId = String.format("YQ%08d", Integer.parseInt(user.id));
		user.phoneNumber = phone;
		user.password = password;
		users.put(phone, user);
		return user;
	}

	/** Gives the user a new token (the old one ends) and returns it. */
	public synchronized String signIn(User user) {
		tokens.remove(user.token);
		user.token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(user.token, user);
		return user.token;
	}

	/** Adds an unread message for the user. */
	public synchronized Message addMessage(User user, String title, String content) {
		Message message = new Message();
		message.id = nextId();
		message.title = title;
		message.content = content;
		user.messages.add(0, message);
		return message;
	}

	/** Makes a 6-digit code for the phone and logs it (the SMS gateway's stand-in). */
	public synchronized String sendCode(String phone) {
		String code = String.format("%06d", random.nextInt(1000000));
		codes.put(phone, new Code(code, System.currentTimeMillis() + CODE_LIFE));
		System.out.println("[SMS] " + phone + ": 验证码 " + code);
		return code;
	}

	/** The phone's current code, or null. */
	public synchronized String code(String phone) {
		Code code = codes.get(phone);
		return code == null ? null : code.code;
	}

	/** True if the code is the phone's live code; it is then used up. */
	public synchronized boolean useCode(String phone, String code) {
		Code sent = codes.get(phone);
		if (sent == null || !sent.code.equals(code) || sent.until < System.currentTimeMillis()) {
			return false;
		}
		codes.remove(phone);
		return true;
	}

	/** The current time in that pattern. */
	public static String now(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}

	/** The amount with two decimals, "35.50". */
	public static String money(BigDecimal amount) {
		return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	private void serve(HttpExchange exchange) {
		try {
			String path = exchange.getRequestURI().getPath().substring(exchange.getHttpContext().getPath().length());
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			exchange.getRequestBody().transferTo(body);
			Map<String, String> params = new LinkedHashMap<>();
			parse(exchange.getRequestURI().getRawQuery(), params);
			parse(body.toString(StandardCharsets.UTF_8), params);
			Reply reply;
			int status = 200;
			synchronized (this) {
				Request request = new Request(path, params, tokens.get(params.get("token")));
				lastParams.put(path, params);
				Handler handler = handlers.get(path);
				if (handler == null) {
					reply = fail("not found: " + path);
					status = 404;
				} else if (needsUser.get(path) && request.user == null) {
					reply = fail("请先登录").put("msgCode", "0");
				} else {
					reply = handler.handle(request);
				}
			}
			System.out.println("[park] " + path + " " + params + " -> " + (reply.bytes == null ? reply.json : reply.contentType));
			byte[] out = reply.bytes != null ? reply.bytes : reply.json.toString().getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", reply.contentType);
			exchange.sendResponseHeaders(status, out.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(out);
			}
		} catch (Exception e) {
			e.printStackTrace();
			try {
				exchange.sendResponseHeaders(500, -1);
			} catch (Exception ignored) {
			}
		} finally {
			exchange.close();
		}
	}

	private static void parse(String form, Map<String, String> params) {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq < 0) {
				params.put(URLDecoder.decode(pair, StandardCharsets.UTF_8), null);
			} else {
				params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
	}
}

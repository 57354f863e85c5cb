// Stand-in for the park backend's endpoints of parcels and drinking water.
package com.belvonex.wisdompark.server;

import static com.belvonex.wisdompark.server.ParkServer.fail;
import static com.belvonex.wisdompark.server.ParkServer.ok;

import com.belvonex.wisdompark.server.ParkServer.Order;
import com.belvonex.wisdompark.server.ParkServer.Request;
import com.belvonex.wisdompark.server.ParkServer.User;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of parcels and drinking water: courier quotes, each
 * user's parcels moving from 等待取货 ("1") to 已收件 ("2") or 已撤单 ("3"), address categories, and water
 * goods ordered as unpaid orders of type 1. Couriers and goods come from park-data.json "expressWater".
 */
public class ExpressWaterArea {
	/** Parcels by the user's phone, newest first. */
	private static final Map<String, List<Parcel>> PARCELS = new HashMap<>();
	/** Quotes given by /commitExpress, by expressNo, until /sendExpress takes one. */
	private static final Map<String, Quote> QUOTES = new HashMap<>();
	/** Address categories by the user's phone; "默认" (100000) first. */
	private static final Map<String, Map<String, String>> CATEGORIES = new HashMap<>();

	/** A parcel as ExpressRecord and RecordsDetail read it; expressNo is the order number, waybillNo the courier's. */
	public static class Parcel {
		public String expressId, expressNo, recordDate, status = "1", waybillNo = "", weight = "";
		public String senderName, senderPhone, senderArea, sendAddress, receive, receivePhone, receiveArea, receiveAddress;
		public String expressCompany, payWay, fare, priceMoney, priceFee, otherFee = "0";
		/** Tracking events, newest first. */
		public transient List<Map<String, String>> trends = new ArrayList<>();
	}

	private static class Quote {
		String phone, insure;
		List<Map<String, String>> commits;
	}

	/** The user's parcels, newest first; synchronize on the server while reading. */
	public static List<Parcel> parcels(User user) {
		return PARCELS.computeIfAbsent(user.phoneNumber, k -> new ArrayList<>());
	}

	/** The user's categories, name to id; synchronize on the server while reading. */
	public static Map<String, String> categories(User user) {
		return CATEGORIES.computeIfAbsent(user.phoneNumber, k -> {
			Map<String, String> map = new LinkedHashMap<>();
			map.put("默认", "100000");
			return map;
		});
	}

	/** The courier's pickup (its stand-in): the parcel gets a waybill and a weight, and is 已收件. */
	public static void pickUp(ParkServer server, Parcel parcel, String weight) {
		synchronized (server) {
			parcel.status = "2";
			parcel.weight = weight;
			parcel.waybillNo = "YD" + ParkServer.now("yyMMddHHmmss") + parcel.expressId;
			Map<String, String> trend = new LinkedHashMap<>();
			trend.put("acceptTime", ParkServer.now("yyyy-MM-dd HH:mm"));
			trend.put("content", parcel.expressCompany + "已揽收");
			parcel.trends.add(0, trend);
		}
	}

	/** Registers the area's endpoints. */
	static void register(ParkServer server) {
		JsonObject ref = server.data.getAsJsonObject("expressWater");
		server.on("/gainDefaultSenderAddress", r -> ok().put("date", AddressArea.defaultSender(r.user)));
		server.on("/commitExpress", r -> {
			boolean small = "1".equals(r.param("isSmall"));
			List<Map<String, String>> commits = new ArrayList<>();
			for (JsonElement e : ref.getAsJsonArray("couriers")) {
				JsonObject c = e.getAsJsonObject();
				Map<String, String> commit = new LinkedHashMap<>();
				for (String key : new String[] { "eId", "expreName", "imgPath", "firstWeight", "thenFee", "days" }) {
					commit.put(key, c.get(key).getAsString());
				}
				// A large parcel (10kg and more) is priced at 10kg.
				BigDecimal fee = c.get("firstFee").getAsBigDecimal();
				if (!small) {
					fee = fee.add(c.get("thenFee").getAsBigDecimal().multiply(BigDecimal.TEN.subtract(c.get("firstWeight").getAsBigDecimal())));
				}
				commit.put("firstFee", fee.toPlainString());
				commits.add(commit);
			}
			commits.sort(Comparator.comparing(c -> new BigDecimal("2".equals(r.param("priorityRequire")) ? c.get("firstFee") : c.get("days"))));
			Quote quote = new Quote();
			quote.phone = r.user.phoneNumber;
			quote.insure = r.param("insure");
			quote.commits = commits;
			String expressNo = "KD" + ParkServer.now("yyyyMMddHHmmss") + server.nextId();
			QUOTES.put(expressNo, quote);
			return ok(commits).put("expressNo", expressNo);
		});
		server.on("/sendExpress", r -> {
			Quote quote = QUOTES.get(r.param("expressNo"));
			if (quote == null || !quote.phone.equals(r.user.phoneNumber)) {
				return fail("订单号无效,请重新下单");
			}
			Map<String, String> commit = null;
			for (Map<String, String> c : quote.commits) {
				if (c.get("eId").equals(r.param("expressInfoId"))) {
					commit = c;
				}
			}
			if (commit == null) {
				return fail("快递公司不存在");
			}
			QUOTES.remove(r.param("expressNo"));
			Parcel p = new Parcel();
			p.expressId = server.nextId();
			p.expressNo = r.param("expressNo");
			p.recordDate = ParkServer.now("yyyy-MM-dd HH:mm");
			p.senderName = r.param("senderName");
			p.senderPhone = r.param("senderPhone");
			p.senderArea = r.param("parkArea") + " " + r.param("parkName") + " " + r.param("floorName") + "楼";
			p.sendAddress = r.param("senderAddress");
			p.receive = r.param("receiver");
			p.receivePhone = r.param("receiverPhone");
			p.receiveArea = r.param("receiverArea");
			p.receiveAddress = r.param("receiveAddress");
			p.expressCompany = commit.get("expreName");
			p.payWay = r.param("payWay");
			p.fare = commit.get("firstFee");
			BigDecimal insure = new BigDecimal(quote.insure == null || quote.insure.isEmpty() ? "0" : quote.insure);
			p.priceMoney = ParkServer.money(insure);
			p.priceFee = ParkServer.money(insure.multiply(ref.get("insureRate").getAsBigDecimal()));
			parcels(r.user).add(0, p);
			return ok();
		});
		server.on("/gainAllExpressesRecords", r -> {
			List<Parcel> all = parcels(r.user);
			int from = Math.min((Integer.parseInt(r.param("page")) - 1) * 30, all.size());
			return ok(all.subList(from, Math.min(from + 30, all.size())));
		});
		server.on("/cancelExpress", r -> {
			Parcel p = parcel(r);
			if (p == null || !p.status.equals("1")) {
				return fail("该快件已无法撤单");
			}
			p.status = "3";
			return ok();
		});
		server.on("/gainExpressRecordDetail", r -> {
			Parcel p = parcel(r);
			if (p == null) {
				return fail("快件不存在");
			}
			JsonObject detail = ParkServer.GSON.toJsonTree(p).getAsJsonObject();
			detail.addProperty("expressNo", p.waybillNo);
			return ok(detail);
		});
		server.on("/gainExpressTrend", r -> {
			for (Parcel p : parcels(r.user)) {
				if (p.waybillNo.equals(r.param("expressNo")) && p.expressCompany.equals(r.param("expressCompany"))) {
					return ok().put("respJosn", p.trends);
				}
			}
			return fail("没有找到该运单");
		});
		server.on("/gainAllCategories", r -> {
			List<Map<String, String>> list = new ArrayList<>();
			categories(r.user).forEach((name, id) -> {
				Map<String, String> category = new LinkedHashMap<>();
				category.put("category", name);
				category.put("categoryId", id);
				list.add(category);
			});
			return ok().put("date", list);
		});
		server.on("/addCategory", r -> {
			String name = r.param("category") == null ? "" : r.param("category").trim();
			if (name.isEmpty()) {
				return fail("分类名称不能为空");
			}
			if (categories(r.user).containsKey(name)) {
				return fail("分类已存在!");
			}
			String id = server.nextId();
			categories(r.user).put(name, id);
			return ok().put("categoryId", id);
		});
		server.on("/deleteCategory", r -> {
			String id = r.param("categoryId");
			if ("100000".equals(id) || !categories(r.user).containsValue(id)) {
				return fail("不可删除该分类");
			}
			categories(r.user).values().remove(id);
			return ok();
		});
		server.on("/waterCarriage/brandQuery", r -> {
			List<JsonObject> goods = new ArrayList<>();
			for (JsonElement e : ref.getAsJsonArray("waterGoods")) {
				JsonObject g = e.getAsJsonObject();
				if (matches(r.param("type"), g.get("typeCode").getAsString()) && matches(r.param("brand"), g.get("waterBrandId").getAsString())
						&& inRange(r.param("price"), g.get("price").getAsInt())) {
					goods.add(g);
				}
			}
			String sort = r.param("sort") == null ? "" : r.param("sort");
			if (!sort.isEmpty()) {
				Comparator<JsonObject> order = Comparator.comparing(g -> g.get(sort.equals("1") || sort.equals("2") ? "price" : "totalSendNum").getAsInt());
				goods.sort(sort.equals("2") || sort.equals("4") ? order.reversed() : order);
			}
			int limit = Integer.parseInt(r.param("limit"));
			int from = Math.min((Integer.parseInt(r.param("page")) - 1) * limit, goods.size());
			return ok(goods.subList(from, Math.min(from + limit, goods.size())));
		});
		server.on("/waterCarriage/orderSubmit", r -> {
			int count = Integer.parseInt(r.param("payCount"));
			if (count < 1 || count > 30) {
				return fail("订购数量须在1到30之间");
			}
			for (JsonElement e : ref.getAsJsonArray("waterGoods")) {
				JsonObject g = e.getAsJsonObject();
				if (g.get("waterBrandId").getAsString().equals(r.param("waterBrandId")) && g.get("name").getAsString().equals(r.param("brand"))) {
					Order order = server.addOrder(r.user, 1, g.get("name").getAsString(), count, g.get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(count)));
					order.imgPath = g.get("imgPath").getAsString();
					return ok(order.orderId);
				}
			}
			return fail("商品不存在");
		});
	}

	private static Parcel parcel(Request r) {
		for (Parcel p : parcels(r.user)) {
			if (p.expressId.equals(r.param("expressId"))) {
				return p;
			}
		}
		return null;
	}

	private static boolean matches(String filter, String value) {
		return filter == null || filter.isEmpty() || filter.equals(value);
	}

	/** "12-15元" holds 12 to 15, "23元" 23 and more. */
	private static boolean inRange(String range, int price) {
		if (range == null || range.isEmpty()) {
			return true;
		}
		String[] ends = range.replace("元", "").split("-");
		return price >= Integer.parseInt(ends[0]) && (ends.length == 1 || price <= Integer.parseInt(ends[1]));
	}
}

// Stand-in for the park backend's endpoints of cars, orders and payment.
package com.belvonex.wisdompark.server;

import static com.belvonex.wisdompark.server.ParkServer.fail;
import static com.belvonex.wisdompark.server.ParkServer.ok;

import com.belvonex.wisdompark.server.ParkServer.Order;
import com.belvonex.wisdompark.server.ParkServer.Trade;
import com.belvonex.wisdompark.server.ParkServer.User;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Linked plates and their month cards, the orders of every kind (listed, cancelled, paid from the
 * online balance), Ping++ charges and the water goods' images.
 */
public class CarOrderArea {

	/**
	 * A linked plate as the app's CarNum reads it; startTime/endTime ("yyyy/MM/dd") span its month card,
	 * day is its card-style code ("0" ordinary) and days the days last opened.
	 */
	public static class Car {
		public String carNum;
		public String startTime = "";
		public String endTime = "";
		public String day = "0";
		public int days;
		public String money = "";
	}

	/** Linked plates by user phone. */
	public static final Map<String, List<Car>> cars = new HashMap<>();

	/** Registers the area's endpoints. */
	static void register(ParkServer server) {
		server.on("/gainCar", r -> ok(plates(r.user)));
		server.on("/addCarNum", r -> {
			String carNo = r.param("carNo");
			if (carNo == null || carNo.isEmpty()) {
				return fail("请输入车牌号");
			}
			for (List<Car> list : cars.values()) {
				for (Car car : list) {
					if (car.carNum.equals(carNo)) {
						return fail("该车牌号已关联");
					}
				}
			}
			Car car = new Car();
			car.carNum = carNo;
			plates(r.user).add(car);
			return ok();
		});
		server.on("/gainUnivalence", r -> {
			JsonObject fee = new JsonObject();
			fee.addProperty("fee", server.data.get("carFeePerDay").getAsString());
			return ok(fee);
		});
		server.on("/openCard", r -> {
			User user = r.user;
			Car car = null;
			for (Car c : plates(user)) {
				if (c.carNum.equals(r.param("carNum"))) {
					car = c;
				}
			}
			if (car == null) {
				return fail("该车牌号未关联");
			}
			if (user.payPassword == null || !user.payPassword.equals(r.param("payPassword"))) {
				return fail("支付密码错误");
			}
			SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
			format.setLenient(false);
			format.parse(r.param("startTime"));
			format.parse(r.param("endTime"));
			int days = (int) Double.parseDouble(r.param("day"));
			if (days < 1) {
				return fail("开通天数错误");
			}
			BigDecimal amount = new BigDecimal(server.data.get("carFeePerDay").getAsString()).multiply(BigDecimal.valueOf(days));
			if (user.balance.compareTo(amount) < 0) {
				return fail("你的余额不足,请充值");
			}
			user.balance = user.balance.subtract(amount);
			user.trades.add(0, new Trade("10002", amount, "月卡开通 " + car.carNum));
			car.startTime = r.param("startTime");
			car.endTime = r.param("endTime");
			car.days = days;
			car.money = ParkServer.money(amount);
			return ok();
		});
		server.on("/broadBand/findUserAllOrder", r -> {
			List<Order> mine = new ArrayList<>();
			for (Order order : server.orders) {
				if (order.phone.equals(r.user.phoneNumber)) {
					mine.add(0, order);
				}
			}
			int limit = Integer.parseInt(r.param("limit"));
			int from = Math.min((Integer.parseInt(r.param("page")) - 1) * limit, mine.size());
			return ok(mine.subList(from, Math.min(from + limit, mine.size())));
		});
		server.on("/broadBand/cancelOrder", r -> {
			Order order = order(server, r.user, r.param("orderId"));
			if (order == null) {
				return fail("订单不存在");
			}
			if (order.orderStatus != 0) {
				return fail("该订单不能撤单");
			}
			order.orderStatus = 2;
			return ok();
		});
		server.on("/broadBand/getOrderDetail", r -> {
			Order order = order(server, r.user, r.param("orderId"));
			return order == null ? fail("订单不存在") : ok(order);
		});
		server.on("/onLinePayOrder", r -> {
			User user = r.user;
			Order order = order(server, user, r.param("orderId"));
			if (order == null || order.orderStatus != 0) {
				return fail("订单状态错误");
			}
			if (user.payPassword == null || !user.payPassword.equals(r.param("payPin"))) {
				return fail("支付密码错误");
			}
			if (user.balance.compareTo(order.orderMoney) < 0) {
				return fail("你的余额不足,请充值");
			}
			user.balance = user.balance.subtract(order.orderMoney);
			user.trades.add(0, new Trade("10002", order.orderMoney, order.orderName));
			order.orderStatus = 1;
			if (order.onPaid != null) {
				order.onPaid.run();
			}
			return ok();
		});
		server.on("/payPingppApp/payPingpp", r -> {
			String view = r.param("payView");
			if ("5".equals(view) || "6".equals(view)) {
				Order order = order(server, r.user, r.param("orderId"));
				if (order == null || order.orderStatus != 0) {
					return fail("订单状态错误");
				}
			}
			// The charge is built here, with livemode and paid both false and no credential
			// object; a charge that Ping++ itself creates carries the credential that its client
			// SDK needs to start the payment in the chosen channel.
			JsonObject charge = new JsonObject();
			charge.addProperty("id", "ch_" + server.nextId());
			charge.addProperty("object", "charge");
			charge.addProperty("livemode", false);
			charge.addProperty("paid", false);
			charge.addProperty("channel", "1".equals(r.param("payType")) ? "alipay" : "wx");
			charge.addProperty("order_no", r.param("orderId"));
			charge.addProperty("amount", new BigDecimal(r.param("price")).movePointRight(2).intValue());
			charge.addProperty("currency", "cny");
			charge.addProperty("subject", r.param("subject"));
			charge.addProperty("body", r.param("body"));
			return ok().put("charge", charge.toString());
		});
		server.onOpen("/waterCarriage/imgShow", r -> {
			byte[] picture = server.picture(r.param("imgPath"));
			return picture == null ? fail("图片不存在") : ParkServer.raw(picture, "image/png");
		});
	}

	/** The user's linked plates. */
	static List<Car> plates(User user) {
		return cars.computeIfAbsent(user.phoneNumber, k -> new ArrayList<>());
	}

	/** The user's order of that orderId or orderNo, or null. */
	static Order order(ParkServer server, User user, String id) {
		for (Order order : server.orders) {
			if (order.phone.equals(user.phoneNumber) && (order.orderId.equals(id) || order.orderNo.equals(id))) {
				return order;
			}
		}
		return null;
	}
}

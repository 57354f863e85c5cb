// Stand-in for the park backend's endpoints of broadband, feedback and the test screen.
package com.belvonex.wisdompark.server;

import static com.belvonex.wisdompark.server.ParkServer.fail;
import static com.belvonex.wisdompark.server.ParkServer.ok;

import com.belvonex.wisdompark.server.ParkServer.Order;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Broadband applications and renewals, feedback, and the test screen's car fee and push.
 */
public class ServiceArea {

	/** A broadband line as the app's CanRenewApply reads it; expireDate ("yyyy-MM-dd") is its paid-up end. */
	public static class Line {
		public String applyId;
		public String telPhone;
		public String applyUser;
		public String idCard;
		public String fullAddress;
		public String expireDate = LocalDate.now().toString();
		/** "1" month, "2" half-year, "3" year. */
		public transient String rentWay;
		public transient String accountId;
	}

	/** A feedback as sent: the sender's phone, the text and the QQ number or phone to answer. */
	public record Feedback(String phone, String content, String qq) {
	}

	/** Broadband lines by their phone. */
	public static final Map<String, Line> lines = new HashMap<>();
	/** Feedback received, oldest first. */
	public static final List<Feedback> feedbacks = new ArrayList<>();

	/** The renewal's price per month as the app shows it: 1-5 months 150, 6-11 120, 12 and up 110. */
	static BigDecimal monthPrice(int months) {
		return BigDecimal.valueOf(months >= 12 ? 110 : months >= 6 ? 120 : 150);
	}

	/** Registers the area's endpoints. */
	static void register(ParkServer server) {
		server.on("/broadBand/applyBroad", r -> {
			String phone = r.param("telPhone");
			if (phone == null || phone.isEmpty() || r.param("applyUser") == null || r.param("idCard") == null) {
				return fail("申请信息不完整");
			}
			if (lines.containsKey(phone)) {
				return fail("该手机号已申请宽带");
			}
			Line line = new Line();
			line.applyId = server.nextId();
			line.telPhone = phone;
			line.applyUser = r.param("applyUser");
			line.idCard = r.param("idCard");
			line.fullAddress = r.param("parkName") + r.param("areaName") + r.param("floorName") + r.param("address");
			line.rentWay = r.param("rentWay");
			line.accountId = r.param("accountId");
			lines.put(phone, line);
			return ok();
		});
		server.on("/broadBand/getCanRenewApply", r -> {
			Line line = lines.get(r.param("telPhone"));
			return ok(line == null ? new JsonObject() : line);
		});
		server.on("/broadBand/applyRenew", r -> {
			Line line = lines.get(r.param("telPhone"));
			if (line == null || !line.applyId.equals(r.param("applyId"))) {
				return fail("没有可续费的宽带");
			}
			int months = Integer.parseInt(r.param("payMonth"));
			if (months < 1) {
				return fail("请选择续费时间");
			}
			Order order = server.addOrder(r.user, 2, "宽带续费", months, monthPrice(months).multiply(BigDecimal.valueOf(months)));
			order.onPaid = () -> line.expireDate = LocalDate.parse(line.expireDate).plusMonths(months).toString();
			JsonObject data = new JsonObject();
			data.addProperty("orderId", order.orderId);
			data.addProperty("orderType", order.orderType);
			return ok(data);
		});
		server.on("/adviceAndFeedback", r -> {
			String content = r.param("content");
			if (content == null || content.isEmpty()) {
				return fail("请输入您的宝贵建议!");
			}
			feedbacks.add(new Feedback(r.user.phoneNumber, content, r.param("QQNumber")));
			return ok();
		});
		server.on("/carPayMoney", r -> {
			for (CarOrderArea.Car car : CarOrderArea.plates(r.user)) {
				if (car.carNum.equals(r.param("carNo"))) {
					return ok(car);
				}
			}
			return fail("该车牌号未关联");
		});
		server.on("/push", r -> ok(server.addMessage(r.user, "推送测试", "这是一条推送测试消息")));
	}
}

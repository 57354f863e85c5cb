// Stand-in for the park backend's endpoints of IC cards and the home tabs.
package com.belvonex.wisdompark.server;

import static com.belvonex.wisdompark.server.ParkServer.fail;
import static com.belvonex.wisdompark.server.ParkServer.ok;

import com.belvonex.wisdompark.server.ParkServer.Handler;
import com.belvonex.wisdompark.server.ParkServer.IcCard;
import com.belvonex.wisdompark.server.ParkServer.Trade;
import com.belvonex.wisdompark.server.ParkServer.User;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Linking the park's cards (parkCards of park-data.json) to users, top-ups from the online account
 * to a card, and the user's card application.
 */
class CardArea {

	/** A card application as CardBuildHandleInfo reads it; handleStatus 0 new, 1 real name known, 2 type chosen, 3 way of receipt chosen. */
	static class Application {
		String id;
		String userId;
		String version = "1";
		String handleStatus = "0";
		String cardType;
		/** Null: picked up at the office. */
		String arriAddr;
	}

	/** Registers the area's endpoints. */
	static void register(ParkServer server) {
		Map<String, JsonObject> seeds = new HashMap<>();
		Map<String, IcCard> cards = new HashMap<>();
		for (JsonElement e : server.data.getAsJsonArray("parkCards")) {
			JsonObject seed = e.getAsJsonObject();
			IcCard card = new IcCard();
			card.cardNumber = seed.get("cardNumber").getAsString();
			card.cardType = seed.get("cardType").getAsString();
			card.cardBalance = new BigDecimal(seed.get("cardBalance").getAsString());
			seeds.put(card.cardNumber, seed);
			cards.put(card.cardNumber, card);
		}
		Map<String, Application> applications = new HashMap<>();

		server.on("/checkCardYQK", r -> {
			String no = r.param("cardNo");
			String error = !cards.containsKey(no) ? "卡号不存在" : linked(server, no) ? "该卡已被绑定" : null;
			return error != null ? fail(error) : ok().put("cardNo", no);
		});
		server.on("/bindCardYQK", r -> {
			String no = r.param("cardNo");
			if (!cards.containsKey(no) || linked(server, no)) {
				return fail("该卡不能绑定");
			}
			if (!seeds.get(no).get("holder").getAsString().equals(r.param("realName"))) {
				return fail("姓名与持卡人不符");
			}
			if (r.user.realName.isEmpty()) {
				r.user.realName = r.param("realName");
			}
			r.user.icCards.add(cards.get(no));
			return ok().put("message", "绑定成功");
		});
		Handler recharge = r -> {
			User user = r.user;
			boolean friend = "2".equals(r.param("rechargeType"));
			User owner = friend ? server.user(r.param("phoneNo")) : user;
			IcCard card = owner == null ? null : AccountArea.card(owner, r.param("cardNumber"));
			BigDecimal money;
			try {
				money = new BigDecimal(r.param("money"));
			} catch (RuntimeException e) {
				money = BigDecimal.ZERO;
			}
			String error = user.payPassword == null ? "请先设置支付密码"
					: !user.payPassword.equals(r.param("cardPassWord")) ? "支付密码错误"
					: money.signum() <= 0 ? "请输入正确的金额"
					: !user.accountId.equals(r.param("accountNo")) ? "账户信息错误"
					: user.balance.compareTo(money) < 0 ? "余额不足"
					: card == null ? "没有找到该卡" : card.status != 0 ? "该卡已挂失或注销" : null;
			if (error != null) {
				return fail(error);
			}
			user.balance = user.balance.subtract(money);
			user.trades.add(0, new Trade("30103", money, "园趣卡充值:" + card.cardNumber));
			card.cardBalance = card.cardBalance.add(money);
			card.trades.add(0, new Trade("30103", money, friend ? "好友充值:" + r.param("remarks") : "在线账户充值"));
			return ok().put("message", "充值成功");
		};
		server.on("/giveOwnRecharge", recharge);
		server.on("/rechargeCard", recharge);
		server.on("/openCardScheduleQuery", r -> {
			Application a = applications.computeIfAbsent(r.user.phoneNumber, phone -> new Application());
			if (a.id == null) {
				a.id = server.nextId();
				a.userId = r.user.id;
			}
			if (a.handleStatus.equals("0") && !r.user.realName.isEmpty()) {
				a.handleStatus = "1";
			}
			return ok(Collections.singletonList(a));
		});
		server.on("/uploadUserCardType", r -> {
			Application a = applications.get(r.user.phoneNumber);
			if (a == null || !a.id.equals(r.param("id")) || !List.of("1", "2", "3").contains(r.param("cardType"))) {
				return fail("上传办卡类型错误");
			}
			a.cardType = r.param("cardType");
			a.handleStatus = String.valueOf(Math.max(2, Integer.parseInt(a.handleStatus)));
			return ok();
		});
		server.on("/uploadUserReceiveType", r -> {
			Application a = applications.get(r.user.phoneNumber);
			if (a == null || !a.id.equals(r.param("id"))) {
				return fail("上传领卡方式错误");
			}
			String address = r.param("uerdAddress");
			a.arriAddr = address == null || address.isEmpty() ? null : address;
			a.handleStatus = String.valueOf(Math.max(3, Integer.parseInt(a.handleStatus)));
			return ok();
		});
	}

	/** True if any user has linked the card of that number. */
	private static boolean linked(ParkServer server, String number) {
		for (User user : server.users.values()) {
			if (AccountArea.card(user, number) != null) {
				return true;
			}
		}
		return false;
	}
}

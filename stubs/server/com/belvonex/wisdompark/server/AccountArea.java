// Stand-in for the park backend's endpoints of the park account.
package com.belvonex.wisdompark.server;

import static com.belvonex.wisdompark.server.ParkServer.fail;
import static com.belvonex.wisdompark.server.ParkServer.ok;

import com.belvonex.wisdompark.server.ParkServer.IcCard;
import com.belvonex.wisdompark.server.ParkServer.Reply;
import com.belvonex.wisdompark.server.ParkServer.Request;
import com.belvonex.wisdompark.server.ParkServer.Trade;
import com.belvonex.wisdompark.server.ParkServer.User;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Trade records of the wallet and the IC cards, the monthly life bill, recharges charged to a bank
 * card, loss reports and unbinding of IC cards.
 */
class AccountArea {
	/** Trade codes that add money to the wallet; a card also counts 30103 (from the wallet) as income. */
	static final List<String> INCOME = List.of("10001", "10009", "30101");
	/** Trade codes that take money from the wallet. */
	static final List<String> EXPENSE = List.of("30103", "10002", "10007", "10012", "50302");

	/** Registers the area's endpoints. */
	static void register(ParkServer server) {
		server.on("/gainWalletTradeRecord", r -> records(r, r.user.trades, false));
		server.on("/gainCardTradeRecord", r -> {
			IcCard card = card(r.user, r.param("cardNumber"));
			return card == null ? fail("没有找到该卡") : records(r, card.trades, true);
		});
		server.on("/liveBill", r -> {
			String month = r.param("queryStartMonth");
			List<Trade> cardTrades = new ArrayList<>();
			for (IcCard card : r.user.icCards) {
				cardTrades.addAll(card.trades);
			}
			Map<String, Object> bill = new LinkedHashMap<>();
			bill.put("statisticsMonth", month);
			int n = sum(bill, "accRecharge", r.user.trades, month, List.of("10001"))
					+ sum(bill, "accConsume", r.user.trades, month, EXPENSE.subList(1, EXPENSE.size()))
					+ sum(bill, "accCred", cardTrades, month, List.of("10001", "30103", "10009", "30101"))
					+ sum(bill, "ctConsume", cardTrades, month, List.of("10002"))
					+ sum(bill, "smConsume", cardTrades, month, List.of("10007"))
					+ sum(bill, "vending", cardTrades, month, List.of("10012"));
			return ok(n == 0 ? Collections.emptyList() : Collections.singletonList(bill));
		});
		server.on("/rechargeWalletOnline", r -> {
			BigDecimal money = amount(r.param("money"));
			String error = money == null ? "请输入正确的金额" : bankError(server, r);
			if (error != null) {
				return fail(error);
			}
			r.user.balance = r.user.balance.add(money);
			r.user.trades.add(0, new Trade("10001", money, "线上账户充值"));
			return paid(server, money, "10001");
		});
		server.on("/ybToCardNoRecharge", r -> {
			BigDecimal money = amount(r.param("money"));
			IcCard card = card(r.user, r.param("cardNo"));
			String error = money == null ? "请输入正确的金额" : card == null ? "没有找到该卡"
					: card.status != 0 ? "该卡已挂失或注销" : bankError(server, r);
			if (error != null) {
				return fail(error);
			}
			card.cardBalance = card.cardBalance.add(money);
			card.trades.add(0, new Trade("10001", money, "园趣卡充值"));
			return paid(server, money, "10001");
		});
		server.on("/frozen", r -> {
			IcCard card = card(r.user, r.param("cardNumber"));
			boolean loss = "1".equals(r.param("type"));
			if (card == null) {
				return fail("没有找到该卡");
			}
			if (card.status != (loss ? 0 : 3)) {
				return fail(loss ? "该卡不能挂失" : "您已预约退卡,线上解除挂失失败");
			}
			card.status = loss ? 3 : 0;
			card.reportLossState = loss ? "1" : "0";
			return ok().put("message", loss ? "挂失成功" : "解除挂失成功");
		});
		server.on("/unBindCardYQK", r -> {
			IcCard card = card(r.user, r.param("cardNo"));
			if (card == null) {
				return fail("没有找到该卡");
			}
			r.user.icCards.remove(card);
			return ok().put("message", "解绑成功");
		});
	}

	/** The user's IC card of that number, or null. */
	static IcCard card(User user, String number) {
		for (IcCard card : user.icCards) {
			if (card.cardNumber.equals(number)) {
				return card;
			}
		}
		return null;
	}

	/** The amount if it is a number above 0, else null. */
	private static BigDecimal amount(String money) {
		try {
			BigDecimal amount = new BigDecimal(money);
			return amount.signum() > 0 ? amount : null;
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** Checks the bound card (bindId) or the typed card number (bankNum / bankNo) and charges it: an error text, or null once paid. */
	private static String bankError(ParkServer server, Request r) {
		String bindId = r.param("bindId");
		String number = bindId != null ? null : r.param(r.params.containsKey("bankNum") ? "bankNum" : "bankNo");
		if (number != null ? !number.matches("\\d{15,19}") : r.user.bankCards.stream().noneMatch(b -> b.bindId.equals(bindId))) {
			return "银行卡信息错误";
		}
		return server.chargeCard() ? null : "银行扣款未成功,请稍后再试";
	}

	/** The bank's answer: unpaid unless a test set payNextCharge, else the PayResultInfo under "date". */
	private static Reply paid(ParkServer server, BigDecimal money, String transType) {
		Map<String, String> result = new LinkedHashMap<>();
		result.put("code", "0000");
		result.put("desc", "充值成功");
		result.put("externalId", server.nextId());
		result.put("payFlowNo", ParkServer.now("yyyyMMddHHmmss") + result.get("externalId"));
		result.put("payMoney", ParkServer.money(money));
		result.put("payUrl", "");
		result.put("transTime", ParkServer.now("yyyyMMddHHmmss"));
		result.put("transType", transType);
		return ok().put("date", result);
	}

	/** A page of the records, filtered by icTransRecord: "1" income, "2" expense, else all. */
	private static Reply records(Request r, List<Trade> trades, boolean card) {
		String tab = r.param("icTransRecord");
		List<Trade> shown = new ArrayList<>();
		for (Trade trade : trades) {
			boolean income = INCOME.contains(trade.tradeType) || card && trade.tradeType.equals("30103");
			boolean expense = EXPENSE.contains(trade.tradeType) && !income;
			if ("1".equals(tab) ? income : "2".equals(tab) ? expense : true) {
				shown.add(trade);
			}
		}
		int count = Integer.parseInt(r.param("count"));
		int from = Math.min((Integer.parseInt(r.param("page")) - 1) * count, shown.size());
		return ok(shown.subList(from, Math.min(from + count, shown.size())));
	}

	/** Puts <key>SumCount and <key>SumMoney of the month's trades of those codes; returns the count. */
	private static int sum(Map<String, Object> bill, String key, List<Trade> trades, String month, List<String> codes) {
		int n = 0;
		BigDecimal total = BigDecimal.ZERO;
		for (Trade trade : trades) {
			if (trade.tradeDate.startsWith(month) && codes.contains(trade.tradeType)) {
				n++;
				total = total.add(trade.tradeMoney);
			}
		}
		bill.put(key + "SumCount", String.valueOf(n));
		bill.put(key + "SumMoney", ParkServer.money(total));
		return n;
	}
}

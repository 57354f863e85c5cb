// Stand-in for the park backend's endpoints that many screens share.
package com.belvonex.wisdompark.server;

import static com.belvonex.wisdompark.server.ParkServer.fail;
import static com.belvonex.wisdompark.server.ParkServer.ok;

import com.belvonex.wisdompark.server.ParkServer.IcCard;
import com.belvonex.wisdompark.server.ParkServer.Message;
import com.belvonex.wisdompark.server.ParkServer.User;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

/**
 * Balances, bank cards, IC cards, park areas and the unread message count.
 */
class CoreArea {

	/** Registers the area's endpoints. */
	static void register(ParkServer server) {
		server.on("/findAccountMoney", r -> {
			User user = r.user;
			BigDecimal cards = user.cardMoney();
			JsonObject account = new JsonObject();
			account.addProperty("accountType", "1");
			account.addProperty("accountNo", user.accountId);
			account.addProperty("status", "0");
			account.addProperty("openAccTime", user.openAccTime);
			account.addProperty("accountBalance", ParkServer.money(user.balance));
			account.addProperty("accUsableBlanace", ParkServer.money(user.balance));
			account.addProperty("accFrozenBlanace", "0.00");
			account.addProperty("name", user.name);
			return ok(Collections.singletonList(account)).put("totalMoney", user.balance.add(cards))
					.put("totaCardlMoney", cards);
		});
		server.on("/gainAllBank", r -> ok().put("date", r.user.bankCards));
		server.on("/gainICCardsByPhone", r -> {
			User owner = server.user(r.param("selectedPhone"));
			if (owner == null) {
				return fail("没有找到关联的账户");
			}
			int count = Integer.parseInt(r.param("count"));
			int from = Math.min((Integer.parseInt(r.param("page")) - 1) * count, owner.icCards.size());
			List<IcCard> page = owner.icCards.subList(from, Math.min(from + count, owner.icCards.size()));
			return ok(page);
		});
		server.on("/findParkArea", r -> ok(server.data.get("parkAreas")));
		server.on("/notReadCount", r -> {
			int unread = 0;
			for (Message message : r.user.messages) {
				if (message.status.equals("1")) {
					unread++;
				}
			}
			return ok(String.valueOf(unread)).put("accountId", r.user.accountId);
		});
	}
}

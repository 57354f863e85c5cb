// Stand-in for the park backend's endpoints of addresses.
package com.belvonex.wisdompark.server;

import static com.belvonex.wisdompark.server.ParkServer.fail;
import static com.belvonex.wisdompark.server.ParkServer.ok;

import com.belvonex.wisdompark.server.ParkServer.Request;
import com.belvonex.wisdompark.server.ParkServer.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of addresses: each user's receiving (type "1") and sending
 * (type "2") addresses, at most one default per type.
 */
public class AddressArea {
	/** Addresses by the user's phone, in the order added. */
	private static final Map<String, List<Address>> BOOK = new HashMap<>();

	/** An address as the app's bean.Address reads it; every field a string, never null. */
	public static class Address {
		public String name, phone, address, addressType, addressId;
		public String parkArea = "", parkName = "", floorName = "", category = "", categoryId = "";
		public String isDefautl = "0", addressArea = "", province = "", area = "", county = "";
	}

	/** The user's addresses of that type, the default first; synchronize on the server while reading. */
	public static List<Address> addresses(User user, String type) {
		List<Address> list = new ArrayList<>();
		for (Address a : book(user)) {
			if (a.addressType.equals(type)) {
				list.add(a.isDefautl.equals("1") ? 0 : list.size(), a);
			}
		}
		return list;
	}

	/** The user's default sending address as bean.Sender reads it, or null. */
	static Map<String, Object> defaultSender(User user) {
		List<Address> list = addresses(user, "2");
		if (list.isEmpty() || !list.get(0).isDefautl.equals("1")) {
			return null;
		}
		Address a = list.get(0);
		Map<String, Object> sender = new LinkedHashMap<>();
		sender.put("senderAddressId", a.addressId);
		sender.put("senderName", a.name);
		sender.put("sendPhone", a.phone);
		sender.put("senderArea", a.province + a.area + a.county);
		sender.put("parkArea", a.parkName);
		sender.put("floorName", a.floorName);
		sender.put("senderDetailAddress", a.address);
		return sender;
	}

	/** Registers the area's endpoints. */
	static void register(ParkServer server) {
		server.on("/gainAllAddressRecords", r -> {
			List<Address> list = addresses(r.user, r.param("addressType"));
			int count = Integer.parseInt(r.param("count"));
			int from = Math.min(list.size(), (Integer.parseInt(r.param("page")) - 1) * count);
			return ok(list.subList(from, Math.min(list.size(), from + count)));
		});
		server.on("/addAddress", r -> {
			add(server, r.user, r.params);
			return ok().put("message", "新增成功");
		});
		server.on("/editAddress", r -> {
			Address a = find(r);
			if (a == null) {
				return fail("地址不存在");
			}
			fill(a, r.user, r.params);
			return ok().put("message", "修改成功");
		});
		server.on("/deleteAddress", r -> {
			Address a = find(r);
			if (a == null) {
				return fail("地址不存在");
			}
			book(r.user).remove(a);
			return ok();
		});
	}

	/** Adds an address of the user from the params /addAddress takes; tests seed addresses so. */
	public static Address add(ParkServer server, User user, Map<String, String> params) {
		synchronized (server) {
			Address a = new Address();
			a.addressId = server.nextId();
			a.addressType = params.get("addressType");
			book(user).add(fill(a, user, params));
			return a;
		}
	}

	private static List<Address> book(User user) {
		return BOOK.computeIfAbsent(user.phoneNumber, k -> new ArrayList<>());
	}

	private static Address find(Request r) {
		for (Address a : addresses(r.user, r.param("addressType"))) {
			if (a.addressId.equals(r.param("addressId"))) {
				return a;
			}
		}
		return null;
	}

	/** Sets the posted fields, splitting the region and a sending address into their parts. */
	private static Address fill(Address a, User user, Map<String, String> params) {
		a.name = text(params, "name");
		a.phone = text(params, "phone");
		a.category = text(params, "category");
		a.categoryId = text(params, "categoryId");
		a.addressArea = text(params, "addressArea");
		String[] region = (a.addressArea + "--").split("-", -1);
		a.province = region[0];
		a.area = region[1];
		a.county = region[2];
		a.address = text(params, "address");
		if (a.addressType.equals("2")) {
			String[] parts = (a.address + "---").split("-", -1);
			a.parkName = parts[0];
			a.floorName = parts[1];
			a.address = parts[2];
			a.parkArea = parts[3];
		}
		if (text(params, "isDefautl").equals("1")) {
			for (Address other : addresses(user, a.addressType)) {
				other.isDefautl = "0";
			}
		}
		a.isDefautl = text(params, "isDefautl").equals("1") ? "1" : "0";
		return a;
	}

	private static String text(Map<String, String> params, String name) {
		String value = params.get(name);
		return value == null ? "" : value;
	}
}

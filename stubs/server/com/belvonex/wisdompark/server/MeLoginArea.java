// Stand-in for the park backend's login and profile endpoints.
package com.belvonex.wisdompark.server;

import static com.belvonex.wisdompark.server.ParkServer.fail;
import static com.belvonex.wisdompark.server.ParkServer.ok;

import com.belvonex.wisdompark.server.ParkServer.Message;
import com.belvonex.wisdompark.server.ParkServer.User;

import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Login, registration, SMS codes, forgotten passwords, the user's profile, avatars, pay passwords
 * and messages.
 */
class MeLoginArea {

	/** Registers the area's endpoints. */
	static void register(ParkServer server) {
		server.onOpen("/gainAuthenticationCode", r -> ok().put("message", "验证码已发送")
				.put("phoneNumber", server.sendCode(r.param("phoneNumber"))));
		server.onOpen("/registered", r -> {
			String phone = r.param("userName");
			if (!server.useCode(phone, r.param("authenticationCode"))) {
				return fail("验证码错误");
			}
			if (server.user(phone) != null) {
				return fail("该手机号已注册");
			}
			server.addUser(phone, r.param("password"));
			return ok().put("message", "注册成功");
		});
		server.onOpen("/signIn", r -> {
			User user = server.user(r.param("userName"));
			if (user == null || !user.password.equals(r.param("password"))) {
				return fail("用户名或密码错误");
			}
			if (r.param("clientId") != null) {
				user.clientId = r.param("clientId");
			}
			return ok(Collections.singletonList(user)).put("token", server.signIn(user)).put("accountId", user.accountId);
		});
		server.onOpen("/forgotPassword", r -> {
			String phone = r.param("phoneNumber");
			if (!server.useCode(phone, r.param("authenticationCode"))) {
				return fail("验证码错误");
			}
			User user = server.user(phone);
			if (user == null) {
				return fail("该手机号未注册");
			}
			user.password = r.param("password");
			return ok().put("message", "密码已重置");
		});
		server.on("/gainBasicData", r -> ok(Collections.singletonList(r.user)));
		server.on("/modifyBasicData", r -> {
			if (!r.user.id.equals(r.param("id"))) {
				return fail("用户不符");
			}
			r.user.name = r.param("name") == null ? "" : r.param("name");
			r.user.sex = r.param("sex") == null ? "" : r.param("sex");
			r.user.birthday = r.param("birthday") == null ? "" : r.param("birthday");
			return ok();
		});
		Map<String, byte[]> images = new HashMap<>();
		server.on("/headPortrait", r -> {
			if (!r.user.id.equals(r.param("personalId"))) {
				return fail("用户不符");
			}
			String name = r.user.id + "_" + server.nextId() + ".jpg";
			images.put(name, Base64.getMimeDecoder().decode(r.param("Base64Str")));
			r.user.urlImage = name;
			return ok();
		});
		server.onOpen("/getpic", r -> {
			byte[] image = "EXPRESS".equals(r.param("isExpress")) ? server.picture(r.param("imagerName"))
					: images.get(r.param("imagerName"));
			return image == null ? fail("没有该图片") : ParkServer.raw(image, "image/jpeg");
		});
		server.on("/modifyPassword", r -> {
			if (!server.useCode(r.user.phoneNumber, r.param("authenticationCode"))) {
				return fail("验证码错误");
			}
			if (!r.user.password.equals(r.param("oldPassword"))) {
				return fail("旧密码错误");
			}
			r.user.password = r.param("password");
			return ok();
		});
		server.on("/phoneNoAlteration", r -> {
			String phone = r.param("changeAfter");
			if (!r.user.phoneNumber.equals(r.param("changeBefore"))) {
				return fail("原手机号不符");
			}
			if (!server.useCode(phone, r.param("authenticationCode"))) {
				return fail("验证码错误");
			}
			if (server.user(phone) != null) {
				return fail("该手机号已注册");
			}
			server.users.remove(r.user.phoneNumber);
			r.user.phoneNumber = phone;
			server.users.put(phone, r.user);
			return ok();
		});
		server.on("/addPayPassword", r -> {
			r.user.setPayPassword(r.param("payPassword"));
			return ok();
		});
		server.on("/findPayPassword", r -> {
			if (r.user.payPassword != null && !server.useCode(r.user.phoneNumber, r.param("phoneCode"))) {
				return fail("验证码错误");
			}
			r.user.setPayPassword(r.param("newPassword"));
			return ok();
		});
		server.on("/modifyPayPassword", r -> {
			if (!r.user.phoneNumber.equals(r.param("phoneNumber"))) {
				return fail("手机号与账户不符");
			}
			if (!server.useCode(r.user.phoneNumber, r.param("phoneCode"))) {
				return fail("验证码错误");
			}
			if (r.user.payPassword == null || !r.user.payPassword.equals(r.param("oldPassword"))) {
				return fail("原支付密码错误");
			}
			r.user.setPayPassword(r.param("newPassword"));
			return ok();
		});
		server.on("/pushMsg", r -> {
			List<Message> all = r.user.messages;
			int limit = Integer.parseInt(r.param("limit"));
			int from = Math.min((Integer.parseInt(r.param("page")) - 1) * limit, all.size());
			return ok(all.subList(from, Math.min(from + limit, all.size())));
		});
		server.on("/markRead", r -> {
			for (Message message : r.user.messages) {
				if (message.id.equals(r.param("pushMsgId"))) {
					message.status = "2";
					return ok();
				}
			}
			return fail("没有该消息");
		});
	}
}

/*
 * Checks the home tab of the main screen. The total shown is the account balance plus the card
 * balances: 40 plus 10.5 gives 50.50. Each of the ten tiles must start its own screen. tiles and
 * screens are parallel arrays, so they must keep the same length and order.
 */
package com.belvonex.wisdompark.activity.fragment;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

import com.belvonex.wisdompark.ParkTestCase;
import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.activity.MainActivity;
import com.belvonex.wisdompark.activity.account.AccountLifeActivity;
import com.belvonex.wisdompark.activity.account.AccountServiceActivity;
import com.belvonex.wisdompark.activity.car.CarPayMoneyActivity2;
import com.belvonex.wisdompark.activity.express.CheapExpressActivity;
import com.belvonex.wisdompark.activity.iccard.ICCardServiceActivity;
import com.belvonex.wisdompark.activity.network.NetWorkServiceActivity;
import com.belvonex.wisdompark.activity.other.FlowerServiceActivity;
import com.belvonex.wisdompark.activity.other.MyServicesActivity;
import com.belvonex.wisdompark.activity.other.ParkGuideActivity;
import com.belvonex.wisdompark.activity.water.WaterServiceActivity;
import com.belvonex.wisdompark.server.ParkServer;

public class ParkServiceFragment2Test extends ParkTestCase {

	@Test
	public void showsTotalAndOpensEveryTile() {
		ParkServer.User user = signIn("123456");
		user.balance = new BigDecimal("40");
		addCard(user, "88600001", "10.5");
		MainActivity main = start(MainActivity.class);
		// The total shows two decimals even though the card balance was given as 10.5.
		waitFor(() -> "50.50".equals(text(main, R.id.main_tv_total_money)));
		int[] tiles = { R.id.main_ll_my_balance, R.id.main_ll_mycard, R.id.main_ll_express, R.id.main_ll_carpay,
				R.id.main_ll_waterService, R.id.main_ll_netService, R.id.main_ll_park_flower, R.id.main_ll_card_bill,
				R.id.main_ll_park_guide, R.id.main_ll_myService };
		Class<?>[] screens = { AccountServiceActivity.class, ICCardServiceActivity.class, CheapExpressActivity.class,
				CarPayMoneyActivity2.class, WaterServiceActivity.class, NetWorkServiceActivity.class,
				FlowerServiceActivity.class, AccountLifeActivity.class, ParkGuideActivity.class, MyServicesActivity.class };
		// next returns the class name of the screen started by each tap in turn.
		for (int i = 0; i < tiles.length; i++) {
			tap(main, tiles[i]);
			assertEquals(screens[i].getName(), next(main));
		}
	}
}

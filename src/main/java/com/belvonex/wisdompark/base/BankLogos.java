/*
 * Keeps a fixed table of bank entries, each pairing a mipmap logo resource id with a bank code and
 * a display name, and looks entries up by partial name. getBankLogos builds the table and
 * findBankLogo scans it in list order, so an entry's position decides which one wins when a query
 * fits more than one name. Neither method keeps state between calls.
 */
package com.belvonex.wisdompark.base;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.bean.BankLogo;

import java.util.ArrayList;
import java.util.List;

public class BankLogos
{
  /**
   * Returns the first entry in list order whose bankName contains the given bankName as a
   * substring, or null if none matches. A null bankName throws NullPointerException.
   */
  public static BankLogo findBankLogo(String bankName)
  {
    // The table is rebuilt on every lookup, seventeen new entries each time, and nothing is cached
    // between calls.
    List<BankLogo> bankLogos = getBankLogos();
    for (int ix = 0; ix < bankLogos.size(); ix++) {
      BankLogo bankLogo = bankLogos.get(ix);
      // The match runs one way: the stored name must contain the query, not the reverse. A short
      // query that several names include returns the earliest of them, and a query longer than
      // every stored name finds nothing.
      if (bankLogo.bankName.contains(bankName)) {
        return bankLogo;
      }
    }
    return null;
  }

  /**
   * Returns a new mutable ArrayList of new BankLogo objects on each call, so callers may reorder
   * or edit it without affecting later calls. The codes are two-digit strings, and list order is
   * not code order: the first entry carries code "17" and the rest follow from "01" to "16".
   */
  public static List<BankLogo> getBankLogos() {
    List<BankLogo> bankLogos = new ArrayList<>();

    BankLogo bl1 = new BankLogo();
    bl1.bankLogo = R.mipmap.icon_bank_yz;
    bl1.bankCode = "17";
    bl1.bankName = "中国邮政储蓄";
    bankLogos.add(bl1);

    BankLogo bl2 = new BankLogo();
    bl2.bankLogo = R.mipmap.icon_bank_gs;
    bl2.bankCode = "01";
    bl2.bankName = "中国工商银行";
    bankLogos.add(bl2);

    BankLogo bl3 = new BankLogo();
    bl3.bankLogo = R.mipmap.icon_bank_ny;
    bl3.bankCode = "02";
    bl3.bankName = "中国农业银行";
    bankLogos.add(bl3);

    BankLogo bl4 = new BankLogo();
    bl4.bankLogo = R.mipmap.icon_bank_zg;
    bl4.bankCode = "03";
    bl4.bankName = "中国银行";
    bankLogos.add(bl4);

    BankLogo bl5 = new BankLogo();
    bl5.bankLogo = R.mipmap.icon_bank_js;
    bl5.bankCode = "04";
    bl5.bankName = "中国建设银行";
    bankLogos.add(bl5);

    BankLogo bl6 = new BankLogo();
    bl6.bankLogo = R.mipmap.icon_bank_zs;
    bl6.bankCode = "05";
    bl6.bankName = "招商银行";
    bankLogos.add(bl6);

    BankLogo bl7 = new BankLogo();
    bl7.bankLogo = R.mipmap.icon_bank_sh;
    bl7.bankCode = "06";
    bl7.bankName = "上海银行";
    bankLogos.add(bl7);

    BankLogo bl8 = new BankLogo();
    bl8.bankLogo = R.mipmap.icon_bank_hx;
    bl8.bankCode = "07";
    bl8.bankName = "华夏银行";
    bankLogos.add(bl8);

    BankLogo bl9 = new BankLogo();
    bl9.bankLogo = R.mipmap.icon_bank_gd;
    bl9.bankCode = "08";
    bl9.bankName = "中国光大银行";
    bankLogos.add(bl9);

    BankLogo bl10 = new BankLogo();
    bl10.bankLogo = R.mipmap.icon_bank_xy;
    bl10.bankCode = "09";
    bl10.bankName = "兴业银行";
    bankLogos.add(bl10);

    BankLogo bl11 = new BankLogo();
    bl11.bankLogo = R.mipmap.icon_bank_gf;
    bl11.bankCode = "10";
    bl11.bankName = "广东发展银行";
    bankLogos.add(bl11);

    BankLogo bl12 = new BankLogo();
    bl12.bankLogo = R.mipmap.icon_bank_pd;
    bl12.bankCode = "11";
    bl12.bankName = "上海浦东发展银行";
    bankLogos.add(bl12);

    BankLogo bl13 = new BankLogo();
    bl13.bankLogo = R.mipmap.icon_bank_ms;
    bl13.bankCode = "12";
    bl13.bankName = "中国民生银行";
    bankLogos.add(bl13);

    BankLogo bl14 = new BankLogo();
    bl14.bankLogo = R.mipmap.icon_bank_zx;
    bl14.bankCode = "13";
    bl14.bankName = "中信银行";
    bankLogos.add(bl14);

    BankLogo bl15 = new BankLogo();
    bl15.bankLogo = R.mipmap.icon_bank_pa;
    bl15.bankCode = "14";
    bl15.bankName = "平安银行";
    bankLogos.add(bl15);

    BankLogo bl16 = new BankLogo();
    bl16.bankLogo = R.mipmap.icon_bank_bj;
    bl16.bankCode = "15";
    bl16.bankName = "北京银行";
    bankLogos.add(bl16);

    BankLogo bl17 = new BankLogo();
    bl17.bankLogo = R.mipmap.icon_bank_gz;
    bl17.bankCode = "16";
    bl17.bankName = "广州银行";
    bankLogos.add(bl17);
    return bankLogos;
  }
}

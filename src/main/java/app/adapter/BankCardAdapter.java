/*
 * Fills a list with one row per BankCard followed by a single extra row that shows only the
 * add-card layout. getCount reports one more row than there are cards, and getView uses the
 * position to pick the row kind. Below the card count it shows the card layout and fills in the
 * bank name, card number, card type and the logo found by bank name. Row views are reused through
 * BankCardHolder, whose fields are bound by xUtils ViewUtils.inject from the annotated view ids.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvonex.wisdompark.R;
import com.belvonex.wisdompark.base.BankLogos;
import com.belvonex.wisdompark.bean.BankCard;
import com.belvonex.wisdompark.bean.BankLogo;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

/**
 * 银行卡选择列表，最后一项用于新增银行卡
 */
public class BankCardAdapter extends BaseAdapter {

    private Context context;
    /**
     * The card list is kept, not copied, so changes to it show on the next refresh.
     */
    private List<BankCard> cards;

    public BankCardAdapter(Context context, List<BankCard> cards) {
        this.context = context;
        this.cards = cards;
    }

    @Override
    public int getCount() {
        // The extra row is the add-card entry. With 3 cards this returns 4: positions 0 to 2 are
        // cards and position 3 is the add row.
        return cards.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BankCardHolder holder;
        if(null == convertView){
            // A holder is built and injected only when a row view is first inflated. Recycled
            // views carry it in their tag, so getTag must always hold a BankCardHolder.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_bankcard, null);
            holder = new BankCardHolder();
            ViewUtils.inject(holder, convertView);
            convertView.setTag(holder);
        }else{
            holder = (BankCardHolder) convertView.getTag();
        }

        // Both branches set the visibility of both layouts because a recycled view may last have
        // been used for the other kind of row.
        if (position < cards.size()){
            holder.bankSelectLayout.setVisibility(View.VISIBLE);
            holder.addBankLayout.setVisibility(View.GONE);

            BankCard card = cards.get(position);
            holder.bankNameView.setText(card.getBankName());
            holder.bankNoView.setText(card.getCardNo());

            String type;
            // Only the exact type string "DEBITCARD" is labelled as a debit card. Any other value
            // is shown as a credit card.
            if (card.getBankCardType().equals("DEBITCARD")) {
               type = "(借记卡)";
            } else {
                type = "(信用卡)";
            }
            holder.bankTypeView.setText(type);

            // The logo is looked up by bank name. When no logo matches, the background is left as
            // it is.
            BankLogo logo = BankLogos.findBankLogo(card.getBankName());
            if (logo != null) {
                holder.bankLogoView.setBackgroundResource(logo.getBankLogo());
            }
        } else if (position == cards.size()) {
            holder.bankSelectLayout.setVisibility(View.GONE);
            holder.addBankLayout.setVisibility(View.VISIBLE);
        }
        return convertView;
    }


    private class BankCardHolder{
        @ViewInject(R.id.item_selectBank_Layout)
        LinearLayout bankSelectLayout; //银行卡显示页面

        @ViewInject(R.id.item_select_addBank_Layout)
        LinearLayout addBankLayout; //新增银行卡页面

        @ViewInject(R.id.item_select_iv_bankLog)
        ImageView bankLogoView;

        @ViewInject(R.id.item_select_tv_bankName)
        TextView bankNameView;

        @ViewInject(R.id.item_select_tv_bankNo)
        TextView bankNoView;

        @ViewInject(R.id.item_select_tv_bankType)
        TextView bankTypeView;
    }

}

/*
 * Forwards a click on an order row's pay button to OrderAdapter's listener with the row position
 * fixed at bind time; nothing happens when no listener is set.
 */
package app.adapter;

import android.view.View;

class PayClickListener implements View.OnClickListener {

    PayClickListener(OrderAdapter orderAdapter, int position) {
        this.orderAdapter = orderAdapter;
        this.position = position;
    }

    public void onClick(View v) {
        if (orderAdapter.listener != null)
            orderAdapter.listener.onPayClick(position);

    }

    final OrderAdapter orderAdapter;
    final int position;

}

/*
 * Handles taps on buttons inside a MyOrderActivity order row, finding the row's OrderItemBean by
 * its position in the activity's adapter. Cancel sends a refund request for the order number, but
 * only when isCancelAllowed permits it. The QR button shows a dialog for the order number. Comment
 * opens CommentActivity with the order id as a string, started for a result under
 * refundRequestCode.
 */
package com.RallaLor.jywl.ui.food;

import android.content.Intent;
import android.view.View;

import com.RallaLor.jywl.R;
import com.RallaLor.jywl.adapter.OnItemClickListener;
import com.RallaLor.jywl.net.ApiRequests;
import com.RallaLor.jywl.obj.OrderItemBean;
import com.RallaLor.jywl.widget.QRCodeDialog;

class OrderItemChildClickListener implements OnItemClickListener {
    final MyOrderActivity activity;

    OrderItemChildClickListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int p) {
        OrderItemBean orderItemBean = (OrderItemBean) activity.orderAdapter.getItems().get(p);
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (activity.isCancelAllowed()) {
                    ApiRequests.refundMealOrder(activity, orderItemBean.getOrder_sn());
                }
                break;
            case R.id.tv_qr_code:
                QRCodeDialog.show(activity, orderItemBean.getOrder_sn());
                break;
            case R.id.tv_comment:
                Intent intent = new Intent();
                intent.setClass(activity, CommentActivity.class);
                intent.putExtra("data", "" + orderItemBean.getId());
                activity.startActivityForResult(intent, activity.refundRequestCode);
                break;
            default:
                break;
        }
    }
}

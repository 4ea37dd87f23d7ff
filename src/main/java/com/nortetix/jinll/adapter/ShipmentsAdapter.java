/*
 * Binds order rows for the shipped, awaiting-receipt and completed order lists. Each row gets a
 * formatted name, price, quantity, order number and creation time, the order image, an unread
 * marker and a status badge. Identification maps the order status code to a drawable resource,
 * which Picasso loads the same way as the order image.
 */
package com.nortetix.jinll.adapter;

import android.content.Context;
import android.view.View;

import com.nortetix.jinll.EnumModel.OrderStatus;
import com.nortetix.jinll.R;
import com.nortetix.jinll.basic.adapter.AutoRVAdapter;
import com.nortetix.jinll.basic.adapter.ViewHolder;
import com.nortetix.jinll.basic.utils.Constant;
import com.nortetix.jinll.model.Orderlist;
import com.squareup.picasso.Picasso;

import java.util.List;

//订单界面已发货，待收货，交易成功列表使用的Adapter
public class ShipmentsAdapter extends AutoRVAdapter<Orderlist> {
    /**
     * Holds the context passed to the constructor, for format and the Picasso calls.
     */
    private Context mCon;

    public ShipmentsAdapter(Context context, List<Orderlist> list) {
        super(context, list);
        this.mCon = context;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.recycler_shipments_list_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Orderlist bean = list.get(position);

        holder.setText(R.id.id_name, format(R.string.joint_commodity_name, bean.getGoodsName()));             //商品名稱
        holder.setText(R.id.id_price, format(R.string.joint_purchase_price, bean.getRealPayment()));            //商品价格
        holder.setText(R.id.id_count, format(R.string.joint_purchase_quantity, bean.getGoodsCount()));           //购买数量
        holder.setText(R.id.id_odd, format(R.string.joint_order_number, bean.getOrderNumber()));                //订单号码
        holder.setText(R.id.id_creation_time, format(R.string.joint_order_time, bean.getPlaceTime()));          //创建时间

        //商品图片
        Picasso.with(mCon).load(Constant.GetUrl(bean.getOrderImg())).placeholder(R.mipmap.icon_load_ing).error(R.mipmap.icon_load_error)
                .into(holder.getImageView(R.id.id_icon));

        // The new-message marker is visible only while the order is unread.
        holder.getImageView(R.id.id_new_hint_iv).setVisibility(bean.isReadStatus() ? View.GONE : View.VISIBLE);                //新消息

        //已发货 ，待收货，交易成功
        Picasso.with(mCon).load(Identification(bean.getGoodsStatus())).placeholder(R.mipmap.icon_load_ing).error(R.mipmap.icon_load_error)
                .into(holder.getImageView(R.id.id_state_iv));
    }

    /**
     * Takes an Object so that one helper can format strings and numbers alike into the resource's
     * pattern.
     */
    private String format(int id, Object obj) {
        return String.format(mCon.getString(id), obj);
    }

    //图片标识判断
    private int Identification(int State) {
        int Id;
        // The code is compared against the OrderStatus constants. A code that matches none falls
        // back to the completed badge, the same one used for TransactionCompletion.
        if (State == OrderStatus.Shipments.getCode()) {
            //待发货 已付款
            Id = R.mipmap.icon_to_be_shipped;
        } else if (State == OrderStatus.OrdersToBeReceived.getCode()) {
            //已发货 待收货
            Id = R.mipmap.icon_receipt_of_goods;
        } else if (State == OrderStatus.TransactionCompletion.getCode()) {
            //交易成功
            Id = R.mipmap.icon_j_complete;
        } else {
            Id = R.mipmap.icon_j_complete;
        }
        return Id;
    }
}

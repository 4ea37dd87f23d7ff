/*
 * Lists income detail entries and supports a text search. onBindViewHolder formats goods, order,
 * date, quantity, payment, buyer and status into a row, loads two images, and forwards row clicks
 * to OnClickListener. MyList keeps the full data set while the inherited list holds what is shown,
 * so queryData can filter and later restore it; updateList keeps the two in step.
 */
package com.nortetix.jinll.adapter;

import android.content.Context;
import android.view.View;

import com.nortetix.jinll.EnumModel.OrderStatus;
import com.nortetix.jinll.R;
import com.nortetix.jinll.basic.adapter.AutoRVAdapter;
import com.nortetix.jinll.basic.adapter.ViewHolder;
import com.nortetix.jinll.basic.utils.Constant;
import com.nortetix.jinll.model.IncomeGoods;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

//收益明细使用的Adapter
public class IncomeGoodsAdapter extends AutoRVAdapter<IncomeGoods> {
    private OnClickListener listener;       //item监听事件
    private List<IncomeGoods> MyList;       //完整数据集合

    public IncomeGoodsAdapter(Context context, List<IncomeGoods> list) {
        super(context, list);
        // This starts as the same list object given to the base class; filtering replaces only the
        // shown list, not this one.
        this.MyList = list;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.recycler_income_detil_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final IncomeGoods bean = list.get(position);
        holder.setText(R.id.id_GoodsName, bean.getGoodsName());     //商品名称
        holder.setText(R.id.id_OrderNumber, jointS(R.string.joint_order_number_, bean.getOrderNumber()));      //订单号
        holder.setText(R.id.id_PaymentDate, jointS(R.string.joint_payment_time, bean.getMeetTime()));        //成交日期
        holder.setText(R.id.id_PaymentCount, jointS(R.string.joint_payment_quantity, bean.getNum()));         //成交数量
        holder.setText(R.id.id_Money, jointD(R.string.joint_purchase_price_unit, bean.getRealPayment()));     //实付金额
        holder.setText(R.id.id_UserName, bean.getUserName());       //买家姓名
        // OrderStatus.intDistinguish maps the numeric status to its enum, whose status text is
        // shown.
        holder.setText(R.id.id_OrderStatus, OrderStatus.intDistinguish(bean.getGoodsStatus()).getStatusStr());      // 状态判断

        //商品图片
        Picasso.with(context).load(Constant.GetUrl(bean.getGoodsImg())).placeholder(R.mipmap.icon_load_error).error(R.mipmap.icon_load_error)
                .into(holder.getImageView(R.id.id_icon));

        //买家头像链接
        Picasso.with(context).load(bean.getHeadImg()).placeholder(R.mipmap.icon_load_error).error(R.mipmap.icon_load_error)
                .into(holder.getImageView(R.id.id_UserIcon));

        // The row listener is attached only if setListener was called before this bind.
        if (listener != null) {
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.Click(bean);
                }
            });
        }
    }

    @Override
    public void updateList(List<IncomeGoods> beans) {
        super.updateList(beans);
        // This must follow super.updateList so that a later search filters the new data rather
        // than the old data.
        this.MyList = beans;
    }

    /**
     * 模糊查询
     */
    public void queryData(String Query) {

        // Queries shorter than two characters show the full list. For example, "a" shows
        // everything, while "ab" keeps only beans whose text contains "ab".
        if (Query.length() < 2) {
            list = MyList;
        } else {
            ArrayList<IncomeGoods> listBean = new ArrayList<>();
            // Filters the full list, so a shorter query widens the result again; matching uses the
            // bean's toString text.
            for (IncomeGoods bean : MyList) {
                String str = bean.toString();
                if (str.contains(Query)) {
                    listBean.add(bean);
                }
            }
            list = listBean;
        }
        notifyDataSetChanged();
    }

    //预定义返回string格式
    private String jointD(int resId, double value) {
        // jointD formats a double and jointS formats a String into the pattern of the given string
        // resource.
        return String.format(context.getString(resId), value);
    }

    //预定义返回string格式
    private String jointS(int resId, String value) {
        return String.format(context.getString(resId), value);
    }

    //点击事件回调接口
    public interface OnClickListener {
        void Click(IncomeGoods bean);
    }

}

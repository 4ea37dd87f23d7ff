/*
 * Lists logistics tracking entries, each with a text, a time and a dot icon. Only the row at
 * position 0 is drawn in green with the green dot, and all other rows use grey.
 */
package com.nortetix.jinll.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.nortetix.jinll.R;
import com.nortetix.jinll.basic.adapter.AutoRVAdapter;
import com.nortetix.jinll.basic.adapter.ViewHolder;
import com.nortetix.jinll.model.LogisticsBean;

import java.util.List;

//订单详情中查看物流列表
public class SeeLogisticsAdapter extends AutoRVAdapter<LogisticsBean.LogisticsInfoBean> {
    public SeeLogisticsAdapter(Context context, List<LogisticsBean.LogisticsInfoBean> list) {
        super(context, list);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.recycler_see_logistics_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LogisticsBean.LogisticsInfoBean bean = list.get(position);
        TextView con = holder.getTextView(R.id.list_item_context);
        TextView Time = holder.getTextView(R.id.list_item_time);
        View IconView = holder.get(R.id.id_icon);

        con.setText(bean.getContext());
        Time.setText(bean.getTime());

        //最新一行
        con.setTextColor(ContextCompat.getColor(context, position == 0 ? R.color.colorGreen : R.color.colorGray));
        Time.setTextColor(ContextCompat.getColor(context, position == 0 ? R.color.colorGreen : R.color.colorGray));
        IconView.setBackground(ContextCompat.getDrawable(context, position == 0 ? R.drawable.line_dot_green : R.drawable.line_dot_grey));

    }
}

/*
 * Fills each goods review row with an unread marker, the reviewer name or an anonymous label, the
 * goods name, the formatted review text, the review count and two Picasso images. The unread
 * marker is shown only when the item has unread reviews. The list and the context come from
 * AutoRVAdapter, and this class supplies only the row layout and the binding.
 */
package com.nortetix.jinll.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.nortetix.jinll.R;
import com.nortetix.jinll.basic.adapter.AutoRVAdapter;
import com.nortetix.jinll.basic.adapter.ViewHolder;
import com.nortetix.jinll.basic.utils.Constant;
import com.nortetix.jinll.model.GoodsEvaluate;
import com.squareup.picasso.Picasso;

import java.util.List;

//商品评论列表使用的Adapter
public class GoodsEvaluateAdapter extends AutoRVAdapter<GoodsEvaluate> {

    public GoodsEvaluateAdapter(Context context, List<GoodsEvaluate> list) {
        super(context,list);
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.recycler_comment_list_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GoodsEvaluate goods = list.get(position);

        holder.get(R.id.m_new_hint).setVisibility(goods.isHasUnRead()?View.VISIBLE:View.GONE);

        // A null or empty user name shows the text_anonymous string instead.
        holder.setText(R.id.m_UserName,TextUtils.isEmpty(goods.getUserName())?context.getString(R.string.text_anonymous):goods.getUserName());
        holder.setText(R.id.m_GoodsName,goods.getName());
        holder.setText(R.id.m_Evaluate,String.format(context.getString(R.string.joint_evaluate),goods.getContent()));
        // Concatenating with an empty string turns the int count into text, so 12 becomes "12".
        holder.setText(R.id.m_Evaluate_Count,""+goods.getAppraiseCount());

        // The goods picture goes through Constant.GetUrl. The avatar below uses the raw head
        // image, or Constant.DefaultIcon when that is empty.
        Picasso.with(context).load(Constant.GetUrl(goods.getFirstImg()))
                .placeholder(R.mipmap.icon_load_error)
                .error(R.mipmap.icon_load_error)
                .into(holder.getImageView(R.id.m_Picture));
        Picasso.with(context).load(TextUtils.isEmpty(goods.getHeadImg())?Constant.DefaultIcon:goods.getHeadImg())
                .placeholder(R.mipmap.icon_load_error)
                .error(R.mipmap.icon_load_error)
                .into(holder.getImageView(R.id.m_Icon));

    }
}

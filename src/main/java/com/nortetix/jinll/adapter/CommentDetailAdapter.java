/*
 * Binds evaluation entries to rows of a RecyclerView list. onBindViewHolder copies the order
 * number, user name, time and formatted content into text views, draws one star per point of the
 * grade, and loads the avatar with Picasso. The base AutoRVAdapter supplies the list, the context
 * and the holder, so this class only names the row layout and fills it.
 */
package com.nortetix.jinll.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nortetix.jinll.R;
import com.nortetix.jinll.basic.adapter.AutoRVAdapter;
import com.nortetix.jinll.basic.adapter.ViewHolder;
import com.nortetix.jinll.basic.utils.Constant;
import com.nortetix.jinll.model.EvaluateList;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CommentDetailAdapter extends AutoRVAdapter<EvaluateList> {

    public CommentDetailAdapter(Context context, List<EvaluateList> list) {
        super(context,list);
    }


    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.recycler_comment_detail_list_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EvaluateList bean = list.get(position);
        holder.setText(R.id.m_OrderNumber,bean.getOrderNumber());
        holder.setText(R.id.m_UserName,bean.getUserName());
        holder.setText(R.id.m_OrderTime,bean.getAppraiseTime());
        holder.setText(R.id.m_Comment,String.format(context.getString(R.string.joint_evaluate),bean.getContent()));

        // The grade count comes from getGoods(); for example a value of 3 yields three star icons
        // in m_GradeLayout.
        addStar(holder.get(R.id.m_GradeLayout),bean.getGoods());

        // A null or empty head image falls back to Constant.DefaultIcon before it is handed to
        // Picasso.
        Picasso.with(context).load(TextUtils.isEmpty(bean.getHeadImg())?Constant.DefaultIcon:bean.getHeadImg())
                .placeholder(R.mipmap.icon_load_ing)
                .error(R.mipmap.icon_load_error)
                .into(holder.getImageView(R.id.m_Icon));

    }

    private void addStar(LinearLayout layout, int count) {
        // Rows are recycled, so the earlier stars must be cleared first or a reused row would show
        // the old stars plus the new ones.
        layout.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView Star = new ImageView(context);
            Star.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.icon_stars));
            // The size is in pixels, so each star is 30 by 30 pixels whatever the screen density;
            // a count of zero or less leaves the layout empty.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(30,30);
            Star.setLayoutParams(params);
            layout.addView(Star);
        }
    }

}

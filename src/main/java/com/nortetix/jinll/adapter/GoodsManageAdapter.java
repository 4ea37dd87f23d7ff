/*
 * Drives the goods management list, which shows either offer entries (goods on or off the shelf)
 * or category entries, depending on the GoodsManageFlag. The flag chooses which of two lists backs
 * the adapter, and getItemCount, getItemViewType and onBindViewHolder all switch on it. For offer
 * data, each item's goods status picks the on-shelf or off-shelf row layout. Update methods swap
 * the data or change a status and then notify the RecyclerView. Button clicks are forwarded
 * through OnItemClickCallBak with the goods ID, position, name and an OnClickWhat action; the
 * callback must be registered before rows bind, because binding attaches listeners only when it is
 * already set.
 */
package com.nortetix.jinll.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nortetix.jinll.EnumModel.GoodsManageFlag;
import com.nortetix.jinll.EnumModel.OnClickWhat;
import com.nortetix.jinll.R;
import com.nortetix.jinll.basic.adapter.RVHolder;
import com.nortetix.jinll.basic.adapter.ViewHolder;
import com.nortetix.jinll.basic.utils.Constant;
import com.nortetix.jinll.dto.UpShelvesDTO;
import com.nortetix.jinll.model.OfferBean;
import com.nortetix.jinll.model.SortBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

//我的-店铺管理-商品管理界面使用的Adapter
public class GoodsManageAdapter extends RecyclerView.Adapter<RVHolder> {
    /**
     * These view type codes are returned by getItemViewType and decoded by onCreateViewHolder;
     * their values only need to be distinct.
     */
    private static final int OFFER_ITEM = 10;        //报盘
    private static final int REMOVE_ITEM = 15;       //下架
    private static final int SORT_ITEM = 20;         //分类

    private Context context;
    /**
     * Decides which list is read. Both update methods replace it, so the mode and the data change
     * together.
     */
    private GoodsManageFlag mFlag;


    /**
     * A non-zero goods status marks an item as on the shelf and zero marks it as off the shelf;
     * both offer modes read it per item.
     */
    private ArrayList<OfferBean> offerBeans;    //报盘/下架数据
    private ArrayList<SortBean> sortBeans;      //分类数据

    private OnItemClickCallBak onItemClick;     //控件接口

    public GoodsManageAdapter(GoodsManageFlag flag, Context context) {
        this.mFlag = flag;
        this.context = context;
        // Both lists start empty, so getItemCount is 0 until an update method supplies data.
        offerBeans = new ArrayList<>();
        sortBeans = new ArrayList<>();
    }

    //报盘/下架页面更新数据方法
    public void UpdateBeans(ArrayList<OfferBean> beans, GoodsManageFlag flag) {
        this.mFlag = flag;
        // The caller's list is stored by reference, so the position-based methods below act on
        // that same list.
        this.offerBeans = beans;
        notifyDataSetChanged();
    }

    //分类页面更新数据方法
    public void UpdateSortBeans(ArrayList<SortBean> beans, GoodsManageFlag flag) {
        this.mFlag = flag;
        this.sortBeans = beans;
        notifyDataSetChanged();
    }

    //刷新单个item
    public void UpdateItemBean(OfferBean offerBean) {
        // Finds the first bean that comparison() matches. If none matches, i ends equal to the
        // size and the check below skips the notify; for example, with a size of 5 and no match, i
        // is 5 and nothing is refreshed.
        int i = 0;
        for (OfferBean bean : offerBeans) {
            if (bean.comparison(offerBean)) {
                break;
            }
            i++;
        }
        if (offerBeans.size() > i) {
            notifyItemChanged(i);
        }
    }

    //修改商品状态 (已上架的就下架，已下架的就上架)
    public void setUpGoodsStatus(int Position) {
        if (offerBeans.size() > Position) {
            OfferBean bean = offerBeans.get(Position);
            // Toggles the status locally: any non-zero status becomes 0 and 0 becomes 1.
            // notifyItemChanged then makes getItemViewType pick the other layout for this row.
            bean.setGoodsStatus(bean.getGoodsStatus() != 0 ? 0 : 1);
            notifyItemChanged(Position);
        }
    }

    //修改上架状态失败
    public void failureUpGoodsStatus(UpShelvesDTO dto) {
        // Rolls back a status change only if the position is still in range and still holds the
        // same goods ID, so a reloaded list is left alone. If dto.isUp() is true, the status goes
        // back to 0 (off the shelf); otherwise it goes back to 1.
        if (offerBeans.size() > dto.getPosition()) {
            OfferBean bean = offerBeans.get(dto.getPosition());
            if (bean.getID().equals(dto.getGoodsId())) {
                bean.setGoodsStatus(dto.isUp() ? 0 : 1);
                notifyItemChanged(dto.getPosition());
            }
        }
    }

    @Override
    public RVHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RVHolder holder;
        // Any unknown code falls back to the offer layout.
        switch (viewType) {
            case OFFER_ITEM: {
                holder = onCreateViewHolder(R.layout.recycler_goods_offer_list_item);
                break;
            }
            case REMOVE_ITEM: {
                holder = onCreateViewHolder(R.layout.recycler_goods_remove_list_item);
                break;
            }
            case SORT_ITEM: {
                holder = onCreateViewHolder(R.layout.recycler_goods_sort_list_item);
                break;
            }
            default: {
                holder = onCreateViewHolder(R.layout.recycler_goods_offer_list_item);
                break;
            }
        }
        return holder;
    }

    private RVHolder onCreateViewHolder(@LayoutRes int ViewLayout) {
        View view = LayoutInflater.from(context).inflate(ViewLayout, null);
        return new RVHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // Both offer modes choose the type per item in the same way, so one list can mix on-shelf
        // and off-shelf rows.
        switch (mFlag) {
            case mOffer: {
                OfferBean bean = offerBeans.get(position);
                type = bean.getGoodsStatus() != 0 ? OFFER_ITEM : REMOVE_ITEM;
                break;
            }
            case mRemove: {
                OfferBean bean = offerBeans.get(position);
                type = bean.getGoodsStatus() != 0 ? OFFER_ITEM : REMOVE_ITEM;
                break;
            }
            case mSort: {
                type = SORT_ITEM;
                break;
            }
            default: {
                type = OFFER_ITEM;
                break;
            }
        }
        return type;
    }

    @Override
    public int getItemCount() {
        // A flag other than the three handled here leaves the size at 0, so nothing is shown.
        int size = 0;
        switch (mFlag) {
            case mOffer: {
                size = offerBeans.size();
                break;
            }
            case mRemove: {
                size = offerBeans.size();
                break;
            }
            case mSort: {
                size = sortBeans.size();
                break;
            }
        }
        return size;
    }

    @Override
    public void onBindViewHolder(RVHolder holder, final int position) {
        ViewHolder viewHolder = holder.getViewHolder();
        // This must mirror getItemViewType. The holder was inflated from the layout that matches
        // this item's status, and the bind method chosen here expects that layout's view IDs.
        switch (mFlag) {
            case mOffer: {
                OfferBean offerBean = offerBeans.get(position);
                if (offerBean.getGoodsStatus() != 0) {
                    onOfferBind(viewHolder, position);
                } else {
                    onRemoveBind(viewHolder, position);
                }
                break;
            }
            case mRemove: {
                OfferBean offerBean = offerBeans.get(position);
                if (offerBean.getGoodsStatus() != 0) {
                    onOfferBind(viewHolder, position);
                } else {
                    onRemoveBind(viewHolder, position);
                }
                break;
            }
            case mSort: {
                onSortBind(viewHolder, position);
                break;
            }
        }
    }

    private void onOfferBind(ViewHolder holder, int position) {
        final OfferBean offerBean = offerBeans.get(position);
        upGoodList(holder, offerBean, position);
        // On-shelf rows expose take-down and update buttons, while off-shelf rows reuse m_sold_out
        // to put the goods back up.
        setOnItemClick(holder.get(R.id.m_sold_out), position, offerBean.getGoodsName(), offerBean.getID(), OnClickWhat.soldOut);
        setOnItemClick(holder.get(R.id.m_update), position, offerBean.getGoodsName(), offerBean.getID(), OnClickWhat.update);
    }

    private void onRemoveBind(ViewHolder holder, int position) {
        final OfferBean offerBean = offerBeans.get(position);
        upGoodList(holder, offerBean, position);
        setOnItemClick(holder.get(R.id.m_sold_out), position, offerBean.getGoodsName(), offerBean.getID(), OnClickWhat.putaway);
    }

    private void onSortBind(ViewHolder holder, int position) {
        final SortBean bean = sortBeans.get(position);
        holder.setText(R.id.m_title, bean.getName());
        holder.setText(R.id.m_amount, String.format(context.getString(R.string.joint_goods_type_amount), bean.getCount()));

        // The whole category row is clickable; the category name and ID travel in the callback's
        // name and ID slots.
        setOnItemClick(holder.getConvertView(), position, bean.getName(), bean.getID(), OnClickWhat.SortConvert);

    }

    /**
     * 更新报盘和已下架的数据
     *
     * @param holder
     * @param bean
     */
    private void upGoodList(ViewHolder holder, final OfferBean bean, final int position) {
        Picasso.with(context).load(Constant.GetUrl(bean.getFirstImg())).placeholder(R.mipmap.icon_load_error).error(R.mipmap.icon_load_error)
                .into(holder.getImageView(R.id.m_Icon));

        holder.setText(R.id.m_title_tv, bean.getGoodsName());
        holder.setText(R.id.m_sales, String.format(context.getString(R.string.joint_Sales_Count), bean.getModelCount()));
        holder.setText(R.id.m_stock, String.format(context.getString(R.string.joint_Stock_Count), bean.getStockCount()));
        holder.setText(R.id.m_type, String.format(context.getString(R.string.joint_goods_type), bean.getBrandName()));
        holder.setText(R.id.m_add_data, String.format(context.getString(R.string.joint_add_data), bean.getUpTime()));

        // The browse and edit buttons exist in both offer layouts, so they are wired here for both
        // kinds of row.
        setOnItemClick(holder.get(R.id.m_browse_tv), position, bean.getGoodsName(), bean.getID(), OnClickWhat.browse);
        setOnItemClick(holder.get(R.id.m_compile), position, bean.getGoodsName(), bean.getID(), OnClickWhat.compile);
    }

    /**
     * 点击接口
     *
     * @param view
     * @param Index  position
     * @param Name   商品名称
     * @param Id     商品ID
     * @param what   点击类型
     */
    private void setOnItemClick(final View view, final int Index, final String Name, final String Id, final OnClickWhat what) {
        // With no callback set, no listener is attached during this bind.
        if (onItemClick != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Index is the position captured when the row was bound.
                    onItemClick.click(Id, Index, Name, what);
                }
            });
        }
    }

    public void setOnItemClick(OnItemClickCallBak onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClickCallBak {
        void click(String Id, int Index, String Name, OnClickWhat what);
    }
}

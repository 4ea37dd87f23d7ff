/*
 * Shows an income summary header followed by one row per goods item in the month's statistics.
 * Position 0 is the header: it has its own view type and layout and is bound from the Income
 * object, the year and the month. Every later position shows list entry position-1, and
 * getItemCount adds one row for the header. queryData narrows the rows by goods name while the
 * header keeps showing the totals, and updateList replaces the data, year and month together.
 */
package com.nortetix.jinll.adapter;

import android.content.Context;
import android.view.View;

import com.nortetix.jinll.R;
import com.nortetix.jinll.basic.adapter.AutoRVAdapter;
import com.nortetix.jinll.basic.adapter.ViewHolder;
import com.nortetix.jinll.basic.utils.Constant;
import com.nortetix.jinll.model.Income;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

//收益统计使用的Adapter
public class IncomeStatisticsAdapter extends AutoRVAdapter<Income.MonthIncomeStatistiscListBean> {
    private OnClickListener listener;
    /**
     * This is the header's view type; onCreateViewLayoutID checks for it to inflate the header
     * layout.
     */
    private final static int THIS_TOP_ITEM = 545;

    /**
     * Holds the unfiltered statistics list, which queryData filters from and restores.
     */
    private Income mIncome;        //数据实体
    private int mYear;          //当前年份
    private int mMonth;         //当前月份

    public IncomeStatisticsAdapter(Context context, Income income, int Year, int Month) {
        super(context, income.getMonthIncomeStatistiscList());
        this.mIncome = income;
        this.mYear = Year;
        this.mMonth = Month;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    //搜索
    public void queryData(String Query) {

        if (Query.length() < 2) {
            // Below two characters the full month list is restored. From two characters on, only
            // goods whose name contains the query are kept; for example, "ab" keeps "abc" but
            // drops "acb".
            list = mIncome.getMonthIncomeStatistiscList();
        } else {
            ArrayList<Income.MonthIncomeStatistiscListBean> listBean = new ArrayList<>();
            for (Income.MonthIncomeStatistiscListBean bean : mIncome.getMonthIncomeStatistiscList()) {
                String name = bean.getGoodsName();
                if (name.contains(Query)) {
                    listBean.add(bean);
                }
            }
            list = listBean;
        }
        notifyDataSetChanged();
    }


    /**
     * Replaces the data source, year and month in one call so the header and the rows stay
     * consistent.
     */
    public void updateList(Income income, int Year, int Month) {
        super.updateList(income.getMonthIncomeStatistiscList());
        this.mIncome = income;
        this.mYear = Year;
        this.mMonth = Month;
        notifyDataSetChanged();
    }

    //item布局资源
    @Override
    public int onCreateViewLayoutID(int viewType) {
        return THIS_TOP_ITEM == viewType ? R.layout.recycler_income_top_item : R.layout.recycler_income_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The header shows year and month labels from mYear and mMonth, plus four totals from
        // mIncome, each turned into text by concatenation.
        if (position == 0) {
            holder.setText(R.id.m_year_name, jointI(R.string.joint_annual_gross_income, mYear));        //年收益
            holder.setText(R.id.m_year_money, "" + mIncome.getYearIncome());                               //年收益额
            holder.setText(R.id.m_month_name, jointI(R.string.joint_monthly_income, mMonth));            //月份收益
            holder.setText(R.id.m_month_money, "" + mIncome.getMonthIncome());                             //月份收益额
            holder.setText(R.id.m_complete_money, "" + mIncome.getTradeSuccess());                         //已完成交易额
            holder.setText(R.id.m_underway_money, "" + mIncome.getTradeing());                             //正在进行中交易额
        } else {
            //第0行是顶部统计，列表数据从第1行开始
            final Income.MonthIncomeStatistiscListBean listBean = list.get(position - 1);
            holder.setText(R.id.id_GoodsName, listBean.getGoodsName());                                          //商品名称
            holder.setText(R.id.id_count, jointI(R.string.joint_sales_volume, listBean.getUnitsCount()));       //售出数量
            holder.setText(R.id.id_OrderNumber, jointI(R.string.joint_singular, listBean.getOrderCount()));     //下单量
            holder.setText(R.id.id_Money, jointF(R.string.joint_purchase_price_unit, listBean.getPriceOfGoods()));    //商品单价

            Picasso.with(context).load(Constant.GetUrl(listBean.getGoodsImg())).placeholder(R.mipmap.icon_load_error).error(R.mipmap.icon_load_error)
                    .into(holder.getImageView(R.id.id_icon));

            if (listener != null) {
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.Click(listBean);
                    }
                });
            }
        }
    }

    //预定义返回string格式
    private String jointI(int resId, int value) {
        return String.format(context.getString(resId), value);
    }

    //预定义返回string格式
    private String jointF(int resId, double value) {
        return String.format(context.getString(resId), value);
    }

    @Override
    public int getItemViewType(int position) {
        // This must match onCreateViewLayoutID and onBindViewHolder: only position 0 gets the
        // header type.
        if (position == 0) {
            return THIS_TOP_ITEM;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // With an empty list the count is still 1, so the header is always shown; for example, 4
        // goods give 5 rows.
        return super.getItemCount() + 1;
    }

    public interface OnClickListener {
        void Click(Income.MonthIncomeStatistiscListBean bean);
    }
}

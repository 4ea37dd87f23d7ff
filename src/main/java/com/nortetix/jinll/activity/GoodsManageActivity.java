/*
 * Shows goods under three tabs: goods on offer, removed goods and categories. Each item can be
 * browsed, edited, put on or taken off the shelf, or synchronised, and a category item opens as
 * its own list. The work is done by starting GoodsManageService with an action constant, and
 * results come back through handleEventBus keyed by the same constants. mFlag holds the selected
 * tab: queryList picks the service action from it, and the list handlers ignore results meant for
 * any other tab. LoadAnimManage starts its animation when a query begins, and the reply either
 * fills the list or shows an error or empty view.
 */
package com.nortetix.jinll.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nortetix.jinll.EnumModel.GoodsManageFlag;
import com.nortetix.jinll.EnumModel.OnClickWhat;
import com.nortetix.jinll.R;
import com.nortetix.jinll.adapter.GoodsManageAdapter;
import com.nortetix.jinll.basic.activity.BaiscFunctionActivity;
import com.nortetix.jinll.basic.bean.EventBusMessage;
import com.nortetix.jinll.basic.bean.EventState;
import com.nortetix.jinll.basic.utils.DividerItemDecoration;
import com.nortetix.jinll.basic.utils.LogUtil;
import com.nortetix.jinll.dto.GoodsManageDTO;
import com.nortetix.jinll.dto.UpShelvesDTO;
import com.nortetix.jinll.helper.LoadAnimManage;
import com.nortetix.jinll.model.OfferBean;
import com.nortetix.jinll.model.SortBean;
import com.nortetix.jinll.service.GoodsManageService;

import java.util.ArrayList;

public class GoodsManageActivity extends BaiscFunctionActivity implements GoodsManageAdapter.OnItemClickCallBak {
    private GoodsManageAdapter mAdapter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.id_SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.not_or_error_layout)
    LinearLayout mErrorLayout;
    @BindView(R.id.not_or_error_tv)
    TextView mErrorTv;
    @BindView(R.id.not_or_error_iv)
    ImageView mErrorIv;
    @BindView(R.id.id_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_remove)
    RadioButton mRemove;
    @BindView(R.id.m_offer)
    RadioButton mOffer;
    @BindView(R.id.m_sort)
    RadioButton mSort;
    private LoadAnimManage manage;
    /**
     * The selected tab, built from a RadioButton's tag string. It is set in init and again on each
     * tab click.
     */
    private GoodsManageFlag mFlag;


    @Override
    protected int setContentLayout() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        setupToolbar(toolbar);
        manage = new LoadAnimManage(mSwipeRefreshLayout, mErrorLayout, this,
                mErrorIv, mErrorTv);
        // A staggered grid with a single column, so the items are laid out as a vertical list.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, OrientationHelper.VERTICAL));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.Orientation.VERTICAL, R.drawable.line_divider_5));
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // The offer tab is checked and mFlag is built from its tag before the adapter is created,
        // so the first query lists the goods on offer.
        mOffer.setChecked(true);
        mFlag = GoodsManageFlag.newInstance((String) mOffer.getTag());
        mAdapter = new GoodsManageAdapter(mFlag, this);
        mAdapter.setOnItemClick(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListen() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is turned off right away, and the loading display is left to
                // manage.showAnim in queryList.
                mSwipeRefreshLayout.setRefreshing(false);

                queryList();
            }
        });
    }

    @Override
    protected void queryList() {
        manage.showAnim();
        Intent intent = new Intent(this, GoodsManageService.class);
        // Each tab maps to a service action; handleEventBus matches on the same constants.
        switch (mFlag) {
            case mOffer:
                intent.setAction(GoodsManageService.ACTION_QUERY_OFFER_LIST);
                break;
            case mRemove:
                intent.setAction(GoodsManageService.ACTION_QUERY_REMOVE_LIST);
                break;
            case mSort:
                intent.setAction(GoodsManageService.ACTION_QUERY_SORT_LIST);
                break;
        }
        startService(intent);
    }

    /**
     * The raw message is dispatched by action to typed handlers. Each handler assumes the payload
     * type matches its action, for example a list of SortBean for the sort query. Actions not
     * listed here are ignored.
     */
    @Override
    public void handleEventBus(EventBusMessage event) {
        switch (event.getIntent()) {
            case GoodsManageService.ACTION_QUERY_OFFER_LIST:
                OfferEvent(event, GoodsManageFlag.mOffer);
                break;
            case GoodsManageService.ACTION_QUERY_REMOVE_LIST:
                OfferEvent(event, GoodsManageFlag.mRemove);
                break;
            case GoodsManageService.ACTION_QUERY_SORT_LIST:
                SortEvent(event);
                break;
            case GoodsManageService.ACTION_UP_SHELVES:
                UpEvent(event);
                break;
            case GoodsManageService.ACTION_SYNCHRO_STOCK:
                SynchroStockEvent(event);
                break;
        }

    }

    private void SynchroStockEvent(EventBusMessage<OfferBean> event) {

        // On success the adapter replaces the item with the returned bean. On failure only a
        // message is shown and the item stays as it was. Other states do nothing.
        switch (event.getState()) {
            case succeed:
                showSnack("同步成功");
                mAdapter.UpdateItemBean(event.getT());
                break;
            case failure:
                showSnack("同步失败");
                break;
        }
    }

    private void UpEvent(EventBusMessage<UpShelvesDTO> event) {
        // UpShelves marked the item with setUpGoodsStatus when the request was sent, and on
        // failure the adapter is handed the returned DTO to undo that mark. The DTO's message is
        // shown in every state, so getT must be non-null whatever the outcome.
        if (event.getState() == EventState.failure) {
            mAdapter.failureUpGoodsStatus(event.getT());
        }
        showSnack(event.getT().getMsg());
    }

    private boolean emptyOrFailure(EventState state) {
        // Returns true only for succeed. The animation is stopped first for every state, so an
        // empty or failed reply still ends the loading display. failure shows the error view,
        // empty shows it with an empty-list text, and any other state returns false without
        // changing the view.
        boolean result = true;
        manage.stopAnim();
        switch (state) {
            case succeed:
                break;
            case failure:
                manage.isError(true);
                result = false;
                break;
            case empty:
                manage.isError(true, "还有没商品");
                result = false;
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    /**
     * 处理在售商品/待上架商品
     */
    private void OfferEvent(EventBusMessage<ArrayList<OfferBean>> event, GoodsManageFlag FLAG) {
        // A reply for a tab that is no longer selected is dropped, and its animation stop is
        // skipped as well. If the user switches from offer to removed before the offer list
        // arrives, that list does not replace the removed goods.
        if (mFlag == FLAG) {
            if (emptyOrFailure(event.getState())) {
                mAdapter.UpdateBeans(event.getT(), mFlag);
            }
        }

    }

    /**
     * 处理商品分类
     */
    private void SortEvent(EventBusMessage<ArrayList<SortBean>> event) {
        // Applies the same tab check as OfferEvent, and category lists go to UpdateSortBeans
        // instead.
        if (mFlag == GoodsManageFlag.mSort) {
            if (emptyOrFailure(event.getState())) {
                mAdapter.UpdateSortBeans(event.getT(), mFlag);
            }
        }
    }

    /**
     * Each tab's tag is the string GoodsManageFlag.newInstance turns into a flag. A click switches
     * mFlag and queries at once, even if that tab was already selected.
     */
    @OnClick({R.id.m_remove, R.id.m_offer, R.id.m_sort})
    public void onClick(View v) {
        //更新查询
        UpdateQueryList((String) v.getTag());
    }

    @OnClick(R.id.m_hunt_iv)
    public void onHuntClick() {
        Intent intent = new Intent(this, GoodsHuntActivity.class);
        // Only the action is set, with no category ID, which starts GoodsHuntActivity in its
        // search mode.
        intent.setAction(GoodsHuntActivity.IN_GOODS_MANAGE_HUNT_BUTTON);
        startActivity(intent);
    }

    private void UpdateQueryList(String tag) {
        mFlag = GoodsManageFlag.newInstance(tag);
        queryList();
    }

    private void showSnack(String msg) {
        LogUtil.showSnack(this, mRecyclerView, msg);
    }

    /**
     * 上下架请求
     */
    private void UpShelves(String ID, int position, boolean isUp) {
        //设置Item状态
        mAdapter.setUpGoodsStatus(position);
        //开始上下架
        Intent intent = new Intent(this, GoodsManageService.class);
        // The DTO carries the position along with the ID and the direction. On failure, UpEvent
        // passes the returned UpShelvesDTO back to the adapter.
        intent.setAction(GoodsManageService.ACTION_UP_SHELVES);
        intent.putExtra(GoodsManageService.ARG_UP_SHELVES, new UpShelvesDTO(ID, position, isUp));
        startService(intent);
    }

    /**
     * 同步商品库
     */
    private void SynchroStock(String ID) {
        //开始同步
        Intent intent = new Intent(this, GoodsManageService.class);
        // Only the ID is sent, and the refreshed bean comes back through SynchroStockEvent.
        intent.setAction(GoodsManageService.ACTION_SYNCHRO_STOCK);
        intent.putExtra(GoodsManageService.ARG_SYNCHRO_STOCK, ID);
        startService(intent);
    }

    /**
     * 商品点击
     */
    @Override
    public void click(String ID, int position, String name, OnClickWhat what) {
        // intent is used only by the SortConvert case, while browse and compile build their own
        // intents.
        Intent intent;
        switch (what) {
            case browse:
                LogUtil.E("查看商品::::" + ID + ":::::" + name);
                Intent gb = new Intent(this, GoodsBrowseActivity.class);
                // Browse and edit both receive the ID, position and name packed into one
                // GoodsManageDTO.
                gb.putExtra(GoodsBrowseActivity.ARG_GOODS_BEAN, new GoodsManageDTO(ID, position, name));
                startActivity(gb);
                break;
            case compile:
                LogUtil.E("编辑::::" + ID + ":::::" + name);
                Intent gc = new Intent(this, GoodsCompileActivity.class);
                gc.putExtra(GoodsCompileActivity.ARG_GOODS_BEAN, new GoodsManageDTO(ID, position, name));
                startActivity(gc);
                break;
            case putaway:
                LogUtil.E("上架::::" + ID + ":::::" + name);
                // putaway and soldOut differ only in the isUp value passed to UpShelves.
                UpShelves(ID, position, true);
                break;
            case soldOut:
                LogUtil.E("下架::::" + ID + ":::::" + name);
                UpShelves(ID, position, false);
                break;
            case update:
                LogUtil.E("同步商品库::::" + ID + ":::::" + name);
                SynchroStock(ID);
                break;
            case SortConvert:
                LogUtil.E("分类Item点击::::" + ID + ":::::" + name);
                intent = new Intent(this, GoodsHuntActivity.class);
                // The action string also serves as the extra key for the category ID, and that
                // extra is where GoodsHuntActivity reads the ID in category mode.
                intent.setAction(GoodsHuntActivity.IN_GOODS_MANAGE_SORT_ITEM);
                intent.putExtra(GoodsHuntActivity.IN_GOODS_MANAGE_SORT_ITEM, ID);
                intent.putExtra(GoodsHuntActivity.ARG_IN_GOODS_NAME, name);
                startActivity(intent);
                break;
        }
    }
}

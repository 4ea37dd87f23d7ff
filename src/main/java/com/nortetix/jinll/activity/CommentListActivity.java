/*
 * Lists goods evaluations and opens the detail screen for one of them. queryList asks
 * MainPayService for the evaluation list. The result comes back as an event, which handleEventBus
 * filters by action and shuntEvent routes by state. A successful list is sorted by the natural
 * order of GoodsEvaluate before it replaces mList and goes to the adapter. Tapping a row clears
 * its unread flag, opens CommentDetailListActivity with the row's ID and redraws that row.
 */
package com.nortetix.jinll.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nortetix.jinll.R;
import com.nortetix.jinll.adapter.GoodsEvaluateAdapter;
import com.nortetix.jinll.basic.activity.BaiscFunctionActivity;
import com.nortetix.jinll.basic.bean.EventBusMessage;
import com.nortetix.jinll.basic.utils.DividerItemDecoration;
import com.nortetix.jinll.helper.LoadAnimManage;
import com.nortetix.jinll.model.GoodsEvaluate;
import com.nortetix.jinll.service.MainPayService;

import java.util.ArrayList;
import java.util.Collections;

public class CommentListActivity extends BaiscFunctionActivity {


    @BindView(R.id.toolbar_tv)
    TextView toolbarTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.id_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.not_or_error_iv)
    ImageView notOrErrorIv;
    @BindView(R.id.not_or_error_tv)
    TextView notOrErrorTv;
    @BindView(R.id.not_or_error_layout)
    LinearLayout notOrErrorLayout;

    /**
     * Created in init. initListen registers its retry hook, so init must come first.
     */
    private LoadAnimManage manage;
    /**
     * Replaced whole on each successful load. The click handler reads it by row position.
     */
    private ArrayList<GoodsEvaluate> mList;
    private GoodsEvaluateAdapter mAdapter;



    @Override
    protected int setContentLayout() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        toolbarTv.setText(getString(R.string.title_CommentListActivity));
        setupToolbar(toolbar);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Adds a vertical divider between rows, which the detail screen does not use.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.Orientation.VERTICAL));
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        mList = new ArrayList<>();
        mAdapter = new GoodsEvaluateAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);

        manage = new LoadAnimManage(mSwipeRefreshLayout,
                notOrErrorLayout, this, notOrErrorIv, notOrErrorTv);
    }

    @Override
    protected void initListen() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is turned off at once and manage.showAnim shows progress
                // instead. queryList then calls showAnim again.
                mSwipeRefreshLayout.setRefreshing(false);
                manage.showAnim();
                queryList();
            }
        });
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mList, which lines up with the rows because UpdateList
                // handed the adapter this same sorted list.
                GoodsEvaluate goodsEvaluate = mList.get(position);
                // The unread flag is cleared only on the local object. Nothing in this class
                // reports it back to the service.
                goodsEvaluate.setHasUnRead(false);

                Intent intent = new Intent(CommentListActivity.this,CommentDetailListActivity.class);
                // The evaluation's ID becomes the goods code that the detail screen sends with its
                // own request.
                intent.putExtra(CommentDetailListActivity.ACTION_COMMENT_DETAIL_LIST,goodsEvaluate.getID());
                startActivity(intent);

                // Redraws only this row so that the cleared flag shows, without rebinding the
                // whole list.
                mAdapter.notifyItemChanged(position);
            }
        });
        manage.setDoubleClick(new LoadAnimManage.onDoubleClick() {
            @Override
            public void click() {
                queryList();
            }
        });
    }

    @Override
    protected void queryList() {
        manage.showAnim();

        Intent intent = new Intent(this,MainPayService.class);
        intent.setAction(MainPayService.ACTION_GET_GOODS_EVALUATE_LIST);
        // Unlike the detail request, no extra is sent. The whole list comes back later as an
        // event.
        startService(intent);
    }

    @Override
    public void handleEventBus(EventBusMessage event) {
        // Any other action matches no case and is ignored.
        switch (event.getIntent()) {
            case MainPayService.ACTION_GET_GOODS_EVALUATE_LIST://评论列表加载
                shuntEvent(event);
                break;
        }
    }

    @Override
    protected void shuntEvent(EventBusMessage event) {
        // Stopped before the state switch, so the animation ends for every state, including ones
        // with no case below.
        manage.stopAnim();
        switch (event.getState()) {
            case succeed:
                UpdateList(event);
                break;
            case empty:
                // An empty result shows the no-evaluations message. A failure shows the manager's
                // default error.
                manage.isError(true, getString(R.string.error_not_goods_evaluate));
                break;
            case failure:
                manage.isError(true);
                break;
        }
    }

    /**
     * The raw event is assumed to carry an ArrayList of GoodsEvaluate. Any other payload type
     * throws ClassCastException when assigned to mList.
     */
    private void UpdateList(EventBusMessage<ArrayList<GoodsEvaluate>> event) {
        mList = event.getT();
        // Collections.sort needs GoodsEvaluate to be Comparable and sorts the event's own list in
        // place. For example, items a and b that arrive as b, a with a.compareTo(b) < 0 reach the
        // adapter as a, b.
        Collections.sort(mList);
        mAdapter.updateList(mList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the load manager after super.onDestroy has run.
        manage.recycle();
    }
}

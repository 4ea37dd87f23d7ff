/*
 * Shows the evaluations of one goods item, whose code comes in the starting intent. queryList
 * starts MainPayService with the detail-list action and that code. The reply comes back later
 * through handleEventBus, which passes only messages with that action on to shuntEvent. shuntEvent
 * ends the loading animation and then fills the list, shows the empty message or shows the generic
 * error. Pull-to-refresh and the double-click on the error view both call queryList again.
 */
package com.nortetix.jinll.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nortetix.jinll.R;
import com.nortetix.jinll.adapter.CommentDetailAdapter;
import com.nortetix.jinll.basic.activity.BaiscFunctionActivity;
import com.nortetix.jinll.basic.bean.EventBusMessage;
import com.nortetix.jinll.helper.LoadAnimManage;
import com.nortetix.jinll.model.EvaluateList;
import com.nortetix.jinll.service.MainPayService;

import java.util.ArrayList;

public class CommentDetailListActivity extends BaiscFunctionActivity {

    /**
     * Intent extra key for the goods code. CommentListActivity puts the clicked evaluation's ID
     * under this key.
     */
    public static final String ACTION_COMMENT_DETAIL_LIST = "com.nortetix.jinll.activity.CommentDetailListActivity.action";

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
     * Runs the loading animation and the empty or error view. It is created in init and released
     * in onDestroy.
     */
    private LoadAnimManage manage;
    private ArrayList<EvaluateList> mList;
    private CommentDetailAdapter mAdapter;

    private String GoodsCode;
    @Override
    protected int setContentLayout() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Null when the activity was started without this extra. The null is then passed to the
        // service as the goods code.
        GoodsCode = getIntent().getStringExtra(ACTION_COMMENT_DETAIL_LIST);

        toolbarTv.setText(getString(R.string.title_CommentDetailListActivity));
        setupToolbar(toolbar);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        mList = new ArrayList<>();
        // The adapter starts with an empty list and gets each loaded list through updateList.
        mAdapter = new CommentDetailAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);

        manage = new LoadAnimManage(mSwipeRefreshLayout,
                notOrErrorLayout, this, notOrErrorIv, notOrErrorTv);
    }

    @Override
    protected void initListen() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is turned off at once, and manage.showAnim shows progress
                // instead. queryList then calls showAnim a second time.
                mSwipeRefreshLayout.setRefreshing(false);
                manage.showAnim();
                queryList();
            }
        });

        // Retry hook on the error view, so a failed or empty load can be repeated without pulling
        // to refresh.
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
        intent.setAction(MainPayService.ACTION_GET_GOODS_EVALUATE_DETAIL_LIST);
        // The goods code travels as an intent extra. The service's answer is not returned here; it
        // arrives as an event.
        intent.putExtra(MainPayService.ARG_ACTION_GET_GOODS_EVALUATE_DETAIL_LIST,GoodsCode);
        startService(intent);
    }

    @Override
    public void handleEventBus(EventBusMessage event) {
        // An event with any other action matches no case and leaves the animation and the list
        // untouched.
        switch (event.getIntent()) {
            case MainPayService.ACTION_GET_GOODS_EVALUATE_DETAIL_LIST://评论信息加载
                shuntEvent(event);
                break;
        }
    }

    @Override
    protected void shuntEvent(EventBusMessage event) {
        // Stopped before the state switch, so the animation also ends for a state that has no case
        // below.
        manage.stopAnim();
        switch (event.getState()) {
            case succeed:
                UpdateList(event);
                break;
            case empty:
                // An empty result shows the no-goods message. A failure shows the manager's
                // default error.
                manage.isError(true, getString(R.string.error_not_goods));
                break;
            case failure:
                manage.isError(true);
                break;
        }
    }

    /**
     * The raw event is assumed to carry an ArrayList of EvaluateList. Any other payload type makes
     * the assignment to mList throw ClassCastException.
     */
    private void UpdateList(EventBusMessage<ArrayList<EvaluateList>> event) {
        // mList is replaced by the event's list rather than filled from it, and that same list
        // goes to the adapter.
        mList = event.getT();
        mAdapter.updateList(mList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the load manager after super.onDestroy has run.
        manage.recycle();
    }
}

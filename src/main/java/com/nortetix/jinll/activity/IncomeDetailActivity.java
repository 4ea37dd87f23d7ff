/*
 * Shows the income detail list for one goods item in one month, which the caller passes in as a
 * GoodsDTO extra. Picking a month in the toolbar date dialog, pulling to refresh, or tapping retry
 * on the error layout all go through queryList. queryList starts MainPayService and locks further
 * requests. The service's reply comes back through handleEventBus into shuntEvent, which unlocks
 * requests and fills the adapter or shows the empty or error layout. Text typed in the toolbar box
 * filters the loaded list through the adapter, and tapping a row opens ShipmentDetailActivity for
 * that row.
 */
package com.nortetix.jinll.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nortetix.jinll.EnumModel.StartCode;
import com.nortetix.jinll.R;
import com.nortetix.jinll.adapter.IncomeGoodsAdapter;
import com.nortetix.jinll.basic.activity.BaiscFunctionActivity;
import com.nortetix.jinll.basic.bean.EventBusMessage;
import com.nortetix.jinll.basic.utils.DividerItemDecoration;
import com.nortetix.jinll.dto.GoodsDTO;
import com.nortetix.jinll.helper.LoadAnimManage;
import com.nortetix.jinll.model.IncomeGoods;
import com.nortetix.jinll.model.Orderlist;
import com.nortetix.jinll.service.MainPayService;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * <pre>
 * desc   : 查看明细
 * </pre>
 */

public class IncomeDetailActivity extends BaiscFunctionActivity implements DatePickerDialog.OnDateSetListener {

    /**
     * Extra key for the GoodsDTO that init reads; IncomeStatisticsActivity puts it when a row
     * there is tapped.
     */
    public static final String ACTION_GOODS_DTO = "com.nortetix.jinll.activity.IncomeDetailActivity.action.dto";

    @BindView(R.id.toolbar_tv)
    TextView toolbarTv;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.id_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.id_SwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.not_or_error_iv)
    ImageView ErrorIv;
    @BindView(R.id.not_or_error_tv)
    TextView ErrorTv;
    @BindView(R.id.not_or_error_layout)
    LinearLayout ErrorLayout;

    /**
     * Search box in the toolbar; its text is handed to the adapter as a filter and is reset on
     * each month change.
     */
    @BindView(R.id.toolbar_input_tv)
    EditText toolbarInputTv;

    /**
     * Drives the loading animation and the empty/error layout, and calls back into queryList when
     * its retry callback fires.
     */
    private LoadAnimManage manage;
    //记录当前年份
    private int mYear;
    //记录当前月份
    private int mMonth;

    /**
     * Month-only picker, built on the first toolbar click and reused after that.
     */
    private DatePickerDialog noDayDatePicker;

    //适配器
    private IncomeGoodsAdapter mAdapter;
    //数据集合
    private ArrayList<IncomeGoods> mList;
    //是否允许发起请求
    private boolean mQueryAllowed;
    //请求中的年月，如 202612
    private int mQueried;
    //商品ID
    private String GoodsId;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_income_statistics;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        //获取传入的值
        GoodsDTO dto = getIntent().getParcelableExtra(ACTION_GOODS_DTO);
        // Starts unlocked so the first queryList call is sent.
        mQueryAllowed = true;
        manage = new LoadAnimManage(mSwipeRefreshLayout, ErrorLayout, this, ErrorIv, ErrorTv);
        // The extra must be present: getParcelableExtra returns null without it, and this line
        // would then throw.
        GoodsId = dto.getId();
        mYear = dto.getmYear();
        mMonth = dto.getmMonth();
        toolbarInputTv.setHint(getString(R.string.text_Username_order_number_amount_time));
        // Month is shown zero-padded, so year and month 3 render as "year-03".
        toolbarTv.setText(mYear + "-" + adjustMonthDay(mMonth));
        setupToolbar(toolbar);
        // A one-column vertical staggered grid, so rows lay out as a plain list.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.Orientation.VERTICAL));
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mList = new ArrayList<>();
        // The adapter starts with the empty mList and is handed each new list in isSucceed.
        mAdapter = new IncomeGoodsAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListen() {
        toolbarInputTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text is passed on, so clearing the box does not call queryData
                // and the last filter is not re-run.
                if (s.length() > 0) {
                    mAdapter.queryData(s.toString());
                }
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once; progress is shown through manage.showAnim
                // inside queryList instead.
                mSwipeRefreshLayout.setRefreshing(false);
                queryList();
            }
        });
        // Retry from the error layout asks again for the selected month.
        manage.setDoubleClick(new LoadAnimManage.onDoubleClick() {
            @Override
            public void click() {
                queryList();
            }
        });
        mAdapter.setListener(new IncomeGoodsAdapter.OnClickListener() {
            @Override
            public void Click(IncomeGoods bean) {
                Intent intent = new Intent(IncomeDetailActivity.this, ShipmentDetailActivity.class);
                // Wraps the tapped row in an Orderlist and tags the launch with this screen's
                // start code.
                intent.putExtra(ShipmentDetailActivity.ARG_ORDER_LIST_OBJ, new Orderlist(bean));
                intent.putExtra(ShipmentDetailActivity.ARG_START_CODE,
                        StartCode.IncomeDetailActivity.getCode());
                startActivity(intent);
            }
        });
    }

    /**
     * 请求数据
     */
    @Override
    protected void queryList() {
        // Drops repeat calls while a request is pending, so pull-to-refresh, retry taps and date
        // changes send at most one service request at a time; a month picked meanwhile is asked
        // for in shuntEvent.
        if (mQueryAllowed) {
            mQueryAllowed = false;
            // Encodes the requested month as year*100+month, so month 3 adds 3 to the year times
            // 100; months 1 to 12 never collide, even across years, because month 12 and the next
            // January differ by 89.
            mQueried = mYear * 100 + mMonth;
            manage.showAnim();
            Intent intent = new Intent(this, MainPayService.class);
            intent.setAction(MainPayService.ACTION_GET_INCOME_GOODS_LIST);
            intent.putExtra(MainPayService.ARG_GET_INCOME_GOODS_LIST_BY_MODEL,
                    new GoodsDTO(GoodsId, mYear, mMonth));
            // The reply does not return here; it arrives later as an event in handleEventBus.
            startService(intent);
        }
    }

    @Override
    public void handleEventBus(EventBusMessage event) {
        // Only replies to the goods-list action are routed on; events for other actions are
        // ignored.
        switch (event.getIntent()) {
            case MainPayService.ACTION_GET_INCOME_GOODS_LIST:
                shuntEvent(event);
                break;
        }
    }

    @Override
    protected void shuntEvent(EventBusMessage event) {
        // Re-enables requests before branching, so the next query is allowed whatever the result.
        mQueryAllowed = true;
        // A reply for a month no longer selected is dropped and the selected month is asked for,
        // with the animation still running.
        if (mQueried != mYear * 100 + mMonth) {
            queryList();
            return;
        }
        // Reached only for the selected month, so the animation stops just once per shown result.
        manage.stopAnim();
        switch (event.getState()) {
            case succeed:
                isSucceed(event);
                break;
            case empty:
                // No rows: the error layout shows the no-order text.
                manage.isError(true, getString(R.string.error_no_order));
                break;
            case failure:
                // Failure shows the error layout with its default text; its retry callback calls
                // queryList.
                manage.isError(true);
                break;
        }
    }

    /**
     * 数据请求成功
     *
     * @param message
     */
    private void isSucceed(EventBusMessage<ArrayList<IncomeGoods>> message) {
        // Replaces the field with the reply's list and hands that same list to the adapter, which
        // still holds the one from init.
        mList = message.getT();
        mAdapter.updateList(mList);
    }

    /**
     * 设置当前年月
     *
     * @param view
     * @param year
     * @param monthOfYear
     * @param dayOfMonth
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        mYear = year;
        // DatePicker months are zero-based, so picker month 0 becomes 1 and 11 becomes 12.
        mMonth = monthOfYear + 1;
        //渲染年月
        toolbarTv.setText(mYear + "-" + adjustMonthDay(mMonth));
        // Clears the filter box before loading the new month; the resulting empty text is not
        // passed to the adapter.
        toolbarInputTv.setText("");
        queryList();
    }

    @OnClick({R.id.toolbar_tv, R.id.toolbar_iv})
    public void onClick(View view) {
        // The dialog starts on the current date only when it is first created.
        if (noDayDatePicker == null) {
            //获取当前时间
            Calendar cd = Calendar.getInstance();
            //创建对象
            noDayDatePicker = new DatePickerDialog(this, this, cd.get(Calendar.YEAR), cd.get(Calendar.MONTH), cd.get(Calendar.DAY_OF_MONTH));
            if (noDayDatePicker != null) {
                // Hides the day column by walking the picker's child views, and the layout of
                // those views differs by API level.
                int SDKVersion = Build.VERSION.SDK_INT;
                noDayDatePicker.setTitle(getString(R.string.text_IncomeDetailActivity_DatePickerDialog));
                // Android API 14 之前
                if (SDKVersion < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    // Find and hide the day view of the calendar widget
                    ((ViewGroup) noDayDatePicker.getDatePicker().getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
                } else if (SDKVersion > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    // Android API 15 及之后
                    ViewGroup pickers = (ViewGroup) ((ViewGroup) noDayDatePicker.getDatePicker().getChildAt(0)).getChildAt(0);
                    // From API 15 the day spinner is taken to be the last child of the inner
                    // spinner row; on API 14 itself neither branch runs and the day column stays
                    // visible.
                    int count = pickers.getChildCount();
                    // Find and hide the day view of the calendar widget
                    pickers.getChildAt(count - 1).setVisibility(View.GONE);
                }
            }
        }
        // Shows the cached dialog on every click; a chosen date reaches onDateSet.
        noDayDatePicker.show();
    }

    /**
     * 月份补零为两位
     *
     * @param value
     */
    private String adjustMonthDay(int value) {
        // Pads one-digit months: 7 gives "07", 11 gives "11".
        if (value < 10) {
            return "0" + value;
        }
        return "" + value;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the loading manager after the base class has torn down.
        manage.recycle();
    }
}

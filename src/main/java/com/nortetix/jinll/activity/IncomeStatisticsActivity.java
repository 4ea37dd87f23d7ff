/*
 * Shows one month's income statistics, starting from the current month and changed through a
 * month-only date dialog in the toolbar. queryList sends the selected year and month to
 * MainPayService and blocks further requests until shuntEvent handles the reply. Every reply for
 * the still-selected month ends with an Income object passed to the adapter: the service data on
 * success, an empty-based instance on no data, and a fresh one on failure. Tapping a row opens
 * IncomeDetailActivity for that row's ID in the selected month.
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

import com.nortetix.jinll.R;
import com.nortetix.jinll.adapter.IncomeStatisticsAdapter;
import com.nortetix.jinll.basic.activity.BaiscFunctionActivity;
import com.nortetix.jinll.basic.bean.EventBusMessage;
import com.nortetix.jinll.basic.utils.DividerItemDecoration;
import com.nortetix.jinll.basic.utils.LogUtil;
import com.nortetix.jinll.dto.GoodsDTO;
import com.nortetix.jinll.helper.LoadAnimManage;
import com.nortetix.jinll.model.Income;
import com.nortetix.jinll.service.MainPayService;

import java.util.Calendar;

/**
 * <pre>
 * desc   : 收益统计详情
 * </pre>
 */

public class IncomeStatisticsActivity extends BaiscFunctionActivity implements DatePickerDialog.OnDateSetListener {

    @BindView(R.id.toolbar_tv)
    TextView toolbarTv;
    /**
     * Bound so the binding can forward its clicks; onClick handles it the same way as the title.
     */
    @BindView(R.id.toolbar_iv)
    ImageView toolbarIv;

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

    @BindView(R.id.toolbar_input_tv)
    EditText toolbarInputTv;

    /**
     * Drives the loading animation around each request.
     */
    private LoadAnimManage manage;
    //记录当前年份
    private int mYear;
    //记录当前月份
    private int mMonth;

    /**
     * Built lazily on the first toolbar click and reused on later clicks.
     */
    private DatePickerDialog noDayDatePicker;

    //适配器
    private IncomeStatisticsAdapter mAdapter;
    //数据集合
    private Income mIncome;
    //是否允许发起请求
    private boolean mQueryAllowed;
    //请求中的年月，如 202612
    private int mQueried;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_income_statistics;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Unlocked so the first queryList call is sent.
        mQueryAllowed = true;
        manage = new LoadAnimManage(mSwipeRefreshLayout, ErrorLayout, this, ErrorIv, ErrorTv);
        //获取当前时间
        Calendar cd = Calendar.getInstance();
        mYear = cd.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives the 1 to 12 range used everywhere else
        // here.
        mMonth = cd.get(Calendar.MONTH) + 1;
        //渲染年月
        toolbarTv.setText(mYear + "-" + adjustMonthDay(mMonth));
        setupToolbar(toolbar);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.Orientation.VERTICAL));
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // The adapter starts with a fresh Income and the current year and month, before any data
        // arrives.
        mIncome = Income.NewInstance();
        mAdapter = new IncomeStatisticsAdapter(this, mIncome, mYear, mMonth);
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
                // Only non-empty text reaches the adapter; clearing the box does not re-run the
                // filter.
                if (s.length() > 0) {
                    mAdapter.queryData(s.toString());
                }
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the swipe spinner at once; progress is shown by manage instead.
                mSwipeRefreshLayout.setRefreshing(false);
                queryList();
            }
        });
        mAdapter.setListener(new IncomeStatisticsAdapter.OnClickListener() {
            @Override
            public void Click(Income.MonthIncomeStatistiscListBean bean) {
                Intent intent = new Intent(IncomeStatisticsActivity.this, IncomeDetailActivity.class);
                // Passes the row ID with the currently selected year and month, which
                // IncomeDetailActivity reads in init and uses for its own request.
                intent.putExtra(IncomeDetailActivity.ACTION_GOODS_DTO, new GoodsDTO(bean.getID(), mYear, mMonth));
                startActivity(intent);
            }
        });
    }

    /**
     * 请求数据
     */
    @Override
    protected void queryList() {
        // Drops repeat calls while a request is pending, so refreshes and date changes send at
        // most one service request at a time; a month picked meanwhile is asked for in shuntEvent.
        if (mQueryAllowed) {
            mQueryAllowed = false;
            // year*100+month, for example month 12 adds 12 to the year times 100, so each year and
            // month pair gives a different number to compare in shuntEvent.
            mQueried = mYear * 100 + mMonth;
            manage.showAnim();
            Intent intent = new Intent(this, MainPayService.class);
            intent.setAction(MainPayService.ACTION_GET_INCOME_DATA_AND_LIST);
            intent.putExtra(MainPayService.ARG_GET_INCOME_DATA_AND_LIST_YEAR, mYear);
            intent.putExtra(MainPayService.ARG_GET_INCOME_DATA_AND_LIST_MONTH, mMonth);
            // The reply arrives later as an event in handleEventBus, not as a return value.
            startService(intent);
        }
    }

    @Override
    public void handleEventBus(EventBusMessage event) {
        switch (event.getIntent()) {
            // Only the income data-and-list action is handled; any other event is ignored.
            case MainPayService.ACTION_GET_INCOME_DATA_AND_LIST:
                shuntEvent(event);
                break;
        }
    }


    @Override
    protected void shuntEvent(EventBusMessage event) {
        // Re-enables requests first, so any result allows the next query.
        mQueryAllowed = true;
        // A reply for a month no longer selected is dropped and the selected month is asked for,
        // with the animation still running.
        if (mQueried != mYear * 100 + mMonth) {
            queryList();
            return;
        }
        // Reached only for the selected month, so stale replies leave the animation running.
        manage.stopAnim();
        switch (event.getState()) {
            case succeed:
                // Success takes the Income carried by the event as is.
                mIncome = isSucceed(event);
                break;
            case empty:
                // No data still builds an Income from the event's payload and shows a snackbar.
                mIncome = isEmpty(event);
                break;
            case failure:
                // Failure shows a network-error snackbar and falls back to a fresh Income.
                mIncome = isFailure();
                break;
        }
        // Runs for every handled reply, so the adapter always gets the year and month that the
        // data belongs to.
        mAdapter.updateList(mIncome, mYear, mMonth);
    }

    /**
     * 数据请求成功
     *
     * @param event
     * @return
     */
    private Income isSucceed(EventBusMessage<Income> event) {
        return event.getT();
    }

    /**
     * 数据请求无数据
     *
     * @param event
     * @return
     */
    private Income isEmpty(EventBusMessage<Income> event) {
        // Shows the no-order text as a snackbar over the list, not as an error layout.
        LogUtil.showSnack(this, mSwipeRefreshLayout, getString(R.string.error_no_order));
        return Income.NewInstance(event.getT());
    }

    /**
     * 数据请求失败
     *
     * @return
     */
    private Income isFailure() {
        LogUtil.showSnack(this, mSwipeRefreshLayout, getString(R.string.error_network_link_failure));
        // Fresh instance, so the adapter gets no data from the failed request.
        return Income.NewInstance();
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
        // Converts the zero-based picker month: 0 becomes 1.
        mMonth = monthOfYear + 1;
        //渲染年月
        toolbarTv.setText(mYear + "-" + adjustMonthDay(mMonth));
        // Clears the filter text; the empty text is not sent to the adapter.
        toolbarInputTv.setText("");
        // If a request is pending this call is dropped, and shuntEvent asks for the new month when
        // the old reply arrives.
        queryList();
    }

    @OnClick({R.id.toolbar_tv, R.id.toolbar_iv})
    public void onClick(View view) {
        // The dialog's start date is the current date at first creation only.
        if (noDayDatePicker == null) {
            //获取当前时间
            Calendar cd = Calendar.getInstance();
            //创建对象
            noDayDatePicker = new DatePickerDialog(this, this, cd.get(Calendar.YEAR), cd.get(Calendar.MONTH), cd.get(Calendar.DAY_OF_MONTH));
            if (noDayDatePicker != null) {
                // Hides the day column through the picker's child views, whose layout differs by
                // API level.
                int SDKVersion = Build.VERSION.SDK_INT;
                noDayDatePicker.setTitle(getString(R.string.text_IncomeDetailActivity_DatePickerDialog));
                // Android API 14 之前
                if (SDKVersion < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    // Find and hide the day view of the calendar widget
                    ((ViewGroup) noDayDatePicker.getDatePicker().getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
                } else if (SDKVersion > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    // Android API 15 及之后
                    ViewGroup pickers = (ViewGroup) ((ViewGroup) noDayDatePicker.getDatePicker().getChildAt(0)).getChildAt(0);
                    // From API 15 the last child of the inner spinner row is hidden as the day
                    // spinner; on API 14 neither branch runs, so the day column shows.
                    int count = pickers.getChildCount();
                    // Find and hide the day view of the calendar widget
                    pickers.getChildAt(count - 1).setVisibility(View.GONE);
                }
            }
        }
        // Shows the same dialog each time; the chosen value returns through onDateSet.
        noDayDatePicker.show();
    }

    /**
     * 月份补零为两位
     *
     * @param value
     */
    private String adjustMonthDay(int value) {
        // One-digit months get a leading zero: 4 becomes "04", 10 stays "10".
        if (value < 10) {
            return "0" + value;
        }
        return "" + value;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the loading manager after the base class's own teardown.
        manage.recycle();
    }
}

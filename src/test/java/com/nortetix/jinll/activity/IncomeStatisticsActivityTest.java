/*
 * Tests IncomeStatisticsActivity, which shows a month's income summary row and then one row per
 * goods item. It also provides the shared helpers openIncome, pickMonth and column that
 * IncomeDetailActivityTest imports. openIncome checks that the screen opens on the current month
 * and then moves it to the data's sales month through the real date dialog. column and summary
 * read texts by view id from each laid-out row of the list. The tests cover a failed request, the
 * summary sums, the name filter and a month without orders.
 */
package com.nortetix.jinll.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.nortetix.jinll.AppHost;
import com.nortetix.jinll.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/**
 * The tall screen lets all five rows lay out, which openIncome waits for and column relies on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class IncomeStatisticsActivityTest {
    /**
     * JUnit creates a fresh instance for each test, so each test has its own host.
     */
    private final AppHost host = new AppHost();

    @Before
    public void setUp() {
        ShopServer.start();
        ShopServer.reset();
    }

    /** Opens the income screen from MainActivity's button on the current month, then shows 2026-12. */
    static IncomeStatisticsActivity openIncome(AppHost host) {
        MainActivity main = host.openMain();
        main.findViewById(R.id.action_bar_income).performClick();
        IncomeStatisticsActivity income = host.next(IncomeStatisticsActivity.class);
        // The toolbar shows the year and the one-based month with two digits, since Calendar.MONTH
        // counts from 0; month index 2 is shown as 03.
        Calendar today = Calendar.getInstance();
        assertEquals(String.format("%d-%02d", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1),
                ((TextView) income.findViewById(R.id.toolbar_tv)).getText().toString());
        // The data's sales month, whatever the day the tests run on.
        pickMonth(income, 2026, 11);
        RecyclerView rv = (RecyclerView) income.findViewById(R.id.id_RecyclerView);
        // Five children are the summary row plus the four goods rows the later assertions list.
        host.waitFor(() -> rv.getChildCount() == 5);
        return income;
    }

    /** Picks a month in the screen's date dialog, through the dialog's own OK button. */
    static void pickMonth(Activity screen, int year, int month0) {
        // Clicking the toolbar month opens a DatePickerDialog, which is then the latest dialog
        // Robolectric has recorded.
        screen.findViewById(R.id.toolbar_tv).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // month0 is zero-based, so 11 is the twelfth month. Day 1 exists in every month.
        dialog.updateDate(year, month0, 1);
        // Pressing the dialog's positive button runs the screen's own date listener, the path a
        // user's choice takes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The texts of the given id in each row of the screen's list. */
    static List<String> column(Activity screen, int id) {
        RecyclerView rv = (RecyclerView) screen.findViewById(R.id.id_RecyclerView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tv = (TextView) rv.getChildAt(i).findViewById(id);
            // Rows that lack the id are skipped, so summary ids read only the summary row and
            // goods ids read only goods rows.
            if (tv != null) out.add(tv.getText().toString());
        }
        return out;
    }

    /** Year, month, completed and in-trade sums of the summary row. */
    private static List<String> summary(Activity screen) {
        List<String> out = new ArrayList<>();
        // The test expects one value for each id, in this order: year, month, completed, in trade.
        for (int id : new int[]{R.id.m_year_money, R.id.m_month_money, R.id.m_complete_money, R.id.m_underway_money}) {
            out.addAll(column(screen, id));
        }
        return out;
    }

    @Test
    public void anHttpErrorOnTheIncomeRequestSaysSo() {
        // The server is set to fail before the screen opens, so the very first income request
        // fails.
        ShopServer.down(true);
        host.openMain().findViewById(R.id.action_bar_income).performClick();
        IncomeStatisticsActivity income = host.next(IncomeStatisticsActivity.class);
        // The expected message is read from the app's resources so it matches the string the
        // screen uses.
        String failed = income.getString(R.string.error_network_link_failure);
        host.waitFor(() -> AppHost.texts(income).contains(failed));
    }

    @Test
    public void monthSummaryGoodsRowsFilterAndAnotherMonth() {
        IncomeStatisticsActivity income = openIncome(host);
        List<String> texts = AppHost.texts(income);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("2026-12", "2026年总收益（元）", "12月收益（元）",
                "售出4件", "下单3笔", "47.40元")));
        // The month sum equals completed plus in-trade: 39.9 + 602.6 = 642.5.
        assertEquals(Arrays.asList("1885.4", "642.5", "39.9", "602.6"), summary(income));
        assertEquals(Arrays.asList("烟台红富士苹果", "赣南脐橙", "西湖龙井", "临安山核桃"), column(income, R.id.id_GoodsName));

        ((EditText) income.findViewById(R.id.toolbar_input_tv)).setText("脐橙");
        // The field filters goods rows by a part of the name.
        host.waitFor(() -> column(income, R.id.id_GoodsName).size() == 1);
        assertEquals(Arrays.asList("赣南脐橙"), column(income, R.id.id_GoodsName));

        // Month index 6 is the seventh month, which has no orders in the data.
        pickMonth(income, 2026, 6);
        host.waitFor(() -> AppHost.texts(income).contains("暂无订单"));
        texts = AppHost.texts(income);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("2026-07", "7月收益（元）")));
        // The year total stays 1885.4 while the three month sums drop to 0.0.
        assertEquals(Arrays.asList("1885.4", "0.0", "0.0", "0.0"), summary(income));
        assertEquals(Arrays.asList(), column(income, R.id.id_GoodsName));
    }
}

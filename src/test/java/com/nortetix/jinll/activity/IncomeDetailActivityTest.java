/*
 * Tests IncomeDetailActivity, the list of one goods item's orders for a month, under Robolectric
 * against a local ShopServer. Each test reaches the screen through openOrangeOrders, which uses
 * openIncome, pickMonth and column from IncomeStatisticsActivityTest. Those helpers log in, move
 * the income screen to the data's sales month, and read one text from each laid-out row. Following
 * the order on into ShipmentDetailActivity and DetermineLogisticsActivity checks that the detail
 * screen was started from here and that shipping updates its button.
 */
package com.nortetix.jinll.activity;

import static com.nortetix.jinll.activity.IncomeStatisticsActivityTest.column;
import static com.nortetix.jinll.activity.IncomeStatisticsActivityTest.openIncome;
import static com.nortetix.jinll.activity.IncomeStatisticsActivityTest.pickMonth;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;

import com.nortetix.jinll.AppHost;
import com.nortetix.jinll.EnumModel.StartCode;
import com.nortetix.jinll.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/**
 * The tall screen qualifier gives the list room to lay out every row a test reads, because column
 * only sees children that have been laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class IncomeDetailActivityTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own AppHost.
     */
    private final AppHost host = new AppHost();

    @Before
    public void setUp() {
        // Both calls run before every test, so a test that ships an order starts from the reset
        // server state like every other test.
        ShopServer.start();
        ShopServer.reset();
    }

    /** Opens the month's orders of 赣南脐橙 from its row on the income screen. */
    private IncomeDetailActivity openOrangeOrders() {
        // openIncome returns once five rows are laid out: the summary row at child 0, then four
        // goods rows, so child 2 is the second goods row.
        IncomeStatisticsActivity income = openIncome(host);
        ((RecyclerView) income.findViewById(R.id.id_RecyclerView)).getChildAt(2).performClick();   // 赣南脐橙
        // host.next is given the class the row click must have started and returns that screen.
        return host.next(IncomeDetailActivity.class);
    }

    @Test
    public void aMonthPickedWhileTheFirstRequestIsPendingIsTheOneShown() {
        IncomeDetailActivity detail = openOrangeOrders();
        // Picks month index 9 (zero-based, so the tenth month) before the first month's list has
        // loaded. The wait passes only when that month's single order is shown, so an answer to
        // the earlier request must not replace it.
        pickMonth(detail, 2026, 9);
        host.waitFor(() -> column(detail, R.id.id_OrderNumber).equals(Arrays.asList("订单编号：JL20261020008")));
    }

    @Test
    public void anOrderShippedFromTheDetailThenShowsItsLogistics() {
        IncomeDetailActivity detail = openOrangeOrders();
        // Waits for the month's three orders so that child 0 exists before the click.
        host.waitFor(() -> column(detail, R.id.id_OrderNumber).size() == 3);
        ((RecyclerView) detail.findViewById(R.id.id_RecyclerView)).getChildAt(0).performClick();   // 待发货
        // The button text is set only after the detail has loaded, so the test waits for the ship
        // label before clicking.
        ShipmentDetailActivity order = host.next(ShipmentDetailActivity.class);
        Button button = (Button) order.findViewById(R.id.id_Confirmation);
        host.waitFor(() -> button.getText().toString().equals("去发货"));
        button.performClick();
        DetermineLogisticsActivity ship = host.next(DetermineLogisticsActivity.class);
        // Opens the courier chooser; item 3 is chosen from it, and then a tracking number of at
        // least eight characters is typed in.
        ship.findViewById(R.id.m_ExpressCom).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
        ((EditText) ship.findViewById(R.id.m_ExpressNum)).setText("YT12345678");
        // Runs the main looper's pending work from the dialog choice and the text change before
        // confirming.
        shadowOf(Looper.getMainLooper()).idle();
        ship.findViewById(R.id.id_Confirmation).performClick();
        // Shipping must bring this detail screen back to the top with the same button now showing
        // the logistics label. The extra idle before clicking lets the button's new click handling
        // take effect.
        host.waitFor(() -> host.top() == order && button.getText().toString().equals("查看物流"));
        shadowOf(Looper.getMainLooper()).idle();
        button.performClick();
        assertTrue(host.next() instanceof SeeLogisticsActivitiy);
    }

    @Test
    public void goodsOrdersOfTheMonthFilterAnotherMonthAndOpenAnOrder() {
        IncomeDetailActivity detail = openOrangeOrders();
        // The month's three orders are listed newest first.
        host.waitFor(() -> column(detail, R.id.id_OrderNumber).size() == 3);
        assertEquals(Arrays.asList("订单编号：JL20261211001", "订单编号：JL20261206004", "订单编号：JL20261201005"),
                column(detail, R.id.id_OrderNumber));
        List<String> texts = AppHost.texts(detail);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("2026-12", "张晓明", "赣南脐橙",
                "成交时间：2026-12-11 20:16:05", "成交数量：2", "79.80元", "待发货", "交易中", "交易完成")));

        ((EditText) detail.findViewById(R.id.toolbar_input_tv)).setText("李娜");
        // A buyer's name typed into the toolbar field leaves that buyer's two orders.
        host.waitFor(() -> column(detail, R.id.id_OrderNumber).size() == 2);
        ((EditText) detail.findViewById(R.id.toolbar_input_tv)).setText("39.9");
        // Replacing the name with an amount leaves one row, so the filter also matches amounts.
        host.waitFor(() -> column(detail, R.id.id_OrderNumber).size() == 1);
        assertEquals(Arrays.asList("订单编号：JL20261201005"), column(detail, R.id.id_OrderNumber));

        pickMonth(detail, 2026, 9);
        // Month index 9 is the tenth month, which the toolbar shows as "-10".
        host.waitFor(() -> column(detail, R.id.id_OrderNumber).equals(Arrays.asList("订单编号：JL20261020008")));
        assertTrue(AppHost.texts(detail).contains("2026-10"));

        ((RecyclerView) detail.findViewById(R.id.id_RecyclerView)).getChildAt(0).performClick();
        // A tap on the remaining row must open the order's detail with ARG_START_CODE set to the
        // income-detail code. The default of -1 makes a missing extra fail the check.
        ShipmentDetailActivity order = host.next(ShipmentDetailActivity.class);
        assertEquals(StartCode.IncomeDetailActivity.getCode(),
                order.getIntent().getIntExtra(ShipmentDetailActivity.ARG_START_CODE, -1));
        host.waitFor(() -> AppHost.texts(order).contains("JL20261020008"));
        assertTrue(AppHost.texts(order).toString(), AppHost.texts(order).containsAll(Arrays.asList("王磊", "交易完成")));
    }
}

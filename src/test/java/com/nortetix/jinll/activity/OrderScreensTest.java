/*
 * Tests the order screens reached from MainActivity: the three order lists, the order detail,
 * shipping, and the logistics view, all after host.openMain against a reset ShopServer. Most rows
 * are read through row. row scrolls the RecyclerView to an adapter position and lays it out at
 * once, so positions beyond the first screen can also be read. column and numbers apply it to the
 * first n rows after idling the looper. list and detail click through and wait until the server's
 * data is bound. Shipping leaves server-side changes that the list and logistics screens then
 * show.
 */
package com.nortetix.jinll.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortetix.jinll.AppHost;
import com.nortetix.jinll.R;
import com.nortetix.jinll.basic.utils.APIUtils;
import com.nortetix.jinll.rest.ShopQueryAPI;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The order jobs from MainActivity's buttons: lists, detail, shipping, logistics. */
@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest {
    /**
     * JUnit creates a new instance for each test, so each test has its own host and main screen.
     */
    private final AppHost host = new AppHost();
    private MainActivity main;

    @Before
    public void logIn() {
        ShopServer.start();
        ShopServer.reset();
        // Set before each test and reused by list, which clicks the buttons on this one main
        // screen.
        main = host.openMain();
    }

    @Test
    public void eachListShowsItsOrdersUnreadFirstAndATapMarksTheOrderRead() {
        ShipmentsActivity toShip = list(R.id.action_bar_shipments);
        // numbers shows the to-ship list's first four order numbers in unread-first order.
        assertEquals(Arrays.asList("JL20261211001", "JL20261209007", "JL20261212002", "JL20261210003"), numbers(toShip, 4));
        assertEquals(Arrays.asList("true", "true", "false", "false"), column(toShip, 4, row -> unread(row)));
        // Row 3 of the to-ship list shows the to-ship picture.
        showsStatusPicture(toShip, 3, R.mipmap.icon_to_be_shipped);
        View first = row(toShip, 0);
        // Reads the first row's labelled fields, skipping the first text of the screen.
        assertEquals(Arrays.asList("商品名称：赣南脐橙", "实付款：￥79.80", "购买数量：2", "订单号：JL20261211001",
                "下单时间：2026-12-11 20:15:32"), AppHost.texts(toShip).subList(1, 6));
        first.performClick();
        host.next(ShipmentDetailActivity.class);
        host.back();
        // After its detail has been opened, the first row's unread mark is gone, while the second
        // row keeps its own.
        assertEquals(Arrays.asList("false", "true"), column(toShip, 2, row -> unread(row)));
        host.back();

        assertEquals(Arrays.asList("JL20261203002", "JL20261206004", "JL20261128005"), numbers(list(R.id.action_bar_receiving), 3));
        host.back();
        ShipmentsActivity all = list(R.id.action_bar_indent);
        // The all-orders count comes from the adapter, which holds rows that are not laid out,
        // unlike getChildCount.
        assertEquals(16, rv(all).getAdapter().getItemCount());
        // 5001 was read on the server when its detail opened
        assertEquals(Arrays.asList("JL20261209007", "JL20261203002", "JL20261212002", "JL20261211001"), numbers(all, 4));
    }

    @Test
    public void pullToRefreshReloadsTheListAndAnEmptyStatusSaysNoOrders() throws Exception {
        ShipmentsActivity toShip = list(R.id.action_bar_shipments);
        // Ships all four to-ship orders through the API directly, bypassing the screens. The call
        // is synchronous, and each reply must report success.
        ShopQueryAPI api = APIUtils.initApi(ShopQueryAPI.class);
        for (String id : new String[]{"5001", "5002", "5003", "5004"}) {
            assertTrue(api.saveSureDelivery(id, "商家自送", "SELF", "").execute().body().isSuccess());
        }
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) toShip.findViewById(R.id.id_SwipeRefreshLayout);
        // Reads SwipeRefreshLayout's private listener by reflection, then calls onRefresh as the
        // end of a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        host.waitFor(() -> AppHost.texts(toShip).contains("暂无订单"));
        // When the refreshed list is empty, the refresh layout is hidden and the empty message is
        // shown.
        assertEquals(View.GONE, refresh.getVisibility());
    }

    @Test
    public void detailShowsEveryFieldAndTheButtonOfItsStatus() {
        // all orders, unread first: 0 = 5001 (to ship), 4 = 5002 (no remark), 5 = 5005 (to receive), 6 = 5015 (done)
        ShipmentsActivity all = list(R.id.action_bar_indent);
        // Position 0 of the all-orders list is an order waiting to ship, so every field is shown
        // along with an enabled ship button.
        ShipmentDetailActivity detail = detail(all, 0);
        assertEquals(Arrays.asList("赣南脐橙", "收货信息", "收货人：", "张晓明", "联系电话：", "13800138001", "所在地区：",
                "广东省 深圳市 南山区", "详细地址：", "科技园南路18号2栋1201室", "商品信息", "赣南脐橙", "优惠价：￥39.90",
                "原价：￥59.90", "订单编号：", "JL20261211001", "商品名称：", "赣南脐橙", "商品型号：", "5斤装", "购买数量：", "2",
                "实付金额：", "￥79.80", "预约时间：", "2026-12-11 20:16:05", "买家留言：", "请尽快发货，谢谢", "商品描述：",
                "江西赣州产地直发，果肉细嫩，酸甜适口。", "去发货"), AppHost.texts(detail));
        assertTrue(button(detail).isEnabled());
        host.back();
        detail = detail(all, 4);
        // An order with no buyer remark shows the placeholder text for it.
        assertTrue(AppHost.texts(detail).contains("无"));
        host.back();
        // An order waiting for receipt offers the logistics label instead.
        assertEquals("查看物流", button(detail(all, 5)).getText().toString());
        host.back();
        detail = detail(all, 6);
        assertEquals("交易完成", button(detail).getText().toString());
        // A completed order shows a disabled button.
        assertFalse(button(detail).isEnabled());
    }

    @Test
    public void shippingReturnsToTheListWhereTheOrderIsToReceive() {
        ShipmentsActivity toShip = list(R.id.action_bar_shipments);
        ShipmentDetailActivity detail = detail(toShip, 0);
        button(detail).performClick();
        DetermineLogisticsActivity ship = host.next(DetermineLogisticsActivity.class);
        ship.findViewById(R.id.m_ExpressCom).performClick();
        AlertDialog couriers = (AlertDialog) ShadowDialog.getLatestDialog();
        // The chooser offers 21 couriers, and index 3 is the one picked and then shown on the
        // field.
        assertEquals(21, couriers.getListView().getAdapter().getCount());
        assertEquals("圆通速递", couriers.getListView().getAdapter().getItem(3));
        couriers.getListView().performItemClick(null, 3, 3);
        assertEquals("圆通速递", ((TextView) ship.findViewById(R.id.m_ExpressCom)).getText().toString());
        ((EditText) ship.findViewById(R.id.m_ExpressNum)).setText("YT12345678");
        // Runs pending work from the choice and the typed number before confirming.
        shadowOf(Looper.getMainLooper()).idle();
        ship.findViewById(R.id.id_Confirmation).performClick();

        Application app = RuntimeEnvironment.getApplication();
        // A one-element array lets the wait lambda keep the intent it removes from the
        // started-activity record.
        Intent[] started = new Intent[1];
        host.waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        // The success toast shows before the list is started again.
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
        // The list is singleTask: the start brings the open list back, closing the screens above it.
        assertEquals(ShipmentsActivity.class.getName(), started[0].getComponent().getClassName());
        // Reads the launch mode the manifest declares for ShipmentsActivity.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, activityInfo(app).launchMode);
        // The started intent does not act on the stack here, so the test finishes the two screens
        // above the list itself to reach the state singleTask gives.
        ship.finish();
        detail.finish();
        host.waitFor(() -> host.top() == toShip);
        // The shipped order is still row 0, now with the to-receive picture.
        showsStatusPicture(toShip, 0, R.mipmap.icon_receipt_of_goods);

        button(detail(toShip, 0)).performClick();
        SeeLogisticsActivitiy logistics = host.next(SeeLogisticsActivitiy.class);
        // The logistics screen shows the newly saved courier and number in its status text.
        host.waitFor(() -> AppHost.texts(logistics).contains("商家已发货，圆通速递 运单号 YT12345678，等待揽收"));
        assertTrue(AppHost.texts(logistics).containsAll(Arrays.asList("物流公司：圆通速递", "运单编号：YT12345678")));
    }

    @Test
    public void logisticsShowsTheCourierAndTheStepsNewestFirstInGreen() {
        ShipmentDetailActivity detail = detail(list(R.id.action_bar_receiving), 0);
        button(detail).performClick();
        SeeLogisticsActivitiy logistics = host.next(SeeLogisticsActivitiy.class);
        host.waitFor(() -> rv(logistics).getChildCount() > 0);
        // Four steps are in the adapter even though the wait only needed one child.
        assertEquals(4, rv(logistics).getAdapter().getItemCount());
        assertEquals(Arrays.asList("查看物流", "物流公司：圆通速递", "运单编号：YT7788990011223", "物流状态：派送中",
                "【深圳市】南山科技园 快递员 刘师傅 正在派件，电话 13511112222", "2026-12-06 15:20:00"),
                AppHost.texts(logistics).subList(0, 6));
        int green = ContextCompat.getColor(logistics, R.color.colorGreen);
        int gray = ContextCompat.getColor(logistics, R.color.colorGray);
        // Only the newest step, row 0, is drawn in green; the other three are gray. Colors are
        // compared as strings because column returns strings.
        assertEquals(Arrays.asList(green + "", gray + "", gray + "", gray + ""), column(logistics, 4,
                row -> ((TextView) row.findViewById(R.id.list_item_context)).getCurrentTextColor()));
    }

    private ShipmentsActivity list(int button) {
        main.findViewById(button).performClick();
        ShipmentsActivity list = host.next(ShipmentsActivity.class);
        // Waits for at least one laid-out row, so the list must start out non-empty.
        host.waitFor(() -> rv(list).getChildCount() > 0);
        return list;
    }

    private ShipmentDetailActivity detail(ShipmentsActivity list, int position) {
        row(list, position).performClick();
        ShipmentDetailActivity detail = host.next(ShipmentDetailActivity.class);
        // The detail counts as loaded once its button is visible and labelled and more than ten
        // texts are shown.
        host.waitFor(() -> button(detail).getVisibility() == View.VISIBLE && button(detail).getText().length() > 0
                && AppHost.texts(detail).size() > 10);
        return detail;
    }

    private void showsStatusPicture(Activity list, int position, int picture) {
        // Decodes the expected picture and compares pixels with sameAs, because the drawable shown
        // is a different object.
        Bitmap expected = BitmapFactory.decodeResource(list.getResources(), picture);
        host.waitFor(() -> {
            Drawable shown = ((ImageView) row(list, position).findViewById(R.id.id_state_iv)).getDrawable();
            return shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap().sameAs(expected);
        });
    }

    private static ActivityInfo activityInfo(Application app) {
        try {
            return app.getPackageManager().getActivityInfo(new ComponentName(app, ShipmentsActivity.class), 0);
        } catch (Exception e) {
            // getActivityInfo throws a checked exception, which is rethrown as a test failure.
            throw new AssertionError(e);
        }
    }

    private static Button button(Activity detail) {
        // The confirm button id is shared by the detail and shipping screens, and its label
        // follows the order status.
        return (Button) detail.findViewById(R.id.id_Confirmation);
    }

    private static RecyclerView rv(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.id_RecyclerView);
    }

    /** The row at the adapter position, scrolled into view and laid out. */
    private static View row(Activity list, int position) {
        RecyclerView rv = rv(list);
        // Scrolls to the position and then measures and lays out at the current size. Without the
        // layout, findViewHolderForAdapterPosition returns null for positions not yet laid out.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A value of each of the first n rows. */
    private static List<String> column(Activity list, int n, Function<View, Object> value) {
        // Idles once so pending binds are done before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < n; i++) out.add(String.valueOf(value.apply(row(list, i))));
        return out;
    }

    private static List<String> numbers(Activity list, int n) {
        // substring(4) drops the four-character label before the number: "订单号：JL20261211001" gives
        // "JL20261211001".
        return column(list, n, row -> ((TextView) row.findViewById(R.id.id_odd)).getText().toString().substring(4));
    }

    private static boolean unread(View row) {
        // A row is unread when its new-order hint icon is visible.
        return row.findViewById(R.id.id_new_hint_iv).getVisibility() == View.VISIBLE;
    }
}

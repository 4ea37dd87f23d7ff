/*
 * Tests the order rules beneath the order screens, and the paths where input or the server
 * refuses. The rules covered are status and start-code lookups, the sort order of order rows, and
 * the tracking-number checks on DetermineLogisticsActivity. Refused sends are detected through
 * Robolectric's record of started services: the screen hands a DeliveryDTO to MainPayService
 * instead of calling the server itself. The logistics screen is checked for an order that was
 * never shipped. Each test starts from the reset ShopServer.
 */
package com.nortetix.jinll.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.nortetix.jinll.AppHost;
import com.nortetix.jinll.EnumModel.OrderStatus;
import com.nortetix.jinll.EnumModel.StartCode;
import com.nortetix.jinll.R;
import com.nortetix.jinll.dto.DeliveryDTO;
import com.nortetix.jinll.model.Orderlist;
import com.nortetix.jinll.service.MainPayService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** The rules the order jobs rest on, and their error paths. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own host.
     */
    private final AppHost host = new AppHost();

    @Before
    public void startServer() {
        ShopServer.start();
        ShopServer.reset();
    }

    @Test
    public void statusAndStartCodeLookups() {
        // Codes 0, 1 and 9 map to their own statuses, while 100 and any other unmatched code such
        // as 5 fall back to all orders.
        assertEquals(OrderStatus.Shipments, OrderStatus.intDistinguish(0));
        assertEquals(OrderStatus.OrdersToBeReceived, OrderStatus.intDistinguish(1));
        assertEquals(OrderStatus.TransactionCompletion, OrderStatus.intDistinguish(9));
        assertEquals(OrderStatus.AllOrders, OrderStatus.intDistinguish(100));
        assertEquals(OrderStatus.AllOrders, OrderStatus.intDistinguish(5));
        // The string lookup maps class names to statuses, and a name it does not know falls back
        // to all orders.
        assertEquals(OrderStatus.Shipments, OrderStatus.intDistinguish("com.nortetix.jinll.ShipmentsActivity"));
        assertEquals(OrderStatus.OrdersToBeReceived, OrderStatus.intDistinguish("com.nortetix.jinll.OrdersToBeReceivedActivity"));
        assertEquals(OrderStatus.AllOrders, OrderStatus.intDistinguish("com.nortetix.jinll.AllOrdersActivity"));
        assertEquals(OrderStatus.TransactionCompletion, OrderStatus.intDistinguish(""));
        assertEquals(OrderStatus.AllOrders, OrderStatus.intDistinguish("com.nortetix.jinll.Other"));
        // discern maps 1 and 2 to their screens and falls back to ShipmentsActivity for other
        // codes such as 7.
        assertEquals(StartCode.ShipmentsActivity, StartCode.discern(1));
        assertEquals(StartCode.IncomeDetailActivity, StartCode.discern(2));
        assertEquals(StartCode.ShipmentsActivity, StartCode.discern(7));
    }

    @Test
    public void unreadOrdersComeFirstAndOtherwiseKeepTheServersOrder() {
        // Gson reads the unquoted names and values leniently. Rows without ReadStatus get the
        // boolean default, false, which means unread.
        List<Orderlist> rows = new ArrayList<>(Arrays.asList(new Gson().fromJson("[{GoodsOrderID:r1,ReadStatus:true},"
                + "{GoodsOrderID:u1},{GoodsOrderID:r2,ReadStatus:true},{GoodsOrderID:u2},{GoodsOrderID:r3,ReadStatus:true}]",
                Orderlist[].class)));
        // Collections.sort is stable, so only Orderlist's compareTo moves rows: r1, u1, r2, u2, r3
        // becomes u1, u2 and then r1, r2, r3, each group keeping its input order.
        Collections.sort(rows);
        List<String> ids = new ArrayList<>();
        for (Orderlist o : rows) ids.add(o.getGoodsOrderID());
        assertEquals(Arrays.asList("u1", "u2", "r1", "r2", "r3"), ids);
    }

    @Test
    public void trackingNumberRules() {
        // The order id is passed as the intent's action string.
        DetermineLogisticsActivity ship = host.launch(DetermineLogisticsActivity.class, new Intent("5003"));
        EditText number = (EditText) ship.findViewById(R.id.m_ExpressNum);
        View submit = ship.findViewById(R.id.id_Confirmation);
        // With the number empty, the submit must be refused with the empty-number message.
        submit.performClick();
        refused(ship, "请输入快递单号");
        // Seven characters are refused with the message that asks for at least eight.
        number.setText("1234567");
        submit.performClick();
        refused(ship, "请输入有效的快递单号（至少8位）");

        number.setText("12345678");
        submit.performClick();
        // Eight characters pass, and the first started service carries the default courier in the
        // DTO.
        assertDelivery("5003", "顺丰快递", "shunfeng", "12345678");
        // The idle runs the work left by the submit before the chooser is opened again.
        shadowOf(Looper.getMainLooper()).idle();
        ship.findViewById(R.id.m_ExpressCom).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Item 0 of the chooser hides the number row and clears the number already typed.
        assertEquals(View.GONE, ship.findViewById(R.id.m_NumLayout).getVisibility());
        assertEquals("", number.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        submit.performClick();
        // With item 0 chosen, the empty number is accepted and sent as an empty string.
        assertDelivery("5003", "商家自送", "SELF", "");
    }

    @Test
    public void aRefusedShipmentShowsTheServersMessageAndTheButtonWorksAgain() {
        // The order with this id is not waiting to be shipped, so the server refuses the shipment.
        // The wait then needs the server's message on screen and the button enabled again.
        DetermineLogisticsActivity ship = host.launch(DetermineLogisticsActivity.class, new Intent("5005"));
        ((EditText) ship.findViewById(R.id.m_ExpressNum)).setText("SF12345678");
        View submit = ship.findViewById(R.id.id_Confirmation);
        submit.performClick();
        host.waitFor(() -> AppHost.texts(ship).contains("该订单不是待发货状态，不能发货") && submit.isEnabled());
    }

    @Test
    public void anOrderNeverShippedHasNoLogistics() {
        SeeLogisticsActivitiy logistics = host.launch(SeeLogisticsActivitiy.class,
                new Intent().putExtra(SeeLogisticsActivitiy.ACTION_SEE_LOGISTICS_ORDER_NUMBER, "5001"));
        // An order that was never shipped gets a placeholder status in place of logistics steps.
        host.waitFor(() -> AppHost.texts(logistics).contains("无物流信息"));
        assertTrue(AppHost.texts(logistics).contains("物流状态：商家尚未发货，暂无物流信息"));
    }

    /** Nothing was sent, the message shows and the button works again. */
    private static void refused(DetermineLogisticsActivity ship, String message) {
        // A null next started service means the submit did not start MainPayService, so nothing
        // was sent.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        // Running the main looper lets the refusal message appear before the text check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppHost.texts(ship).contains(message));
        assertTrue(ship.findViewById(R.id.id_Confirmation).isEnabled());
    }

    private static void assertDelivery(String order, String com, String key, String num) {
        // getNextStartedService removes the intent it returns, so each call checks the next submit
        // in the order the submits were made.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        DeliveryDTO dto = started.getParcelableExtra(MainPayService.ARG_ACTION_SAVE_DELIVERY);
        assertEquals(Arrays.asList(order, com, key, num),
                Arrays.asList(dto.getGoodsOrderID(), dto.getExpressCom(), dto.getExpressID(), dto.getExpressNum()));
    }
}

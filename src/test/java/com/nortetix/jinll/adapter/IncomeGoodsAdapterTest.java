/*
 * Checks, under Robolectric, that IncomeGoodsAdapter.queryData filters the orders loaded through
 * updateList by buyer name, order number, meet time or payment. Each query is expected to start
 * again from the whole loaded list, not from the previous result.
 */
package com.nortetix.jinll.adapter;

import static org.junit.Assert.assertEquals;

import com.nortetix.jinll.model.IncomeGoods;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IncomeGoodsAdapterTest {

    /**
     * Builds one order with only the four fields the search reads.
     */
    private static IncomeGoods order(String user, String number, String time, double paid) {
        IncomeGoods g = new IncomeGoods();
        g.setUserName(user);
        g.setOrderNumber(number);
        g.setMeetTime(time);
        g.setRealPayment(paid);
        return g;
    }

    @Test
    public void queryDataMatchesBuyerNumberTimeOrAmountOfTheWholeList() {
        IncomeGoodsAdapter adapter = new IncomeGoodsAdapter(RuntimeEnvironment.getApplication(), new ArrayList<IncomeGoods>());
        List<IncomeGoods> orders = new ArrayList<>();
        orders.add(order("张晓明", "JL20261211001", "2026-12-11 20:16:05", 79.8));
        orders.add(order("李娜", "JL20261206004", "2026-12-06 19:21:33", 69.9));
        orders.add(order("李娜", "JL20261201005", "2026-12-01 08:01:00", 39.9));
        adapter.updateList(orders);   // the list a reply brings is the one searched

        adapter.queryData("李娜");
        assertEquals(2, adapter.getItemCount());
        adapter.queryData("39.9");
        assertEquals(1, adapter.getItemCount());
        // Both 69.9 and 39.9 contain 9.9, so two rows come back even though the previous query had
        // left only one.
        adapter.queryData("9.9");           // a shorter query widens the result again
        assertEquals(2, adapter.getItemCount());
        adapter.queryData("王磊");
        assertEquals(0, adapter.getItemCount());
        // Only the first order's meet time contains 12-11 20, so a partial date and hour matches a
        // single row.
        adapter.queryData("12-11 20");
        assertEquals(1, adapter.getItemCount());
        adapter.queryData("J");             // under two characters: all rows
        assertEquals(3, adapter.getItemCount());
    }
}

/*
 * Checks the goods search screen, reached in two ways from the goods manage screen. Tapping a
 * category on the sort tab lists only that category's goods. The search icon shows an input whose
 * text filters goods by name, both on offer and removed.
 */
package com.nortetix.jinll.activity;

import static com.nortetix.jinll.activity.GoodsScreens.openManage;
import static com.nortetix.jinll.activity.GoodsScreens.row;
import static com.nortetix.jinll.activity.GoodsScreens.shows;
import static com.nortetix.jinll.activity.GoodsScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.nortetix.jinll.AppHost;
import com.nortetix.jinll.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class GoodsHuntActivityTest {
    private final AppHost host = new AppHost();

    @Before
    public void server() {
        ShopServer.start();
        ShopServer.reset();
    }

    @Test
    public void aCategoryListsItsGoods() {
        GoodsManageActivity manage = openManage(host);
        tap(manage.findViewById(R.id.m_sort));
        shows(host, manage, "坚果炒货");
        row(manage, "坚果炒货").performClick();
        GoodsHuntActivity hunt = host.next(GoodsHuntActivity.class);
        // Waiting for a goods of this category shows the list has loaded before its texts are
        // read.
        shows(host, hunt, "新疆红枣");
        List<String> texts = AppHost.texts(hunt);
        assertTrue(texts.containsAll(List.of("坚果炒货", "临安山核桃")));
        assertFalse(texts.contains("赣南脐橙"));
    }

    @Test
    public void searchListsGoodsOnOfferAndRemovedWhoseNameHoldsTheText() {
        GoodsManageActivity manage = openManage(host);
        tap(manage.findViewById(R.id.m_hunt_iv));
        GoodsHuntActivity hunt = host.next(GoodsHuntActivity.class);
        EditText input = (EditText) hunt.findViewById(R.id.toolbar_input_tv);
        assertEquals(View.VISIBLE, input.getVisibility());
        input.setText("红枣");
        // This goods is missing from the on-offer tab in GoodsManageActivityTest, so finding it
        // shows that removed goods are searched too.
        shows(host, hunt, "新疆红枣");
        // The input is cleared between searches, and the second result must drop the first one's
        // match.
        input.setText("");
        input.setText("苹果");
        shows(host, hunt, "烟台红富士苹果");
        assertFalse(AppHost.texts(hunt).contains("新疆红枣"));
    }
}

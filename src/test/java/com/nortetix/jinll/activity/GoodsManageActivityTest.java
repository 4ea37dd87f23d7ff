/*
 * Covers the goods manage screen opened by openManage. Its on-offer, removed and category tabs
 * each load their own list, and a shelf button relabels as soon as it is tapped, reverting when
 * ShopServer refuses. Stock sync rewrites a row, and browse opens the preview screen. Tabs are
 * switched by tapping their headers, and each check first waits for a text the new list must show.
 */
package com.nortetix.jinll.activity;

import static com.nortetix.jinll.activity.GoodsScreens.openManage;
import static com.nortetix.jinll.activity.GoodsScreens.row;
import static com.nortetix.jinll.activity.GoodsScreens.rowText;
import static com.nortetix.jinll.activity.GoodsScreens.shows;
import static com.nortetix.jinll.activity.GoodsScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
public class GoodsManageActivityTest {
    private final AppHost host = new AppHost();

    @Before
    public void server() {
        ShopServer.start();
        ShopServer.reset();
    }

    @Test
    public void eachTabLoadsItsList() {
        GoodsManageActivity manage = openManage(host);
        List<String> offer = AppHost.texts(manage);
        assertTrue(offer.containsAll(List.of("赣南脐橙", "烟台红富士苹果", "临安山核桃", "西湖龙井", "库存：150", "品牌：金玲优选")));
        // This goods is removed, so the on-offer tab leaves it out.
        assertFalse(offer.contains("新疆红枣"));

        tap(manage.findViewById(R.id.m_remove));
        shows(host, manage, "云南普洱熟茶");
        assertTrue(AppHost.texts(manage).contains("新疆红枣"));
        // On the removed tab, an on-offer goods has no row.
        assertNull(row(manage, "赣南脐橙"));

        tap(manage.findViewById(R.id.m_sort));
        shows(host, manage, "粮油调味");
        // Each category row counts its goods: two nut goods and none in the grain category.
        assertEquals("共2件商品", rowText(manage, "坚果炒货", R.id.m_amount));
        assertEquals("共0件商品", rowText(manage, "粮油调味", R.id.m_amount));
    }

    @Test
    public void shelvesChangeAtOnceAndRevertWhenRefused() {
        GoodsManageActivity manage = openManage(host);
        row(manage, "赣南脐橙").findViewById(R.id.m_sold_out).performClick();
        // The label switches before the server replies; the success message follows.
        assertEquals("上架", rowText(manage, "赣南脐橙", R.id.m_sold_out));
        shows(host, manage, "下架成功");

        tap(manage.findViewById(R.id.m_remove));
        shows(host, manage, "赣南脐橙");
        row(manage, "云南普洱熟茶").findViewById(R.id.m_sold_out).performClick();
        // This goods has no model: its label flips at once, then the refusal puts the old label
        // back.
        assertEquals("下架", rowText(manage, "云南普洱熟茶", R.id.m_sold_out));
        shows(host, manage, "该商品还没有型号，不能上架");
        assertEquals("上架", rowText(manage, "云南普洱熟茶", R.id.m_sold_out));
    }

    @Test
    public void syncingStockUpdatesTheRow() {
        GoodsManageActivity manage = openManage(host);
        row(manage, "赣南脐橙").findViewById(R.id.m_update).performClick();
        shows(host, manage, "同步成功");
        // Sync replaces the shown stock of 150 with the server's 200.
        assertEquals("库存：200", rowText(manage, "赣南脐橙", R.id.m_stock));
    }

    @Test
    public void browseOpensItsScreen() {
        GoodsManageActivity manage = openManage(host);
        row(manage, "西湖龙井").findViewById(R.id.m_browse_tv).performClick();
        assertTrue(AppHost.texts(host.next(GoodsBrowseActivity.class)).contains("商品预览"));
    }
}

/*
 * Tests the plain rules behind the goods screens without opening any screen. It checks how a tab
 * tag maps to a GoodsManageFlag, and how GoodsManageAdapter switches a row's shelf status and
 * undoes it on refusal. It also checks how OfferBean.comparison copies fresh values from a synced
 * bean.
 */
package com.nortetix.jinll.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nortetix.jinll.EnumModel.GoodsManageFlag;
import com.nortetix.jinll.adapter.GoodsManageAdapter;
import com.nortetix.jinll.dto.UpShelvesDTO;
import com.nortetix.jinll.model.OfferBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the goods screens rest on: tab tags, the row's shelf status and the stock sync's match. */
@RunWith(RobolectricTestRunner.class)
public class GoodsRulesTest {

    /**
     * Sets only id, status, stock and a name built from the id.
     */
    private static OfferBean bean(String id, int status, int stock) {
        OfferBean bean = new OfferBean();
        bean.setID(id);
        bean.setGoodsStatus(status);
        bean.setStockCount(stock);
        bean.setGoodsName("goods " + id);
        return bean;
    }

    @Test
    public void tabTagsPickTheirFlagAndAnyOtherTagTheOfferTab() {
        assertEquals(GoodsManageFlag.mOffer, GoodsManageFlag.newInstance("Offer"));
        assertEquals(GoodsManageFlag.mRemove, GoodsManageFlag.newInstance("Remove"));
        assertEquals(GoodsManageFlag.mSort, GoodsManageFlag.newInstance("Sort"));
        // Matching is case-sensitive: the lowercase tag falls back to mOffer.
        assertEquals(GoodsManageFlag.mOffer, GoodsManageFlag.newInstance("sort"));
    }

    @Test
    public void theStatusSwitchesAtOnceAndARefusalRevertsOnlyTheSameGoods() {
        GoodsManageAdapter adapter = new GoodsManageAdapter(GoodsManageFlag.mOffer, RuntimeEnvironment.getApplication());
        ArrayList<OfferBean> beans = new ArrayList<>(List.of(bean("2001", 1, 0), bean("2006", 0, 0)));
        adapter.UpdateBeans(beans, GoodsManageFlag.mRemove);
        int offerType = adapter.getItemViewType(0);
        // Flips 2001 from 1 to 0 and 2006 from 0 to 1. Index 2 is past the two beans; the test
        // expects that call to return without throwing and to change neither bean.
        adapter.setUpGoodsStatus(0);
        adapter.setUpGoodsStatus(1);
        adapter.setUpGoodsStatus(2);
        assertEquals(0, beans.get(0).getGoodsStatus());
        assertEquals(1, beans.get(1).getGoodsStatus());
        // A row's view type follows its status: row 1, now at 1, takes the type row 0 had at 1.
        assertEquals(offerType, adapter.getItemViewType(1));
        assertTrue(offerType != adapter.getItemViewType(0));

        adapter.failureUpGoodsStatus(new UpShelvesDTO("2001", 0, false));
        adapter.failureUpGoodsStatus(new UpShelvesDTO("2005", 1, true));
        adapter.failureUpGoodsStatus(new UpShelvesDTO("2006", 5, true));
        // A refusal reverts only a bean whose id matches and whose status equals the DTO's second
        // argument. So 2001 at 0 goes back to 1, no bean has id 2005, and 2006 at 1 ignores the
        // value 5.
        assertEquals(1, beans.get(0).getGoodsStatus());
        assertEquals(1, beans.get(1).getGoodsStatus());
        adapter.failureUpGoodsStatus(new UpShelvesDTO("2006", 1, true));
        // This time the second argument matches 2006's status of 1, so it reverts to 0.
        assertEquals(0, beans.get(1).getGoodsStatus());
    }

    @Test
    public void comparisonCopiesOnlyFromTheSameGoods() {
        OfferBean row = bean("2001", 1, 150);
        // A different id returns false and copies nothing.
        assertFalse(row.comparison(bean("2002", 0, 360)));
        assertEquals(150, row.getStockCount());
        assertEquals(1, row.getGoodsStatus());
        OfferBean synced = bean("2001", 0, 200);
        synced.setUpTime("2026-12-12 10:00:00");
        // The same id returns true and copies stock, status and up time.
        assertTrue(row.comparison(synced));
        assertEquals(200, row.getStockCount());
        assertEquals(0, row.getGoodsStatus());
        assertEquals("2026-12-12 10:00:00", row.getUpTime());
    }
}

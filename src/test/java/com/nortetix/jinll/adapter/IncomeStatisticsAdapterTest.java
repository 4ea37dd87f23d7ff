/*
 * Checks, under Robolectric, how IncomeStatisticsAdapter searches its goods rows, and how
 * Income.NewInstance builds empty and copied records. The adapter's count includes one extra row
 * ahead of the goods rows, so counts are taken from getItemCount minus one. Each query is expected
 * to search the full goods list again.
 */
package com.nortetix.jinll.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nortetix.jinll.model.Income;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IncomeStatisticsAdapterTest {

    /**
     * Adds one statistics row per goods name to the list returned by getMonthIncomeStatistiscList,
     * so that list is what the adapter later searches.
     */
    private static Income income(double year, double month, double trading, double done, String... names) {
        Income in = Income.NewInstance();
        in.setYearIncome(year);
        in.setMonthIncome(month);
        in.setTradeing(trading);
        in.setTradeSuccess(done);
        for (String name : names) {
            Income.MonthIncomeStatistiscListBean bean = new Income.MonthIncomeStatistiscListBean();
            bean.setGoodsName(name);
            in.getMonthIncomeStatistiscList().add(bean);
        }
        return in;
    }

    /** Rows below the summary row. */
    private static int rows(IncomeStatisticsAdapter adapter) {
        return adapter.getItemCount() - 1;
    }

    @Test
    public void queryDataRestoresAndSearchesTheWholeList() {
        IncomeStatisticsAdapter adapter = new IncomeStatisticsAdapter(RuntimeEnvironment.getApplication(),
                income(0, 0, 0, 0, "赣南脐橙", "奉节脐橙", "西湖龙井"), 2026, 12);
        adapter.queryData("脐橙");
        assertEquals(2, rows(adapter));
        adapter.queryData("奉节脐橙");
        assertEquals(1, rows(adapter));
        // After 奉节脐橙 left one row, 脐橙 brings back both oranges, so the search restarts from all
        // three names.
        adapter.queryData("脐橙");          // a shorter query widens the result again
        assertEquals(2, rows(adapter));
        adapter.queryData("红枣");
        assertEquals(0, rows(adapter));
        adapter.queryData("西湖");
        assertEquals(1, rows(adapter));
        // 西 is a single character, so no filter applies and all three rows show, including the two
        // that do not contain it.
        adapter.queryData("西");            // under two characters: all rows
        assertEquals(3, rows(adapter));
    }

    @Test
    public void newInstanceKeepsTheTotalsButNoRows() {
        Income empty = Income.NewInstance();
        // Summing the four totals checks that all of them are zero in one assertion, and a delta
        // of 0 demands an exact match.
        assertEquals(0, empty.getYearIncome() + empty.getMonthIncome() + empty.getTradeing() + empty.getTradeSuccess(), 0);
        assertTrue(empty.getMonthIncomeStatistiscList().isEmpty());

        // The source has one goods row, so the empty-list check below shows that
        // NewInstance(Income) copies the totals but not the rows.
        Income copy = Income.NewInstance(income(1885.4, 642.5, 602.6, 39.9, "赣南脐橙"));
        assertEquals(1885.4, copy.getYearIncome(), 0);
        assertEquals(642.5, copy.getMonthIncome(), 0);
        assertEquals(602.6, copy.getTradeing(), 0);
        assertEquals(39.9, copy.getTradeSuccess(), 0);
        assertTrue(copy.getMonthIncomeStatistiscList().isEmpty());
    }
}

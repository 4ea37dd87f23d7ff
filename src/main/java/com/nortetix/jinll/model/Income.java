/*
 * Holds income totals (YearIncome, MonthIncome, Tradeing, TradeSuccess) and a list of per-goods
 * monthly rows. The two NewInstance factories return an object whose list is an empty ArrayList,
 * never null. One sets every total to 0; the other copies the four totals from another Income.
 * Neither factory copies the rows, so after a copy the rows have to be added again.
 */
package com.nortetix.jinll.model;

import java.util.ArrayList;
import java.util.List;

public class Income {

    private double YearIncome;
    private double MonthIncome;
    private double Tradeing;
    private double TradeSuccess;
    /**
     * Stays null when the object is built with new Income() and the list is never set. Only the
     * two factories fill it with an empty ArrayList.
     */
    private List<MonthIncomeStatistiscListBean> MonthIncomeStatistiscList;

    /**
     * Setting each total to 0 matches Java's default for a double. What this adds is a non-null,
     * empty list.
     */
    public static Income NewInstance() {
        Income income = new Income();
        income.setMonthIncome(0);
        income.setTradeing(0);
        income.setTradeSuccess(0);
        income.setYearIncome(0);

        income.setMonthIncomeStatistiscList(new ArrayList<MonthIncomeStatistiscListBean>());

        return income;
    }

    /**
     * Copies only the four doubles, so later changes to in's totals do not reach the copy. in must
     * not be null, since its getters are called at once. For example, an in with YearIncome 1200.5
     * and three rows gives a copy with YearIncome 1200.5 and zero rows.
     */
    public static Income NewInstance(Income in) {
        Income income = new Income();
        income.setMonthIncome(in.getMonthIncome());
        income.setTradeing(in.getTradeing());
        income.setTradeSuccess(in.getTradeSuccess());
        income.setYearIncome(in.getYearIncome());

        income.setMonthIncomeStatistiscList(new ArrayList<MonthIncomeStatistiscListBean>());

        return income;
    }

    public double getYearIncome() {
        return YearIncome;
    }

    public void setYearIncome(double YearIncome) {
        this.YearIncome = YearIncome;
    }

    public double getMonthIncome() {
        return MonthIncome;
    }

    public void setMonthIncome(double MonthIncome) {
        this.MonthIncome = MonthIncome;
    }

    public double getTradeing() {
        return Tradeing;
    }

    public void setTradeing(double Tradeing) {
        this.Tradeing = Tradeing;
    }

    public double getTradeSuccess() {
        return TradeSuccess;
    }

    public void setTradeSuccess(double TradeSuccess) {
        this.TradeSuccess = TradeSuccess;
    }

    public List<MonthIncomeStatistiscListBean> getMonthIncomeStatistiscList() {
        return MonthIncomeStatistiscList;
    }

    public void setMonthIncomeStatistiscList(List<MonthIncomeStatistiscListBean> MonthIncomeStatistiscList) {
        this.MonthIncomeStatistiscList = MonthIncomeStatistiscList;
    }


    /**
     * One row of the monthly list: goods ID, image and name, with OrderCount and UnitsCount as
     * ints and PriceOfGoods as a double. It has only fields with plain getters and setters.
     */
    public static class MonthIncomeStatistiscListBean {

        private String ID;
        private String GoodsImg;
        private String GoodsName;
        private int OrderCount;
        private int UnitsCount;
        private double PriceOfGoods;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getGoodsImg() {
            return GoodsImg;
        }

        public void setGoodsImg(String GoodsImg) {
            this.GoodsImg = GoodsImg;
        }

        public String getGoodsName() {
            return GoodsName;
        }

        public void setGoodsName(String GoodsName) {
            this.GoodsName = GoodsName;
        }

        public int getOrderCount() {
            return OrderCount;
        }

        public void setOrderCount(int OrderCount) {
            this.OrderCount = OrderCount;
        }

        public int getUnitsCount() {
            return UnitsCount;
        }

        public void setUnitsCount(int UnitsCount) {
            this.UnitsCount = UnitsCount;
        }

        public double getPriceOfGoods() {
            return PriceOfGoods;
        }

        public void setPriceOfGoods(double PriceOfGoods) {
            this.PriceOfGoods = PriceOfGoods;
        }
    }
}

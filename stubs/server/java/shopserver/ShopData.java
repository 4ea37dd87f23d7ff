// Stand-in for the shop's server: the shop's state, loaded from stubs/server/data/shop.json, and the
// computation of every answer from it. Calls that change something change this in-memory state.
package shopserver;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The shop's state as read from shop.json (field names as in the file) plus the answers of the API.
 * Answers are maps whose keys are exactly the field names of the app's model classes. Callers
 * (ShopServer) hold this object's lock around each call.
 */
final class ShopData {

    static final class Supplier {
        String ID, LoginName, Password, Name;
    }

    static final class Named {
        String ID, Name;
    }

    static final class Buyer {
        String ID, Name, HeadImg, Phone, HostCity, Address;
    }

    static final class Model {
        String ID, Name, Units, Img;
        double Price, Original;
        int Stock;
    }

    static final class Goods {
        String ID, Name, TypeID, SubjectID, BrandID, UpTime, Remark;
        boolean OnShelf, Boutique, Hot, FreePostage;
        double PostagePrice;
        int StockCount;
        List<String> Images = new ArrayList<>();
        List<Model> Models = new ArrayList<>();
    }

    static final class Step {
        String time, context;
    }

    static final class Shipping {
        String Key, Com, Num;
        List<Step> Steps = new ArrayList<>();
    }

    static final class Order {
        String ID, OrderNumber, BuyerID, GoodsID, ModelID, PlaceTime, PayTime, ReceiveTime, BuyerRemark;
        int Num, Status;
        double Price, Original, PostagePrice;
        boolean FreePostage, Read;
        Shipping Express;
        /** What was bought, as it was when ordered; filled from the goods at load when absent. */
        String GoodsName, ModelName, GoodsImg;
    }

    static final class Review {
        String OrderID, Content, Time;
        int Stars;
        boolean Unread;
    }

    Supplier Supplier;
    List<Named> Categories = new ArrayList<>();
    List<Named> Subjects = new ArrayList<>();
    List<Named> Brands = new ArrayList<>();
    List<Named> Couriers = new ArrayList<>();
    List<Buyer> Buyers = new ArrayList<>();
    List<Goods> Goods = new ArrayList<>();
    List<Order> Orders = new ArrayList<>();
    List<Review> Reviews = new ArrayList<>();

    /** Set by a successful login, cleared by LoginOut; the serial number is the device's push id. */
    transient boolean loggedIn;
    transient String serialNumber;
    /** Counts saved pictures, so each upload gets a new file name. */
    transient int uploads;

    static ShopData load(File json) {
        try {
            String text = new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8);
            ShopData d = new Gson().fromJson(text, ShopData.class);
            for (Order o : d.Orders) {
                Goods g = d.goods(o.GoodsID);
                Model m = g == null ? null : d.model(g, o.ModelID);
                if (o.GoodsName == null && g != null) o.GoodsName = g.Name;
                if (o.GoodsImg == null && g != null) o.GoodsImg = firstImg(g);
                if (o.ModelName == null && m != null) o.ModelName = m.Name;
            }
            return d;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the stub server's data " + json.getAbsolutePath(), e);
        }
    }

    // ---- helpers ----

    static Map<String, Object> result(boolean success, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Success", success);
        m.put("Msg", msg);
        return m;
    }

    /** Thrown for an unknown object where the answer's class has no Success field: HTTP 404. */
    static final class NotFound extends RuntimeException {
        private static final long serialVersionUID = 1L;

        NotFound(String msg) {
            super(msg);
        }
    }

    private boolean isSupplier(String id) {
        return id != null && id.equals(Supplier.ID);
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static boolean isTrue(String v) {
        return "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    private static double toDouble(String v, double otherwise) {
        try {
            return v == null || v.trim().isEmpty() ? otherwise : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static int toInt(String v, int otherwise) {
        try {
            return v == null || v.trim().isEmpty() ? otherwise : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String now() {
        return LocalDateTime.now(ZoneId.of("Asia/Shanghai")).withNano(0).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static String firstImg(Goods g) {
        return g.Images == null || g.Images.isEmpty() ? "" : g.Images.get(0);
    }

    private static String name(List<Named> list, String id) {
        for (Named n : list) if (n.ID.equals(id)) return n.Name;
        return null;
    }

    Goods goods(String id) {
        for (Goods g : Goods) if (g.ID.equals(id)) return g;
        return null;
    }

    Model model(Goods g, String modelId) {
        for (Model m : g.Models) if (m.ID.equals(modelId)) return m;
        return null;
    }

    Order order(String id) {
        for (Order o : Orders) if (o.ID.equals(id)) return o;
        return null;
    }

    private Buyer buyer(String id) {
        for (Buyer b : Buyers) if (b.ID.equals(id)) return b;
        Buyer unknown = new Buyer();
        unknown.Name = "";
        unknown.HeadImg = "";
        return unknown;
    }

    /** Buyers' head pictures travel as full addresses (the app loads them as given); none -> left out. */
    private static String headImg(Buyer b, String base) {
        return b.HeadImg == null || b.HeadImg.isEmpty() ? null : base + b.HeadImg;
    }

    static double realPayment(Order o) {
        return round2(o.Price * o.Num + (o.FreePostage ? 0 : o.PostagePrice));
    }

    private static boolean inMonth(Order o, int year, int month) {
        return o.PayTime != null && o.PayTime.startsWith(String.format("%04d-%02d", year, month));
    }

    private static final Comparator<Order> NEWEST_FIRST = new Comparator<Order>() {
        @Override
        public int compare(Order a, Order b) {
            return b.PlaceTime.compareTo(a.PlaceTime);
        }
    };

    // ---- LoginAPI ----

    /** UserLogin and AutoLogin: LoginDTO {Success, Msg, UserId, Name}. */
    Object login(String name, String password, String serial) {
        if (name == null || name.isEmpty() || password == null || password.isEmpty()) {
            return result(false, "请输入用户名和密码");
        }
        if (!name.equals(Supplier.LoginName) || !password.equals(Supplier.Password)) {
            return result(false, "用户名或密码错误");
        }
        loggedIn = true;
        if (serial != null) serialNumber = serial;
        Map<String, Object> m = result(true, "登录成功");
        m.put("UserId", Supplier.ID);
        m.put("Name", Supplier.Name);
        return m;
    }

    /** LoginOut: OpResult. */
    Object logout(String supplierId) {
        if (!isSupplier(supplierId)) return result(false, "商家不存在");
        loggedIn = false;
        serialNumber = null;
        return result(true, "已退出登录");
    }

    // ---- ShopQueryAPI: orders ----

    /** GetWaitDeliveryCount: a bare integer, the supplier's orders in status 0. */
    Object waitDeliveryCount(String supplierId) {
        if (!isSupplier(supplierId)) return 0;
        int n = 0;
        for (Order o : Orders) if (o.Status == 0) n++;
        return n;
    }

    /** GetSupplierOrderList: Orderlist rows of the given status (100 = all), newest first. */
    Object orderList(String supplierId, int status) {
        List<Order> found = new ArrayList<>();
        if (isSupplier(supplierId)) {
            for (Order o : Orders) if (status == 100 || o.Status == status) found.add(o);
        }
        Collections.sort(found, NEWEST_FIRST);
        List<Object> rows = new ArrayList<>();
        for (Order o : found) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("OrderNumber", o.OrderNumber);
            m.put("GoodsOrderID", o.ID);
            m.put("OrderImg", o.GoodsImg);
            m.put("GoodsName", o.GoodsName);
            m.put("RealPayment", realPayment(o));
            m.put("GoodsCount", o.Num);
            m.put("PlaceTime", o.PlaceTime);
            m.put("GoodsStatus", o.Status);
            m.put("ReadStatus", o.Read);
            rows.add(m);
        }
        return rows;
    }

    /** GetSupplierOrderDetail: OrderDetail; the supplier has now seen the order, so it is marked read. */
    Object orderDetail(String orderId) {
        Order o = order(orderId);
        if (o == null) throw new NotFound("订单不存在");
        o.Read = true;
        Buyer b = buyer(o.BuyerID);
        Goods g = goods(o.GoodsID);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Address", b.Address);
        m.put("TelPhone", b.Phone);
        m.put("GoodsName", o.GoodsName);
        m.put("GoodsModelName", o.ModelName);
        m.put("GoodsImg", o.GoodsImg);
        m.put("Num", String.valueOf(o.Num));
        m.put("OrderNumber", o.OrderNumber);
        m.put("TakeTime", o.ReceiveTime);
        m.put("MeetTime", o.PayTime);
        m.put("HostCity", b.HostCity);
        m.put("GoodsInfoID", o.GoodsID);
        m.put("ReceiveName", b.Name);
        m.put("OrderRemark", o.BuyerRemark);
        m.put("Remark", g == null ? "" : g.Remark);
        m.put("RealPayment", realPayment(o));
        m.put("GoodsPrice", o.Price);
        m.put("Original", o.Original);
        m.put("PostTagePrice", o.FreePostage ? 0.0 : o.PostagePrice);
        m.put("GoodsStatus", o.Status);
        m.put("GoodsModelID", toInt(o.ModelID, 0));
        m.put("IsPostTage", o.FreePostage);
        m.put("DetailUrl", "Home/GoodsDetail?goodsId=" + o.GoodsID);
        return m;
    }

    /** SureDelivery: ships an order in status 0 (it moves to 1) with the courier's name, key and number. */
    Object sureDelivery(String orderId, String expressCom, String expressId, String expressNum) {
        Order o = order(orderId);
        if (o == null) return result(false, "订单不存在");
        if (o.Status != 0) return result(false, "该订单不是待发货状态，不能发货");
        String courier = expressId == null ? null : name(Couriers, expressId);
        if (courier == null) return result(false, "请选择物流公司");
        boolean self = "SELF".equals(expressId);
        String num = expressNum == null ? "" : expressNum.trim();
        if (!self && num.isEmpty()) return result(false, "请填写快递单号");
        Shipping s = new Shipping();
        s.Key = expressId;
        s.Com = expressCom == null || expressCom.isEmpty() ? courier : expressCom;
        s.Num = self ? "" : num;
        Step first = new Step();
        first.time = now();
        first.context = self ? "商家已发货，由商家自行配送" : "商家已发货，" + s.Com + " 运单号 " + s.Num + "，等待揽收";
        s.Steps.add(first);
        o.Express = s;
        o.Status = 1;
        o.Read = true;
        return result(true, "发货成功");
    }

    /** Home/GetLogisticsInfo: LogisticsBean; the steps newest first, none for an order never shipped. */
    Object logistics(String orderId) {
        Order o = order(orderId);
        if (o == null) throw new NotFound("订单不存在");
        Map<String, Object> m = new LinkedHashMap<>();
        List<Object> steps = new ArrayList<>();
        if (o.Express == null) {
            m.put("ExpressCom", "");
            m.put("ExpressNum", "");
            m.put("ExpressStatus", "商家尚未发货，暂无物流信息");
        } else {
            List<Step> sorted = new ArrayList<>(o.Express.Steps);
            Collections.sort(sorted, new Comparator<Step>() {
                @Override
                public int compare(Step a, Step b) {
                    return b.time.compareTo(a.time);
                }
            });
            for (Step st : sorted) {
                Map<String, Object> step = new LinkedHashMap<>();
                step.put("context", st.context);
                step.put("time", st.time);
                steps.add(step);
            }
            String status;
            if (o.Status == 9) status = "已签收";
            else if ("SELF".equals(o.Express.Key)) status = "商家配送中";
            else if (!sorted.isEmpty() && sorted.get(0).context.contains("派件")) status = "派送中";
            else status = "运输中";
            m.put("ExpressCom", o.Express.Com);
            m.put("ExpressNum", o.Express.Num);
            m.put("ExpressStatus", status);
        }
        m.put("LogisticsInfo", steps);
        return m;
    }

    // ---- ShopQueryAPI: reviews ----

    private List<Review> reviewsOf(String goodsId) {
        List<Review> list = new ArrayList<>();
        for (Review r : Reviews) {
            Order o = order(r.OrderID);
            if (o != null && o.GoodsID.equals(goodsId)) list.add(r);
        }
        Collections.sort(list, new Comparator<Review>() {
            @Override
            public int compare(Review a, Review b) {
                return b.Time.compareTo(a.Time);
            }
        });
        return list;
    }

    /** Supplier/GoodsList: GoodsEvaluate per goods with reviews, the newest review's buyer and text. */
    Object reviewedGoods(String supplierId, String base) {
        List<Object> rows = new ArrayList<>();
        if (!isSupplier(supplierId)) return rows;
        List<Object[]> found = new ArrayList<>();
        for (Goods g : Goods) {
            List<Review> reviews = reviewsOf(g.ID);
            if (!reviews.isEmpty()) found.add(new Object[]{g, reviews});
        }
        Collections.sort(found, new Comparator<Object[]>() {
            @Override
            @SuppressWarnings("unchecked")
            public int compare(Object[] a, Object[] b) {
                return ((List<Review>) b[1]).get(0).Time.compareTo(((List<Review>) a[1]).get(0).Time);
            }
        });
        for (Object[] pair : found) {
            Goods g = (Goods) pair[0];
            @SuppressWarnings("unchecked")
            List<Review> reviews = (List<Review>) pair[1];
            Review newest = reviews.get(0);
            boolean unread = false;
            for (Review r : reviews) unread |= r.Unread;
            Buyer b = buyer(order(newest.OrderID).BuyerID);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ID", g.ID);
            m.put("FirstImg", firstImg(g));
            m.put("Name", g.Name);
            m.put("AppraiseCount", reviews.size());
            m.put("HasUnRead", unread);
            m.put("HeadImg", headImg(b, base));
            m.put("UserName", b.Name);
            m.put("Content", newest.Content);
            rows.add(m);
        }
        return rows;
    }

    /** GetAppraiseBygoodsId: EvaluateList rows, newest first; reading them clears their unread marks. */
    Object reviews(String goodsId, String base) {
        List<Object> rows = new ArrayList<>();
        if (goodsId == null) return rows;
        for (Review r : reviewsOf(goodsId)) {
            Order o = order(r.OrderID);
            Buyer b = buyer(o.BuyerID);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("OrderNumber", o.OrderNumber);
            m.put("HeadImg", headImg(b, base));
            m.put("UserName", b.Name);
            m.put("AppraiseTime", r.Time);
            m.put("Goods", r.Stars);
            m.put("Content", r.Content);
            m.put("MeetTime", o.PayTime);
            m.put("GoodsOrderID", o.ID);
            rows.add(m);
            r.Unread = false;
        }
        return rows;
    }

    // ---- ShopQueryAPI: income ----

    /**
     * IncomeStatisticsByDate: Income. Sales count in the month of their payment. The year's and the
     * month's income; of the month's, the sum still in trade (status 0, 1) and the sum completed
     * (9); one row per goods sold that month with its orders, units and average unit price.
     */
    Object income(String supplierId, int year, int month) {
        double yearSum = 0, inTrade = 0, completed = 0;
        Map<String, List<Order>> byGoods = new LinkedHashMap<>();
        if (isSupplier(supplierId)) {
            List<Order> sorted = new ArrayList<>(Orders);
            Collections.sort(sorted, NEWEST_FIRST);
            for (Order o : sorted) {
                if (o.PayTime == null || !o.PayTime.startsWith(String.format("%04d-", year))) continue;
                yearSum += realPayment(o);
                if (!inMonth(o, year, month)) continue;
                if (o.Status == 9) completed += realPayment(o);
                else inTrade += realPayment(o);
                if (!byGoods.containsKey(o.GoodsID)) byGoods.put(o.GoodsID, new ArrayList<Order>());
                byGoods.get(o.GoodsID).add(o);
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, List<Order>> e : byGoods.entrySet()) {
            int units = 0;
            double amount = 0;
            for (Order o : e.getValue()) {
                units += o.Num;
                amount += o.Price * o.Num;
            }
            Order newest = e.getValue().get(0);
            Goods g = goods(e.getKey());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ID", e.getKey());
            m.put("GoodsImg", g != null ? firstImg(g) : newest.GoodsImg);
            m.put("GoodsName", g != null ? g.Name : newest.GoodsName);
            m.put("OrderCount", e.getValue().size());
            m.put("UnitsCount", units);
            m.put("PriceOfGoods", units == 0 ? 0.0 : round2(amount / units));
            rows.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("YearIncome", round2(yearSum));
        m.put("MonthIncome", round2(inTrade + completed));
        m.put("Tradeing", round2(inTrade));
        m.put("TradeSuccess", round2(completed));
        m.put("MonthIncomeStatistiscList", rows);
        return m;
    }

    /** IncomeByGoodsAndDate: IncomeGoods rows, that goods' orders paid in the month, newest first. */
    Object incomeOfGoods(String goodsId, int year, int month, String base) {
        List<Order> found = new ArrayList<>();
        for (Order o : Orders) if (o.GoodsID.equals(goodsId) && inMonth(o, year, month)) found.add(o);
        Collections.sort(found, NEWEST_FIRST);
        List<Object> rows = new ArrayList<>();
        for (Order o : found) {
            Buyer b = buyer(o.BuyerID);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("GoodsImg", o.GoodsImg);
            m.put("GoodsName", o.GoodsName);
            m.put("UserName", b.Name);
            m.put("HeadImg", headImg(b, base));
            m.put("OrderNumber", o.OrderNumber);
            m.put("MeetTime", o.PayTime);
            m.put("Num", String.valueOf(o.Num));
            m.put("GoodsOrderID", o.ID);
            m.put("RealPayment", realPayment(o));
            m.put("Status", o.Status);
            rows.add(m);
        }
        return rows;
    }

    // ---- GoodsManageAPI ----

    private Map<String, Object> offerBean(Goods g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("GoodsID", g.ID);
        m.put("FirstImg", firstImg(g));
        m.put("GoodsName", g.Name);
        m.put("BrandName", name(Brands, g.BrandID));
        m.put("StockCount", g.StockCount);
        m.put("ModelCount", g.Models.size());
        m.put("UpTime", g.UpTime);
        m.put("GoodsStatus", g.OnShelf ? 1 : 0);
        return m;
    }

    /** GetGoodList: OfferBean rows; typeID "1" the goods on offer, "0" the removed ones, else that category's. */
    Object goodsList(String supplierId, String typeId) {
        List<Object> rows = new ArrayList<>();
        if (!isSupplier(supplierId) || typeId == null) return rows;
        for (Goods g : Goods) {
            boolean match = typeId.equals("1") ? g.OnShelf : typeId.equals("0") ? !g.OnShelf : typeId.equals(g.TypeID);
            if (match) rows.add(offerBean(g));
        }
        return rows;
    }

    /** SynchroStock: the goods' stock becomes the sum of its models' stock; answered as an OfferBean. */
    Object synchroStock(String goodsId) {
        Goods g = goods(goodsId);
        if (g == null) throw new NotFound("商品不存在");
        int stock = 0;
        for (Model m : g.Models) stock += m.Stock;
        g.StockCount = stock;
        return offerBean(g);
    }

    /** UpShelves: puts goods on the shelves (true) or takes them off (false); goods without models cannot go up. */
    Object upShelves(String supplierId, String goodsId, String up) {
        Goods g = goods(goodsId);
        if (!isSupplier(supplierId) || g == null) return result(false, "商品不存在");
        boolean toShelf = isTrue(up);
        if (toShelf && g.Models.isEmpty()) return result(false, "该商品还没有型号，不能上架");
        if (toShelf && !g.OnShelf) g.UpTime = now();
        g.OnShelf = toShelf;
        return result(true, toShelf ? "上架成功" : "下架成功");
    }

    /** GetGoodsType: SortBean rows, every category with the number of the supplier's goods in it. */
    Object categoriesWithCounts(String supplierId) {
        List<Object> rows = new ArrayList<>();
        if (!isSupplier(supplierId)) return rows;
        for (Named c : Categories) {
            int n = 0;
            for (Goods g : Goods) if (c.ID.equals(g.TypeID)) n++;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ID", c.ID);
            m.put("Name", c.Name);
            m.put("Count", n);
            rows.add(m);
        }
        return rows;
    }

    /** GetGoodsTypeByManager (categories) and GetGoodsSubject (topics): GoodsSubject rows {ID, Name}. */
    Object idNames(String supplierId, List<Named> list) {
        List<Object> rows = new ArrayList<>();
        if (!isSupplier(supplierId)) return rows;
        for (Named n : list) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ID", n.ID);
            m.put("Name", n.Name);
            rows.add(m);
        }
        return rows;
    }

    /** GetGoodsInfoByID: EditGoodsInfo with its models. IsPostTage is true for free postage. */
    Object goodsInfo(String supplierId, String goodsId) {
        Goods g = goods(goodsId);
        if (!isSupplier(supplierId) || g == null) throw new NotFound("商品不存在");
        List<Object> models = new ArrayList<>();
        for (Model md : g.Models) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ModelID", md.ID);
            m.put("ModelName", md.Name);
            m.put("ModelPrice3", md.Price);
            m.put("ModelOriginal", md.Original);
            m.put("ModelUnits", md.Units);
            m.put("ModelStockCount", md.Stock);
            m.put("ModelImg", md.Img);
            models.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("GoodsID", g.ID);
        m.put("GoodsName", g.Name);
        m.put("FirstImg", firstImg(g));
        m.put("GoodsBrandID", g.BrandID);
        m.put("GoodsBrandName", name(Brands, g.BrandID));
        m.put("GoodsTypeID", g.TypeID);
        m.put("GoodsTypeName", name(Categories, g.TypeID));
        m.put("IsBoutique", g.Boutique);
        m.put("IsUpShelves", g.OnShelf);
        m.put("IsHot", g.Hot);
        m.put("GoodsSubjectID", g.SubjectID);
        m.put("GoodsSubjectName", name(Subjects, g.SubjectID));
        m.put("IsPostTage", g.FreePostage);
        m.put("PostTagePrice", g.PostagePrice);
        m.put("GoodsRemark", g.Remark);
        m.put("GoodsModels", models);
        return m;
    }

    /** EditGoodsInfo: OpResult; changes the goods' name, category, remark, marks, topic and postage. */
    Object editGoodsInfo(Map<String, String> p) {
        Goods g = goods(p.get("GoodsID"));
        if (!isSupplier(p.get("supplierID")) || g == null) return result(false, "商品不存在");
        String goodsName = p.get("GoodsName") == null ? "" : p.get("GoodsName").trim();
        if (goodsName.isEmpty()) return result(false, "商品名称不能为空");
        String remark = p.get("GoodsRemark") == null ? "" : p.get("GoodsRemark").trim();
        if (remark.isEmpty()) return result(false, "商品描述不能为空");
        if (name(Categories, p.get("GoodsTypeID")) == null) return result(false, "商品分类不存在");
        if (name(Subjects, p.get("GoodsSubjectID")) == null) return result(false, "商品专题不存在");
        boolean free = isTrue(p.get("IsPostTage"));
        double postage = toDouble(p.get("PostTagePrice"), -1);
        if (!free && postage < 0) return result(false, "请填写有效的邮费");
        g.Name = goodsName;
        g.Remark = remark;
        g.TypeID = p.get("GoodsTypeID");
        g.SubjectID = p.get("GoodsSubjectID");
        g.Boutique = isTrue(p.get("IsBoutique"));
        g.Hot = isTrue(p.get("IsHot"));
        g.FreePostage = free;
        g.PostagePrice = free ? 0 : postage;
        return result(true, "商品信息保存成功");
    }

    /**
     * EditGoodsModel: EditGoodsModel {Success, Msg, ModelID, Imgurl}; adds a model when ModelID is
     * empty, else updates that model. A picture (the temporary file of the "file" part) is saved
     * under uploadDir and its served path ("Uploads/...") becomes the model's picture.
     */
    Object editGoodsModel(Map<String, String> p, File uploadDir) throws IOException {
        Goods g = goods(p.get("GoodsID"));
        if (!isSupplier(p.get("supplierID")) || g == null) return result(false, "商品不存在");
        String modelId = p.get("ModelID") == null ? "" : p.get("ModelID").trim();
        Model md = null;
        if (!modelId.isEmpty()) {
            md = model(g, modelId);
            if (md == null) return result(false, "型号不存在");
        }
        String modelName = p.get("ModelName") == null ? "" : p.get("ModelName").trim();
        if (modelName.isEmpty() || modelName.length() > 20) return result(false, "型号名称不能为空，且不能超过20个字");
        double price = toDouble(p.get("ModelPrice"), 0);
        double original = toDouble(p.get("ModelOriginal"), 0);
        if (price <= 0 || original <= 0) return result(false, "价格必须大于0");
        String units = p.get("ModelUnits") == null ? "" : p.get("ModelUnits").trim();
        if (units.isEmpty()) return result(false, "请填写单位");
        int stock = toInt(p.get("ModelStockCount"), -1);
        if (stock < 0) return result(false, "请填写有效的库存");
        boolean added = md == null;
        if (added) {
            md = new Model();
            int max = 0;
            for (Goods each : Goods) for (Model m : each.Models) max = Math.max(max, toInt(m.ID, 0));
            md.ID = String.valueOf(max + 1);
            md.Img = "";
            g.Models.add(md);
        }
        md.Name = modelName;
        md.Price = price;
        md.Original = original;
        md.Units = units;
        md.Stock = stock;
        String upload = p.get("file");
        if (upload != null && !upload.isEmpty()) {
            uploadDir.mkdirs();
            String fileName = "model-" + md.ID + "-" + (++uploads) + ".png";
            Files.copy(new File(upload).toPath(), new File(uploadDir, fileName).toPath(), StandardCopyOption.REPLACE_EXISTING);
            md.Img = "Uploads/" + fileName;
        }
        Map<String, Object> m = result(true, added ? "型号添加成功" : "型号修改成功");
        m.put("ModelID", md.ID);
        m.put("Imgurl", md.Img);
        return m;
    }

    /** DeleteGoodsModel: OpResult; removes one of the supplier's models. */
    Object deleteGoodsModel(String supplierId, String modelId) {
        if (isSupplier(supplierId) && modelId != null) {
            for (Goods g : Goods) {
                Model md = model(g, modelId);
                if (md != null) {
                    g.Models.remove(md);
                    return result(true, "型号已删除");
                }
            }
        }
        return result(false, "型号不存在");
    }
}

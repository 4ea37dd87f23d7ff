/*
 * Shows the full detail of one shipment order and offers a single action button whose meaning
 * depends on the order's status. init reads the Orderlist extra and sets up the toolbar and
 * loading helper. initOnStart asks MainPayService for the detail by the order's goods order ID.
 * The reply arrives on the event bus, is filtered in handleEventBus, and shuntEventBus either
 * fills the views through UpdateUi or shows an error. The status in that reply is written back
 * into the same order object, and both initButton and onClick branch on it.
 */
package com.nortetix.jinll.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nortetix.jinll.EnumModel.OrderStatus;
import com.nortetix.jinll.EnumModel.StartCode;
import com.nortetix.jinll.R;
import com.nortetix.jinll.basic.activity.BaiscFunctionActivity;
import com.nortetix.jinll.basic.bean.EventBusMessage;
import com.nortetix.jinll.basic.custom.MyImagerView;
import com.nortetix.jinll.basic.utils.Constant;
import com.nortetix.jinll.basic.utils.LogUtil;
import com.nortetix.jinll.helper.LoadAnimManage;
import com.nortetix.jinll.model.OrderDetail;
import com.nortetix.jinll.model.Orderlist;
import com.nortetix.jinll.service.MainPayService;
import com.squareup.picasso.Picasso;

/**
 * Keeps one Orderlist instance for the whole screen: the one read in init is updated with the
 * fetched status in UpdateUi and read again in onClick.
 */
public class ShipmentDetailActivity extends BaiscFunctionActivity {

    /**
     * 所需的订单
     */
    public static final String ARG_ORDER_LIST_OBJ = "com.nortetix.jinll.activity.ShipmentDetailActivity.ARG";
    /**
     * 启动标识码
     */
    public static final String ARG_START_CODE = "com.nortetix.jinll.activity.ShipmentDetailActivity.start.code.ARG";
    @BindView(R.id.toolbar_tv)
    TextView toolbarTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.id_content_layout)
    ScrollView mContentLayout;
    @BindView(R.id.not_or_error_iv)
    ImageView LoadingIv;
    @BindView(R.id.not_or_error_tv)
    TextView LoadingTv;
    @BindView(R.id.not_or_error_layout)
    LinearLayout LoadingLayout;
    @BindView(R.id.id_Confirmation)
    Button mConfirm;
    @BindView(R.id.id_GoodsImg)
    MyImagerView mGoodsImg;
    @BindView(R.id.id_ReceiveName)//  名字
    TextView mReceiveName;
    @BindView(R.id.id_HostCity)//   所在地
            TextView mHostCity;
    @BindView(R.id.id_Address)//   详细信息
            TextView mAddress;
    @BindView(R.id.id_TelPhone)//   联系电话
            TextView mTelPhone;
    @BindView(R.id.id_OrderNumber)//   订单编号
            TextView mOrderNumber;
    @BindView(R.id.id_GoodsName)//   商品名称
            TextView mGoodsName;
    @BindView(R.id.id_GoodsModelName)// 商品型号
            TextView mGoodsModelName;
    @BindView(R.id.id_Num)
            TextView mNum;
    @BindView(R.id.id_RealPayment)//  实际支付
            TextView mRealPayment;
    @BindView(R.id.id_MeetTime)//  预约信息
            TextView mMeetTime;
    @BindView(R.id.id_OrderRemark)//   留言
            TextView mOrderRemark;
    @BindView(R.id.id_describe)//   简单描述
            TextView mDescribe;
    @BindView(R.id.id_GoodsName_top)// 商品名称 title
            TextView mGoodsNameTop;
    @BindView(R.id.id_Concessional_rate)//优惠率
            TextView mConcessionalRate;
    @BindView(R.id.id_Original_price)//原价
            TextView mOriginalPrice;

    /**
     * Start code this screen was opened with. It is used here only to be forwarded to
     * DetermineLogisticsActivity.
     */
    private int Code;

    /**
     * Switches between mContentLayout and the loading or error layout. It is created in init and
     * released in onDestroy.
     */
    private LoadAnimManage manage;
    /**
     * Order passed in by the caller. Its goods order ID keys both the detail request and the
     * logistics screens.
     */
    private Orderlist order;


    @Override
    protected int setContentLayout() {
        return R.layout.activity_shipment_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // getParcelableExtra returns null when the extra is absent, and the following lines
        // dereference order at once, so every caller must supply ARG_ORDER_LIST_OBJ.
        order = getIntent().getParcelableExtra(ARG_ORDER_LIST_OBJ);
        // When no start code is passed, the ShipmentsActivity code is used, so a launch from the
        // shipment list need not set it.
        Code = getIntent().getIntExtra(ARG_START_CODE, StartCode.ShipmentsActivity.getCode());
        LogUtil.E(order.getOrderNumber());
        manage = new LoadAnimManage(mContentLayout, LoadingLayout, this, LoadingIv, LoadingTv);
        toolbarTv.setText(order.getGoodsName());
        setupToolbar(toolbar);
        /**
         *  设置中划线
         */
        mOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * 初始化按钮
     */
    private void initButton(Button mConfirm, OrderStatus GoodsStatus) {
        // Maps the status to the button state. Shipments and OrdersToBeReceived get an active
        // button with their own label, a completed trade gets a disabled button, and any other
        // status hides it. No branch turns visibility or enabled back on.
        switch (GoodsStatus) {
            case Shipments:
                mConfirm.setText(getString(R.string.text_To_ship));
                break;
            case OrdersToBeReceived:
                mConfirm.setText(R.string.text_View_Logistics);
                break;
            case TransactionCompletion:
                mConfirm.setText(getString(R.string.text_Transaction_completion));
                // Disabled rather than hidden, so the completed state stays visible as a label
                // that cannot be tapped.
                mConfirm.setEnabled(false);
                break;
            default:
                mConfirm.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void initOnStart() {
        // The detail is requested by goods order ID. The answer comes back as an event tagged
        // ACTION_GET_SHIPMENT_DETAIL, not as a return value.
        Intent intent = new Intent(this, MainPayService.class);
        intent.setAction(MainPayService.ACTION_GET_SHIPMENT_DETAIL);
        intent.putExtra(MainPayService.ARG_ACTION_GET_SHIPMENT_DETAIL, order.getGoodsOrderID());
        startService(intent);
        // The loading animation runs until shuntEventBus stops it, whatever state the reply
        // carries.
        manage.showAnim();
    }

    @Override
    public void handleEventBus(EventBusMessage event) {
        // Only events tagged with the action used in initOnStart are handled.
        if (TextUtils.equals(event.getIntent(), MainPayService.ACTION_GET_SHIPMENT_DETAIL)) {
            shuntEventBus(event);
        }
    }

    private void shuntEventBus(EventBusMessage event) {
        // The animation is stopped before the switch, so it ends for succeed, empty and failure
        // alike.
        manage.stopAnim();
        switch (event.getState()) {
            case succeed:
                UpdateUi(event);
                break;
            case empty:
                // An empty reply shows a data-failed message, while a failure uses the helper's
                // default error display.
                manage.isError(true, getString(R.string.error_data_failed));
                break;
            case failure:
                manage.isError(true);
                break;
        }
    }

    /**
     * 初始化详情
     */
    private void UpdateUi(EventBusMessage<OrderDetail> event) {
        OrderDetail t = event.getT();
        // The button and onClick both follow the status in the fetched detail.
        order.setGoodsStatus(t.getGoodsStatus());
        // The same int status drives the button here and the navigation in onClick, so they stay
        // in step after each reload.
        initButton(mConfirm, OrderStatus.intDistinguish(t.getGoodsStatus()));
        // Picasso shows the loading icon while the image downloads and the error icon if the
        // download fails.
        Picasso.with(this).load(Constant.GetUrl(t.getGoodsImg())).placeholder(R.mipmap.icon_load_ing)
                .error(R.mipmap.icon_load_error).into(mGoodsImg);
        mReceiveName.setText(t.getReceiveName());
        mHostCity.setText(t.getHostCity());
        mAddress.setText(t.getAddress());
        mTelPhone.setText(t.getTelPhone());
        mOrderNumber.setText(t.getOrderNumber());
        mGoodsName.setText(t.getGoodsName());
        mGoodsModelName.setText(t.getGoodsModelName());
        mNum.setText(t.getNum());
        // The paid amount is inserted into a format string resource, so currency symbol and layout
        // come from resources.
        mRealPayment.setText(String.format(getString(R.string.joint_purchase_price_symbol), t.getRealPayment()));
        mMeetTime.setText(t.getMeetTime());
        // TextUtils.isEmpty is true for both null and "", so a missing remark shows a fixed
        // placeholder instead of a blank field.
        mOrderRemark.setText(TextUtils.isEmpty(t.getOrderRemark()) ? "无" : t.getOrderRemark());
        mDescribe.setText(t.getRemark());
        mGoodsNameTop.setText(t.getGoodsName());
        // The discount line is filled with the goods price, and the struck-through line below it
        // with the original price.
        mConcessionalRate.setText(String.format(getString(R.string.joint_Concessional_rate), t.getGoodsPrice()));
        mOriginalPrice.setText(String.format(getString(R.string.joint_original_price), t.getOriginal()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // manage is released after the base class's onDestroy has run.
        manage.recycle();
    }

    @OnClick(R.id.id_Confirmation)
    public void onClick() {
        // Statuses other than the two handled below start nothing, which matches initButton hiding
        // or disabling the button for them.
        Intent intent;
        // The target screen follows the status of the reloaded detail.
        switch (OrderStatus.intDistinguish(order.getGoodsStatus())) {
            // The goods order ID travels as the intent action rather than as an extra, and the
            // start code is forwarded under this class's key.
            case Shipments:
                intent = new Intent(this, DetermineLogisticsActivity.class);
                intent.setAction(order.getGoodsOrderID());
                intent.putExtra(ARG_START_CODE, Code);
                startActivity(intent);
                break;
            case OrdersToBeReceived:
                // The logistics screen gets the goods order ID under its order-number key.
                intent = new Intent(this, SeeLogisticsActivitiy.class);
                intent.putExtra(SeeLogisticsActivitiy.ACTION_SEE_LOGISTICS_ORDER_NUMBER, order.getGoodsOrderID());
                startActivity(intent);
                break;
        }
    }
}

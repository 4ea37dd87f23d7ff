/*
 * Edits one goods item handed over in the launching intent. It loads the item's details and the
 * subject and type lookup lists through GoodsManageService, then fills the form. The user can save
 * the base info, switch the item on or off the shelf, and add, edit or delete model rows. Base
 * info, shelf and delete requests go out as service intents, and their replies come back as
 * event-bus messages that handleEventBus dispatches by action. Model rows are uploaded directly
 * with a Retrofit call. The methods share mBean, the two lookup lists and modelDTO, and the later
 * steps rely on dto, mHelper and animManage being set up in init.
 */
package com.nortetix.jinll.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.nortetix.jinll.EnumModel.CreateState;
import com.nortetix.jinll.R;
import com.nortetix.jinll.basic.activity.BaiscFunctionActivity;
import com.nortetix.jinll.basic.activity.NorteTixApplication;
import com.nortetix.jinll.basic.bean.EventBusMessage;
import com.nortetix.jinll.basic.bean.EventState;
import com.nortetix.jinll.basic.bean.OpResult;
import com.nortetix.jinll.basic.utils.APIUtils;
import com.nortetix.jinll.basic.utils.Constant;
import com.nortetix.jinll.basic.utils.LogUtil;
import com.nortetix.jinll.dto.GoodsManageDTO;
import com.nortetix.jinll.dto.GoodsModelDTO;
import com.nortetix.jinll.dto.UpShelvesDTO;
import com.nortetix.jinll.helper.GoodsCompileHelper;
import com.nortetix.jinll.helper.LoadAnimManage;
import com.nortetix.jinll.model.EditGoodsInfo;
import com.nortetix.jinll.model.EditGoodsModel;
import com.nortetix.jinll.model.GoodsModelsBean;
import com.nortetix.jinll.model.GoodsSubject;
import com.nortetix.jinll.model.GoodsTypeBox;
import com.nortetix.jinll.rest.GoodsManageAPI;
import com.nortetix.jinll.service.GoodsManageService;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 商品管理页面
 */
public class GoodsCompileActivity extends BaiscFunctionActivity
        implements GoodsCompileHelper.OnStateChangeClickListener<GoodsModelsBean> {

    /**
     * Intent extra key holding the GoodsManageDTO parcelable that init reads. It supplies the
     * goods ID, position and toolbar title.
     */
    public static final String ARG_GOODS_BEAN = "com.nortetix.jinll.activity.GoodsCompileActivity.GoodsBean";
    @BindView(R.id.not_or_error_iv)
    ImageView notOrErrorIv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_tv)
    TextView toolbarTv;
    @BindView(R.id.m_special)
    TextView mSpecial;
    @BindView(R.id.is_Handpick)
    RadioButton isHandpick;
    @BindView(R.id.not_Handpick)
    RadioButton notHandpick;
    @BindView(R.id.is_hot)
    RadioButton isHot;
    @BindView(R.id.not_hot)
    RadioButton notHot;
    @BindView(R.id.is_free_postage)
    RadioButton isFreePostage;
    @BindView(R.id.not_free_postage)
    RadioButton notFreePostage;
    @BindView(R.id.m_Postage)
    EditText mPostage;
    @BindView(R.id.m_goodsRemark)
    EditText mGoodsRemark;
    @BindView(R.id.m_goodsName)
    EditText mGoodsName;
    @BindView(R.id.m_delete)
    Button deleteBt;
    @BindView(R.id.m_content_view)
    View contentView;
    @BindView(R.id.m_type_layout)
    LinearLayout mTypeLayout;
    @BindView(R.id.not_or_error_tv)
    TextView notOrErrorTv;
    @BindView(R.id.not_or_error_layout)
    LinearLayout notOrErrorLayout;
    @BindView(R.id.m_goodsType)
    TextView mGoodsType;
    private LoadAnimManage animManage;
    /**
     * Filled by the row version of isAddReady on success and passed straight into EditGoodsModel,
     * so each row save overwrites it.
     */
    private GoodsModelDTO modelDTO;
    private Context mContext;
    /**
     * Subject and type lookup lists from the service replies. They stay null until a success reply
     * arrives, so until then the pickers do nothing and saving keeps the IDs already on mBean.
     */
    private ArrayList<GoodsSubject> subjectList;
    private ArrayList<GoodsSubject> typeList;
    /**
     * Goods details from the ACTION_GOODS_INFO_BY_ID reply. The form reads it for display, and the
     * base-info isAddReady writes the edited values back into it before it is sent.
     */
    private EditGoodsInfo mBean;
    private GoodsManageDTO dto;
    private GoodsCompileHelper mHelper;

    /**
     * Linear search that returns the first entry whose name equals the given text exactly, or null
     * when nothing matches.
     */
    private GoodsSubject getGoodsSubject(ArrayList<GoodsSubject> list, String name) {
        // The list stays unset when its query came back empty.
        if (list == null) return null;
        for (GoodsSubject subject :
                list) {
            if (TextUtils.equals(name, subject.getName()))
                return subject;
        }
        return null;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_goods_compile;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Kept so the anonymous callbacks below can reach the activity for Picasso, dialogs and
        // intents.
        mContext = this;
        dto = getIntent().getParcelableExtra(ARG_GOODS_BEAN);
        if (dto != null) {
            toolbarTv.setText(dto.getName());
            setupToolbar(toolbar);
            // The helper inflates one row per GoodsModelsBean into mTypeLayout and calls back into
            // this activity for icon taps and row saves.
            mHelper = new GoodsCompileHelper<GoodsModelsBean>(R.layout.recycler_goods_compile_type_item, getLayoutInflater()) {

                @Override
                protected void onBindView(final GoodsModelsBean bean, final GoodsTypeBox box) {
                    String modelImg = bean.getModelImg();
                    // The icon tag holds the current image path, and the row version of isAddReady
                    // later reads it as the model image.
                    box.getIcon().setTag(modelImg);
                    File file = new File(modelImg);
                    // A path that is not an existing local file is treated as a server path and
                    // resolved through Constant.GetUrl. A path picked from the gallery loads
                    // straight from disk. RGB_565 uses two bytes per pixel, and both branches show
                    // the add-image icon on error.
                    if (!file.exists()) {
                        Picasso.with(mContext).load(Constant.GetUrl(bean.getModelImg())).config(Bitmap.Config.RGB_565)
                                .resize(80, 80)
                                .error(R.mipmap.icon_add_img).into(box.getIcon());
                    } else {
                        Picasso.with(mContext).load(file).config(Bitmap.Config.RGB_565)
                                .resize(80, 80)
                                .error(R.mipmap.icon_add_img).into(box.getIcon());
                    }
                    box.getType().setText(bean.getModelName());
                    // Appending "" turns the numeric fields into text for the row's views.
                    box.getPrice().setText(bean.getModelPrice3() + "");
                    box.getUnit().setText(bean.getModelUnits());
                    box.getInventory().setText(bean.getModelStockCount() + "");
                    box.getOriginal().setText(bean.getModelOriginal() + "");
                }
            };
            // Switches between the content view and the empty or error layout while loading.
            animManage = new LoadAnimManage(contentView, notOrErrorLayout, mContext, notOrErrorIv, notOrErrorTv);
            mHelper.setConView(mTypeLayout);
        }
    }

    @Override
    protected void initListen() {
        mHelper.setListener(this);
    }

    @Override
    protected void queryList() {
        // The three requests run in parallel and their replies may arrive in any order. The
        // details reply fills the form, and each lookup reply sets or disables its picker.
        animManage.showAnim();
        Intent intent = new Intent(this, GoodsManageService.class);
        intent.setAction(GoodsManageService.ACTION_GOODS_INFO_BY_ID);
        intent.putExtra(GoodsManageService.ARG_GOODS_INFO_BY_ID, dto.getID());
        startService(intent);
        queryArrayList(GoodsManageService.ACTION_GOODS_SUBJECT);
        queryArrayList(GoodsManageService.ACTION_GOODS_TYPE_BY_MANAGER);
        // The progress call is posted, so it runs later on the UI thread after queryList returns.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                showProgress(contentView);
            }
        });
    }

    private void queryArrayList(String action) {
        Intent intent = new Intent(this, GoodsManageService.class);
        intent.setAction(action);
        startService(intent);
    }

    @Override
    public void handleEventBus(EventBusMessage event) {
        // Replies are routed by the action that started them, and actions not listed here are
        // ignored.
        switch (event.getIntent()) {
            case GoodsManageService.ACTION_GOODS_INFO_BY_ID:
                shuntEvent(event);
                break;
            case GoodsManageService.ACTION_GOODS_SUBJECT:
            case GoodsManageService.ACTION_GOODS_TYPE_BY_MANAGER:
                subjectEvent(event);
                break;
            case GoodsManageService.ACTION_EDIT_GOODS_INFO:
            case GoodsManageService.ACTION_DELETE_GOODS_MODEL:
                opResultEvent(event);
                break;
            case GoodsManageService.ACTION_UP_SHELVES:
                upShelvesEvent(event);
                break;
        }
    }

    private void upShelvesEvent(EventBusMessage<UpShelvesDTO> event) {
        // The message is shown in every case. The button label shows the next action: "下架" while
        // on the shelf and "上架" while off it.
        showSnack(event.getT().getMsg());
        // The reply carries the requested shelf state, which is kept only when the server agreed.
        if (event.getState() == EventState.succeed) {
            mBean.setIsUpShelves(event.getT().isUp());
            deleteBt.setText(mBean.isUpShelves() ? "下架" : "上架");
        }
        dismissProgress();
    }

    private void opResultEvent(EventBusMessage<OpResult> event) {
        // An empty reply may carry no payload, so its message is shown only when one exists. A
        // failure shows a generic network message.
        switch (event.getState()) {
            case succeed:
                showSnack(event.getT().getMsg());
                break;
            case empty:
                if (event.getT()!=null)
                showSnack(event.getT().getMsg());
                break;
            case failure:
                showSnack("网络异常，请重试");
                break;
        }
        dismissProgress();
    }

    @Override
    protected void shuntEvent(EventBusMessage event) {
        // Only a success reply with an EditGoodsInfo payload fills the form. A failure closes the
        // screen, and an empty reply just stops the animation.
        animManage.stopAnim();
        switch (event.getState()) {
            case succeed:
                if (event.getT() instanceof EditGoodsInfo) {
                    mBean = (EditGoodsInfo) event.getT();
                    initUi();
                }
                break;
            case failure:
                isError();
                break;
        }
    }

    private void subjectEventSucceed(EventBusMessage<ArrayList<GoodsSubject>> event) {
        // Any action other than ACTION_GOODS_SUBJECT is taken as the type list.
        if (event.getIntent().equals(GoodsManageService.ACTION_GOODS_SUBJECT)) {
            subjectList = event.getT();
        } else {
            typeList = event.getT();
        }
    }

    private void subjectEventEmpty(EventBusMessage event) {
        if (event.getIntent().equals(GoodsManageService.ACTION_GOODS_SUBJECT)) {
            // An empty list disables its picker, so no dialog opens for it.
            mSpecial.setEnabled(false);
        } else {
            mGoodsType.setEnabled(false);
        }
    }

    /**
     * A failure of either lookup closes the whole screen through isError.
     */
    private void subjectEvent(EventBusMessage event) {
        dismissProgress();
        switch (event.getState()) {
            case succeed:
                subjectEventSucceed(event);
                break;
            case empty:
                subjectEventEmpty(event);
                break;
            case failure:
                isError();
                break;
        }
    }

    private void isError() {
        // The screen closes first, and the toast then reports the connection problem.
        finish();
        LogUtil.showToast(this, "网络链接异常");
    }

    private void initUi() {
        mGoodsName.setText(mBean.getGoodsName());
        mGoodsType.setText(mBean.getGoodsTypeName());
        mGoodsRemark.setText(mBean.getGoodsRemark());
        mSpecial.setText(mBean.getGoodsSubjectName());
        setRadioButton(isHandpick, notHandpick, mBean.isBoutique());
        setRadioButton(isHot, notHot, mBean.isHot());
        setRadioButton(isFreePostage, notFreePostage, mBean.isPostTage());
        // The postage price is shown even when free postage is selected.
        mPostage.setText(mBean.getPostTagePrice() + "");
        deleteBt.setText(mBean.isUpShelves() ? "下架" : "上架");
        // Rebuilds the model rows from the loaded models.
        mHelper.setAdapter(mBean.getGoodsModels());
    }

    /**
     * Only one button of the pair is set to checked here, and the other is left untouched by this
     * method.
     */
    private void setRadioButton(RadioButton isButton, RadioButton notButton, boolean Checked) {
        (Checked ? isButton : notButton).setChecked(true);
    }


    /**
     * Names are copied in list order, so `which` indexes the chosen name. Only the name is written
     * to the view; its ID is looked up by name again when base info is saved.
     */
    public void showAlertDialog(final TextView view, String Title, ArrayList<GoodsSubject> list) {
        final String[] data = new String[list.size()];
        for (int i = 0; i < data.length; i++) {
            data[i] = list.get(i).getName();
        }
        AlertDialog.Builder b = new AlertDialog.Builder(this).setTitle(Title).setItems(data, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                view.setText(data[which]);
            }
        });
        b.show();
    }

    @OnClick(R.id.m_add_item)
    public void onAdditem() {
        // Adds an empty row in the add state. That state later requires a local image before the
        // row can be saved.
        mHelper.addViewToLayout(new GoodsModelsBean(), CreateState.add);
    }

    @OnClick(R.id.m_goodsType)
    public void onGoodsTypeClick(View view) {
        if (view instanceof TextView && typeList!=null) {
            showAlertDialog((TextView) view, "请选择分类", typeList);
        }
    }

    @OnClick(R.id.m_special)
    public void onSpecialClick(View view) {
        if (view instanceof TextView && subjectList != null) {
            showAlertDialog((TextView) view, "请选择专题", subjectList);
        }
    }

    @Override
    public void onIcon(final GoodsModelsBean bean, final GoodsTypeBox box) {
        // The icon view's ID is the request code. The callback checks it, so a result meant for a
        // different request is ignored.
        GalleryFinal.openGallerySingle(box.getIcon().getId(), new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                if (box.getIcon().getId() != requestCode) return;
                // Only the first picked photo is used. Its path goes into the icon tag for
                // validation and into the bean for later rebinding.
                if (resultList != null && resultList.size() > 0) {
                    PhotoInfo info = resultList.get(0);
                    String path = info.getPhotoPath();
                    File file = new File(path);
                    Picasso.with(mContext).load(file).config(Bitmap.Config.RGB_565)
                            .resize(80, 80).into(box.getIcon());
                    box.getIcon().setTag(path);
                    bean.setModelImg(path);
                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
            }
        });
    }

    @OnClick(R.id.m_save)
    public void onSaveClick(View view) {
        // Progress shows before validation. Every validation failure calls showSnack, which
        // dismisses it again.
        showProgress(view);
        inputClick(view);
        // Only base info is sent here. Model rows are saved one by one through isSaveModel.
        if (isAddReady()) {
            Intent intent = new Intent(this, GoodsManageService.class);
            intent.setAction(GoodsManageService.ACTION_EDIT_GOODS_INFO);
            intent.putExtra(GoodsManageService.ARG_EDIT_GOODS_INFO, mBean);
            startService(intent);
        }
    }

    @OnClick(R.id.m_delete)
    public void onDeleteClick(View view) {
        showProgress(view);
        inputClick(view);
        Intent intent = new Intent(this, GoodsManageService.class);
        intent.setAction(GoodsManageService.ACTION_UP_SHELVES);
        // Asks for the opposite of the current shelf state, which needs mBean from the details
        // reply. upShelvesEvent stores the new state only on success.
        intent.putExtra(GoodsManageService.ARG_UP_SHELVES, new UpShelvesDTO(dto.getID(), dto.getPosition(), !mBean.isUpShelves()));
        startService(intent);
    }

    @Override
    public void isSaveModel(final GoodsModelsBean bean, final GoodsTypeBox box) {
        // Add and update rows are validated and uploaded. On validation failure the row's buttons
        // are re-enabled so the user can retry. The row goes to the leisure state before the
        // upload reply arrives.
        switch (box.getState()) {
            case add:
            case update:
                if (isAddReady(bean, box)) {
                    EditGoodsModel(modelDTO, bean, box);
                    box.setState(CreateState.leisure);
                } else mHelper.UpButtons(box, true);
                break;
            case delete:
                // In this dialog the negative button carries the confirming delete action, and the
                // positive one only closes it.
                AlertDialog.Builder b = new AlertDialog.Builder(this);
                b.setInverseBackgroundForced(true);
                b.setTitle("操作提示");
                b.setMessage("是否删除");
                b.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(mContext, GoodsManageService.class);
                        intent.setAction(GoodsManageService.ACTION_DELETE_GOODS_MODEL);
                        intent.putExtra(GoodsManageService.ARG_DELETE_GOODS_MODEL, bean.getModelID());
                        startService(intent);
                        showProgress(box.getContentView());
                        // The row is removed from the layout right after the delete request is
                        // sent, without waiting for the reply. The reply only shows a message
                        // through opResultEvent.
                        mHelper.deleteView(box);
                    }
                });
                b.setPositiveButton("取消", null);
                b.show();
                break;
        }
    }

    /**
     * Checks the image, name, price, unit, inventory and original price in that order, and stops
     * at the first failure with a message. On success it builds modelDTO from the row's text.
     */
    private boolean isAddReady(GoodsModelsBean bean, GoodsTypeBox box) {
        String icon = (String) box.getIcon().getTag();
        // A local image file is required only when the model has no ID and the row is in the add
        // state. Rows that already have an ID keep their stored image.
        if (TextUtils.isEmpty(bean.getModelID()) && box.getState() == CreateState.add) {
            File file = new File(icon);
            if (!file.exists()) {
                showSnack("请设置图片");
                return false;
            }
        }
        String type = box.getType().getText().toString();
        // Names must have 1 to 20 characters. Double quotes are rejected here and in the unit.
        if (TextUtils.isEmpty(type) || type.length() > 20) {
            showSnack("请输入有效的型号名称，不能超过20个字");
            return false;
        } else if (type.contains("\"")) {
            showSnack("请勿使用\"等符号");
            return false;
        }
        String price = box.getPrice().getText().toString();
        if (TextUtils.isEmpty(price)) {
            showSnack("请输入有效的价格");
            return false;
        }
        String Unit = box.getUnit().getText().toString();
        if (TextUtils.isEmpty(Unit)) {
            showSnack("请输入有效的单位");
            return false;
        } else if (Unit.indexOf("\"") >= 0) {
            showSnack("请勿使用\"等符号");
            return false;
        }
        String Inventory = box.getInventory().getText().toString();
        if (TextUtils.isEmpty(Inventory)) {
            showSnack("请输入有效的库存");
            return false;
        }
        String Original = box.getOriginal().getText().toString();
        if (TextUtils.isEmpty(Original)) {
            showSnack("请输入有效的价格");
            return false;
        }
        // 原价不能小于优惠价
        double priceF = Double.parseDouble(price);
        double originalF = Double.parseDouble(Original);
        // For example, price "8" with original "10" passes. Price "10" with original "10" fails,
        // and a price of 0 fails the check before it.
        if (priceF <= 0 || originalF <= 0) {
            showSnack("输入的价格不能为0");
            return false;
        }
        if (priceF >= originalF) {
            showSnack("原价不能小于或等于优惠价");
            return false;
        }
        // The inventory is parsed as a whole number, and the row's modelID goes into the DTO so an
        // existing model is updated rather than added.
        int inventoryI = Integer.parseInt(Inventory);
        modelDTO = new GoodsModelDTO();
        modelDTO.setModelImg(icon);
        modelDTO.setID(dto.getID());
        modelDTO.setModelID(bean.getModelID());//修改的商品型号id
        modelDTO.setModelName(type);
        modelDTO.setModelOriginal(originalF);
        modelDTO.setModelPrice3(priceF);
        modelDTO.setModelStockCount(inventoryI);
        modelDTO.setModelUnits(Unit);
        return true;
    }

    // 资料判断
    public boolean isAddReady() {
        // Name, description, type and subject are always required. Postage is required only when
        // free postage is unchecked.
        String name = mGoodsName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showSnack("请输入商品名称");
            return false;
        }
        String remark = mGoodsRemark.getText().toString();
        if (TextUtils.isEmpty(remark)) {
            showSnack("请输入描述");
            return false;
        }
        String postage = mPostage.getText().toString();
        if (!isFreePostage.isChecked() && TextUtils.isEmpty(postage)) {
            showSnack("请输入邮费");
            return false;
        }

        String typeStr = mGoodsType.getText().toString();
        if (TextUtils.isEmpty(typeStr)) {
            showSnack("请选择分类");
            return false;
        }

        String specialStr = mSpecial.getText().toString();
        if (TextUtils.isEmpty(specialStr)) {
            showSnack("请选择专题");
            return false;
        }

        // Type and subject IDs are resolved from the chosen names. When a list is null or has no
        // match, the IDs already on mBean are kept.
        GoodsSubject type = getGoodsSubject(typeList, typeStr);
        GoodsSubject special = getGoodsSubject(subjectList, specialStr);

        // An empty postage field is stored as 0, for example when free postage is checked and the
        // field is blank.
        mBean.setPostTagePrice(TextUtils.isEmpty(postage) ? 0 : Double.parseDouble(postage));
        mBean.setGoodsName(name);
        mBean.setGoodsRemark(remark);
        if (type != null) {
            mBean.setGoodsTypeID(type.getID());
            mBean.setGoodsTypeName(type.getName());
        }
        if (special != null) {
            mBean.setGoodsSubjectID(special.getID());
            mBean.setGoodsSubjectName(special.getName());
        }

        mBean.setIsPostTage(isFreePostage.isChecked());
        mBean.setIsBoutique(isHandpick.isChecked());
        mBean.setIsHot(isHot.isChecked());
        return true;
    }


    public void EditGoodsModel(final GoodsModelDTO model, final GoodsModelsBean bean, final GoodsTypeBox box) {
        showProgress(box.getContentView());
        RequestBody imageBody = null;
        // The image is attached only when its path is an existing local file. A server path
        // already stored sends a null part, so the image is not uploaded again.
        if (model != null && !TextUtils.isEmpty(model.getModelImg())) {
            File file = new File(model.getModelImg());
            if (file.exists()) {
                imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            }
        }
        GoodsManageAPI api = APIUtils.initApi(GoodsManageAPI.class);
        LogUtil.api(api.EditGoodsModel(NorteTixApplication.getInstance().getCurrentUserId(),
                model.getID(), model.getModelID(), model.getModelName(), model.getModelPrice3(), model.getModelOriginal()
                , model.getModelUnits(), model.getModelStockCount(), imageBody)).enqueue(new Callback<EditGoodsModel>() {
            @Override
            public void onResponse(Call<EditGoodsModel> call, Response<EditGoodsModel> response) {
                EditGoodsModel body = response.body();
                // On success the bean takes the submitted values and the server's model ID, so a
                // new row becomes an existing model. The icon tag takes the server image URL.
                if (response.isSuccessful()) {
                    if (body.isSuccess()) {
                        box.setState(CreateState.leisure);
                        bean.setModelID(body.getModelID());
                        bean.setModelName(model.getModelName());
                        bean.setModelPrice3(model.getModelPrice3());
                        bean.setModelOriginal(model.getModelOriginal());
                        bean.setModelUnits(model.getModelUnits());
                        bean.setModelStockCount(model.getModelStockCount());
                        box.getIcon().setTag(body.getImgurl());
                    }
                    // Buttons are re-enabled only when the server rejected the save.
                    mHelper.UpButtons(box, !body.isSuccess());
                    dismissProgress();
                } else {
                    mHelper.UpButtons(box, true);
                    showSnack("网络异常，请重试");
                }
                // The server's message, when present, is shown after any network message.
                if (body != null)
                    showSnack(body.getMsg());
            }

            @Override
            public void onFailure(Call<EditGoodsModel> call, Throwable t) {
                // A failed call shows only a timeout message.
                showSnack("链接超时");
            }
        });
    }

    /**
     * Dismissing progress here means every message shown also ends the progress indicator.
     */
    private void showSnack(String msg) {
        dismissProgress();
        LogUtil.showSnack(mContext, toolbar, msg);
    }
}

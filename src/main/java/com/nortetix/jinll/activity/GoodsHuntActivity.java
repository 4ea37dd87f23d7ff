/*
 * Lists goods in one of two modes, chosen by the action of the starting intent. In search mode a
 * text input is shown and queries run as the user types. In category mode the category name is
 * shown and that category's goods are listed once. queryList starts the category load, and
 * initListen relies on the input visibility that init set. Both paths end in queryGoods, which
 * fetches one type ID after another into a shared list and hands the merged, filtered result to
 * the single adapter.
 */
package com.nortetix.jinll.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.nortetix.jinll.EnumModel.GoodsManageFlag;
import com.nortetix.jinll.R;
import com.nortetix.jinll.adapter.GoodsManageAdapter;
import com.nortetix.jinll.basic.activity.BaiscFunctionActivity;
import com.nortetix.jinll.basic.activity.NorteTixApplication;
import com.nortetix.jinll.basic.utils.APIUtils;
import com.nortetix.jinll.basic.utils.DividerItemDecoration;
import com.nortetix.jinll.basic.utils.LogUtil;
import com.nortetix.jinll.model.OfferBean;
import com.nortetix.jinll.rest.GoodsManageAPI;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoodsHuntActivity extends BaiscFunctionActivity {
    //由"商品管理-搜索按钮"启动此页面的Action参数
    public static final String IN_GOODS_MANAGE_HUNT_BUTTON = "com.nortetix.jinll.activity.GoodsHuntActivity.to.R.id.m_hunt_iv";
    //由"商品管理-分类Item"启动此页面的Action参数, 也是携带的 分类ID 参数Key
    public static final String IN_GOODS_MANAGE_SORT_ITEM = "com.nortetix.jinll.activity.GoodsHuntActivity.to.SortConvert.item";
    //由"商品管理-分类Item"启动此页面 携带的 分类名称 参数Key
    public static final String ARG_IN_GOODS_NAME = "com.nortetix.jinll.activity.GoodsHuntActivity.name.arg";
    @BindView(R.id.id_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_tv)
    TextView toolbarTv;
    @BindView(R.id.toolbar_input_tv)
    EditText InputTv;
    /**
     * ID is set only in category mode. queryList uses whether it is null to tell the two modes
     * apart.
     */
    private String ID;
    private GoodsManageAdapter mAdapter;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_goods_hunt;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String action = intent.getAction();
        switch (action) {
            case IN_GOODS_MANAGE_HUNT_BUTTON:
                InputTv.setVisibility(View.VISIBLE);
                toolbarTv.setVisibility(View.GONE);
                break;
            // In category mode the same string serves as the action and as the key of the extra
            // holding the category ID.
            case IN_GOODS_MANAGE_SORT_ITEM:
                ID = intent.getStringExtra(IN_GOODS_MANAGE_SORT_ITEM);
                String name = intent.getStringExtra(ARG_IN_GOODS_NAME);
                InputTv.setVisibility(View.GONE);
                toolbarTv.setVisibility(View.VISIBLE);
                toolbarTv.setText(name);
                break;
        }
        setupToolbar(toolbar);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.Orientation.VERTICAL));
        // The adapter gets the mOffer flag here and in the update inside queryGoods, whatever type
        // IDs the goods came from.
        mAdapter = new GoodsManageAdapter(GoodsManageFlag.mOffer, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * From a category item the goods of that category are listed; the search mode waits for input.
     */
    @Override
    protected void queryList() {
        if (ID != null) {
            // A fresh list is passed because queryGoods adds to it across its chained requests.
            // The null text keeps every item of the category.
            queryGoods(null, new ArrayList<OfferBean>(), ID);
        }
    }

    @Override
    protected void initListen() {
        // The watcher is attached only in the search mode, where init made the input visible.
        if (InputTv.getVisibility() == View.VISIBLE) {
            InputTv.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // A search runs only when characters were added without replacing any (before
                    // is 0) and the inserted span ends at index 2 or later. Typing the second
                    // letter gives start 1 and count 1, which sum to 2, so a search runs. Deleting
                    // a letter gives before 1, so nothing runs.
                    if (count + start >= 2 && before <= 0) {
                        queryCharList(s.toString());//搜索
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    /**
     * Lists the supplier's goods on offer ("1") and removed ("0") whose name holds the text.
     */
    private void queryCharList(String text) {
        queryGoods(text, new ArrayList<OfferBean>(), "1", "0");
    }

    /**
     * Asks GetGoodList for each typeID in turn, keeps the goods whose name holds the text (all of
     * them for a null text) and shows them once the last list has arrived, unless the input has
     * changed meanwhile.
     */
    private void queryGoods(final String text, final ArrayList<OfferBean> found, final String... typeIds) {
        // typeIds must hold at least one entry, because the first one is read without a check.
        GoodsManageAPI api = APIUtils.initApi(GoodsManageAPI.class);
        LogUtil.api(api.GetGoodList(NorteTixApplication.getInstance().getCurrentUserId(), typeIds[0]))
                .enqueue(new Callback<ArrayList<OfferBean>>() {
                    @Override
                    public void onResponse(Call<ArrayList<OfferBean>> call, Response<ArrayList<OfferBean>> response) {
                        // An unsuccessful reply or an empty body adds nothing, but the chain still
                        // goes on to the next type ID.
                        if (response.isSuccessful() && response.body() != null) {
                            for (OfferBean bean : response.body()) {
                                if (text == null || bean.getGoodsName().contains(text)) found.add(bean);
                            }
                        }
                        // The next request is sent only after this reply arrives, with the first
                        // ID dropped. For example, "1","0" becomes "0", and the reply to that last
                        // ID takes the branch below. Results are appended in typeIds order, and
                        // the adapter is updated once at the end.
                        if (typeIds.length > 1) {
                            queryGoods(text, found, Arrays.copyOfRange(typeIds, 1, typeIds.length));
                        } else if (text == null || text.equals(InputTv.getText().toString())) {
                            mAdapter.UpdateBeans(found, GoodsManageFlag.mOffer);
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<OfferBean>> call, Throwable t) {
                        // A failure ends the chain at this type ID. No later IDs are queried, and
                        // the adapter keeps its earlier contents.
                        LogUtil.showSnack(GoodsHuntActivity.this, mRecyclerView, "网络异常，请重试");
                    }
                });
    }
}

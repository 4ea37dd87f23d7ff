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

import com.nortetix.jinll.R;
import com.nortetix.jinll.basic.activity.BaiscFunctionActivity;
import com.nortetix.jinll.basic.utils.DividerItemDecoration;

/**
 * Search screen reached in two ways: from the search button it shows an input box, and from a
 * category item it shows the category name as its title.
 */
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
    private String ID;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_goods_hunt;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String action = intent.getAction();
        // A switch on a String throws if the action is null, so this screen must always be started
        // with one of the two action constants.
        switch (action) {
            case IN_GOODS_MANAGE_HUNT_BUTTON:
                InputTv.setVisibility(View.VISIBLE);
                toolbarTv.setVisibility(View.GONE);
                break;
            case IN_GOODS_MANAGE_SORT_ITEM:
                // The category id is read under the same key that serves as the action.
                ID = intent.getStringExtra(IN_GOODS_MANAGE_SORT_ITEM);
                String name = intent.getStringExtra(ARG_IN_GOODS_NAME);
                InputTv.setVisibility(View.GONE);
                toolbarTv.setVisibility(View.VISIBLE);
                toolbarTv.setText(name);
                break;
        }
        // The toolbar is set up only after the switch so that both entry modes share the same
        // setup.
        setupToolbar(toolbar);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.Orientation.VERTICAL));
    }

    @Override
    protected void initListen() {
        // isShown() also checks ancestor visibility, so the watcher is attached only if the input
        // is actually on screen when this runs.
        if (InputTv.isShown()) {
            InputTv.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // A search is started only when text was inserted (before is 0) and the edited
                    // region reaches at least the second character. For example, typing the 2nd
                    // letter gives start 1 + count 1 = 2.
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

    private void queryCharList(String toString) {

    }
}

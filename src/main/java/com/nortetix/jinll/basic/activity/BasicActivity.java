/*
 * Alternative base activity whose onCreate sets the layout, calls init, binds ButterKnife and
 * optionally installs the toolbar. It then runs controlLoad, initControl, initListen and
 * queryList. Subclasses decide whether the toolbar is used and whether a menu is inflated, and
 * they handle menu clicks through setMenuItemListen. The static showPopu helpers build a new
 * wrap-content popup on each call.
 */
package com.nortetix.jinll.basic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.nortetix.jinll.R;

/**
 * function:Activity的所有基类。
 * remark:无
 */
public abstract class BasicActivity extends AppCompatActivity {

    /**
     * Set only when setToolbarState returns true; otherwise it stays null and getToolbar returns
     * null.
     */
    Toolbar toolbar;
    private boolean barState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(setContentLayout());
        // Runs before ButterKnife.bind, so annotated view fields are not yet set inside init.
        init(savedInstanceState);
        ButterKnife.bind(this);

        // The subclass is told whether the layout has a view with id toolbar. Returning true when
        // it does not would leave the cast view below null.
        barState = setToolbarState(findViewById(R.id.toolbar) != null);
        if (barState) {
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setNavigationIcon(R.mipmap.icon_app);//设置图标
            setSupportActionBar(toolbar);

        }

        controlLoad();
        initControl();
        initListen();
        queryList();
    }

    /**
     * 初始化Activity
     */
    protected void init(Bundle savedInstanceState) {

    }

    /**
     * 设置是否显示Toolbar
     */
    protected abstract boolean setToolbarState(boolean hasToolbar);

    /**
     * 设置布局
     */
    protected abstract int setContentLayout();

    /**
     * 控件初始化状态控制
     */
    protected abstract void controlLoad();

    /**
     * 初始化，处理控件状态
     */
    protected abstract void initControl();

    /**
     * 监听器设置
     */
    protected void initListen() {

    }

    /**
     * 数据加载
     */
    protected abstract void queryList();

    /**
     * 设置menu布局
     */
    protected int setMenuLayout() {
        return R.menu.menu_main;
    }

    /**
     * 获取Toolbar
     */
    protected Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * 返回Menu状态
     */
    protected boolean setMenuState() {
        return false;
    }

    /**
     * Menu监听
     */
    protected boolean setMenuItemListen(int ItemId) {
        return false;
    }

    /**
     * 设置初始化页面
     *
     * @param intentClaz 目标页面
     * @return 是否跳转
     */
    protected boolean jumpToActivity(Class<?> intentClaz) {
        Intent intent = new Intent(this, intentClaz);
        startActivity(intent);
        return true;
    }

    /**
     * 控制menu初始状态
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (setMenuState()) {
            getMenuInflater().inflate(setMenuLayout(), menu);
        }
        // Returning true shows the options menu even when setMenuState is false and nothing was
        // inflated.
        return true;
    }

    /**
     * menu点击事件监听
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // A true result from setMenuItemListen marks the click as handled and skips the default
        // handling.
        return setMenuItemListen(item.getItemId()) || super.onOptionsItemSelected(item);
    }

    /**
     * 展示PopWindow
     *
     * @param contentView 内容布局view
     * @param rootview    根布局
     */
    protected static PopupWindow showPopu(View contentView, View rootview) {
        return showPopu(contentView, rootview, Gravity.CENTER);
    }

    protected static PopupWindow showPopu(View contentView, View rootview, int gravity) {
        // A fresh popup is made on each call, so the caller must keep the returned window in order
        // to dismiss it later.
        PopupWindow mPopWindow = new PopupWindow();
        mPopWindow.setContentView(contentView);
        mPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // rootview must be attached to a window for the popup to be placed relative to it.
        mPopWindow.showAtLocation(rootview, gravity, 0, 0);
        return mPopWindow;
    }
}

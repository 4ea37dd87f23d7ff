/*
 * Base activity that fixes the setup order for its subclasses and adds shared helpers. onCreate
 * calls initContent, inflates the layout from setContentLayout, binds ButterKnife, then runs init,
 * initListen, queryList and initEvent in that order. The activity is registered with the default
 * EventBus from onStart to onStop, so events reach handleEventBus only while it is visible. It
 * also keeps one lazily created full-screen progress popup and one pair of scale holders that
 * every button animation reuses.
 */
package com.nortetix.jinll.basic.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.nortetix.jinll.R;
import com.nortetix.jinll.basic.bean.EventBusMessage;

import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * function:基本的功能实用。
 * remark:无
 */
public abstract class BaiscFunctionActivity extends AppCompatActivity {
    /**
     * Created on the first showProgress call and reused afterwards; dismissProgress hides it but
     * keeps it for the next show.
     */
    private PopupWindow mPopWindow;
    /**
     * Built together with scaleYHolder on the first inputClick and shared by every later
     * animation.
     */
    private PropertyValuesHolder scaleXHolder;
    private PropertyValuesHolder scaleYHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始初始化属性
        initContent();
        //设置布局
        setContentView(setContentLayout());
        //绑定ButterKnire
        ButterKnife.bind(this);
        //初始化一些手动的操作
        init(savedInstanceState);
        //绑定监听器
        initListen();
        //查询数据
        queryList();
        //初始化EventBus监听事件
        initEvent();
    }

    /**
     * 初始化一些手动的操作
     */
    protected abstract void init(Bundle savedInstanceState);

    /**
     * 初始设置内容界面
     */
    protected abstract int setContentLayout();

    /**
     * 绑定监听器
     */
    protected void initListen() {

    }

    /**
     * 查询数据
     */
    protected void queryList() {

    }

    /**
     * 初始化EventBus监听事件
     */
    protected void initEvent() {

    }

    /**
     * 初始化属性
     */
    public void initContent() {

    }

    /**
     * 在onStart方法里加入一些手动的操作
     */
    protected void initOnStart() {

    }

    /**
     * 在onStop方法里加入一些手动的操作
     */
    protected void initOnStop() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, since EventBus rejects registering the same object
        // twice. handleEventBus gives every subclass the @Subscribe method that register requires.
        EventBus.getDefault().register(this);
        initOnStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        initOnStop();
    }

    /**
     * 处理EventBus分发的事件
     *
     * @param event
     */
    @Subscribe
    public void handleEventBus(EventBusMessage event) {
    }

    protected void shuntEvent(EventBusMessage event) {

    }

    /**
     * 设置Toolbar
     *
     * @param toolbar
     */
    public void setupToolbar(Toolbar toolbar) {
        // setSupportActionBar must come first, so that getSupportActionBar below has a bar to
        // return.
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * 按钮的选择事件
     *
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the up arrow enabled by setupToolbar, and it closes this screen.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 打开新的Activity
     *
     * @param clazz
     */
    public void OpenActivity(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    /**
     * 打开新的Activity
     *
     * @param clazz
     */
    public void OpenActivity(Class<?> clazz, Map<String, ? extends Parcelable> map) {
        Intent intent = new Intent(this, clazz);
        // Each entry becomes one extra under its key. An empty map opens the activity with no
        // extras, and the map must not be null.
        Iterator<? extends Map.Entry<String, ? extends Parcelable>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ? extends Parcelable> entry = iterator.next();
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        startActivity(intent);
    }

    /**
     * 打开activity的重载方法
     */
    public void OpenActivity(Class<?> clazz, String Key, Parcelable Value) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra(Key, Value);
        startActivity(intent);
    }

    /**
     * 显示加载提示
     */
    public void showProgress(View rootview) {
        if (mPopWindow == null) {
            mPopWindow = new PopupWindow(getLayoutInflater().inflate(R.layout.popup_progress_main, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            mPopWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            mPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // The popup is placed in rootview's window, so rootview must already be attached to a
        // window.
        mPopWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    /**
     * 关闭加载提示框
     */
    public void dismissProgress() {
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
    }

    /**
     * 设置按钮动画效果
     */
    public void inputClick(View view) {
        if (scaleXHolder == null) {
            // Scale runs from 1 to 0.5 and back to 1, so a tapped view shrinks to half size and
            // returns within the 300 ms set below.
            scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 1f, 0.5f, 1f);
            scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 1f, 0.5f, 1f);
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleXHolder, scaleYHolder);
        // The overshoot curve lets the scale pass its target briefly before settling, which gives
        // a bounce.
        animator.setInterpolator(new OvershootInterpolator());
        animator.setDuration(300);
        animator.start();
    }
}

/*
 * Switches a screen between its content view and a loading view, playing a wobble animation on the
 * loading image. It falls back to an error image and message when loading fails or the animation
 * runs out. The shared isPlay flag is raised by showAnim and cleared by stopAnim and isError. A
 * double tap on the loading image fires a callback while nothing plays, and recycle drops every
 * reference once the screen is done.
 */
package com.nortetix.jinll.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortetix.jinll.R;
import com.nortetix.jinll.basic.utils.LogUtil;
import com.squareup.picasso.Picasso;

public class LoadAnimManage {

    /**
     * 内容View
     */
    private View mContentView;
    /**
     * 加载View
     */
    private View mLoadingView;
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 加载图片View
     */
    private ImageView mLoadingIv;
    /**
     * 加载提示View
     */
    private TextView mLoadingTv;
    /**
     * 加载动画
     */
    private ObjectAnimator mAnimator;
    /**
     * 加载图片
     */
    private int loadIng;
    /**
     * 加载失败图片
     */
    private int loadError;
    /**
     * 加载失败事件接口监听
     */
    private onDoubleClick doubleClick;
    /**
     * 是否正在播放动画
     */
    boolean isPlay;

    /**
     * 设置双击监听
     */
    public void setDoubleClick(onDoubleClick doubleClick) {
        this.doubleClick = doubleClick;
        // The touch listener is installed only when the callback is non-null.
        LoadingTouch();
    }

    public void setLoadIng(int loadIng) {
        this.loadIng = loadIng;
    }

    public void setLoadError(int loadError) {
        this.loadError = loadError;
    }

    /**
     * 通过 内容VIew 加载VIew 上下文 加载图片View 加载提示View
     */
    public LoadAnimManage(View contentView, View loadingView, Context ctx, ImageView loadingIv, TextView loadingTv) {
        mContentView = contentView;
        mLoadingView = loadingView;
        mContext = ctx;
        mLoadingIv = loadingIv;
        mLoadingTv = loadingTv;
        loadIng = R.mipmap.icon_load_ing;
        loadError = R.mipmap.icon_load_error;
    }

    public void init() {
        // showAnim followed by stopAnim creates and starts the default animator, then ends it at
        // once. Content stays visible, and later showAnim calls reuse that animator through
        // start().
        showAnim();
        stopAnim();
    }

    /**
     * 如返回为空 为默认动画
     * <p>
     * 获取加载动画
     */
    public ObjectAnimator getAnimator() {
        return mAnimator;
    }

    /**
     * 自定义动画动画
     */
    public void setAnimator(ObjectAnimator animator) {
        if (animator != null) {
            mAnimator = animator;
            // Adding mAdapter keeps the timeout behaviour for a custom animation. A null argument
            // is ignored, and the current animator stays.
            mAnimator.addListener(mAdapter);
        }
    }

    // ---------------------------------------动画----------------------------------------

    /**
     * 动画监听适配器
     */
    private AnimatorListenerAdapter mAdapter = new AnimatorListenerAdapter() {

        @Override
        public void onAnimationEnd(Animator animation) {
            // If the animation ends while the loading view is still up, stopAnim was never called,
            // so this is treated as a timeout; with the defaults that happens after about 16
            // seconds.
            if (mLoadingView.isShown() && !mContentView.isShown()) {
                isError();
            }
            super.onAnimationEnd(animation);
        }

    };

    /**
     * 开启加载动画
     */
    public void showAnim() {
        LogUtil.load("-----isShow");
        mContentView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
        Picasso.with(mContext).load(loadIng).into(mLoadingIv);
        mLoadingTv.setText("\u52a0\u8f7d\u4e2d...");
        // The first call builds and starts the default animator; later calls restart whatever
        // animator is held, including a custom one set beforehand.
        if (mAnimator == null) {
            mAnimator = rotationAnimation(mLoadingIv, 20, mAdapter);
        } else {
            mAnimator.start();
        }
        isPlay = true;
    }

    /**
     * 停止动画
     */
    public void stopAnim() {
        isPlay = false;
        LogUtil.load("-----isStop");
        // Views are switched before end() runs because end() fires onAnimationEnd. The listener
        // must see the content shown, or it would switch to the error state.
        if (!mContentView.isShown())
            mContentView.setVisibility(View.VISIBLE);
        if (mLoadingView.isShown())
            mLoadingView.setVisibility(View.GONE);

        if (mAnimator != null && mAnimator.isStarted()) {
            mAnimator.end();
        }
    }

    /**
     * 加载失败
     */
    public void isError() {
        isError(false);
    }

    /**
     * 加载失败
     */
    public void isError(boolean hasContentView) {
        isError(hasContentView, "\u7f51\u7edc\u94fe\u63a5\u8d85\u65f6...");
    }

    /**
     * 加载失败
     */
    public void isError(boolean hasContentView, String tips) {
        LogUtil.load("-----isError");
        //隐藏内容 并显示加载
        if (hasContentView) {
            if (mContentView.isShown())
                mContentView.setVisibility(View.GONE);
            if (!mLoadingView.isShown())
                mLoadingView.setVisibility(View.VISIBLE);
        }
        if (mAnimator != null && mAnimator.isStarted() && isPlay) {
            // isPlay is cleared before end() because end() fires onAnimationEnd, which may call
            // isError() again. The cleared flag stops that nested call from ending the animator a
            // second time.
            isPlay = false;
            mAnimator.end();
        }
        Picasso.with(mContext).load(loadError).into(mLoadingIv);
        mLoadingTv.setText(tips);
    }

    // ---------------------------------------动画封装----------------------------------------

    /**
     * 晃动
     *
     * @param text  动画的view
     * @param scope 晃动幅度
     */
    public ObjectAnimator rotationAnimation(@NonNull View text, float scope, AnimatorListenerAdapter listener) {
        // With scope 20, each pass swings to 20, -20, 20 and -20 degrees and back to 0 within 1000
        // ms. A repeat count of 15 gives 16 passes, about 16 seconds, before onAnimationEnd fires.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(text, "rotation", 0f,
                scope, -scope, scope, -scope, 0f);// 旋转
        rotation.setDuration(1000);
        rotation.setRepeatCount(15);
        rotation.setEvaluator(new FloatEvaluator());
        if (listener != null)
            rotation.addListener(listener);
        rotation.start();
        return rotation;
    }

    // ----------------------------双击监听------------------------------------------

    //第一次时间
    private long firClick;
    private int count;

    /**
     * 加载状态点击监听
     */
    public interface onDoubleClick {
        void click();
    }

    private void LoadingTouch() {
        if (doubleClick != null)
            mLoadingIv.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // Only ACTION_DOWN is counted. A second press within 1000 ms of the
                            // first is a double tap and resets the counter; a slower second press
                            // becomes the new first press.
                            count++;
                            if (count == 1) {
                                firClick = System.currentTimeMillis();
                            } else if (count == 2) {
                                long secClick = System.currentTimeMillis();
                                // The callback is skipped while isPlay is true, so a double tap
                                // cannot start a retry in the middle of loading.
                                if (secClick - firClick < 1000) {
                                    //双击事件
                                    if (!isPlay)//如果不是动画中
                                        doubleClick.click();
                                    count = 0;
                                    firClick = 0;
                                } else {
                                    firClick = secClick;
                                    count = 1;
                                }
                            }
                            break;
                    }

                    // Returning false leaves the event unconsumed, so other touch handling still
                    // runs.
                    return false;
                }

            });
    }

    //-------------------------------------------清除-------------------------------------------

    /**
     * 清除
     */
    public void recycle() {
        // The animator is ended before the views are cleared because end() fires onAnimationEnd,
        // which reads both views. No other method may be called after recycle.
        if (mAnimator != null && mAnimator.isStarted()) {
            mAnimator.end();
        }

        mContentView = null;
        mLoadingView = null;
        mContext = null;
        mLoadingIv = null;
        mLoadingTv = null;
        mAnimator = null;
        loadIng = 0;
        loadError = 0;
        doubleClick = null;
        LogUtil.load("-----isRecycle");
    }
}

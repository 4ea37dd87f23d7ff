/*
 * Builds a badge attached to the given view. The badge sits at the view's top-right corner and is
 * set to hide itself when it holds no value.
 */
package com.nortetix.jinll.helper;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import com.jauker.widget.BadgeView;

/**
 *
 * 封装角标生成
 */
public class BadgeViewHelper {

	/**
	 *
	 * view 为角标显示在的 view
	 */
	public static BadgeView getBadgeView(@NonNull Context context, @NonNull View view) {
		BadgeView badgeView = new BadgeView(context);
		badgeView.setTargetView(view);
		badgeView.setBadgeGravity(Gravity.RIGHT | Gravity.TOP);
		badgeView.setHideOnNull(true);
		return badgeView;
	}
}

/*
 * Opens the review list from MainActivity's evaluate action and checks its rows, each given as
 * goods name plus whether its new mark shows, with unread goods first. Tapping the second row
 * opens that goods' reviews. Coming back must show the row as read both in the open list and in a
 * list loaded afresh, so the read state is kept by ShopServer as well.
 */
package com.nortetix.jinll.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortetix.jinll.AppHost;
import com.nortetix.jinll.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shopserver.ShopServer;

/**
 * The tall screen lets all four rows be laid out at once. RecyclerView only holds child views for
 * rows on screen, and rows reads only children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class CommentListActivityTest {
    private final AppHost host = new AppHost();

    @Before
    public void setUp() {
        ShopServer.start();
        ShopServer.reset();
    }

    /** Goods name and whether its "new" mark shows, row by row. */
    private static List<String> rows(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            out.add(((TextView) row.findViewById(R.id.m_GoodsName)).getText() + ":"
                    + (row.findViewById(R.id.m_new_hint).getVisibility() == View.VISIBLE));
        }
        return out;
    }

    private RecyclerView openList(MainActivity main) {
        main.findViewById(R.id.action_bar_evaluate).performClick();
        RecyclerView rv = (RecyclerView) host.next(CommentListActivity.class).findViewById(R.id.id_RecyclerView);
        // The list fills only after a server reply, so the wait ends once four row views are
        // attached.
        host.waitFor(() -> rv.getChildCount() == 4);
        return rv;
    }

    @Test
    public void reviewedGoodsUnreadFirstOpenReviewsAndComeBackRead() {
        MainActivity main = host.openMain();
        RecyclerView rv = openList(main);
        assertEquals(Arrays.asList("赣南脐橙:true", "临安山核桃:true", "西湖龙井:false", "烟台红富士苹果:false"), rows(rv));
        List<String> first = AppHost.texts(host.top());
        assertTrue(first.toString(), first.containsAll(Arrays.asList("李娜", "评价：第二次回购了，孩子很喜欢，很甜。", "4")));

        // Index 1 is the second unread row; after it is read, only the first row stays marked.
        rv.getChildAt(1).performClick();
        CommentDetailListActivity detail = host.next(CommentDetailListActivity.class);
        RecyclerView reviews = (RecyclerView) detail.findViewById(R.id.id_RecyclerView);
        host.waitFor(() -> reviews.getChildCount() == 1);
        assertTrue(AppHost.texts(detail).toString(), AppHost.texts(detail).containsAll(Arrays.asList(
                "评论详情", "张晓明", "2026-11-08 21:05:00", "评价：有几颗核桃受潮了，希望改进包装。", "JL20261102001")));
        // This review is expected to show two views in its grade layout.
        assertEquals(2, ((ViewGroup) reviews.getChildAt(0).findViewById(R.id.m_GradeLayout)).getChildCount());

        host.back();
        assertEquals("临安山核桃:false", rows(rv).get(1));
        // the server has it read too: a new list shows it so
        host.back();
        assertEquals(Arrays.asList("赣南脐橙:true", "临安山核桃:false", "西湖龙井:false", "烟台红富士苹果:false"), rows(openList(main)));
    }
}

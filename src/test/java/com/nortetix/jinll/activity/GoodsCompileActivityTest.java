/*
 * Exercises the goods edit screen, reached from a row's edit button on the goods manage screen. It
 * covers loading the goods info and the category and topic lists, the checks on the goods fields
 * and on each model row, saving, shelving, and adding, editing and deleting models. open waits for
 * the info and for both list dialogs before a test acts, and choose both reads a list and picks
 * from it. reopen goes back and opens the goods again, so asserted values come from ShopServer
 * rather than from the screen. Each test starts after ShopServer.reset.
 */
package com.nortetix.jinll.activity;

import static com.nortetix.jinll.activity.GoodsScreens.openManage;
import static com.nortetix.jinll.activity.GoodsScreens.row;
import static com.nortetix.jinll.activity.GoodsScreens.settle;
import static com.nortetix.jinll.activity.GoodsScreens.shows;
import static com.nortetix.jinll.activity.GoodsScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.nortetix.jinll.AppHost;
import com.nortetix.jinll.R;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class GoodsCompileActivityTest {
    private final AppHost host = new AppHost();
    /**
     * Kept across open calls within one test, so reopen goes back through the same manage screen.
     * JUnit gives each test a fresh instance, so it starts null.
     */
    private GoodsManageActivity manage;
    private GoodsCompileActivity edit;

    @Before
    public void server() {
        ShopServer.start();
        ShopServer.reset();
    }

    /** Opens the edit screen from the goods' row and waits for its info and both lists. */
    private GoodsCompileActivity open(String goods) {
        if (manage == null) manage = openManage(host);
        row(manage, goods).findViewById(R.id.m_compile).performClick();
        edit = host.next(GoodsCompileActivity.class);
        // The name field fills only when the goods info has arrived.
        host.waitFor(() -> !text(R.id.m_goodsName).isEmpty());
        // Opening and cancelling both selectors makes open wait until the category and topic lists
        // have arrived, since choose retries until a dialog shows.
        choose(R.id.m_goodsType, null);
        choose(R.id.m_special, null);
        return edit;
    }

    /** Taps the selector until its list dialog shows (the list has arrived), then picks the item (or cancels). */
    private List<String> choose(int selector, String item) {
        // A one-element array lets the lambda hand the dialog out, because a lambda can only read
        // effectively final locals.
        Dialog[] shown = new Dialog[1];
        host.waitFor(() -> {
            // Clearing the latest dialog before each tap means that only a dialog shown by this
            // tap ends the wait, not one left over from an earlier choose.
            ShadowDialog.reset();
            tap(edit.findViewById(selector));
            return (shown[0] = ShadowDialog.getLatestDialog()) != null;
        });
        ListView list = ((AlertDialog) shown[0]).getListView();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) items.add(list.getAdapter().getItem(i).toString());
        // null cancels the dialog. Otherwise the item's position is clicked; for example, "茶叶冲饮"
        // is at index 2 of the category list.
        if (item == null) shown[0].dismiss();
        else list.performItemClick(null, items.indexOf(item), 0);
        return items;
    }

    private String text(int id) {
        return ((TextView) edit.findViewById(id)).getText().toString();
    }

    private void setText(int id, String value) {
        ((TextView) edit.findViewById(id)).setText(value);
    }

    private void click(int id) {
        tap(edit.findViewById(id));
    }

    /** The model rows, newest first. */
    private View model(int index) {
        return ((LinearLayout) edit.findViewById(R.id.m_type_layout)).getChildAt(index);
    }

    private String modelText(int index, int id) {
        return ((TextView) model(index).findViewById(id)).getText().toString();
    }

    private void says(String message) {
        shows(host, edit, message);
    }

    private GoodsCompileActivity reopen(String goods) {
        // Going back reaches the manage screen, so open reloads the goods and the asserts see what
        // the server kept.
        host.back();
        return open(goods);
    }

    @Test
    public void infoCategoriesAndTopicsLoad() {
        open("临安山核桃");
        assertEquals("坚果炒货", text(R.id.m_goodsType));
        assertEquals("年货节", text(R.id.m_special));
        assertEquals("浙江临安手剥山核桃，椒盐口味。", text(R.id.m_goodsRemark));
        assertEquals("8.0", text(R.id.m_Postage));
        assertTrue(((RadioButton) edit.findViewById(R.id.not_free_postage)).isChecked());
        assertTrue(((RadioButton) edit.findViewById(R.id.is_Handpick)).isChecked());
        assertEquals("下架", text(R.id.m_delete));
        assertEquals("500g罐装", modelText(0, R.id.input_goods_type));
        assertEquals("88.0", modelText(0, R.id.input_goods_price));
        assertEquals("45", modelText(0, R.id.input_goods_inventory));
        // choose returns all four categories in order and picks one; the selector's text then
        // follows the pick.
        assertEquals(List.of("新鲜水果", "坚果炒货", "茶叶冲饮", "粮油调味"), choose(R.id.m_goodsType, "茶叶冲饮"));
        assertEquals("茶叶冲饮", text(R.id.m_goodsType));
        assertEquals(List.of("年货节", "当季新品", "产地直采"), choose(R.id.m_special, null));
    }

    @Test
    public void everyCheckOfTheGoodsInfoShowsItsMessage() {
        open("临安山核桃");
        // Each step holds a field id as text (the array holds only strings), a blank value, the
        // message the save must show, and the value to put back. Only one field is blank at a
        // time, so each save fails on that field alone. For example, the first step blanks the
        // name, expects the name prompt, then restores the name.
        String[][] steps = {
                {"" + R.id.m_goodsName, "", "请输入商品名称", "临安山核桃"},
                {"" + R.id.m_goodsRemark, "", "请输入描述", "椒盐山核桃"},
                {"" + R.id.m_Postage, "", "请输入邮费", ""},
                {"" + R.id.m_goodsType, "", "请选择分类", "坚果炒货"},
                {"" + R.id.m_special, "", "请选择专题", "年货节"}};
        for (String[] step : steps) {
            int id = Integer.parseInt(step[0]);
            setText(id, step[1]);
            settle();
            click(R.id.m_save);
            says(step[2]);
            setText(id, step[3]);
            // with free postage an empty postage passes
            if (id == R.id.m_Postage) click(R.id.is_free_postage);
        }
        // Every save was stopped by a check, so the success message never appeared.
        assertFalse(AppHost.texts(edit).contains("商品信息保存成功"));
    }

    @Test
    public void saveSendsTheInfoAndShowsTheServersMessage() {
        open("临安山核桃");
        setText(R.id.m_goodsName, "临安手剥山核桃");
        // Picks the second listed topic and marks the goods hot before saving.
        choose(R.id.m_special, "当季新品");
        click(R.id.is_hot);
        click(R.id.m_save);
        says("商品信息保存成功");
        reopen("临安山核桃");
        // After reopen, the new name, topic and hot mark come from the server.
        assertEquals("临安手剥山核桃", text(R.id.m_goodsName));
        assertEquals("当季新品", text(R.id.m_special));
        assertTrue(((RadioButton) edit.findViewById(R.id.is_hot)).isChecked());
    }

    @Test
    public void savingWhenTheShopListsNoTopicKeepsTheGoodsTopic() {
        // With no topics listed, the topic selector ends up disabled. The wait therefore looks for
        // that instead of using choose on it, since no topic dialog would show.
        ShopServer.endTopics();
        manage = openManage(host);
        row(manage, "临安山核桃").findViewById(R.id.m_compile).performClick();
        edit = host.next(GoodsCompileActivity.class);
        host.waitFor(() -> !text(R.id.m_goodsName).isEmpty() && !edit.findViewById(R.id.m_special).isEnabled());
        choose(R.id.m_goodsType, null);
        click(R.id.m_save);
        // The save still succeeds with the goods' own topic.
        says("商品信息保存成功");
    }

    @Test
    public void theShelfButtonTogglesAndRelabels() {
        open("临安山核桃");
        // The shelf button's label follows each reply: taking the goods off shows the put-on
        // label, and putting it on shows the take-off label again.
        click(R.id.m_delete);
        says("下架成功");
        assertEquals("上架", text(R.id.m_delete));
        settle();
        click(R.id.m_delete);
        says("上架成功");
        assertEquals("下架", text(R.id.m_delete));

        host.back();
        // On the removed tab, a goods with no model is refused when put on shelf, and its label
        // stays.
        tap(manage.findViewById(R.id.m_remove));
        shows(host, manage, "云南普洱熟茶");
        open("云南普洱熟茶");
        click(R.id.m_delete);
        says("该商品还没有型号，不能上架");
        assertEquals("上架", text(R.id.m_delete));
    }

    @Test
    public void addingAModelWithAPictureFromTheGallery() throws Exception {
        // A picture is copied into the public Pictures directory so that the gallery dialog has an
        // entry to pick.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Files.copy(new File("stubs/server/data/Images/goods/m3005.png").toPath(), new File(pictures, "walnut.png").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        open("临安山核桃");
        click(R.id.m_add_item);
        // Adding a model puts a new row at index 0, above the one existing model, making two rows.
        host.waitFor(() -> ((LinearLayout) edit.findViewById(R.id.m_type_layout)).getChildCount() == 2);
        assertEquals("完成", modelText(0, R.id.button_1));
        // Reset so that the latest dialog is the gallery opened by the next click.
        ShadowDialog.reset();
        model(0).findViewById(R.id.input_goods_img).performClick();
        android.app.AlertDialog gallery = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        gallery.getListView().performItemClick(null, 0, 0);
        // The picked file's path is kept as the image view's tag.
        assertTrue(model(0).findViewById(R.id.input_goods_img).getTag().toString().endsWith("walnut.png"));
        String[] fields = {"1kg礼盒", "158", "袋", "30", "198"};
        int[] ids = {R.id.input_goods_type, R.id.input_goods_price, R.id.input_goods_unit, R.id.input_goods_inventory,
                R.id.input_goods_original};
        // Fills type, price, unit, inventory and original price, pairing the two arrays by index.
        for (int i = 0; i < ids.length; i++) ((TextView) model(0).findViewById(ids[i])).setText(fields[i]);
        model(0).findViewById(R.id.button_1).performClick();
        says("型号添加成功");
        assertEquals("编辑", modelText(0, R.id.button_1));
        // After the save, the tag holds the path the server gave the upload instead of the local
        // file path.
        assertEquals("Uploads/model-3009-1.png", model(0).findViewById(R.id.input_goods_img).getTag());
        reopen("临安山核桃");
        assertEquals("1kg礼盒", modelText(0, R.id.input_goods_type));
        assertEquals("Uploads/model-3009-1.png", model(0).findViewById(R.id.input_goods_img).getTag());
    }

    @Test
    public void everyCheckOfAModelRowShowsItsMessage() {
        open("临安山核桃");
        click(R.id.m_add_item);
        host.waitFor(() -> ((LinearLayout) edit.findViewById(R.id.m_type_layout)).getChildCount() == 2);
        View row = model(0);
        row.findViewById(R.id.button_1).performClick();
        // With no picture set, the picture check fails first.
        says("请设置图片");
        // a picture already on the device is accepted as the row's picture
        row.findViewById(R.id.input_goods_img).setTag(new File("stubs/server/data/Images/goods/m3005.png").getAbsolutePath());
        // Each step sets a field, saves, expects the message and a row still in edit mode, then
        // sets the step's last value. Some last values feed later steps. Price is left at "0",
        // which passes the empty check but later fails with the zero-price message. Price 100 then
        // equals the original price of 100 and fails the original-price check, and 80 passes.
        Object[][] steps = {
                {R.id.input_goods_type, "", "请输入有效的型号名称，不能超过20个字", "礼盒\"装"},
                {R.id.input_goods_type, "礼盒\"装", "请勿使用\"等符号", "礼盒装"},
                {R.id.input_goods_price, "", "请输入有效的价格", "0"},
                {R.id.input_goods_unit, "", "请输入有效的单位", "盒\""},
                {R.id.input_goods_unit, "盒\"", "请勿使用\"等符号", "盒"},
                {R.id.input_goods_inventory, "", "请输入有效的库存", "10"},
                {R.id.input_goods_original, "", "请输入有效的价格", "100"},
                {R.id.input_goods_price, "0", "输入的价格不能为0", "100"},
                {R.id.input_goods_price, "100", "原价不能小于或等于优惠价", "80"}};
        for (Object[] step : steps) {
            ((TextView) row.findViewById((Integer) step[0])).setText((String) step[1]);
            settle();
            row.findViewById(R.id.button_1).performClick();
            says((String) step[2]);
            assertEquals("完成", modelText(0, R.id.button_1));
            ((TextView) row.findViewById((Integer) step[0])).setText((String) step[3]);
        }
        // After the last step every field is valid, so this save adds the model.
        settle();
        row.findViewById(R.id.button_1).performClick();
        says("型号添加成功");
    }

    @Test
    public void editingAModel() {
        open("临安山核桃");
        // On an existing model, the first click only switches the row to edit mode; the second
        // click saves.
        model(0).findViewById(R.id.button_1).performClick();
        assertEquals("完成", modelText(0, R.id.button_1));
        ((TextView) model(0).findViewById(R.id.input_goods_inventory)).setText("60");
        model(0).findViewById(R.id.button_1).performClick();
        says("型号修改成功");
        reopen("临安山核桃");
        assertEquals("60", modelText(0, R.id.input_goods_inventory));
        // The picture was not changed, so the tag keeps the server's image path.
        assertEquals("Images/goods/m3005.png", model(0).findViewById(R.id.input_goods_img).getTag());
    }

    @Test
    public void aModelSaveAnsweredWithAnHttpErrorSaysSoAndKeepsTheRowEditable() {
        open("临安山核桃");
        model(0).findViewById(R.id.button_1).performClick();
        // ShopServer is made to fail only after the row is in edit mode, so only the save request
        // meets the error.
        ShopServer.down(true);
        model(0).findViewById(R.id.button_1).performClick();
        says("网络异常，请重试");
        assertEquals("完成", modelText(0, R.id.button_1));
    }

    @Test
    public void deletingAModelAfterTheConfirmation() {
        open("赣南脐橙");
        assertEquals(2, ((LinearLayout) edit.findViewById(R.id.m_type_layout)).getChildCount());
        ShadowDialog.reset();
        model(0).findViewById(R.id.button_2).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The deletion is confirmed with the dialog's negative button.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        says("型号已删除");
        assertEquals(1, ((LinearLayout) edit.findViewById(R.id.m_type_layout)).getChildCount());
        reopen("赣南脐橙");
        // After reopen the row is still gone, so the server deleted the model too.
        assertEquals(1, ((LinearLayout) edit.findViewById(R.id.m_type_layout)).getChildCount());
    }
}

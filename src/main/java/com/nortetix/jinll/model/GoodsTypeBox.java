/*
 * Wraps one inflated row view for a goods model. The five text inputs, the image and the two
 * buttons are looked up once so callers reach them through getters. Besides the views, it keeps a
 * CreateState and a compile flag that callers read and change; the class itself sets these only in
 * its constructors. The view must contain every looked-up id, because findViewById returns null
 * for a missing one and setEnabled would then throw a NullPointerException.
 */
package com.nortetix.jinll.model;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortetix.jinll.EnumModel.CreateState;
import com.nortetix.jinll.R;

public class GoodsTypeBox {
    private View contentView;
    private EditText type;
    private EditText price;
    private EditText unit;
    private EditText inventory;
    private EditText original;
    private TextView editButton;
    private TextView deleteButton;
    private ImageView icon;
    /**
     * Set by either constructor and afterwards only through setState; this class never acts on it.
     */
    private CreateState state;
    private boolean compile;

    /**
     * With a given state, compile becomes true only for CreateState.add. Any other state leaves it
     * at Java's default of false, so passing CreateState.leisure here gives the same flags as the
     * one-argument constructor. The view lookups repeat those in the other constructor, so a new
     * input has to be added to both.
     */
    public GoodsTypeBox(final View contentView, CreateState state) {
        this.contentView = contentView;
        type = this.contentView.findViewById(R.id.input_goods_type);
        price = this.contentView.findViewById(R.id.input_goods_price);
        unit = this.contentView.findViewById(R.id.input_goods_unit);
        inventory = this.contentView.findViewById(R.id.input_goods_inventory);
        original = this.contentView.findViewById(R.id.input_goods_original);
        editButton = this.contentView.findViewById(R.id.button_1);
        deleteButton = this.contentView.findViewById(R.id.button_2);
        icon = this.contentView.findViewById(R.id.input_goods_img);
        this.state = state;
        if (state == CreateState.add) {
            this.compile = true;
        }
    }

    /**
     * Without a state, the row starts as CreateState.leisure with compile set explicitly to false.
     */
    public GoodsTypeBox(final View contentView) {
        this.contentView = contentView;
        type = this.contentView.findViewById(R.id.input_goods_type);
        price = this.contentView.findViewById(R.id.input_goods_price);
        unit = this.contentView.findViewById(R.id.input_goods_unit);
        inventory = this.contentView.findViewById(R.id.input_goods_inventory);
        original = this.contentView.findViewById(R.id.input_goods_original);
        editButton = this.contentView.findViewById(R.id.button_1);
        deleteButton = this.contentView.findViewById(R.id.button_2);
        icon = this.contentView.findViewById(R.id.input_goods_img);
        this.compile = false;
        this.state = CreateState.leisure;
    }

    /**
     * The edit and delete buttons are not touched, so they stay clickable while the inputs are disabled.
     */
    public void setEnabled(boolean enabled) {
        type.setEnabled(enabled);
        price.setEnabled(enabled);
        unit.setEnabled(enabled);
        inventory.setEnabled(enabled);
        original.setEnabled(enabled);
        icon.setEnabled(enabled);
    }

    public View getContentView() {
        return contentView;
    }

    public EditText getType() {
        return type;
    }

    public EditText getPrice() {
        return price;
    }

    public EditText getUnit() {
        return unit;
    }

    public EditText getInventory() {
        return inventory;
    }

    public EditText getOriginal() {
        return original;
    }

    public TextView getEditButton() {
        return editButton;
    }

    public TextView getDeleteButton() {
        return deleteButton;
    }

    public ImageView getIcon() {
        return icon;
    }

    public CreateState getState() {
        return state;
    }

    public boolean isCompile() {
        return compile;
    }

    public void setState(CreateState state) {
        this.state = state;
    }

    /**
     * Only stores the flag; this class never enables or disables the inputs in response to it.
     */
    public void setCompile(boolean compile) {
        this.compile = compile;
    }
}

package com.nortetix.jinll.model;

/**
 * 新增/编辑商品型号的返回结果；字段名与服务器 JSON 一致
 */
public class EditGoodsModel {
    /**
     * Gson fills these by their capitalised names. Missing keys stay false or null.
     */
    private boolean Success;
    private String Msg;
    /**
     * ID of the saved model; a new model gets its ID from here.
     */
    private String ModelID;
    /**
     * Server path of the model picture after the save.
     */
    private String Imgurl;

    public boolean isSuccess() {
        return Success;
    }

    public String getMsg() {
        return Msg;
    }

    public String getModelID() {
        return ModelID;
    }

    public String getImgurl() {
        return Imgurl;
    }
}

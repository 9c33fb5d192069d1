/*
 * Data holder with the same five fields and accessors as BTCellTitleModel: title id and name,
 * background colour and image resource ids, and a show-more flag. It is a separate type, so the
 * two are not interchangeable where a specific class is expected.
 */
package com.lj250.bt.customview.celltitle.model;

import com.lj250.bt.base.BTBaseModel;

public class BTCellTitleTwoModel extends BTBaseModel {

    /**
     * title ID
     */
    private String titleId;

    /**
     *  title name
     */
    private String titleName;


    /**
     *  title bg color resource id
     */
    private int bgColorId;

    /**
     * image resource id
     */
    private int imgResourceId;

    /**
     * show more
     */
    private boolean isShowMore;

    public String getTitleId() {
        return titleId;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public int getBgColorId() {
        return bgColorId;
    }

    public void setBgColorId(int bgColorId) {
        this.bgColorId = bgColorId;
    }

    public int getImgResourceId() {
        return imgResourceId;
    }

    public void setImgResourceId(int imgResourceId) {
        this.imgResourceId = imgResourceId;
    }

    public boolean isShowMore() {
        return isShowMore;
    }

    /**
     * The accessor pair for the isShowMore field is isShowMore and setShowMore.
     */
    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
    }
}

/*
 * Pairs a title string with a list of BTChannelModel entries. The list is stored and returned as
 * given, and both fields start null.
 */
package com.lj250.bt.customview.channel.model;

import com.lj250.bt.base.BTBaseModel;

import java.util.List;

public class BTChannelModelVo extends BTBaseModel {

    private String channelTitle;

    private List<BTChannelModel> channelList;

    public List<BTChannelModel> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<BTChannelModel> channelList) {
        this.channelList = channelList;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public void setChannelTitle(String channelTitle) {
        this.channelTitle = channelTitle;
    }
}

package com.lj250.bt.customview.focus.model;

import com.lj250.bt.base.BTBaseModel;

import java.util.List;

/**
 * Wrapper that carries the focus list. The list stays null until setFocusList is called.
 */
public class BTFocusModelVo extends BTBaseModel
{

    private List<BTFocusModel> focusList;

    public List<BTFocusModel> getFocusList()
    {
        return focusList;
    }

    public void setFocusList(List<BTFocusModel> focusList)
    {
        this.focusList = focusList;
    }
}

/*
 * Lifecycle-style base for a view component that is not a Fragment. It takes a Context and gets a
 * LayoutInflater from it, then builds its View through createView on the first getView call.
 * Subclasses supply createView, initData, initView and bindData, while onStart, onResume, onPause
 * and onStop are empty hooks.
 */
package com.lj250.bt.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class BaseView {
    protected Context context;
    private LayoutInflater inflater;

    private View view;

    public BaseView(Context context) {
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    public void onStart(){}

    public Context getContext() {
        return context;
    }

    public View getView() {
        // createView runs only on the first call, and every later call returns the same cached
        // View.
        if (view == null) {
            view = createView(inflater);
        }
        return view;
    }


    protected abstract View createView(LayoutInflater layoutInflater);

    protected abstract void initData();

    protected abstract void initView();

    public void onResume(){}
    public void onPause(){}
    public void onStop(){}

    public abstract void bindData(Object dataList);
}

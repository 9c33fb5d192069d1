/*
 * Serializable holder of two private string fields, t and m, each with a plain getter and setter.
 */
package com.lj250.bt.base;

import java.io.Serializable;

public class KeysVo implements Serializable {

    private String t;

    private String m;

    public String getM() {
        return m;
    }

    public String getT() {
        return t;
    }

    public void setM(String m) {
        this.m = m;
    }

    public void setT(String t) {
        this.t = t;
    }



}

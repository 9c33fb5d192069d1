/*
 * An ObservableField subtype with no added behaviour, used for view-model state.
 */
package com.lj250.zhaozhi.sybase.viewmodel;

import androidx.databinding.ObservableField;

public class State<T> extends ObservableField<T> {
}

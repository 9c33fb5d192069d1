package com.lj250.zhaozhi;

import androidx.databinding.e_2;

/**
 * An empty class whose only role is to carry this annotation.
 */
@e_2
public class BindingMarker {}

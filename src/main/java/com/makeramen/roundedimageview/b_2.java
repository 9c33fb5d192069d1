/*
 * Annotation kept only in source, holding four int constants valued 0 through 3.
 */
package com.makeramen.roundedimageview;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface b_2 {
    int ʻʼ = 3;
    int ٴٴ = 1;
    int ﹳﹳ = 0;
    int ﹶﹶ = 2;
}

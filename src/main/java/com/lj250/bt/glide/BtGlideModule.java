/*
 * Marks the app's Glide module so Glide's annotation processor generates its API.
 */
package com.lj250.bt.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class BtGlideModule extends AppGlideModule {
}

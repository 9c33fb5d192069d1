/*
 * Holds brand tag strings as constants, with INSTANCE as the only object and no behavior. Two tags
 * are abbreviations, "HW" and "MI", so compare against the constants rather than full brand names.
 */
package com.lj250.bt.syutil;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class DeviceBrand {
    @NotNull
    public static final String HUAWEI = "HW";
    
    @NotNull
    public static final String OPPO = "OPPO";
    
    @NotNull
    public static final String XIAOMI = "MI";
    
    @NotNull
    public static final String VIVO = "VIVO";
    
    @NotNull
    public static final String TENCENT = "TENCENT";
    
    @NotNull
    public static final String GENERIC = "Generic";
    
    public static final DeviceBrand INSTANCE = new DeviceBrand();
    
    private DeviceBrand() {}
}

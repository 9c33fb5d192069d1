package com.lj250.zhaozhi.syshortvideo.ui;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.f2_2;

import annotations.NotNull;

// Color palette of the short video screens, built from packed ARGB values.
@StabilityInferred(parameters = 1)
public final class ShortVideoColors {
    public static final int STABLE = 0;
    /**
     * This is the only instance, since the constructor is private; it is created before the color
     * fields below, which Java initializes in textual order, so the constructor must not read them
     * because they still hold 0 at that point.
     */
    @NotNull
    public static final ShortVideoColors INSTANCE = new ShortVideoColors();
    /**
     * Every literal here exceeds Integer.MAX_VALUE (2147483647), so each must keep its L suffix;
     * without it the code does not compile.
     */
    private static final long color1 = f2_2.ʾ(4283059701L);
    private static final long color2 = f2_2.ʾ(4282006727L);
    private static final long color3 = f2_2.ʾ(4278848010L);
    private static final long color4 = f2_2.ʾ(4279703323L);
    private static final long color5 = f2_2.ʾ(4280690220L);
    private static final long color6 = f2_2.ʾ(4280953392L);
    private static final long color7 = f2_2.ʾ(4279966496L);
    private static final long color8 = f2_2.ʾ(4281216564L);
    /**
     * This has the same literal as color5 and color14, but editing one of the three fields leaves
     * the other two unchanged.
     */
    private static final long color9 = f2_2.ʾ(4280690220L);
    private static final long color10 = f2_2.ʾ(4282006082L);
    private static final long color11 = f2_2.ʾ(4290032313L);
    private static final long color12 = f2_2.ʾ(4285164148L);
    private static final long color13 = f2_2.ʾ(4280492841L);
    private static final long color14 = f2_2.ʾ(4280690220L);
    private static final long color15 = f2_2.ʾ(4294309626L);
    private static final long color16 = f2_2.ʾ(4293586683L);
    private static final long color17 = f2_2.ʾ(4294967295L);
    private static final long color18 = f2_2.ʾ(4293783282L);
    private static final long color19 = f2_2.ʾ(4292401893L);
    private static final long color20 = f2_2.ʾ(4279900698L);
    private static final long color21 = f2_2.ʾ(4284440154L);
    private static final long color22 = f2_2.ʾ(4288322202L);
    /**
     * This has the same literal as color17; the two fields are independent, so changing one does
     * not change the other.
     */
    private static final long color23 = f2_2.ʾ(4294967295L);
    private static final long color24 = f2_2.ʾ(4288524799L);
    private static final long color25 = f2_2.ʾ(3019898879L);
    private static final long color26 = f2_2.ʾ(4293020490L);
    private static final long color27 = f2_2.ʾ(4294847573L);
    private static final long color28 = f2_2.ʾ(4294953984L);
    private static final long color29 = f2_2.ʾ(3870979351L);
    private static final long color30 = f2_2.ʾ(3873590090L);
    private static final long color31 = f2_2.ʾ(3003121664L);
    private static final long color32 = f2_2.ʾ(4294933061L);
    private static final long color33 = f2_2.ʾ(4294945088L);
    private static final long color34 = f2_2.ʾ(4294230225L);
    private static final long color35 = f2_2.ʾ(4285670462L);
    private static final long color36 = f2_2.ʾ(4290106612L);
    private static final long color37 = f2_2.ʾ(4278994044L);
    private static final long color38 = f2_2.ʾ(4290829719L);
    private static final long color39 = f2_2.ʾ(4280766474L);
    private static final long color40 = f2_2.ʾ(4292398325L);
    private static final long color41 = f2_2.ʾ(4283051642L);
    private static final long color42 = f2_2.ʾ(4294299829L);
    private static final long color43 = f2_2.ʾ(4286201372L);

    /**
     * The constructor stays empty so it never touches fields that are not yet initialized.
     */
    private ShortVideoColors()  {
    }

    /**
     * The getters are listed out of numeric order; each returns only its own same-numbered field
     * and does no computation.
     */
    public final long getColor36()  {
        return color36;
    }

    public final long getColor27()  {
        return color27;
    }

    public final long getColor37()  {
        return color37;
    }

    public final long getColor33()  {
        return color33;
    }

    public final long getColor38()  {
        return color38;
    }

    public final long getColor26()  {
        return color26;
    }

    public final long getColor39()  {
        return color39;
    }

    public final long getColor15()  {
        return color15;
    }

    public final long getColor40()  {
        return color40;
    }

    public final long getColor32()  {
        return color32;
    }

    public final long getColor41()  {
        return color41;
    }

    public final long getColor25()  {
        return color25;
    }

    public final long getColor42()  {
        return color42;
    }

    public final long getColor22()  {
        return color22;
    }

    public final long getColor43()  {
        return color43;
    }

    public final long getColor28()  {
        return color28;
    }

    public final long getColor34()  {
        return color34;
    }

    public final long getColor20()  {
        return color20;
    }

    public final long getColor35()  {
        return color35;
    }

    public final long getColor21()  {
        return color21;
    }

    public final long getColor29()  {
        return color29;
    }

    public final long getColor24()  {
        return color24;
    }

    public final long getColor31()  {
        return color31;
    }

    public final long getColor23()  {
        return color23;
    }

    public final long getColor30()  {
        return color30;
    }

    public final long getColor5()  {
        return color5;
    }

    public final long getColor18()  {
        return color18;
    }

    public final long getColor19()  {
        return color19;
    }

    public final long getColor16()  {
        return color16;
    }

    public final long getColor1()  {
        return color1;
    }

    public final long getColor2()  {
        return color2;
    }

    public final long getColor3()  {
        return color3;
    }

    public final long getColor17()  {
        return color17;
    }

    public final long getColor14()  {
        return color14;
    }

    public final long getColor7()  {
        return color7;
    }

    public final long getColor8()  {
        return color8;
    }

    public final long getColor4()  {
        return color4;
    }

    public final long getColor9()  {
        return color9;
    }

    public final long getColor13()  {
        return color13;
    }

    public final long getColor12()  {
        return color12;
    }

    public final long getColor11()  {
        return color11;
    }

    public final long getColor6()  {
        return color6;
    }

    public final long getColor10()  {
        return color10;
    }
}

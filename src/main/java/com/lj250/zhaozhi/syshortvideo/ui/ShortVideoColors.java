package com.lj250.zhaozhi.syshortvideo.ui;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.ColorKt;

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
    private static final long color1 = ColorKt.Color(4283059701L);
    private static final long color2 = ColorKt.Color(4282006727L);
    private static final long color3 = ColorKt.Color(4278848010L);
    private static final long color4 = ColorKt.Color(4279703323L);
    private static final long color5 = ColorKt.Color(4280690220L);
    private static final long color6 = ColorKt.Color(4280953392L);
    private static final long color7 = ColorKt.Color(4279966496L);
    private static final long color8 = ColorKt.Color(4281216564L);
    /**
     * This has the same literal as color5 and color14, but editing one of the three fields leaves
     * the other two unchanged.
     */
    private static final long color9 = ColorKt.Color(4280690220L);
    private static final long color10 = ColorKt.Color(4282006082L);
    private static final long color11 = ColorKt.Color(4290032313L);
    private static final long color12 = ColorKt.Color(4285164148L);
    private static final long color13 = ColorKt.Color(4280492841L);
    private static final long color14 = ColorKt.Color(4280690220L);
    private static final long color15 = ColorKt.Color(4294309626L);
    private static final long color16 = ColorKt.Color(4293586683L);
    private static final long color17 = ColorKt.Color(4294967295L);
    private static final long color18 = ColorKt.Color(4293783282L);
    private static final long color19 = ColorKt.Color(4292401893L);
    private static final long color20 = ColorKt.Color(4279900698L);
    private static final long color21 = ColorKt.Color(4284440154L);
    private static final long color22 = ColorKt.Color(4288322202L);
    /**
     * This has the same literal as color17; the two fields are independent, so changing one does
     * not change the other.
     */
    private static final long color23 = ColorKt.Color(4294967295L);
    private static final long color24 = ColorKt.Color(4288524799L);
    private static final long color25 = ColorKt.Color(3019898879L);
    private static final long color26 = ColorKt.Color(4293020490L);
    private static final long color27 = ColorKt.Color(4294847573L);
    private static final long color28 = ColorKt.Color(4294953984L);
    private static final long color29 = ColorKt.Color(3870979351L);
    private static final long color30 = ColorKt.Color(3873590090L);
    private static final long color31 = ColorKt.Color(3003121664L);
    private static final long color32 = ColorKt.Color(4294933061L);
    private static final long color33 = ColorKt.Color(4294945088L);
    private static final long color34 = ColorKt.Color(4294230225L);
    private static final long color35 = ColorKt.Color(4285670462L);
    private static final long color36 = ColorKt.Color(4290106612L);
    private static final long color37 = ColorKt.Color(4278994044L);
    private static final long color38 = ColorKt.Color(4290829719L);
    private static final long color39 = ColorKt.Color(4280766474L);
    private static final long color40 = ColorKt.Color(4292398325L);
    private static final long color41 = ColorKt.Color(4283051642L);
    private static final long color42 = ColorKt.Color(4294299829L);
    private static final long color43 = ColorKt.Color(4286201372L);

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

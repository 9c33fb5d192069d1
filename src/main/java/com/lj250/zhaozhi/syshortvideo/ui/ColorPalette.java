package com.lj250.zhaozhi.syshortvideo.ui;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.ColorKt;

import org.jetbrains.annotations.NotNull;

/**
 * Stability metadata read by Compose. The palette holds only static final values and no mutable
 * state, so nothing here changes after class initialisation.
 */
@StabilityInferred(parameters = 1)
public final class ColorPalette {
    /**
     * This is a compile-time constant, so Java copies it into every class that reads it. Changing
     * it means rebuilding those readers as well.
     */
    public static final int STABLE_PARAMS = 0;

/**
 * This is the sole instance. The constructor is private, so callers reach the colours only through
 * this object's getters.
 */
@NotNull
     public static final ColorPalette Instance = new ColorPalette();

/**
 * Each entry is a Compose Color, which Java sees as a raw long rather than an Android colour int.
 * ColorKt.Color(long) keeps only the low 32 bits of its argument, so a literal above 4294967295L
 * would silently lose its upper bits.
 */
private static final long Color1 = ColorKt.Color(4283059701L);

private static final long Color2 = ColorKt.Color(4282006727L);

private static final long Color3 = ColorKt.Color(4294911042L);

private static final long Color4 = ColorKt.Color(4278848010L);

private static final long Color5 = ColorKt.Color(4279703323L);

private static final long Color6 = ColorKt.Color(4280690220L);

private static final long Color7 = ColorKt.Color(4280953392L);

private static final long Color8 = ColorKt.Color(4279966496L);

private static final long Color9 = ColorKt.Color(4281216564L);

/**
 * Color6, Color10 and Color15 use the same literal but are separate fields. Editing one of the
 * three leaves the other two unchanged.
 */
private static final long Color10 = ColorKt.Color(4280690220L);

private static final long Color11 = ColorKt.Color(4282006082L);

private static final long Color12 = ColorKt.Color(4290032313L);

private static final long Color13 = ColorKt.Color(4285164148L);

private static final long Color14 = ColorKt.Color(4280492841L);

private static final long Color15 = ColorKt.Color(4280690220L);

private static final long Color16 = ColorKt.Color(4294309626L);

private static final long Color17 = ColorKt.Color(4293586683L);

private static final long Color18 = ColorKt.Color(4294967295L);

private static final long Color19 = ColorKt.Color(4293783282L);

private static final long Color20 = ColorKt.Color(4292401893L);

private static final long Color21 = ColorKt.Color(4293980662L);

private static final long Color22 = ColorKt.Color(4279900698L);

private static final long Color23 = ColorKt.Color(4284440154L);

private static final long Color24 = ColorKt.Color(4288322202L);

/**
 * Color18 and Color25 use the same literal but are independent fields. Changing one does not
 * change the other.
 */
private static final long Color25 = ColorKt.Color(4294967295L);

private static final long Color26 = ColorKt.Color(4288524799L);

private static final long Color27 = ColorKt.Color(3019898879L);

private static final long Color28 = ColorKt.Color(4286274815L);

private static final long Color29 = ColorKt.Color(4294288931L);

private static final long Color30 = ColorKt.Color(4294956153L);

private static final long Color31 = ColorKt.Color(4279222159L);

private static final long Color32 = ColorKt.Color(4293020490L);

private static final long Color33 = ColorKt.Color(4294847573L);

private static final long Color34 = ColorKt.Color(4294953984L);

private static final long Color35 = ColorKt.Color(3870979351L);

private static final long Color36 = ColorKt.Color(3873590090L);

private static final long Color37 = ColorKt.Color(3003121664L);

private static final long Color38 = ColorKt.Color(4287532434L);

private static final long Color39 = ColorKt.Color(4283059436L);

private static final long Color40 = ColorKt.Color(4293637722L);

private static final long Color41 = ColorKt.Color(4294933061L);

private static final long Color42 = ColorKt.Color(4294945088L);

private static final long Color43 = ColorKt.Color(4294230225L);

private static final long Color44 = ColorKt.Color(4285670462L);

private static final long Color45 = ColorKt.Color(4290106612L);

private static final long Color46 = ColorKt.Color(4278994044L);

private static final long Color47 = ColorKt.Color(4290829719L);

private static final long Color48 = ColorKt.Color(4280766474L);

private static final long Color49 = ColorKt.Color(4292398325L);

private static final long Color50 = ColorKt.Color(4283051642L);

private static final long Color51 = ColorKt.Color(4294299829L);

private static final long Color52 = ColorKt.Color(4286201372L);

/**
 * The constructor is private and empty so that Instance stays the only object. All the state lives
 * in the static fields.
 */
private ColorPalette() {
                     }

/**
 * The getters are not in field order, and each one returns only its matching static field. Pass
 * the result wherever a Compose Color is expected, not where an Android colour int is.
 */
public final long getColor45() {
    return Color45;
}

public final long getColor12() {
    return Color12;
}

public final long getColor5() {
    return Color5;
}

public final long getColor3() {
    return Color3;
}

public final long getColor46() {
    return Color46;
}

public final long getColor11() {
    return Color11;
}

public final long getColor47() {
    return Color47;
}

public final long getColor7() {
    return Color7;
}

public final long getColor48() {
    return Color48;
}

public final long getColor29() {
    return Color29;
}

public final long getColor49() {
    return Color49;
}

public final long getColor4() {
    return Color4;
}

public final long getColor50() {
    return Color50;
}

public final long getColor31() {
    return Color31;
}

public final long getColor51() {
    return Color51;
}

public final long getColor33() {
    return Color33;
}

public final long getColor52() {
    return Color52;
}

public final long getColor15() {
    return Color15;
}

public final long getColor43() {
    return Color43;
}

public final long getColor42() {
    return Color42;
}

public final long getColor44() {
    return Color44;
}

public final long getColor32() {
    return Color32;
}

public final long getColor35() {
    return Color35;
}

public final long getColor16() {
    return Color16;
}

public final long getColor37() {
    return Color37;
}

public final long getColor41() {
    return Color41;
}

public final long getColor36() {
    return Color36;
}

public final long getColor17() {
    return Color17;
}

public final long getColor19() {
    return Color19;
}

public final long getColor34() {
    return Color34;
}

public final long getColor20() {
    return Color20;
}

public final long getColor30() {
    return Color30;
}

public final long getColor21() {
    return Color21;
}

public final long getColor26() {
    return Color26;
}

public final long getColor1() {
    return Color1;
}

public final long getColor14() {
    return Color14;
}

public final long getColor2() {
    return Color2;
}

public final long getColor13() {
    return Color13;
}

public final long getColor28() {
    return Color28;
}

public final long getColor24() {
    return Color24;
}

public final long getColor18() {
    return Color18;
}

public final long getColor27() {
    return Color27;
}

public final long getColor40() {
    return Color40;
}

public final long getColor23() {
    return Color23;
}

public final long getColor39() {
    return Color39;
}

public final long getColor22() {
    return Color22;
}

public final long getColor38() {
    return Color38;
}

public final long getColor25() {
    return Color25;
}

public final long getColor8() {
    return Color8;
}

public final long getColor6() {
    return Color6;
}

public final long getColor9() {
    return Color9;
}

public final long getColor10() {
    return Color10;
}
}

/*
 * Rounds a float to the given number of decimals, with halves going upward, and returns the text;
 * NaN and infinities return fixed strings.
 */
package text.format;

import org.jetbrains.annotations.NotNull;

public final class FloatFormatter {
	@NotNull
	public static String formatDecimal(float value, int decimalPlaces) {
		if (value != value) {
			return "NaN";
		}

		if (Float.isInfinite(value)) {
			return value < 0 ? "-Infinity" : "Infinity";
		}

		// Negative places clamp to zero. Example: 1.75f at one place gives 17.5, floor 17,
		// fraction 0.5, so 18/10 gives "1.8".
		decimalPlaces = Math.max(decimalPlaces, 0);
		final float scale = (float) Math.pow(10, decimalPlaces);
		float shifted = value * scale;
		int int_val = (int) Math.floor(shifted);

		// rounds up when the truncated fraction is at least one half
		float f_val = (shifted - int_val >= 0.5f ? int_val + 1 : int_val) / scale;
		return decimalPlaces > 0?String.valueOf(f_val):String.valueOf((int)f_val);
	}



}

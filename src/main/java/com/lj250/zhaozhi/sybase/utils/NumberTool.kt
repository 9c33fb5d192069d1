/*
 * Turns numeric strings and longs into short display counts with K, W, 万 or 亿 suffixes, or a
 * capped "limit+" form. The string-based formatters parse with toLong inside try/catch. When
 * parsing fails because the input is null, non-numeric or too large for a Long, they hand back the
 * input unchanged, or "0" for null. formatWanShort uses the shared truncating DecimalFormat
 * instead of String.format.
 */
package com.lj250.zhaozhi.sybase.utils

import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.floor

class NumberTool {
    companion object {
        /**
         * A single shared instance: "#.##" keeps at most two decimals and drops trailing zeros,
         * and DOWN truncates instead of rounding.
         */
        private val decimalFormat: DecimalFormat = run {
            val instance = DecimalFormat("#.##")
            instance.roundingMode = RoundingMode.DOWN
            instance
        }

        /**
         * Returns the shared instance itself, so any change a caller makes also changes
         * formatWanShort's output.
         */
        fun getDecimalFormat(): DecimalFormat {
            return decimalFormat
        }

        fun formatDigits(inputStr: String?): String {
            if (inputStr.isNullOrEmpty()) return "0"
            val regex = Regex("\\d+")
            // Keeps only the digits: "a1b2c3" becomes "123". Input with no digits gives an empty
            // string, and formatCount then returns it unchanged because toLong fails.
            val originalDigits = regex.findAll(inputStr).joinToString("") { it.value }
            return formatCount(originalDigits)
        }

        @JvmStatic
        fun formatCount(numberStr: String?): String {
            return try {
                val num = numberStr!!.toLong()
                val result = when {
                    // 123456789 gives 1.23456789, which %.3f rounds to "1.235亿". This tier rounds,
                    // while the W and K tiers truncate with floor.
                    num >= 10000_0000 -> {
                        val f = num.toDouble() / 10000_0000
                        String.format("%.3f亿", f)
                    }

                    num >= 10000 -> {
                        // 12345 / 1000 = 12.345, floor gives 12, and /10 gives "1.2W". 19999
                        // likewise gives "1.9W", not 2.0.
                        val f = num.toDouble() / 1000
                        String.format("%.1fW", floor(f) / 10)
                    }

                    num >= 1000 -> {
                        // 1999 / 100 = 19.99, floor gives 19, and /10 gives "1.9K".
                        val f = num.toDouble() / 100
                        String.format("%.1fK", floor(f) / 10)
                    }

                    else -> {
                        num.toString()
                    }
                }
                return result
            } catch (e: Throwable) {
                numberStr ?: "0"
            }
        }

        fun formatWanChinese(numberStr: String?): String {
            return try {
                val num = numberStr!!.toLong()
                val result = when {
                    // Same truncation as the W tier: 25678 gives "2.5万".
                    num >= 10000 -> {
                        val f = num.toDouble() / 1000
                        String.format("%.1f万", floor(f) / 10)
                    }

                    else -> {
                        num.toString()
                    }
                }
                return result
            } catch (e: Throwable) {
                numberStr ?: "0"
            }
        }

        @JvmStatic
        fun formatCapped(count: String?, limit: Int): String {
            return try {
                val num = count!!.toLong()
                // Only strictly larger values are capped: with limit 99, "99" stays "99" and "120"
                // becomes "99+".
                if (num > limit) {
                    "$limit+"
                } else {
                    count
                }
            } catch (e: Throwable) {
                count ?: "0"
            }
        }

        @JvmStatic
        fun formatWanShort(num: Long): String {
            val str = if (num < 10000) {
                num.toString()
            } else {
                // 12345 gives 1.2345, shown as "1.23w". 20000 gives 2.0, shown as "2w" because "#"
                // drops the zero decimals.
                val d = num.toDouble() / 10000
                NumberTool.getDecimalFormat().format(d) + "w"
            }
            return str
        }
    }
}

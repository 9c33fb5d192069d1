/*
 * Adds compareAndSetOrGet to the atomic types and atomic arrays: a compare-and-set that returns
 * the value it read instead of a Boolean. Every overload runs the same lock-free loop. A result
 * equal to expect means this call stored update, and any other result is the value seen, with
 * nothing written. Callers must opt in to ExperimentalAtomicApi.
 */
package app.util.atomic

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicIntegerArray
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicLongArray
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.atomic.AtomicReferenceArray

import kotlin.concurrent.atomics.ExperimentalAtomicApi

// 当前值与 expect 相同时写入 update；返回写入前读到的值
@Suppress("NOTHING_TO_INLINE")
@SinceKotlin("2.1")
@ExperimentalAtomicApi
inline fun AtomicInteger.compareAndSetOrGet(expect: Int, update: Int): Int {
    // The loop retries only if the value matched expect but compareAndSet lost a race in between.
    // For example, with 5, expect 5 and update 7, it stores 7 and returns 5; with 3, it returns 3
    // without writing.
    while (true) {
        val value = get()
        if (expect == value && !compareAndSet(expect, update)) continue
        return value
    }
}

/**
 * This is the same loop applied to one element; an index out of range throws from get before any
 * write.
 */
@Suppress("NOTHING_TO_INLINE")
@SinceKotlin("2.1")
@ExperimentalAtomicApi
inline fun AtomicIntegerArray.compareAndSetOrGet(index: Int, expect: Int, update: Int): Int {
    while (true) {
        val value = get(index)
        if (expect == value && !compareAndSet(index, expect, update)) continue
        return value
    }
}

@Suppress("NOTHING_TO_INLINE")
@SinceKotlin("2.1")
@ExperimentalAtomicApi
inline fun AtomicLong.compareAndSetOrGet(expect: Long, update: Long): Long {
    while (true) {
        val value = get()
        if (expect == value && !compareAndSet(expect, update)) continue
        return value
    }
}

@Suppress("NOTHING_TO_INLINE")
@SinceKotlin("2.1")
@ExperimentalAtomicApi
inline fun AtomicLongArray.compareAndSetOrGet(index: Int, expect: Long, update: Long): Long {
    while (true) {
        val value = get(index)
        if (expect == value && !compareAndSet(index, expect, update)) continue
        return value
    }
}

@Suppress("NOTHING_TO_INLINE")
@SinceKotlin("2.1")
@ExperimentalAtomicApi
inline fun <T> AtomicReference<T>.compareAndSetOrGet(expect: T, update: T): T {
    while (true) {
        val value = get()
        // The match uses identity (===), in line with how AtomicReference compares. An equal but
        // distinct object is returned without a write.
        if (expect === value && !compareAndSet(expect, update)) continue
        return value
    }
}

@Suppress("NOTHING_TO_INLINE")
@SinceKotlin("2.1")
@ExperimentalAtomicApi
inline fun <T> AtomicReferenceArray<T>.compareAndSetOrGet(index: Int, expect: T, update: T): T {
    while (true) {
        val value = get(index)
        if (expect === value && !compareAndSet(index, expect, update)) continue
        return value
    }
}

@Suppress("NOTHING_TO_INLINE")
@SinceKotlin("2.1")
@ExperimentalAtomicApi
inline fun AtomicBoolean.compareAndSetOrGet(expect: Boolean, update: Boolean): Boolean {
    while (true) {
        val value = get()
        if (expect == value && !compareAndSet(expect, update)) continue
        return value
    }
}

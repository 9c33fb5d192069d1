/*
 * Passes a value on to downstream only when it equals true, and drops every other value.
 */
package com.lj250.zhaozhi.syshortvideo.ui

import kotlinx.coroutines.flow.FlowCollector

class FilteredCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value == true) downstream.emit(value)
    }
}

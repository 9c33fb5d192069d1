/*
 * Groups successive stack samples into runs of pooled StackFrame objects: addStack compares each
 * trace with lastFrame, raising its repeatCount when every element matches, otherwise moving it
 * into frames and opening a new frame. count advances once per sample, so traces A, A, B yield a
 * frame with index 0 and repeatCount 2, then lastFrame B with index 2. reset hands lastFrame and
 * all frames back to the StackFrame pool.
 */
package com.tencent.bugly.proguard

class StackQueue : ObjectPool.Poolable() {

	private fun obtainFrame(index: Int, elements: Array<StackTraceElement>): StackFrame? {
		val frame = StackFrame.StackFramePool.obtain()
		frame?.init(index, elements)
		return frame
	}

	fun enqueue(frame: StackFrame?) {
		if (frame != null) {
			// lastTime is restamped here, marking when the run ended.
			frame.lastTime = System.currentTimeMillis()
			frames.add(frame)
		}
	}

	// Consecutive identical stacks are merged into the last frame by raising its repeatCount
	fun addStack(stackTrace: Array<StackTraceElement>) {
		if (lastFrame == null) {
			lastFrame = obtainFrame(count, stackTrace)
		} else {
			val regions = lastFrame!!.stackTrace
			// A null or different-length trace skips element comparison and starts a new frame.
			if (regions != null && regions.size == stackTrace.size) {
				for (i in regions.indices) {
					if (regions[i] != stackTrace[i]) {
						enqueue(lastFrame)
						lastFrame = obtainFrame(count, stackTrace)
						++count
						return
					}
				}
				// If all elements are equal, increase repeatCount
				lastFrame!!.repeatCount++
				++count
				return
			}
			enqueue(lastFrame)
			lastFrame = obtainFrame(count, stackTrace)
		}
		++count
	}

	override fun reset() {
		val frame = lastFrame
		if (frame != null) {
			StackFrame.StackFramePool.recycle(frame)
		}
		lastFrame = null
		for (i in frames.indices) {
			StackFrame.StackFramePool.recycle(frames[i])
		}
		frames.clear()
		count = 0
	}

	private var count = 0

	@JvmField
	var lastFrame: StackFrame? = null

	@JvmField
	val frames: MutableList<StackFrame> = ArrayList()

	companion object StackQueuePool {
		private val sPoolProvider = PoolProvider(StackQueue::class.java, 35)

		fun recycle(stackQueue: StackQueue) {
			val pool: ObjectPool = sPoolProvider.pool
			pool.recycle(stackQueue)
		}
	}
}

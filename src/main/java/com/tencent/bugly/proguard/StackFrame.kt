/*
 * Pooled record of one sampled stack trace: init stamps startTime and lastTime with the current
 * clock and sets repeatCount to one, reset clears every field for reuse, and the companion obtains
 * and recycles instances through a shared PoolProvider.
 */
package com.tencent.bugly.proguard

class StackFrame : ObjectPool.Poolable() {

	override fun reset() {
		startTime = 0
		lastTime = startTime
		repeatCount = 0
		index = repeatCount
		stackTrace = null
	}

	fun init(index: Int, stackTrace: Array<StackTraceElement>) {
		this.index = index
		lastTime = System.currentTimeMillis()
		startTime = lastTime
		repeatCount = 1
		this.stackTrace = stackTrace
	}

	@JvmField
	var index = 0
	@JvmField
	var startTime = 0L
	@JvmField
	var lastTime = 0L
	@JvmField
	var repeatCount = 0
	@JvmField
	var stackTrace: Array<StackTraceElement>? = null

	companion object StackFramePool {
		private val sPoolProvider = PoolProvider(StackFrame::class.java, 50)

		fun obtain(): StackFrame? {
			val pool: ObjectPool = sPoolProvider.pool
			// The result may be null, so callers check it before use.
			return pool.obtain(StackFrame::class.java) as StackFrame?
		}

		fun recycle(stackFrame: StackFrame) {
			val pool: ObjectPool = sPoolProvider.pool
			pool.recycle(stackFrame)
		}
	}
}

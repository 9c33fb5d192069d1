/*
 * Holds a mutable integer that grows by each amount passed to increment.
 */
package app.counter

@Suppress("unused")
data class DeltaCounter(
  var count: Int = 0,
) {
  fun increment(count: Int) {
    this.count += count
  }
}

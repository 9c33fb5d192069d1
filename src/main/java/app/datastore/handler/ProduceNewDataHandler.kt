/*
 * Adapts a plain lambda into a DataStore CorruptionHandler, so corrupted stored data is replaced
 * by whatever the lambda builds from the exception.
 */
package app.datastore.handler

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler
import java.io.IOException

internal class ProduceNewDataHandler<T>(
  private val produceNewData: (CorruptionException) -> T,
) : CorruptionHandler<T> {
  @Throws(IOException::class)
  override suspend fun handleCorruption(corruptionException: CorruptionException): T =
    produceNewData.invoke(corruptionException)
}

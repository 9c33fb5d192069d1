/*
 * Builds an ArraySerializer from the element serializer resolved for reified T.
 */
package app.serial

import kotlinx.serialization.serializer

inline fun <reified T> createArraySerializer(): ArraySerializer<T> {
    return ArraySerializer(serializer<T>())
}

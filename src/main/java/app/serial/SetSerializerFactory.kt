/*
 * Builds a SetSerializer from the element serializer resolved for reified T.
 */
package app.serial

import kotlinx.serialization.serializer

inline fun <reified T> createSetSerializer(): SetSerializer<T> {
    return SetSerializer(serializer<T>())
}

/*
 * Builds a MapSerializer from the key and value serializers resolved for K and V.
 */
package app.serial

import kotlinx.serialization.serializer

inline fun <reified K, reified V> createMapSerializer(): MapSerializer<K, V> {
    return MapSerializer(serializer<K>(), serializer<V>())
}

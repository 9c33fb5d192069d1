/*
 * Reads int, string and object values off shark heap instances through ˑ and its `value`. Any
 * missing link gives -1, an empty string or null rather than throwing. The overloads without a
 * declaring class pass the instance's own class name.
 */
package com.tencent.bugly.proguard

import shark.HeapObject

object FieldValueReader {
    @JvmStatic
    fun getIntField(
            instance: HeapObject.HeapInstance?, filedName: String
    ): Int = instance?.let {
        // A null instance, a null result from ˑ, or a value that is not an int (asInt is null) all
        // give -1.
        it.ˑ(it.instanceClassName, filedName)?.value?.asInt ?: -1
    } ?: -1

    @JvmStatic
    fun getStringField(
            instance: HeapObject.HeapInstance?, filedName: String
    ): String = instance?.let {
        it.ˑ(it.instanceClassName, filedName)?.value?.readAsJavaString() ?: ""
    } ?: ""

    @JvmStatic
    fun getIntField(
            instance: HeapObject.HeapInstance?,
            declaringClass: String,
            filedName: String
    ): Int = instance?.let {
        it.ˑ(declaringClass, filedName)?.value?.asInt ?: -1
    } ?: -1

    /**
     * The instance is non-null here, so only a missing value or a non-string value
     * (readAsJavaString is null) gives "".
     */
    @JvmStatic
    fun getStringField(
            instance: HeapObject.HeapInstance, declaringClass: String, filedName: String
    ): String =
            instance.ˑ(declaringClass, filedName)?.value?.readAsJavaString()
                    ?: ""

    /**
     * Null unless the value is an object reference that resolves to an instance, not a class or an
     * array.
     */
    @JvmStatic
    fun getObjectField(
            instance: HeapObject.HeapInstance, declaringClass: String, filedName: String
    ): HeapObject.HeapInstance? = instance.ˑ(declaringClass, filedName)?.value?.asObject?.asInstance
}

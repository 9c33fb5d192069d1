/*
 * Runtime-retained annotation for fields, declared for both Java and Kotlin; the default Gson in
 * GsonUtils skips any field that carries it when serializing and deserializing.
 */
package com.lj250.bt.utilcode.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.FIELD)
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
public @interface GsonExclude {
}

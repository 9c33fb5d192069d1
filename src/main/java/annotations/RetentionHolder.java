/*
 * Meta-annotation that records a Kotlin retention level on an annotation type and keeps it
 * readable at runtime; when not set, the recorded level is RUNTIME.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
@TargetRestriction(allowedTargets=AnnotationTarget.ANNOTATION_CLASS)
public @interface RetentionHolder {
	AnnotationRetention value() default AnnotationRetention.RUNTIME;
}

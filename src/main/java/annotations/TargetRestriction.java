/*
 * Meta-annotation listing the Kotlin targets an annotation type may be placed on; it is
 * documented, runtime-visible and carries itself, so it too is limited to annotation classes.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationTarget;

@Documented
@Retention(value=RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
@ApiMarker
@TargetRestriction(allowedTargets={AnnotationTarget.ANNOTATION_CLASS})
public @interface TargetRestriction {
	AnnotationTarget[] allowedTargets();
}

/*
 * Memberless meta-annotation, separate from ApiMarker, kept for runtime reflection and restricted
 * in Java and Kotlin to annotation types.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationTarget;

@Retention(value=RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
@TargetRestriction(allowedTargets={AnnotationTarget.ANNOTATION_CLASS})
public @interface ExperimentalMarker {
}

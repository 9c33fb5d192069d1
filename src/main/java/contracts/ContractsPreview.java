/*
 * Opt-in marker for the contract API: Kotlin callers must opt in before use, and it stays in class
 * files but is not visible to runtime reflection.
 */
package contracts;

import annotations.ApiMarker;
import annotations.RetentionHolder;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.RequiresOptIn;
import kotlin.SinceKotlin;
import kotlin.annotation.AnnotationRetention;

@Documented
@Retention(value= RetentionPolicy.CLASS)
@RetentionHolder(value=AnnotationRetention.BINARY)
@RequiresOptIn
@SinceKotlin(version="1.3")
@ApiMarker()
public @interface ContractsPreview {
}

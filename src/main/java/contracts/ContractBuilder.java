/*
 * Entry points of a Kotlin-style contract DSL: the returns methods open scopes on which conditions
 * are stated, and callsInPlace declares how often a lambda runs.
 */
package contracts;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Function;
import kotlin.SinceKotlin;
import kotlin.contracts.InvocationKind;
import kotlin.internal.ContractsDsl;

@SinceKotlin(
   version = "1.3"
)
@ContractsDsl
@ContractsPreview
public interface ContractBuilder {
   @NotNull
   @ContractsDsl
   ReturnsScope returns();

   @NotNull
   @ContractsDsl
   ReturnsScope returnsValue(@Nullable Object value);

   @NotNull
   @ContractsDsl
   ReturnsNotNullScope returnsNotNull();

   @NotNull
   @ContractsDsl
   <R> ContractEffect callsInPlace(@NotNull Function<? extends R> lambda, @NotNull InvocationKind kind);


   public final static class DefaultImpls {
      /**
       * Fills in the defaulted kind argument: mask bit 2 replaces kind with InvocationKind.UNKNOWN
       * before delegating, while any non-null marker throws UnsupportedOperationException.
       */
      public static ContractEffect callsInPlace$default(ContractBuilder builder, Function lambda, InvocationKind kind, int mask, Object marker) {
         if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: callsInPlace");
         } else {
            if ((mask & 2) != 0) {
               kind = InvocationKind.UNKNOWN;
            }

            return builder.callsInPlace(lambda, kind);
         }
      }
   }
}

/*
 * Scope returned by the builder's returns methods; implies attaches a boolean condition and
 * produces a conditional effect.
 */
package contracts;

import org.jetbrains.annotations.NotNull;

import kotlin.SinceKotlin;
import kotlin.internal.ContractsDsl;

@SinceKotlin(
   version = "1.3"
)
@ContractsDsl
@ContractsPreview
public interface ContractScope extends ContractMarker {
   @NotNull
   @ContractsDsl
   @ContractsPreview
   ConditionalContractEffect implies(boolean flag);
}

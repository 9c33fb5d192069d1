/*
 * Scope type returned by returnsNotNull, inheriting implies from ContractScope.
 */
package contracts;

import kotlin.SinceKotlin;
import kotlin.internal.ContractsDsl;

@SinceKotlin(
   version = "1.3"
)
@ContractsDsl
@ContractsPreview
public interface ReturnsNotNullScope extends ContractScope {
}

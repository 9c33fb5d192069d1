/*
 * Scope type returned by returns and returnsValue, inheriting implies.
 */
package contracts;

import kotlin.SinceKotlin;
import kotlin.internal.ContractsDsl;

@SinceKotlin(
   version = "1.3"
)
@ContractsDsl
@ContractsPreview
public interface ReturnsScope extends ContractScope {
}

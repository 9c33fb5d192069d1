/*
 * Marker type for a contract effect that holds only under a condition.
 */
package contracts;

import kotlin.SinceKotlin;
import kotlin.internal.ContractsDsl;

@SinceKotlin(
   version = "1.3"
)
@ContractsDsl
@ContractsPreview
public interface ConditionalContractEffect extends ContractMarker {
}

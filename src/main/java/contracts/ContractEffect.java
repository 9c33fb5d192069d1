/*
 * Marker type for any effect produced by the contract builder.
 */
package contracts;

import kotlin.SinceKotlin;
import kotlin.internal.ContractsDsl;

@SinceKotlin(
   version = "1.3"
)
@ContractsDsl
@ContractsPreview
public interface ContractEffect extends ContractMarker {
}

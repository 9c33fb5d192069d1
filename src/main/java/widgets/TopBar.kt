/*
 * The bar draws only the arrow; its size and background come from the modifier the caller passes.
 */
package widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lj250.zhaozhi.R

/** A page's top bar: a back arrow at its start that calls onBack. */
@Composable
fun TopBar(modifier: Modifier = Modifier, onBack: () -> Unit) {
    // CenterStart centres the arrow vertically at the leading edge.
    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        // Padding comes before size and clickable, so the 30 dp tappable arrow sits 10 dp in from
        // the start and the gap itself does not take taps.
        Image(
            painter = painterResource(R.drawable.sy_back_arrow_0),
            contentDescription = "返回",
            modifier = Modifier
                .padding(start = 10.dp)
                .size(30.dp)
                .clickable { onBack() }
        )
    }
}

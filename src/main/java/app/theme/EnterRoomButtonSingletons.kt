/*
 * Holds one composable lambda with a RowScope receiver that draws a bold 17sp text label, so it
 * can be passed as row content.
 */
package app.theme

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object EnterRoomButtonSingletons {
    /**
     * The lambda lives in an object, so every caller reuses the same instance.
     */
    val `lambda-1`: @Composable (RowScope.() -> Unit) = { EnterRoomButtonContent(this) }

    @Composable
  private fun EnterRoomButtonContent(buttonScope: RowScope) {
    Text(text = "进入房间", fontSize = 17.sp, fontWeight = FontWeight.Bold)
  }
}

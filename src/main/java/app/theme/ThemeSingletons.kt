/*
 * Holds three composable lambdas that show button styles. lambda-3 draws a Surface in the theme
 * background and puts lambda-1 inside it. lambda-1 lays out a padded column with a default
 * AppButton and a secondary-colored AppButton. It then hands lambda-2 to a nested AppTheme, so the
 * promo button draws with the overridden colors and shapes.
 */
package app.theme

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ThemeSingletons {
    val `lambda-1`: @Composable (() -> Unit) = { ThemeContent() }

    val `lambda-2`: @Composable (() -> Unit) = { PromoButtonContent() }

    val `lambda-3`: @Composable (() -> Unit) = { CardContent() }

    @Composable
  private fun ThemeContent() {
    Column(modifier = Modifier.padding(24.dp)) {
      Text(text = "全局默认样式：")

      Spacer(Modifier.size(8.dp))

      AppButton(
        text = "默认主按钮", 
        onClick = {}
      )

      Spacer(Modifier.size(8.dp))

      AppButton(text = "次要按钮样式", onClick = {}, 
        containerColor = AppTheme.colors.secondaryBtnBg, 
        contentColor = AppTheme.colors.secondaryBtnText)

      Spacer(Modifier.size(32.dp))

      Text(text = "局部覆盖样式 (如：特殊活动)：")

      Spacer(Modifier.size(8.dp))

      // Only the primary button background and the button corner radius change here; every other
      // field is copied from defaultColors and defaultShapes.
      AppTheme(
        colors = defaultColors.copy(primaryBtnBg = Color(0xFFFF5252)),
        shapes = defaultShapes.copy(buttonCorner = 50.dp), 
        content = `lambda-2`
      )
    }
  }

  @Composable
  private fun PromoButtonContent() {
    AppButton(text = "促销活动按钮", onClick = {})

  }

  @Composable
  private fun CardContent() {
    Surface(color = AppTheme.colors.background, content = `lambda-1`)

  }
}

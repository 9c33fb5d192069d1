/*
 * Builds the default skin, carries colors and shapes to composables through composition locals,
 * and lets an enclosing theme call swap them for its content. The button reads the nearest
 * provided skin for its default colors and corner radius, and falls back to the defaults when no
 * theme encloses it.
 */
package app.theme

import android.content.res.Configuration
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

// 默认 皮肤
val defaultColors = AppColors(
    primaryBtnBg = Color(0xFF3F51B5),
    primaryBtnText = Color.White,
    secondaryBtnBg = Color(0xFF00E5FF),
    secondaryBtnText = Color.Black,
    background = Color(0xFFF5F5F5),
    surface = Color.White
)

val defaultShapes = AppShapes(
    buttonCorner = 8.dp,
    cardCorner = 16.dp
)

/**
 * A static local recomposes the whole provided subtree when its value changes, instead of tracking
 * individual readers; the lambda supplies the value when nothing is provided.
 */
val LocalColors = staticCompositionLocalOf { defaultColors }
val LocalShapes = staticCompositionLocalOf { defaultShapes }

@Composable
fun AppTheme(
    colors: AppColors = defaultColors,
    shapes: AppShapes = defaultShapes,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalColors provides colors,
        LocalShapes provides shapes
    ) {
        content()
    }
}


/**
 * 通用 Button 组件，使用皮肤里的颜色和圆角
 *
 * @param text 按钮文字
 * @param onClick 点击回调
 * @param modifier Modifier
 * @param containerColor 背景颜色
 * @param contentColor 文字颜色
 */
@Composable
fun AppButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = AppTheme.colors.primaryBtnBg,
    contentColor: Color = AppTheme.colors.primaryBtnText,
) {
    // Explicit colors replace the skin's button colors, while the corner radius always comes from
    // the current skin.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(AppTheme.shapes.buttonCorner),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor
        )
    ) {
        Text(text = text)
    }
}


/**
 * Previews the button inside the default skin.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_TYPE_NORMAL)
@Composable
fun ThemePreview() {
    AppTheme {
        AppButton(text = "Button", onClick = {})
    }
}

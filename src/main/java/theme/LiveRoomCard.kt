/*
 * A white rounded card laid out top to bottom: a close mark at the top end, the round avatar, the
 * name, the signature, the viewer line, an optional notice and a full-width enter button. The
 * caller owns both actions; the card only calls onClose or onEnterRoom and keeps no state of its
 * own.
 */
package theme

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AnchorCardData
import app.theme.EnterRoomButtonSingletons
import coil3.compose.AsyncImage

/**
 * The recommended live room: the anchor, their line and notice, and a button into the room.
 */
@Composable
fun LiveRoomCard(data: AnchorCardData, onEnterRoom: () -> Unit, onClose: () -> Unit) {
    // Clip comes before background so the white fill takes the rounded corners, and padding comes
    // last so it insets the content inside the fill.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(Color.White)
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // The close control is a plain text glyph made clickable, so its tap area is only the
            // glyph's bounds.
            Text(text = "✕", color = Color.Gray, modifier = Modifier.clickable(onClick = onClose))
        }
        AsyncImage(
            model = data.avatarUrl,
            contentDescription = data.nickName,
            modifier = Modifier.size(72.dp).clip(CircleShape).background(Color(0xFFDDDDDD)),
        )
        Spacer(Modifier.height(8.dp))
        Text(text = data.nickName, fontSize = 18.sp, fontWeight = FontWeight.Bold, color = Color.Black)
        Text(text = data.signature, fontSize = 14.sp, color = Color.DarkGray)
        // fansCount is shown as the number watching, so 120 renders as "120人在看".
        Text(text = "${data.fansCount}人在看", fontSize = 13.sp, color = Color.Gray)
        // A blank notice drops both the text and its spacer, so the card keeps no empty gap.
        if (data.notice.isNotBlank()) {
            Spacer(Modifier.height(8.dp))
            Text(text = data.notice, fontSize = 13.sp, color = Color.DarkGray)
        }
        Spacer(Modifier.height(16.dp))
        Button(onClick = onEnterRoom, modifier = Modifier.fillMaxWidth(), content = EnterRoomButtonSingletons.`lambda-1`)
    }
}

package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The gap under each line of the room's chat list. */
class ChatItemDecoration(private val spaceDp: Int = 4) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = (spaceDp * view.resources.displayMetrics.density).toInt()
    }
}

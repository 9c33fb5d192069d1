package com.lj250.bt.utils

/** Posted by DraggableTouchListener when a drag starts (true) and ends (false). */
class DragStateEvent(val dragging: Boolean)

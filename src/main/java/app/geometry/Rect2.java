/*
 * Stores outer and inner integer rectangle edges in public fields and derives sizes and centers
 * from them; edges are not checked, so a size can be negative.
 */
package app.geometry;

public class Rect2 {
    public int bottom;
    public int innerBottom;
    public int innerLeft;
    public int innerRight;
    public int innerTop;
    public int left;
    public int right;
    public int top;

    public int getInnerHeight() {
        return this.innerBottom - this.innerTop;
    }

    public int getInnerWidth() {
        return this.innerRight - this.innerLeft;
    }

    public int getHeight() {
        return this.bottom - this.top;
    }

    public int getCenterX() {
        // Width 5 halves to 2, so left 3 gives center 5.
        return this.left + (getWidth() / 2);
    }

    public int getCenterY() {
        return this.top + (getHeight() / 2);
    }

    public int getWidth() {
        return this.right - this.left;
    }
}

package entity;

/**
 * One picture of a gallery cell (GalleryViewHolder).
 */
public class GalleryItem {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}

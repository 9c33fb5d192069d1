package app.live.room;

import java.io.Serializable;

/**
 * One item of the room's function panel (or of a seat's controls): its code, its icons and names
 * for the unselected and selected state, and whether it shows. An item with no local icon
 * (selectedIconRes < 0) shows img from the network and falls back to name as its text.
 */
public class FunctionFilter implements Serializable {
    private final String code;
    private final int iconRes;
    private final int selectedIconRes;
    private final int selectedName;
    private final int unselectedNameRes;
    private String img;
    private String name;
    private String url;
    private int urlType = -1;
    private String uid;
    private boolean hasVideo;
    private boolean selected;
    private boolean visible = true;

    public FunctionFilter(String code, int iconRes, int selectedIconRes, int selectedName, int unselectedNameRes) {
        this.code = code;
        this.iconRes = iconRes;
        this.selectedIconRes = selectedIconRes;
        this.selectedName = selectedName;
        this.unselectedNameRes = unselectedNameRes;
    }

    /** An item with one name: the icon changes with the selection, the name stays. */
    public FunctionFilter(String code, int iconRes, int selectedIconRes, int nameRes) {
        this(code, iconRes, selectedIconRes, nameRes, -1);
    }

    /** An item with one icon and one name. */
    public FunctionFilter(String code, int iconRes, int nameRes) {
        this(code, iconRes, iconRes, nameRes, -1);
    }

    /** A seat control that acts on the user uid. */
    public FunctionFilter(String code, int iconRes, int nameRes, String uid) {
        this(code, iconRes, nameRes);
        this.uid = uid;
    }

    public String getCode() { return code; }

    public String functionId() { return code; }

    public int getIconRes() { return iconRes; }

    public int getSelectedIconRes() { return selectedIconRes; }

    public int getSelectedName() { return selectedName; }

    public int getUnselectedNameRes() { return unselectedNameRes; }

    public String getIconUrl() { return img; }

    public String getFallbackNameText() { return name == null ? "" : name; }

    public String getImg() { return img; }

    public void setImg(String img) { this.img = img; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public int getUrlType() { return urlType; }

    public void setUrlType(int urlType) { this.urlType = urlType; }

    public String getUid() { return uid; }

    public void setUid(String uid) { this.uid = uid; }

    public String targetUid() { return uid; }

    public boolean getHasVideo() { return hasVideo; }

    public void setHasVideo(boolean hasVideo) { this.hasVideo = hasVideo; }

    public boolean isSelected() { return selected; }

    public boolean isChecked() { return selected; }

    public void setChecked(boolean checked) { this.selected = checked; }

    public void setVisible(boolean visible) { this.visible = visible; }

    /** Whether the panel shows the item. */
    public boolean test() { return visible; }
}

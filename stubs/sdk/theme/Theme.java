// Stands in for the Aliyun player-view module's theme.Theme (not served here): the accent colour
// of the player's controls.
package theme;

public enum Theme {
    Blue(0xFF00A1E9);

    private final int color;

    Theme(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}

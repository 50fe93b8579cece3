/*
 * Pairs a tile's 3D box with its board position and a state code recording how the tile is
 * currently highlighted.
 */
package view;

import javafx.scene.shape.Box;

import model.Position;

public class TileView {
    private final Box obj;
    private final Position position;
    private int state;

    /**
     * State codes; setState accepts any int, so callers must keep it to these five values.
     */
    public static final int NORMAL = 0;
    public static final int SELECTED = 1;
    public static final int MOVABLE = 2;
    public static final int ATTACK = 3;
    public static final int SPECIAL = 4;

    public TileView(Box obj, Position position) {
        this.obj = obj; // the 3D box of the tile
        this.position = position;
        state = NORMAL; // initially state is normal
    }

    public Box getObj() {
        return obj;
    }

    public Position getPosition() {
        return position;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

}

package view;

import javafx.scene.shape.MeshView;

import model.Position;

/**
 * Position holds the board square, or a graveyard slot with x WHITE_GRAVEYARD or BLACK_GRAVEYARD
 * once captured.
 */
public class PieceView { // the pieces to be created, each with its position and color

    private MeshView obj;
    private Position position;
    /**
     * Piece.WHITE selects white material; Piece.BLACK triggers the mirrored orientation.
     */
    private int color;

    public PieceView(MeshView obj, Position position, int color) {
        this.obj = obj;
        this.position = position;
        this.color = color;
    }

    public MeshView getObj() {
        return obj;
    }

    public void setObj(MeshView piece) {
        obj = piece;
    }

    public Position getPosition() {
        return position;
    }

    public void setPosition(Position position) {
        this.position = position; // update position
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

}

package view;

import java.util.ArrayList;

import javafx.scene.Group;
import javafx.scene.shape.Box;
import javafx.scene.shape.DrawMode;
import javafx.scene.shape.MeshView;

import model.Bishop;
import model.Board;
import model.King;
import model.Knight;
import model.Piece;
import model.Position;
import model.Queen;
import model.Rook;

public class BoardView {
    public static final int BOARD_SIZE = 16;
    public static final int CENTERED_ORIGIN = -56;
    public static final int BOARD_HEIGHT = -5;
    public static final int GRAVEYARD_HEIGHT = -1;

    private final TileView[] tiles = new TileView[64]; // TileView array
    private final PieceView[] pieces; // PieceView array

    private int black_death_count, white_death_count; // Internal vars for graphicGraveyard management

    /**
     * Builds 64 tiles in row-major order so tile id n matches the loop index used by resetColor,
     * then one PieceView per occupied square.
     */
    public BoardView(Custom3dModel model, CustomMaterial material, Board board) { // At creation we create the tiles and the pieces
        for (int j = 1; j <= 8; j++) {
            for (int i = 1; i <= 8; i++) {
                createTile(new Position(i, j)); // create 64 tiles for the board
            }
        }
        // Must run after all tiles exist, since it reads every slot 0..63 and sets each state to
        // NORMAL.
        resetColor(material); // thanks to resetColor, we determine if the tile is black or white
        pieces = new PieceView[64]; // one slot for each board position
        for (int n = 0; n < 64; n++) {
            pieces[n] = null; // empty at the time of creation
            Piece piece = board.getPiece(n); // go to take in turn every piece corresponding at position n
            if (piece != null) { // if is not empty...
                // Any class not matched below falls back to the pawn mesh; the checks use exact
                // class equality, so subclasses also get a pawn.
                int type = Custom3dModel.PAWN; // ... look for the type ...
                if (piece.getClass() == Rook.class) {
                    type = Custom3dModel.ROOK;
                }
                if (piece.getClass() == Knight.class) {
                    type = Custom3dModel.KNIGHT;
                }
                if (piece.getClass() == Bishop.class) {
                    type = Custom3dModel.BISHOP;
                }
                if (piece.getClass() == Queen.class) {
                    type = Custom3dModel.QUEEN;
                }
                if (piece.getClass() == King.class) {
                    type = Custom3dModel.KING;
                }
                createPiece(piece.getPosition(), piece.getColor(), type, material, model); // ...create a new PieceView entity with his correlate mesh
            }
        }

        black_death_count = white_death_count = 0;
    }

    /**
     * Does nothing when no PieceView is stored at this position's id.
     */
    public void updatePiece(Position position) { // Center the piece into the actual box
        int id = position.getID();
        if (getPiece(id) != null) {
            // Position coordinates run 1..8, so with BOARD_SIZE 16 x=1 maps to -56 and x=8 to 56,
            // centring the 128-unit board on the origin.
            getPieceObj(id).setTranslateX(((position.getX() - 1) * BOARD_SIZE) + CENTERED_ORIGIN);
            getPieceObj(id).setTranslateZ(((position.getY() - 1) * BOARD_SIZE) + CENTERED_ORIGIN);
        }
    }

    /**
     * Moves a captured piece onto its side's graveyard strip, 88 units left or right of centre,
     * and lowers it to GRAVEYARD_HEIGHT.
     */
    public void updateGraveyardPiece(PieceView pieceView) { // Manage a little space with a grid for the death piece
        int x = pieceView.getPosition().getX();
        int y = pieceView.getPosition().getY();
        // Graveyard positions use x=WHITE_GRAVEYARD or x=BLACK_GRAVEYARD, as set by killPiece; any
        // x other than WHITE_GRAVEYARD lands on the black side.
        if (x == Position.WHITE_GRAVEYARD) { // white graveyard
            pieceView.getObj().setTranslateX(-88);
            // White graveyard grid: slot y sits at y*10.4-64 along Z, so slot 1 is at -53.6 and
            // slots step by 10.4 units.
            pieceView.getObj().setTranslateZ((y * BOARD_SIZE * 0.65f) - 64);
        } else {
            pieceView.getObj().setTranslateX(88);
            // Black graveyard mirrors white: slot y sits at 64-y*10.4, growing in the opposite Z
            // direction on the far side (x=88).
            pieceView.getObj().setTranslateZ((-y * BOARD_SIZE * 0.65f) + 64);
        }
        pieceView.getObj().setTranslateY(GRAVEYARD_HEIGHT);
    }

    public void createTile(Position position) {
        // Tiles are half as tall as wide (16 x 8 x 16).
        Box box = new Box(BOARD_SIZE, BOARD_SIZE / 2f, BOARD_SIZE);
        box.setTranslateX((position.getX() - 1) * BOARD_SIZE + CENTERED_ORIGIN);
        box.setTranslateZ((position.getY() - 1) * BOARD_SIZE + CENTERED_ORIGIN);
        setTile(new TileView(box, position));
    }

    private void createPiece(Position position, int color, int type, CustomMaterial material, Custom3dModel model) {
        MeshView view = new MeshView(model.get(type));
        view.setDrawMode(DrawMode.FILL);
        // White pieces take the WHITE material; every other color takes BLACK.
        if (color == Piece.WHITE) {// the color of pieces could be cutomised changing the index
            view.setMaterial(material.get(CustomMaterial.WHITE)); // CustomMaterial
        } else {
            view.setMaterial(material.get(CustomMaterial.BLACK)); // CustomMaterial
        }

        final int scale = 16; // Scale all the pieces
        view.setScaleX(scale); // for X horizontal axis
        // Y and Z are negated, flipping the imported mesh upright for the scene's downward Y axis.
        view.setScaleY(-scale); // for Y vertical axis
        view.setScaleZ(-scale); // for Z depth axis

        view.setTranslateY(BOARD_HEIGHT);

        // Black pieces get X and Z flipped again, a 180° turn about Y so they face the other
        // side.
        if (color == Piece.BLACK) { // for black players we correct the position respect axes
            view.setScaleX(-view.getScaleX()); // Change the versus, horizontally as
            view.setScaleZ(-view.getScaleZ()); // vertically
        }

        PieceView pieceView = new PieceView(view, position, color);
        setPiece(pieceView);
        // Must follow setPiece, since updatePiece looks the view up by id and skips empty slots.
        updatePiece(position);
    }

    public TileView getTile(int id) {
        return tiles[id];
    }

    public Box getTileObj(int id) {
        return tiles[id].getObj();
    }

    public void setTile(TileView tileView) {
        tiles[tileView.getPosition().getID()] = tileView;
    }

    public PieceView getPiece(int id) {
        return pieces[id];
    }

    public MeshView getPieceObj(int id) {
        return pieces[id].getObj();
    }

    public void setPiece(PieceView pieceView) {
        pieces[pieceView.getPosition().getID()] = pieceView;
    }

    public void resetColor(CustomMaterial material) {
        int n = 0; // initialize for loop
        for (int j = 1; j <= 8; j++) {
            for (int i = 1; i <= 8; i++) {
                // Equal parity squares (e.g. i=1,j=1) get BLACK_TILE; this also clears every
                // highlight.
                if ((i + j) % 2 == 0) { // the parity of the coordinate sum decides the tile color
                    getTileObj(n).setMaterial(material.get(CustomMaterial.BLACK_TILE));
                } else {
                    getTileObj(n).setMaterial(material.get(CustomMaterial.WHITE_TILE));
                }
                getTile(n).setState(TileView.NORMAL);
                n++;
            }
        }
    }

    /**
     * Tile state follows the material index; an index without a matching state, such as
     * BLACK_TILE, leaves the tile NORMAL.
     */
    public void setColor(CustomMaterial material, Position position, int colorMode) { // highlight a tile and set its state
        int n = position.getID();
        getTileObj(n).setMaterial(material.get(colorMode)); // set back the color material and the selection
        switch (colorMode) {
            case CustomMaterial.SELECTED_TILE:
                getTile(n).setState(TileView.SELECTED);
                break;
            case CustomMaterial.MOVABLE_TILE:
                getTile(n).setState(TileView.MOVABLE);
                break;
            case CustomMaterial.ATTACK_TILE:
                getTile(n).setState(TileView.ATTACK);
                break;
            case CustomMaterial.SPECIAL_TILE:
                getTile(n).setState(TileView.SPECIAL);
                break;
            default:
                getTile(n).setState(TileView.NORMAL);
                break;
        }
    }

    public void clickPiece(CustomMaterial material, PieceView clickedPieceView, Board board) {
        Position clickedPosition = clickedPieceView.getPosition();
        if (!clickedPosition.isCorrect())
            return; // a captured piece, in its graveyard
        board.setSelected(clickedPosition);
        // Clears previous highlights before marking the new selection and its targets.
        resetColor(material);
        setColor(material, clickedPosition, CustomMaterial.SELECTED_TILE); // send the selected Position to setColor to be set
        ArrayList<Position> movablePositions = board.getPiece(clickedPosition).getAvailableMoves(board);
        for (Position movablePosition : movablePositions) {
            if (board.isFree(movablePosition)) {
                setColor(material, movablePosition, CustomMaterial.MOVABLE_TILE);
            } else {
                if (board.isEnemy(movablePosition, clickedPosition)) { // an enemy piece can be captured
                    setColor(material, movablePosition, CustomMaterial.ATTACK_TILE);
                } else {
                    setColor(material, movablePosition, CustomMaterial.SPECIAL_TILE);
                }
            }
            // For pawns, a target on row 1 or 8 is re-marked SPECIAL, overriding the MOVABLE or
            // ATTACK colour set just above.
            if (board.isPawn(clickedPosition)) { // pawn reaching the last row
                if (movablePosition.getY() == 8 || movablePosition.getY() == 1)
                    setColor(material, movablePosition, CustomMaterial.SPECIAL_TILE);
            }
        }
    }

    public void clickTile(CustomMaterial material, TileView clickedTileView, Board board) {
        int state = clickedTileView.getState(); // state of the clicked TileView
        Position selectedPosition = board.getSelected(); // get the selected position
        Position clickedPosition = clickedTileView.getPosition(); // get the clicked tileview position coordinates
        // Only highlighted target tiles trigger a move; NORMAL and SELECTED clicks are ignored.
        if (state == TileView.NORMAL)
            return; // not a reachable tile
        if (state == TileView.SELECTED)
            return; // the tile of the selected piece itself
        if (state == TileView.ATTACK) // if movable position is to be attacked..
            killPiece(getPiece(clickedPosition.getID()));
        if (state == TileView.SPECIAL) { // special move...
            if (board.isEnemy(clickedPosition, selectedPosition))// ...that lands on an enemy piece
                killPiece(getPiece(clickedPosition.getID()));
            else if (!board.isFree(clickedPosition)) { // ...or castling, between the own king and rook
                Position king = board.isKing(selectedPosition) ? selectedPosition : clickedPosition;
                Position rook = board.isKing(selectedPosition) ? clickedPosition : selectedPosition;
                int side = Integer.signum(rook.getX() - king.getX()); // towards the rook
                Position rookArrival = new Position(king.getX() + side, king.getY()); // the rook crosses the king
                board.movePiece(rook, rookArrival);
                movePiece(rook, rookArrival);
                selectedPosition = king; // then the king steps two squares towards the rook
                clickedPosition = new Position(king.getX() + 2 * side, king.getY());
            }
        }
        // Model is updated first, then the view, then highlights are cleared.
        board.movePiece(selectedPosition, clickedPosition);
        movePiece(selectedPosition, clickedPosition);
        resetColor(material);
    }

    public void movePiece(Position selectedPosition, Position clickedPosition) {
        PieceView movedPiece = getPiece(selectedPosition.getID()); // get the piece that's about to be moved
        movedPiece.setPosition(clickedPosition); // updates its position
        setPiece(movedPiece);
        // The old slot is cleared after setPiece so the moved view is only held at its new id.
        pieces[selectedPosition.getID()] = null; // clear the old position
        updatePiece(clickedPosition);
    }

    public void killPiece(PieceView pieceView) { // piece death
        if (pieceView.getColor() == Piece.WHITE) { // white piece
            white_death_count++;
            // Counters start at 0, so the first captured piece of each color takes graveyard slot
            // 1.
            pieceView.setPosition(new Position(Position.WHITE_GRAVEYARD, white_death_count));
        } else { // same as above
            black_death_count++;
            pieceView.setPosition(new Position(Position.BLACK_GRAVEYARD, black_death_count));
        }
        updateGraveyardPiece(pieceView); // set it to the correlated position in the next updateGraveyardPiece method
    }

    public void addAllToScene(Group root) { // add tile and pieces to the root, so as to have them in the scene
        for (int n = 0; n < 64; n++) {
            if (getTile(n) != null)
                root.getChildren().addAll(getTileObj(n));
            if (getPiece(n) != null)
                root.getChildren().addAll(getPieceObj(n));
        }
    }

}

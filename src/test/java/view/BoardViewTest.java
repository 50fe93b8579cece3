/*
 * Drives BoardView through its click methods and checks both the tile states and the Board model.
 * A piece click marks its tile SELECTED and its targets MOVABLE, ATTACK or SPECIAL, and resets
 * earlier highlights. A click on a highlighted tile moves the model piece and its mesh, sends a
 * taken mesh to its side's graveyard and, for castling, moves king and rook together. setUp
 * rebuilds the board, material and view on the JavaFX thread before every test, and each test body
 * runs there too.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import javafx.scene.shape.MeshView;

import model.Board;
import model.King;
import model.Pawn;
import model.Piece;
import model.Position;
import model.Rook;

class BoardViewTest {
    private Board board;
    private CustomMaterial material;
    private BoardView view;

    @BeforeEach
    void setUp() throws Throwable {
        Fx.run(() -> {
            board = new Board();
            material = new CustomMaterial();
            view = new BoardView(new Custom3dModel(), material, board);
        });
    }

    private static int id(int x, int y) {
        return new Position(x, y).getID();
    }

    /**
     * Tiles and pieces are looked up in the view by the same square IDs as the model uses.
     */
    private int state(int x, int y) {
        return view.getTile(id(x, y)).getState();
    }

    private void clickPiece(int x, int y) {
        view.clickPiece(material, view.getPiece(id(x, y)), board);
    }

    private void clickTile(int x, int y) {
        view.clickTile(material, view.getTile(id(x, y)), board);
    }

    /**
     * One move as a player makes it: select the piece, then click the target tile.
     */
    private void play(int fromX, int fromY, int toX, int toY) {
        clickPiece(fromX, fromY);
        clickTile(toX, toY);
    }

    @Test
    void clickPieceMarksSelectionAndTargets() throws Throwable {
        Fx.run(() -> {
            board.movePiece(new Position(2, 7), new Position(2, 3)); // a black pawn within reach
            board.movePiece(new Position(6, 1), new Position(6, 4)); // clear the king's side
            board.movePiece(new Position(7, 1), new Position(7, 4));

            clickPiece(1, 2);
            assertEquals(TileView.SELECTED, state(1, 2));
            assertEquals(TileView.MOVABLE, state(1, 3));
            assertEquals(TileView.MOVABLE, state(1, 4));
            // A target holding an enemy piece is marked ATTACK instead of MOVABLE.
            assertEquals(TileView.ATTACK, state(2, 3));

            // Selecting another piece first returns the earlier highlights to NORMAL.
            clickPiece(5, 1);
            assertEquals(TileView.NORMAL, state(1, 2));
            assertEquals(TileView.NORMAL, state(2, 3));
            assertEquals(TileView.SELECTED, state(5, 1));
            assertEquals(TileView.MOVABLE, state(6, 1));
            assertEquals(TileView.SPECIAL, state(8, 1)); // castling onto the own rook
        });
    }

    @Test
    void pawnLastRowTargetIsSpecial() throws Throwable {
        Fx.run(() -> {
            board.movePiece(new Position(1, 7), new Position(1, 3));
            board.movePiece(new Position(1, 2), new Position(1, 7));
            // The pawn is selected through a new PieceView with no mesh, which carries only the
            // square and colour.
            view.clickPiece(material, new PieceView(null, new Position(1, 7), Piece.WHITE), board);
            // The diagonal (2, 8) holds the black knight, but a target on the last row is marked
            // SPECIAL rather than ATTACK.
            assertEquals(TileView.SPECIAL, state(2, 8));
        });
    }

    @Test
    void clickTileMovesOnlyFromHighlightedTiles() throws Throwable {
        Fx.run(() -> {
            MeshView pawn = view.getPieceObj(id(1, 2));
            play(1, 2, 1, 4);
            assertSame(Pawn.class, board.getPiece(new Position(1, 4)).getClass());
            assertNull(board.getPiece(new Position(1, 2)));
            assertSame(pawn, view.getPieceObj(id(1, 4)));
            assertEquals(-8, pawn.getTranslateZ());
            // After a move, no tile stays highlighted.
            for (int n = 0; n < 64; n++)
                assertEquals(TileView.NORMAL, view.getTile(n).getState());

            clickTile(1, 5); // NORMAL: nothing happens
            clickPiece(1, 4);
            clickTile(1, 4); // SELECTED: nothing happens
            assertNull(board.getPiece(new Position(1, 5)));
            assertSame(pawn, view.getPieceObj(id(1, 4)));
            // The selection made at (1, 4) is still in place, because the two ignored tile clicks
            // changed nothing.
            assertEquals(TileView.MOVABLE, state(1, 5));
        });
    }

    @Test
    void captureSendsTheTakenPieceToItsGraveyard() throws Throwable {
        Fx.run(() -> {
            MeshView blackPawn = view.getPieceObj(id(5, 7));
            MeshView blackKnight = view.getPieceObj(id(7, 8));
            MeshView whiteKnight = view.getPieceObj(id(2, 1));
            PieceView takenKnight = view.getPiece(id(7, 8));
            // The white knight takes the pawn on (5, 7) and the knight on (7, 8), then the black
            // rook takes it; the view accepts several white moves in a row.
            play(2, 1, 3, 3);
            play(3, 3, 4, 5);
            play(4, 5, 5, 7);
            play(5, 7, 7, 8);
            play(8, 8, 7, 8);

            // Black's graveyard lies at X 88 and white's at X -88; the second black piece sits
            // 10.4 closer to the centre in Z than the first.
            assertEquals(88, blackPawn.getTranslateX());
            assertEquals(53.6, blackPawn.getTranslateZ(), 1e-3);
            assertEquals(BoardView.GRAVEYARD_HEIGHT, blackPawn.getTranslateY());
            assertEquals(88, blackKnight.getTranslateX());
            assertEquals(43.2, blackKnight.getTranslateZ(), 1e-3);
            assertEquals(-88, whiteKnight.getTranslateX());
            assertEquals(-53.6, whiteKnight.getTranslateZ(), 1e-3);

            Piece mover = board.getPiece(new Position(7, 8));
            assertSame(Rook.class, mover.getClass());
            assertEquals(Piece.BLACK, mover.getColor());
            assertNull(board.getPiece(new Position(8, 8)));

            view.clickPiece(material, takenKnight, board); // a piece in the graveyard is not selected
            assertEquals(TileView.NORMAL, state(6, 1));
        });
    }

    @Test
    void castlingMovesTheKingTwoSquaresAndTheRookAcrossIt() throws Throwable {
        Fx.run(() -> {
            MeshView whiteKing = view.getPieceObj(id(5, 1));
            MeshView blackRook = view.getPieceObj(id(1, 8));
            for (int x : new int[] { 6, 7 }) // clear the squares between the kings and rooks
                board.movePiece(new Position(x, 1), new Position(x, 4));
            for (int x : new int[] { 2, 3, 4 })
                board.movePiece(new Position(x, 8), new Position(x, 5));

            play(5, 1, 8, 1); // the king, then its rook
            play(1, 8, 5, 8); // the rook, then its king
            // Castling by either click order leaves the king two squares toward the rook and the
            // rook on the square it crossed: (7, 1) and (6, 1), then (3, 8) and (4, 8).
            assertSame(King.class, board.getPiece(new Position(7, 1)).getClass());
            assertSame(Rook.class, board.getPiece(new Position(6, 1)).getClass());
            assertSame(King.class, board.getPiece(new Position(3, 8)).getClass());
            assertSame(Rook.class, board.getPiece(new Position(4, 8)).getClass());
            assertNull(board.getPiece(new Position(8, 1)));
            assertNull(board.getPiece(new Position(1, 8)));
            // Column 7 maps to X 40 and column 4 to X -8, as X = (x - 4.5) * 16.
            assertEquals(40, whiteKing.getTranslateX());
            assertEquals(BoardView.BOARD_HEIGHT, whiteKing.getTranslateY());
            assertEquals(-8, blackRook.getTranslateX());
        });
    }
}

/*
 * Checks the model's move rules on a Board in its opening layout, comparing the set of square IDs
 * each piece reports as reachable. Positions are built with movePiece, which here puts pieces on
 * squares no legal move could reach, so the tests do not follow turns.
 */
package model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class RulesTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh opening board.
     */
    private final Board board = new Board();

    private static int id(int x, int y) {
        return new Position(x, y).getID();
    }

    private void move(int fromX, int fromY, int toX, int toY) {
        board.movePiece(new Position(fromX, fromY), new Position(toX, toY));
    }

    /**
     * A set makes order and duplicates irrelevant; on an empty square getPiece gives null here,
     * and the call on it would throw.
     */
    private Set<Integer> moves(int x, int y) {
        return board.getPiece(new Position(x, y)).getAvailableMoves(board).stream()
                .map(Position::getID).collect(Collectors.toSet());
    }

    @Test
    void pawnStepsForwardAndTakesDiagonally() {
        assertEquals(Set.of(id(1, 3), id(1, 4)), moves(1, 2));
        assertEquals(Set.of(id(1, 6), id(1, 5)), moves(1, 7));

        move(8, 7, 1, 4); // blocks the double step
        assertEquals(Set.of(id(1, 3)), moves(1, 2));
        move(1, 4, 1, 3); // blocks the pawn, and an empty diagonal is no move
        assertEquals(Set.of(), moves(1, 2));
        move(2, 7, 2, 3); // an enemy on the diagonal
        assertEquals(Set.of(id(2, 3)), moves(1, 2));

        move(3, 2, 3, 3); // a moved pawn steps once
        assertEquals(Set.of(id(3, 4)), moves(3, 3));
    }

    @Test
    void knightJumpsOnlyOntoFreeOrEnemySquares() {
        // From (2, 1) the square (4, 2) holds an own pawn, which leaves two jumps.
        assertEquals(Set.of(id(1, 3), id(3, 3)), moves(2, 1));
        move(2, 1, 3, 6);
        // Squares holding black pieces, such as (2, 8) and (5, 7), count as moves because they can
        // be taken.
        assertEquals(Set.of(id(1, 5), id(1, 7), id(2, 4), id(2, 8), id(4, 4), id(4, 8), id(5, 5), id(5, 7)),
                moves(3, 6));
    }

    @Test
    void raysStopBeforeOwnPiecesAndOnEnemies() {
        // The rook on (4, 4) stops on the black pawn at (4, 7), which it may take, and before the
        // white pawn at (4, 2).
        move(1, 1, 4, 4);
        Set<Integer> rook = Set.of(id(4, 5), id(4, 6), id(4, 7), id(4, 3),
                id(1, 4), id(2, 4), id(3, 4), id(5, 4), id(6, 4), id(7, 4), id(8, 4));
        assertEquals(rook, moves(4, 4));

        move(4, 4, 4, 3);
        move(3, 1, 4, 4);
        Set<Integer> bishop = Set.of(id(5, 5), id(6, 6), id(7, 7), id(3, 3),
                id(3, 5), id(2, 6), id(1, 7), id(5, 3));
        assertEquals(bishop, moves(4, 4));

        move(4, 4, 3, 1);
        move(4, 1, 4, 4);
        // The rook left on (4, 3) blocks the queen's downward ray, so no square below (4, 4) is
        // added.
        Set<Integer> queen = new HashSet<>(bishop);
        queen.addAll(Set.of(id(4, 5), id(4, 6), id(4, 7), id(1, 4), id(2, 4), id(3, 4),
                id(5, 4), id(6, 4), id(7, 4), id(8, 4)));
        assertEquals(queen, moves(4, 4));
    }

    @Test
    void castlingOnlyWhileKingAndRookAreUnmovedAndTheWayIsFree() {
        // Castling shows as the king targeting its own rook's square, and the rook targeting the
        // king's; here (6, 1) and (7, 1) still stand in the way.
        assertFalse(moves(5, 1).contains(id(8, 1)));
        move(6, 1, 6, 4);
        move(7, 1, 7, 4);
        assertTrue(moves(5, 1).contains(id(8, 1)));
        assertTrue(moves(8, 1).contains(id(5, 1)));
        assertFalse(moves(5, 1).contains(id(1, 1)));

        move(2, 1, 2, 4);
        move(3, 1, 3, 4);
        assertFalse(moves(5, 1).contains(id(1, 1)));
        move(4, 1, 4, 4);
        assertTrue(moves(5, 1).contains(id(1, 1)));

        // Returning the rook to its square does not clear its moved flag, so castling on that side
        // stays off.
        move(8, 1, 8, 3);
        move(8, 3, 8, 1);
        assertFalse(moves(5, 1).contains(id(8, 1)));
        assertFalse(moves(8, 1).contains(id(5, 1)));
        // Once the king has moved, the queen's side is lost as well.
        move(5, 1, 5, 3);
        move(5, 3, 5, 1);
        assertFalse(moves(5, 1).contains(id(1, 1)));
    }

    @Test
    void movePieceMarksMovedOverwritesTheTakenAndEmptiesTheOrigin() {
        Piece rook = board.getPiece(new Position(1, 1));
        assertFalse(rook.hasBeenMoved());
        move(1, 1, 1, 7);
        assertSame(rook, board.getPiece(new Position(1, 7)));
        assertTrue(rook.hasBeenMoved());
        assertEquals(id(1, 7), rook.getPosition().getID());
        assertNull(board.getPiece(new Position(1, 1)));
    }

    @Test
    void positionIdsAtTheCorners() {
        // IDs run row by row, ID = (x - 1) + (y - 1) * 8, so (8, 1) is 7 and (1, 8) is 56.
        assertEquals(0, id(1, 1));
        assertEquals(7, id(8, 1));
        assertEquals(56, id(1, 8));
        assertEquals(63, id(8, 8));
        Position p = new Position(0, 0);
        p.setByID(63);
        assertTrue(p.equals(new Position(8, 8)));
        // Both coordinates must lie in 1 to 8.
        assertFalse(new Position(0, 1).isCorrect());
        assertFalse(new Position(8, 9).isCorrect());
    }
}

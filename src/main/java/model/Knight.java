/*
 * Knight moves: the eight L-shaped offsets, each kept when the target is on the board and empty or
 * enemy-held; squares in between are never checked.
 */
package model;

import java.util.ArrayList;

public class Knight extends Piece {
	public Knight(Position p, int color) {
		super(p, color);
	}

	@Override
	public ArrayList<Position> getAvailableMoves(Board b) {
		// On détermine les cases où il peut aller
		ArrayList<Position> moves = new ArrayList<>();

		int[] all_x = { 1, 2, 2, 1, -1, -2, -2, -1 };
		int[] all_y = { 2, 1, -1, -2, -2, -1, 1, 2 };

		for(int n = 0; n < all_x.length; n++) {
			int x = all_x[n];
			int y = all_y[n];

			Position arrival = new Position(this.p.getX() + x, this.p.getY() + y);
			if (b.isEnemy(arrival, this.p) || b.isFree(arrival))
				moves.add(arrival);
		}

		return moves;
	}
}

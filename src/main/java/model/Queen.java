/*
 * Queen moves: rays in all eight directions, combining rook and bishop paths, each cut at the
 * first occupied or off-board square.
 */
package model;

import java.util.ArrayList;

public class Queen extends Piece {
	protected Queen(Position p, int color) {
		super(p, color);
	}

	@Override
	public ArrayList<Position> getAvailableMoves(Board b) {
		ArrayList<Position> moves = new ArrayList<>();

		int[] all_x = { 0, 1, 1, 1, 0, -1, -1, -1 };
		int[] all_y = { 1, 1, 0, -1, -1, -1, 0, 1 };

		for (int n = 0; n < all_x.length; n++) {
			int x = all_x[n];
			int y = all_y[n];

			boolean blocked = false;
			// At most seven steps per ray; an enemy square is kept before the ray ends.
			for (int i = 1; i < 8 && !blocked; i++) {
				Position arrival = new Position(this.p.getX() + x * i, this.p.getY() + y * i);
				if (b.isEnemy(arrival, this.p) || b.isFree(arrival))
					moves.add(arrival);

				if (!b.isFree(arrival))
					blocked = true;
			}
		}

		return moves;
	}
}

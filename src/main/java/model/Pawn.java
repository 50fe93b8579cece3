package model;

import java.util.ArrayList;

public class Pawn extends Piece {
	public Pawn(Position p, int color) {
		super(p, color);
	}

	@Override
	public ArrayList<Position> getAvailableMoves(Board b) {
		ArrayList<Position> moves = new ArrayList<>();
		// The direction is +1 for white and -1 for any other colour.
		int y = -1;

		// Détermine le sens du pion selon sa color
		if (this.color == Piece.WHITE)
			y = 1;

		// Si case non occupée
		Position arrival = new Position(this.p.getX(), this.p.getY() + y);
		if (b.isFree(arrival)) {
			moves.add(arrival);

			// Si pion n'a pas bougé, il peut se déplacer de 2 cases
			if (!this.hasBeenMoved) {
				// The two-square step is only tried when the one-square step is free, so a pawn
				// cannot jump over a blocker.
				arrival = new Position(this.p.getX(), this.p.getY() + y + y);
				if (b.isFree(arrival))
					moves.add(arrival);
			}
		}

		// Si l'ennemi se trouve à diagonale, il peut manger l'ennemi
		arrival = new Position(this.p.getX() + 1, this.p.getY() + y);
		// Diagonal squares are only added when they hold an enemy, never when they are empty.
		if (b.isEnemy(arrival, this.p))
			moves.add(arrival);

		arrival = new Position(this.p.getX() - 1, this.p.getY() + y);
		if (b.isEnemy(arrival, this.p))
			moves.add(arrival);

		return moves;
	}

}

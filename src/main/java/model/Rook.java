/*
 * Rook moves: four straight rays, cut at the first occupied or off-board square, plus the king's
 * square for castling.
 */
package model;

import java.util.ArrayList;

public class Rook extends Piece {
	public Rook(Position p, int color){
		super(p, color);
	}
	
	@Override
	public ArrayList<Position> getAvailableMoves(Board b) {
		ArrayList<Position> moves = new ArrayList<>();
		
		int[] all_x = {0, 1, 0, -1};
		int[] all_y = {1, 0, -1, 0};
		
		for(int n = 0; n < all_x.length; n++) {
			int x = all_x[n];
			int y = all_y[n];
			
			boolean blocked = false;
			// When neither piece has moved, the king's square is listed too, which is only
			// reachable if every square between them is empty.
			for(int i = 1; i < 8 && !blocked; i++) {
				Position arrival = new Position(this.p.getX() + x * i, this.p.getY() + y* i);
				if(b.isEnemy(arrival, this.p) || b.isFree(arrival))
					moves.add(arrival);
				
				// On ajoute la position du roi s'il n'a pas bougé (roque)
				if(b.isKing(arrival) && !b.getPiece(arrival).hasBeenMoved() && !this.hasBeenMoved)	
					moves.add(arrival);
				
				if(!b.isFree(arrival))
					blocked = true;
			}
		}
		
		return moves;
	}
}

/*
 * Bishop moves: diagonal rays that stop at the first occupied or off-board square.
 */
package model;

import java.util.ArrayList;

public class Bishop extends Piece {
	public Bishop(Position p, int color){
		super(p, color);
	}
	
	@Override
	public ArrayList<Position> getAvailableMoves(Board b){
		ArrayList<Position> moves = new ArrayList<>();
		
		int[] all_x = {1, 1, -1, -1};
		int[] all_y = {1, -1, -1, 1};
		
		for(int n = 0; n < all_x.length; n++) {
			int x = all_x[n];
			int y = all_y[n];
			
			boolean blocked = false;
			// Off-board squares are never free, so they end the ray; an enemy square is added
			// before blocking, an own piece is not.
			for(int i = 1; i < 8 && !blocked; i++) {
				Position arrival = new Position(this.p.getX() + x * i, this.p.getY() + y* i);
				if(b.isEnemy(arrival, this.p) || b.isFree(arrival))
					moves.add(arrival);

				if(!b.isFree(arrival))
					blocked = true;
			}
		}
		
		return moves;
	}
}

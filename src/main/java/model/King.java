/*
 * King moves: each of the eight neighbouring squares that is free or enemy-held, plus castling
 * targets on its own rank.
 */
package model;

import java.util.ArrayList;

public class King extends Piece {
	public King(Position p, int color){
		super(p, color);
	}
	
	@Override
	public ArrayList<Position> getAvailableMoves(Board b){
		ArrayList<Position> moves = new ArrayList<>();
		
		int[] all_x = {0, 1, 1, 1, 0, -1, -1, -1};
		int[] all_y = {1, 1, 0, -1, -1, -1, 0, 1};
		
		for(int n = 0; n < all_x.length; n++) {
			int x = all_x[n];
			int y = all_y[n];
			
			Position arrival = new Position(this.p.getX() + x, this.p.getY() + y);
			if(b.isEnemy(arrival, this.p) || b.isFree(arrival))
				moves.add(arrival);
		}
		
		// Si roque
		if(!this.hasBeenMoved) {
			// Côté colonne A
			Position rookWest = new Position(Board.A, this.p.getY());
			// Castling is offered as the unmoved rook's own square, here column A, when B, C and D
			// between are empty.
			if(b.isRook(rookWest) && !b.getPiece(rookWest).hasBeenMoved() 
					&& b.isFree(new Position(Board.B, this.p.getY()))
					&& b.isFree(new Position(Board.C, this.p.getY()))
					&& b.isFree(new Position(Board.D, this.p.getY())))
				moves.add(rookWest);
			
			// Côté colonne H
			Position rookEast = new Position(Board.H, this.p.getY());
			// The east side only needs F and G empty before offering the unmoved rook's square on
			// column H.
			if(b.isRook(rookEast) && !b.getPiece(rookEast).hasBeenMoved() 
					&& b.isFree(new Position(Board.G, this.p.getY()))
					&& b.isFree(new Position(Board.F, this.p.getY()))
					)
				moves.add(rookEast);
		}
		
		return moves;
	}
}

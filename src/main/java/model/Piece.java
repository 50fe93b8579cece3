package model;

import java.util.ArrayList;

public abstract class Piece {
	// Position
	protected Position p;

	// Couleur
	protected int color;

	// Indique si la piece a déjà été déplacé (pour roque)
	protected boolean hasBeenMoved;

	// Couleur des pièces
	public static final int WHITE = 1;
	public static final int BLACK = 2;

	/**
	 * CONSTRUCTEUR
	 * 
	 * @param p
	 * @param color
	 */
	protected Piece(Position p, int color) {
		this.p = p;
		this.color = color;
		this.hasBeenMoved = false;
	}

	/**
	 * RENVOIE LES ZONES AUQUEL LA PIECE PEUT SE RENDRE
	 * 
	 * @return
	 */
	public ArrayList<Position> getAvailableMoves(Board b) {
		// The base class returns null, so callers rely on each subclass overriding this.
		return null;
	}

	/**
	 * RENVOIE LA COULEUR DE LA PIECE
	 * 
	 * @return
	 */
	public int getColor() {
		return this.color;
	}

	/**
	 * RENVOIE LA POSITION DE LA PIECE
	 * 
	 * @return
	 */
	public Position getPosition() {
		return this.p;
	}

	/**
	 * INDIQUE SI LA PIECE A ETE DEPLACEE
	 * 
	 * @return
	 */
	public boolean hasBeenMoved() {
		return this.hasBeenMoved;
	}

	/**
	 * DEFINIT LA POSITION DE LA PIECE
	 * 
	 * @param p
	 */
	public void setPosition(Position p) {
		this.p = p;
		// Any call marks the piece as moved, including the first placement after construction, and
		// this blocks castling and the double pawn step.
		this.hasBeenMoved = true;
	}
}

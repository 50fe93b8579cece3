package model;

public class Position {
	// Position sur le plateau
	private int x;
	private int y;

	/**
	 * These values lie outside 1 to 8, so isCorrect rejects them.
	 */
	public static final int WHITE_GRAVEYARD = -1;
	public static final int BLACK_GRAVEYARD = -2;

	/**
	 * Constructeur
	 * 
	 * @param x
	 * @param y
	 */
	public Position(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * RENVOIE UN ID A PARTIR DES POSITIONS X ET Y Fait un id de 0 à 63
	 * 
	 * @return
	 */
	public int getID() {
		// Row-major index: (x, y) = (3, 2) gives 8 + 2 = 10. This is valid only when isCorrect
		// holds.
		return (y - 1) * 8 + x - 1;
	}

	/**
	 * GETTERS
	 * 
	 * @return
	 */
	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	/**
	 * Définit la position par l'ID
	 * 
	 * @param id
	 */
	public void setByID(int id) {
		// This is the inverse of getID: id 10 gives x = 2, y = 1, then both shift to 1-based (3,
		// 2).
		x = id % 8;
		y = (id - x) / 8;
		x++;
		y++;
	}

	/**
	 * SETTERS
	 * 
	 * @param x
	 * @param y
	 */
	public void set(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	/**
	 * INDIQUE SI LA POSITION EST VALABLE (dans l'échiquier)
	 * 
	 * @return
	 */
	public boolean isCorrect() {
		return x >= 1 && x <= 8 && y >= 1 && y <= 8;
	}

	/**
	 * EQUALITE
	 * 
	 * @param p
	 * @return
	 */
	public boolean equals(Position p) {
		// This overloads equals rather than overriding Object.equals, so collections and hashing
		// do not use it.
		return this.x == p.getX() && this.y == p.getY();
	}
}

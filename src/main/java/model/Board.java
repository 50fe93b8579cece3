package model;

/**
 * CLASSE PLATEAU DE JEU D'ECHECS
 */
public class Board {

	// Types de pièces
	public static final int PAWN = 0;
	/**
	 * Type codes are passed to createPiece; any value other than 1 to 5 builds a pawn.
	 */
	public static final int ROOK = 1;
	public static final int KNIGHT = 2;
	public static final int BISHOP = 3;
	public static final int QUEEN = 4;
	public static final int KING = 5;

	// Les 8 positions (lettre ici pour le roque)
	public static final int A = 1;
	public static final int B = 2;
	public static final int C = 3;
	public static final int D = 4;
	public static final int E = 5;
	public static final int F = 6;
	public static final int G = 7;
	public static final int H = 8;

	// Les pièces
	private final Piece[] pieces;

	// La cellule sélectionnée
	private Position selected = null;

	/**
	 * CONSTRUCTEUR
	 */
	public Board() {

		// Un tableau de pièces par cellule
		pieces = new Piece[64];

		// Initialise l'échiquier
		for (int i = 0; i < 64; i++)
			pieces[i] = null;

		// Crée les pièces blanches et noires
		for (int color = Piece.WHITE; color == Piece.WHITE || color == Piece.BLACK; color++) {

			// Initialise les pions
			int y = (color == Piece.WHITE ? 2 : 7);
			// White pawns go on row 2 and black pawns on row 7; the back rows are 1 and 8.
			for (int x = 1; x <= 8; x++)
				createPiece(x, y, color, PAWN);

			// Initialise les autres pièces
			y = (color == Piece.WHITE ? 1 : 8);

			createPiece(A, y, color, ROOK);
			createPiece(B, y, color, KNIGHT);
			createPiece(C, y, color, BISHOP);
			createPiece(D, y, color, QUEEN);
			createPiece(E, y, color, KING);
			createPiece(F, y, color, BISHOP);
			createPiece(G, y, color, KNIGHT);
			createPiece(H, y, color, ROOK);
		}
	}

	/**
	 * POSE LA PIECE
	 * 
	 * @param piece
	 */
	public void setPiece(Piece piece) {
		// The index comes from the piece's own position, so the position must be on the board or
		// this throws.
		this.pieces[piece.getPosition().getID()] = piece;
	}

	/**
	 * GETTER DE PIECE
	 * Va chercher la pièce à cette position
	 * null si aucune
	 * 
	 * @param position
	 * @return
	 */
	public Piece getPiece(Position position) {
		// Positions outside the board give an index outside 0 to 63 and throw; call isCorrect
		// first.
		return this.pieces[position.getID()];
	}

	public Piece getPiece(int id) {
		return this.pieces[id];
	}

	public void createPiece(int x, int y, int color, int type) {
		Position p = new Position(x, y);

		switch (type) {
			case ROOK:
				setPiece(new Rook(p, color));
				break;

			case KNIGHT:
				setPiece(new Knight(p, color));
				break;

			case BISHOP:
				setPiece(new Bishop(p, color));
				break;

			case QUEEN:
				setPiece(new Queen(p, color));
				break;

			case KING:
				setPiece(new King(p, color));
				break;

			default:
				setPiece(new Pawn(p, color));
				break;
		}

	}

	/**
	 * RENVOIE LE CASE SELECTIONNEE
	 * 
	 * @return null si aucune
	 */
	public Position getSelected() {
		return this.selected;
	}

	/**
	 * SELECTIONNE LA CASE
	 * 
	 * @param p
	 */
	public void setSelected(Position p) {
		this.selected = p;
	}

	/**
	 * DEPLACE LA PIECE
	 * 
	 * @param origin
	 * @param arrival
	 */
	public void movePiece(Position origin, Position arrival) {

		// Va récupérer la pièce
		Piece piece = getPiece(origin);

		// Pose la pièce à l'arrivée
		piece.setPosition(arrival);
		// The arrival square is overwritten first, which removes any captured piece; the origin is
		// cleared afterwards.
		setPiece(piece);

		// Enlève la pièce
		this.pieces[origin.getID()] = null;
	}

	/**
	 * INDIQUE SI LA CELLULE EST LIBRE (SANS PIÈCE)
	 * 
	 * @param p
	 * @return true si vide
	 */
	public boolean isFree(Position p) {
		return (p.isCorrect() && getPiece(p) == null);
	}

	/**
	 * INDIQUE SI UN ENEMI EST SUR LA CASE
	 * 
	 * @param arrival
	 * @param origin
	 * @return true si ennemi
	 */
	public boolean isEnemy(Position arrival, Position origin) {
		// Origin must hold a piece, or getColor is called on null.
		return (arrival.isCorrect() && !isFree(arrival) && getPiece(arrival).getColor() != getPiece(origin).getColor());
	}

	/**
	 * TEST SI PIECE KING
	 * 
	 * @param p
	 * @return
	 */
	public boolean isKing(Position p) {
		// An exact class comparison is used, so subclasses of King would not match.
		return (p.isCorrect() && !isFree(p) && getPiece(p).getClass() == King.class);
	}

	/**
	 * TEST SI PIECE ROOK
	 * 
	 * @param p
	 * @return
	 */
	public boolean isRook(Position p) {
		return (p.isCorrect() && !isFree(p) && getPiece(p).getClass() == Rook.class);
	}

	/**
	 * TEST SI PIECE PAWN
	 * 
	 * @param p
	 * @return
	 */
	public boolean isPawn(Position p) {
		return (p.isCorrect() && !isFree(p) && getPiece(p).getClass() == Pawn.class);
	}
}

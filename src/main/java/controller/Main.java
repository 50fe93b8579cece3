package controller;

import javafx.application.Application;
import javafx.scene.Group;
import javafx.scene.SceneAntialiasing;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.ScrollEvent;
import javafx.stage.Stage;

import model.Board;

import view.BoardView;
import view.Custom3dModel;
import view.CustomCamera;
import view.CustomLight;
import view.CustomMaterial;
import view.CustomScene;
import view.Desk;
import view.PieceView;
import view.TileView;

/**
 * MAIN
 */
public class Main extends Application {

	/**
	 * Scene, lights and board are all added to the same group, so they share one camera and one
	 * coordinate space.
	 */
	@Override
	public void start(Stage stage) {
		// Fenêtre
		stage.setMaximized(true);
		stage.setTitle("Chess3D - Alex Martin & Sam Durand");

		// Caméra et scène
		CustomCamera camera = new CustomCamera(1, 1000, 70);
		Group group = new Group();
		CustomScene scene = new CustomScene(group, camera.getCamera(), SceneAntialiasing.BALANCED);

		// Ajout du matériel
		CustomMaterial material = new CustomMaterial();

		// Ajout des lumières
		CustomLight light = new CustomLight();
		light.addAllToScene(group);

		// Chargement du modèle 3d : pièces d'échec
		Custom3dModel customModel = new Custom3dModel();

		// Création du bureau
		Desk desk = new Desk(material);
		desk.addAllToScene(group);

		// Initialisation du plateau
		Board board = new Board();

		// Création de l'échiquier
		BoardView boardView = new BoardView(customModel, material, board);
		boardView.addAllToScene(group);

		// Initialisation du contrôle caméra
		camera.initMouseControl(scene.get());
		// Zoom listens on the stage rather than the scene, so scroll events reach the camera
		// wherever they land in the window.
		stage.addEventHandler(ScrollEvent.SCROLL, (scrollEvent) -> {
			camera.scrollCamera(scrollEvent.getDeltaY());
		});

		// Initialisation clic pièces
		for (int n = 0; n < 64; n++) {

			// Va chercher la pièce associée
			PieceView piece = boardView.getPiece(n);

			// Ignore les cellules vides
			if (piece == null)
				continue;

			// Ajoute l'action
			piece.getObj().addEventHandler(MouseEvent.MOUSE_CLICKED, (mouseEvent) -> {
				// The piece is captured per iteration, so each handler keeps a reference to the
				// view built for that square at startup.
				boardView.clickPiece(material, piece, board);

			});
		}

		// Initialisation clic cases
		for (int n = 0; n < 64; n++) {

			// Va chercher la case associée
			TileView tile = boardView.getTile(n);

			// Ajoute l'action
			tile.getObj().addEventHandler(MouseEvent.MOUSE_CLICKED, (mouseEvent) -> {
				// Every square has a tile, so unlike pieces no null check is needed here.
				boardView.clickTile(material, tile, board);
			});
		}

		// Affichage Stage
		stage.setScene(scene.get());
		stage.show();
	}

	/**
	 * FONCTION PRINCIPALE
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		// launch() with no arguments finds the Application subclass from the calling class, which
		// is Main.
		launch();
	}
}

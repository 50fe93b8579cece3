/**
 * Needs JavaFX; opens controller to FXML for reflective access.
 */
module main.mavenchess {
    requires javafx.controls;
	requires javafx.fxml;

	exports controller;

	opens controller to javafx.fxml;
}

module main.mavenchess {
    requires javafx.controls;
	requires javafx.fxml;

	exports controller;

	// Main registers its event handlers reflectively, so FXML loading needs deep access to the
	// controller package.
	opens controller to javafx.fxml;
}

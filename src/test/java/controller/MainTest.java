/*
 * Starts the application on a new stage and checks its scene graph. The root Group's direct
 * children must include 65 boxes, 32 mesh views and 4 lights. Two synthetic clicks must then
 * select a pawn's tile and move the pawn two rows. All of it runs on the JavaFX thread through
 * Fx.run.
 */
package controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import javafx.event.Event;
import javafx.scene.Group;
import javafx.scene.LightBase;
import javafx.scene.Node;
import javafx.scene.input.MouseEvent;
import javafx.scene.paint.Color;
import javafx.scene.paint.PhongMaterial;
import javafx.scene.shape.Box;
import javafx.scene.shape.MeshView;
import javafx.stage.Stage;

import view.Fx;

class MainTest {

    @Test
    void startBuildsTheSceneAndWiresClicks() throws Throwable {
        Fx.run(() -> {
            Stage stage = new Stage();
            new Main().start(stage);
            Group root = (Group) stage.getScene().getRoot();
            assertEquals(65, count(root, Box.class)); // the desk and 64 tiles
            assertEquals(32, count(root, MeshView.class));
            assertEquals(4, count(root, LightBase.class));

            // The white pawn on (1, 2) sits at X -56, Z -40; a click on it selects its tile.
            Node pawn = at(root, MeshView.class, -56, -40);
            Box tile = (Box) at(root, Box.class, -56, -40);
            Event.fireEvent(pawn, Fx.mouse(MouseEvent.MOUSE_CLICKED, 0, 0));
            assertEquals(Color.rgb(50, 200, 100), ((PhongMaterial) tile.getMaterial()).getDiffuseColor());

            // A click on the highlighted tile two rows ahead moves the pawn there.
            Event.fireEvent(at(root, Box.class, -56, -8), Fx.mouse(MouseEvent.MOUSE_CLICKED, 0, 0));
            // Rows are 16 units apart, so the pawn's Z goes from -40 on row 2 to -8 on row 4.
            assertEquals(-8, pawn.getTranslateZ());
            stage.hide();
        });
    }

    private static long count(Group root, Class<?> type) {
        return root.getChildren().stream().filter(type::isInstance).count();
    }

    /**
     * Exact double comparison works here because the coordinates are whole numbers; if nothing
     * matches, orElseThrow throws NoSuchElementException and the test fails.
     */
    private static Node at(Group root, Class<?> type, double x, double z) {
        return root.getChildren().stream()
                .filter(n -> type.isInstance(n) && n.getTranslateX() == x && n.getTranslateZ() == z)
                .findFirst().orElseThrow();
    }
}

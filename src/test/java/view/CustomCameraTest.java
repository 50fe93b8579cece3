/*
 * Checks CustomCamera's zoom and drag rotation on the JavaFX thread. Scrolling moves the camera
 * along Z in steps of 10, held between -400 and 30. Dragging turns two Rotate transforms on the
 * camera's parent, with the tilt held between -90 and -18.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import javafx.scene.Group;
import javafx.scene.Scene;
import javafx.scene.input.MouseEvent;
import javafx.scene.transform.Rotate;

class CustomCameraTest {

    @Test
    void scrollMovesAlongZInStepsAndStopsAtTheBounds() throws Throwable {
        Fx.run(() -> {
            CustomCamera camera = new CustomCamera(1, 1000, 70);
            camera.scrollCamera(1);
            assertEquals(10, camera.getCamera().getTranslateZ());
            for (int i = 0; i < 100; i++)
                camera.scrollCamera(1);
            // Scrolling past the bound leaves Z at 30 instead of going further.
            assertEquals(30, camera.getCamera().getTranslateZ());
            for (int i = 0; i < 100; i++)
                camera.scrollCamera(-1);
            assertEquals(-400, camera.getCamera().getTranslateZ());
        });
    }

    @Test
    void dragTurnsTheViewAndClampsTheTilt() throws Throwable {
        Fx.run(() -> {
            CustomCamera camera = new CustomCamera(1, 1000, 70);
            Scene scene = new Scene(new Group());
            camera.initMouseControl(scene);
            Rotate yRotate = (Rotate) camera.getCamera().getParent().getTransforms().get(0);
            Rotate xRotate = (Rotate) camera.getCamera().getParent().getTransforms().get(1);

            scene.getOnMousePressed().handle(Fx.mouse(MouseEvent.MOUSE_PRESSED, 100, 100));
            scene.getOnMouseDragged().handle(Fx.mouse(MouseEvent.MOUSE_DRAGGED, 120, 90));
            assertEquals(28, yRotate.getAngle());
            assertEquals(-35, xRotate.getAngle());

            // Past the top bound the tilt stops at -18, and dragging back answers at once.
            scene.getOnMouseDragged().handle(Fx.mouse(MouseEvent.MOUSE_DRAGGED, 120, 0));
            assertEquals(-18, xRotate.getAngle());
            // Each pixel of vertical drag moves the tilt by one degree: from y 0 to 10 it goes
            // from -18 to -28, since the clamp kept no excess.
            scene.getOnMouseDragged().handle(Fx.mouse(MouseEvent.MOUSE_DRAGGED, 120, 10));
            assertEquals(-28, xRotate.getAngle());

            scene.getOnMouseDragged().handle(Fx.mouse(MouseEvent.MOUSE_DRAGGED, 120, 500));
            // A 490-pixel drag down would go far below, so the tilt stops at -90.
            assertEquals(-90, xRotate.getAngle());
        });
    }
}

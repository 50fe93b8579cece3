/*
 * Wraps an 800 by 500 JavaFX scene with a dark grey backdrop, viewed through the given camera.
 */
package view;

import javafx.scene.Group;
import javafx.scene.PerspectiveCamera;
import javafx.scene.Scene;
import javafx.scene.SceneAntialiasing;
import javafx.scene.paint.Color;

public class CustomScene {
    private final Scene scene;

    public CustomScene(Group root, PerspectiveCamera camera, SceneAntialiasing antialiasing) {
        // The true flag enables depth buffering, so nearer shapes hide farther ones.
        scene = new Scene(root, 800, 500, true, antialiasing);
        // Scene settings
        scene.setFill(Color.rgb(50, 50, 50));
        scene.setCamera(camera);
    }

    public Scene get() {
        return scene;
    }

}

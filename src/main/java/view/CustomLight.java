package view;

import javafx.scene.AmbientLight;
import javafx.scene.Group;
import javafx.scene.PointLight;
import javafx.scene.paint.Color;
import javafx.scene.transform.Translate;

public class CustomLight { // both type of light

    AmbientLight ambient; // ambient light
    PointLight[] light; // point light

    public CustomLight() {
        // Dim ambient keeps unlit faces visible.
        ambient = new AmbientLight(Color.rgb(35, 35, 35)); // soft darkness ambient
        light = new PointLight[3];
        light[0] = new PointLight(Color.rgb(191, 174, 148)); // yellowish/brown light
        light[1] = new PointLight(Color.rgb(191, 174, 148)); // now a top/central light
        light[2] = new PointLight(Color.rgb(191, 174, 148)); // yellowish/brown light
        // Left and right lights sit symmetrically at x ±100; the top one is behind at z -100.
        light[0].getTransforms().add(new Translate(-100, -50, 100)); // left point light
        light[1].getTransforms().add(new Translate(0, -60, -100)); // top point light
        light[2].getTransforms().add(new Translate(100, -50, 100)); // right point light
    }

    public void addAllToScene(Group root) { // set the lights directly into the scene
        root.getChildren().addAll(light[0], light[1], light[2], ambient); // with all of this
    }

}

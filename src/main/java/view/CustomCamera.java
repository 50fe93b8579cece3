package view;

import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.scene.Group;
import javafx.scene.PerspectiveCamera;
import javafx.scene.Scene;
import javafx.scene.transform.Rotate;
import javafx.scene.transform.Translate;

public class CustomCamera {
    private final PerspectiveCamera camera;

    private final Group group; // to make rotation easier…
    private double anchorX, anchorY, anchorAngleX, anchorAngleY; // for rotations

    private static final double SCROLL_SPEED = 10; // mouse scroll

    private final DoubleProperty angleX;
    private final DoubleProperty angleY;

    public CustomCamera(int nearClip, int farClip, int fieldOfView) {
        camera = new PerspectiveCamera(true);
        // Camera setup
        camera.setFieldOfView(fieldOfView); // field of view set to have a good view of the chessboard
        // Camera Translation
        camera.getTransforms().add(new Translate(0, 0, -130)); // our camera translated by z-axis to see the 3rd dimension

        camera.setNearClip(nearClip); // the minimum allowed distance of the camera from the scene.
        camera.setFarClip(farClip); // the maximum allowed distance to see the chessboards

        group = new Group(camera); // to make the rotation easier to manage
        group.setTranslateY(20); // to have an elevated view with a nice inclination

        angleX = new SimpleDoubleProperty(-45); // we set -45° to see from above
        angleY = new SimpleDoubleProperty(8); // initial horizontal angle
    }

    public PerspectiveCamera getCamera() { // let the camera here!
        return camera;
    }

    public void initMouseControl(Scene scene) { // mouse input
        Rotate xRotate, yRotate; // set just horizontal and vertical axes
        group.getTransforms().addAll( // we move the group
                yRotate = new Rotate(0, Rotate.Y_AXIS), // first me move it on the y axis
                xRotate = new Rotate(-25, Rotate.X_AXIS) // in the start rotate of -25
        );
        // After binding, the rotations follow angleX and angleY; their initial -25 and 0 angles
        // are replaced by -45 and 8.
        xRotate.angleProperty().bind(angleX); // here we set the angles from the source linked with the property
        yRotate.angleProperty().bind(angleY);

        scene.setOnMousePressed(event -> {
            anchorX = event.getSceneX();
            anchorY = event.getSceneY();
            anchorAngleX = angleX.get(); // we check it if we are pressing
            anchorAngleY = angleY.get();
        });
        int maxAngleX = -18, minAngleX = -90;
        scene.setOnMouseDragged(event -> {
            // One pixel of drag changes the angle by one degree.
            angleX.set(anchorAngleX + (anchorY - event.getSceneY()));
            angleY.set(anchorAngleY - (anchorX - event.getSceneX()));
            // Clamps the tilt to -90..-18 and resets the anchor so dragging back responds
            // immediately instead of first undoing the overshoot.
            if (angleX.get() > maxAngleX) { // if the angle is too hight
                angleX.set(maxAngleX); // set the max angle
                anchorY = event.getSceneY(); // and let start over from there
                anchorAngleX = angleX.get(); // otherwise it will be awkward
            }
            if (angleX.get() < minAngleX) { // same for the minimum angle
                angleX.set(minAngleX);
                anchorY = event.getSceneY();
                anchorAngleX = angleX.get();
            }
        });
    }

    public void scrollCamera(double delta) { // check if the mouse scroll is positive or not
        double cameraZ = camera.getTranslateZ();
        int minZ = -400, maxZ = 30;
        // Steps of 10 keep Z roughly between -400 and 30; it may overshoot a bound by one step.
        if (delta > 0) {
            if (cameraZ < maxZ) // if the mouse scroll value is positive, we increase the z-axis
                camera.setTranslateZ(cameraZ + SCROLL_SPEED); // of the selected props the camera
        } else {
            if (cameraZ > minZ) { // if is negative, we decrease the z-axis
                camera.setTranslateZ(cameraZ - SCROLL_SPEED);
            }
        }
    }

}

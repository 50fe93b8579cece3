package view;

import javafx.scene.Group;
import javafx.scene.shape.Box;

public class Desk { // view props

    private final Box desk;

    public Desk(CustomMaterial material) { // creating it's material
        // 16*6*2 = 192, making the desk 384 by 192 units.
        int table_size = (BoardView.BOARD_SIZE * 6) * 2;

        desk = new Box(table_size * 2, BoardView.BOARD_SIZE, table_size); // box cause it's a table
        // Half its 16-unit height down, so the desk's top face sits at Y 0.
        desk.translateYProperty().set(BoardView.BOARD_SIZE / 2.0);
        desk.setMaterial(material.get(CustomMaterial.WOOD));
    }

    public void addAllToScene(Group root) { // add the desk to the scene
        root.getChildren().add(desk);
    }

}

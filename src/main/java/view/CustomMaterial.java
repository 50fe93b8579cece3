/*
 * Builds the fixed set of Phong materials for pieces, tile highlights, plain tiles and the wood
 * surface, and hands them out by index through get. Each index constant below is both an array
 * slot and the colorMode value callers pass.
 */
package view;

import javafx.scene.image.Image;
import javafx.scene.paint.Color;
import javafx.scene.paint.PhongMaterial;

public class CustomMaterial {
    /**
     * Static, so the array built by the latest constructor call is the one every instance's get
     * returns.
     */
    private static PhongMaterial[] material;
    public static final int BLACK = 0;
    public static final int WHITE = 1;
    public static final int SELECTED_TILE = 2;
    public static final int MOVABLE_TILE = 3;
    public static final int ATTACK_TILE = 4;
    public static final int SPECIAL_TILE = 5;
    public static final int BLACK_TILE = 6;
    public static final int WHITE_TILE = 7;
    public static final int WOOD = 8;
    /**
     * Must equal the number of index constants, 0 to 8, because the constructor loop visits every
     * slot.
     */
    private static final int MATERIAL_LENGTH = 9;

    public CustomMaterial() { // tiles and pieces
        material = new PhongMaterial[MATERIAL_LENGTH];
        material[BLACK] = new PhongMaterial();
        material[BLACK].setDiffuseColor(Color.BLACK);
        material[WHITE] = new PhongMaterial();
        material[WHITE].setDiffuseColor(Color.WHITE);
        material[SELECTED_TILE] = new PhongMaterial();
        material[SELECTED_TILE].setDiffuseColor(Color.rgb(50, 200, 100));
        material[MOVABLE_TILE] = new PhongMaterial();
        material[MOVABLE_TILE].setDiffuseColor(Color.rgb(50, 240, 0));
        material[ATTACK_TILE] = new PhongMaterial();
        material[ATTACK_TILE].setDiffuseColor(Color.rgb(200, 50, 50));
        material[SPECIAL_TILE] = new PhongMaterial(); // special moves
        material[SPECIAL_TILE].setDiffuseColor(Color.rgb(120, 20, 255));
        material[BLACK_TILE] = new PhongMaterial();
        material[BLACK_TILE].setDiffuseColor(Color.grayRgb(64));
        material[WHITE_TILE] = new PhongMaterial();
        material[WHITE_TILE].setDiffuseColor(Color.grayRgb(200));
        material[WOOD] = new PhongMaterial();
        material[WOOD].setDiffuseMap(new Image("/wood.jpg"));
        // Runs only after every slot is filled; a null slot would throw here.
        for (int i = 0; i < MATERIAL_LENGTH; i++) { // finishing touches
            material[i].setSpecularColor(Color.rgb(100, 100, 100));
        }
        // Comes after the loop so black pieces keep a white highlight instead of the shared grey
        // one.
        material[BLACK].setSpecularColor(Color.WHITE);
    }

    public PhongMaterial get(int colorMode) {
        return material[colorMode];
    }

}

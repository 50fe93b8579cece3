package view;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import javafx.scene.shape.TriangleMesh;

public class Custom3dModel {

    private final TriangleMesh[] model = new TriangleMesh[6];
    public static final int PAWN = 0;
    public static final int ROOK = 1;
    public static final int KNIGHT = 2;
    public static final int BISHOP = 3;
    public static final int QUEEN = 4;
    public static final int KING = 5;

    public Custom3dModel() { // constructor
        model[PAWN] = objImport("/pawn.obj");
        model[ROOK] = objImport("/rook.obj");
        model[KNIGHT] = objImport("/knight.obj");
        model[BISHOP] = objImport("/bishop.obj");
        model[QUEEN] = objImport("/queen.obj");
        model[KING] = objImport("/king.obj");
    }

    public TriangleMesh get(int modelType) { // getter
        return model[modelType];
    }

    private TriangleMesh objImport(String filename) { // take the .obj three-dimentional models
        TriangleMesh mesh = new TriangleMesh();
        // Faces reference texture index 0 only, so two zero texture coordinates are enough.
        mesh.getTexCoords().addAll(0.0f, 0.0f,  // to tell the mesh only the coordinates.
                0.0f, 0.0f);
        // OBJ face indices are 1-based; this dummy point at index 0 lets them be used directly as
        // point indices.
        mesh.getPoints().addAll(0, 0, 0); // placeholder point, since .obj face indices start at 1
        float max = 0;
        ArrayList<Float> coordinates = new ArrayList<>(); // now read the .obj file and save them in it
        try { // load .obj
            URL url = this.getClass().getResource(filename);
            Scanner myReader = new Scanner(url.openStream()); // read the obj resource, on disk or in an archive
            while (myReader.hasNextLine()) {
                String[] line = myReader.nextLine().split(" ");
                if (line[0].equals("v")) { // setting the vertex coordinates
                    // The largest Y among vertices is tracked so every Y can be shifted by it
                    // below.
                    float height = Float.parseFloat(line[2] + "f"); // floatify the array
                    if (height > max)
                        max = height; // set the maximum reachable value with max
                    coordinates.add(Float.parseFloat(line[1] + "f")); // set the vertex coordinates of the current line
                    coordinates.add(height);
                    coordinates.add(Float.parseFloat(line[3] + "f"));
                } else { // now setting the faces coordinates
                    if (line[0].equals("f")) {
                        // Only the vertex index before the first slash is kept; texture and normal
                        // indices are dropped.
                        mesh.getFaces().addAll(Integer.parseInt(line[1].split("/")[0]), 0, // add the faces coordinates
                                Integer.parseInt(line[2].split("/")[0]), 0,
                                Integer.parseInt(line[3].split("/")[0]), 0);
                    }
                }
            }
            myReader.close(); // close the models reader
        } catch (IOException | NullPointerException e) {
            System.out.println("Error while importing .obj file"); // file errors
            e.printStackTrace();
        }
        int i = 0; // now add the points, offsetting the y coordinate by the maximum height
        for (Float coordinate : coordinates) {
            if (i == 1) {
                mesh.getPoints().addAll(coordinate + max); // ...changing those for the y axis
            } else {
                mesh.getPoints().addAll(coordinate);
            }
            // Cycles 0,1,2 so only the second value of each vertex (Y) is shifted by max.
            i = (i + 1) % 3; // each vertex is made of 3 numbers (x, y, z)
        }
        return mesh; // return the built mesh
    }

}

/*
 * Checks that Custom3dModel finds its OBJ files when it is packaged in a jar. The class file and
 * six model files are copied into a temporary archive. The class is loaded from that archive with
 * resources looked up there alone, and a pawn mesh built from it must have faces.
 */
package view;

import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import javafx.scene.shape.TriangleMesh;

class Custom3dModelTest {

    @Test
    void modelsLoadFromAPackagedArchive(@TempDir Path dir) throws Exception {
        Path jar = dir.resolve("chess.jar");
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar))) {
            for (String name : new String[] { "view/Custom3dModel.class", "pawn.obj", "rook.obj", "knight.obj",
                    "bishop.obj", "queen.obj", "king.obj" }) {
                out.putNextEntry(new JarEntry(name));
                out.write(Custom3dModel.class.getResourceAsStream("/" + name).readAllBytes());
            }
        }
        // Loads the class and its models from the archive alone, not from the build folder.
        try (URLClassLoader loader = new URLClassLoader(new URL[] { jar.toUri().toURL() },
                Custom3dModel.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Only Custom3dModel is defined from the jar; every other class comes from the
                // parent, so the TriangleMesh returned is the same type as the one cast to below.
                return name.equals("view.Custom3dModel") ? findClass(name) : super.loadClass(name, resolve);
            }

            @Override
            public URL getResource(String name) {
                return findResource(name);
            }
        }) {
            // Reflection is needed because this Class is not the Custom3dModel the test was
            // compiled against.
            Object model = loader.loadClass("view.Custom3dModel").getConstructor().newInstance();
            TriangleMesh pawn = (TriangleMesh) model.getClass().getMethod("get", int.class).invoke(model,
                    Custom3dModel.PAWN);
            assertNotEquals(0, pawn.getFaces().size());
        }
    }
}

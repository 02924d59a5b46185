// Makes the kotlin-parcelize compiler plugin (published only for the relocated kotlin-compiler-embeddable)
// loadable by the Maven plugin's kotlin-compiler: org/jetbrains/kotlin/com/intellij/* -> com/intellij/*.
// Run by Maven: java -cp asm.jar:asm-commons.jar tools/Unshade.java IN.jar OUT.jar
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Copies every entry of the input jar to the output jar in the same order. Class files are
 * rewritten with ASM so that each reference to an internal name under
 * org/jetbrains/kotlin/com/intellij/ loses that prefix, and all other entries are copied byte for
 * byte.
 */
public class Unshade {
    public static void main(String[] args) throws Exception {
        String relocated = "org/jetbrains/kotlin/com/intellij/";
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                // For example, org/jetbrains/kotlin/com/intellij/psi/PsiElement becomes
                // com/intellij/psi/PsiElement, and names outside the prefix are returned
                // unchanged.
                return name.startsWith(relocated) ? name.substring("org/jetbrains/kotlin/".length()) : name;
            }
        };
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                byte[] bytes = in.readAllBytes();
                if (entry.getName().endsWith(".class")) {
                    // With flags 0, frames and max stack are not recomputed, which is enough
                    // because only names change, not instructions.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
                    bytes = writer.toByteArray();
                }
                out.putNextEntry(new ZipEntry(entry.getName()));
                out.write(bytes);
            }
        }
    }
}

// Build tool: copies the named classes out of android-all without the hidden methods given, into a folder put first on
// the compile class path. android-all carries hidden API (e.g. Context.getUser()) that the public SDK leaves out and that
// the app's own members of the same name would clash with.
// usage: java -cp asm.jar StripHiddenApi.java <android-all.jar> <out-dir> <class/Name#method> ...
import java.io.File;
import java.nio.file.Files;
import java.util.jar.JarFile;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class StripHiddenApi {
    public static void main(String[] args) throws Exception {
        try (JarFile jar = new JarFile(args[0])) {
            for (int i = 2; i < args.length; i++) {
                String cls = args[i].split("#")[0], method = args[i].split("#")[1];
                ClassReader reader = new ClassReader(jar.getInputStream(jar.getEntry(cls + ".class")));
                ClassWriter writer = new ClassWriter(0);
                reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
                    @Override
                    public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                        return name.equals(method) ? null : super.visitMethod(access, name, desc, sig, ex);
                    }
                }, 0);
                File out = new File(args[1], cls + ".class");
                out.getParentFile().mkdirs();
                Files.write(out.toPath(), writer.toByteArray());
            }
        }
    }
}

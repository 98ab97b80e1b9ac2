/*
 * Walks a directory tree of compiled classes and rewrites every class file whose bytes contain the
 * support-package prefix, using an ASM remapper that turns android/support names into androidx
 * names. Exact outer-class entries are tried first, then package prefixes. Each file gets its own
 * remapper, which sets a shared one-element flag so that only files with a mapped name are written
 * back. Unmapped names from all files are collected into one sorted set and reported at the end,
 * and the process then exits with status 1.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * A minimal Jetifier for the Maven build (Gradle's android.enableJetifier does this for AARs).
 * Rewrites, in place, every .class file under the given directory that references an Android
 * Support Library class, to the androidx name. A support class that is itself present under the
 * directory is left alone (androidx.core ships AIDL classes in android/support/v4). A reference to
 * a support class with no mapping below fails the build, listing it.
 * Run: java -cp asm.jar:asm-commons.jar:asm-tree.jar tools/Jetify.java target/classes
 */
public class Jetify {
    /** Standard jetifier mappings for the classes our AARs reference (outer class names). */
    static final Map<String, String> CLASSES = Map.ofEntries(
            Map.entry("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
            Map.entry("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
            Map.entry("android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"),
            Map.entry("android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager"),
            Map.entry("android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"),
            Map.entry("android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper"),
            Map.entry("android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"),
            Map.entry("android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper"),
            Map.entry("android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"),
            Map.entry("android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"),
            Map.entry("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
            Map.entry("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
            Map.entry("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
            Map.entry("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
            Map.entry("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"));
    /**
     * Fallback consulted only when the outer name has no CLASSES entry; the rest of the name after
     * the prefix is kept, so android/support/annotation/NonNull becomes
     * androidx/annotation/NonNull.
     */
    static final Map<String, String> PREFIXES = Map.of("android/support/annotation/", "androidx/annotation/");
    /**
     * Names in a class file's constant pool use modified UTF-8, which is identical to ASCII for
     * these characters, so a raw byte search can find them without parsing.
     */
    static final byte[] MARK = "android/support/".getBytes(StandardCharsets.US_ASCII);

    public static void main(String[] args) throws IOException {
        Path root = Paths.get(args[0]);
        List<Path> files;
        try (Stream<Path> s = Files.walk(root)) {
            // The stream is fully collected and closed before any file is rewritten.
            files = s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        Set<String> unknown = new TreeSet<>();
        int rewritten = 0;
        for (Path file : files) {
            byte[] in = Files.readAllBytes(file);
            // Cheap pre-filter: a file without the prefix bytes anywhere is never parsed or
            // rewritten.
            if (!contains(in, MARK)) {
                continue;
            }
            // An array is used because the anonymous Remapper can only capture effectively final
            // locals; it records whether any name in this file was actually mapped.
            boolean[] changed = {false};
            Remapper remapper = new Remapper() {
                @Override
                public String map(String name) {
                    if (!name.startsWith("android/support/") || Files.exists(root.resolve(name + ".class"))) {
                        return name;
                    }
                    // Lookup uses the outer class only, and the $ suffix is reattached afterwards,
                    // so android/support/v4/app/Fragment$SavedState becomes
                    // androidx/fragment/app/Fragment$SavedState.
                    int dollar = name.indexOf('$');
                    String outer = dollar < 0 ? name : name.substring(0, dollar);
                    String inner = dollar < 0 ? "" : name.substring(dollar);
                    String to = CLASSES.get(outer);
                    if (to == null) {
                        for (Map.Entry<String, String> e : PREFIXES.entrySet()) {
                            if (outer.startsWith(e.getKey())) {
                                to = e.getValue() + outer.substring(e.getKey().length());
                            }
                        }
                    }
                    if (to == null) {
                        // The name is left unchanged and recorded with its file; the TreeSet
                        // removes duplicates and sorts the report.
                        unknown.add(name + "  (in " + root.relativize(file) + ")");
                        return name;
                    }
                    changed[0] = true;
                    return to + inner;
                }
            };
            // With flag 0, frames and max stack values are copied from the input as visited rather
            // than recomputed, which is enough because only names change.
            ClassWriter out = new ClassWriter(0);
            new ClassReader(in).accept(new ClassRemapper(out, remapper), 0);
            // A file whose prefix bytes came only from string constants or from locally present
            // classes is left untouched.
            if (changed[0]) {
                Files.write(file, out.toByteArray());
                rewritten++;
            }
        }
        System.out.println("jetify: rewrote " + rewritten + " class files under " + root);
        if (!unknown.isEmpty()) {
            System.err.println("jetify: no androidx mapping for these support classes (add them to Jetify.CLASSES):");
            unknown.forEach(u -> System.err.println("  " + u));
            // Runs only after every file has been processed, so the files that could be mapped are
            // already rewritten on disk when the build fails.
            System.exit(1);
        }
    }

    /**
     * Brute-force search trying every start offset; when the needle is longer than the haystack
     * the loop bound is negative and the result is false.
     */
    static boolean contains(byte[] hay, byte[] needle) {
        outer:
        for (int i = 0; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return true;
        }
        return false;
    }
}
